// Stand-in for the AWS AppSync API (part of stubs/server): POST /graphql with {query, variables,
// operationName}, run by graphql-java against stubserver/schema.graphqls. The caller is known by
// the access key of its Signature V4 header (keys handed out by ums/v1/users/credentials; the
// signature itself is not checked). Every mutation is stored as an event of that user; the
// queries answer from those events.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphQLContext;
import graphql.execution.CoercedVariables;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLScalarType;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeDefinitionRegistry;
import graphql.schema.idl.TypeRuntimeWiring;
import graphql.language.FieldDefinition;
import graphql.language.ObjectTypeDefinition;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.array;
import static stubserver.StubServer.str;

/**
 * Turns the access key of each request into the user whose record is held in me, then runs the
 * query against it. Every Mutation field stores its input as an event of that user, and the two
 * notification mutations also edit or drop that user's notifications first. Most Query fields
 * rebuild their answers from those stored events. Because me is a field that handle sets on each
 * call, the data fetchers rely on handle having run first for the same request.
 */
final class GraphQlApi {
    private static final Pattern ACCESS_KEY = Pattern.compile("Credential=([^/,\\s]+)/");
    private static final int PAGE_SIZE = 50;
    /** The menstruation question of the daily diary; its answers feed getAnsweredMenstruationQuestion. */
    private static final int MENSTRUATION_QUESTION = 59;
    /** Hours after the end of a treatment at which its post-treatment questionnaires fall due. */
    private static final Map<String, Integer> POST_TREATMENT_QUESTIONNAIRES = Map.of("2h", 2, "24h", 24);

    private final StubServer server;
    private final GraphQL graphQl;
    private JsonObject me;

    GraphQlApi(StubServer server) {
        this.server = server;
        String schema = new String(StubServer.resource("/stubserver/schema.graphqls"), StandardCharsets.UTF_8);
        TypeDefinitionRegistry registry = new SchemaParser().parse(schema);
        RuntimeWiring.Builder wiring = RuntimeWiring.newRuntimeWiring().scalar(GraphQLScalarType.newScalar()
            .name("AWSDateTime").description("ISO-8601 date and time, carried as a string").coercing(new DateTimeCoercing()).build());

        TypeRuntimeWiring.Builder mutations = TypeRuntimeWiring.newTypeWiring("Mutation");
        for (FieldDefinition field : registry.getType("Mutation", ObjectTypeDefinition.class).get().getFieldDefinitions()) {
            mutations.dataFetcher(field.getName(), this::storeEvent);
        }
        mutations.dataFetcher("updateNotifications", this::updateNotifications);
        mutations.dataFetcher("deleteNotifications", this::deleteNotifications);
        wiring.type(mutations);
        wiring.type(TypeRuntimeWiring.newTypeWiring("Query")
            .dataFetcher("getUser", env -> user())
            .dataFetcher("getFeatures", env -> features())
            .dataFetcher("getNerivioDeviceCount", env -> deviceCount("createAddDeviceEvent"))
            .dataFetcher("getInfinityDeviceCount", env -> deviceCount("createAddInfinityDeviceEvent"))
            .dataFetcher("getDeviceCount", env -> deviceCount("createAddDeviceEvent", "createAddInfinityDeviceEvent"))
            .dataFetcher("getNotifications", env -> Map.of("notifications", java(array(me, "notifications"))))
            .dataFetcher("listSessionDiary", this::listSessionDiary)
            .dataFetcher("getSessionData", this::sessionData)
            .dataFetcher("getQuestionnaireData", this::questionnaireData)
            .dataFetcher("getQuestionnaireDataV2", this::questionnaireDataV2)
            .dataFetcher("listAnsweredQuestionnaires", this::answeredQuestionnaires)
            .dataFetcher("listUnansweredQuestionnaires", this::unansweredQuestionnaires)
            .dataFetcher("getAnsweredMenstruationQuestion", this::answeredMenstruation));
        graphQl = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(registry, wiring.build())).build();
    }

    void handle(StubServer.Call call) throws IOException {
        if (!call.method.equals("POST")) throw new StubServer.Reply(405, "METHOD_NOT_ALLOWED", "POST a GraphQL request");
        Matcher key = ACCESS_KEY.matcher(String.valueOf(call.header("Authorization")));
        JsonObject credential = key.find() ? server.state.getAsJsonObject("credentials").getAsJsonObject(key.group(1)) : null;
        if (credential == null || credential.get("expiration").getAsLong() <= server.nowMillis()) {
            call.json(401, Map.of("errors", List.of(Map.of("errorType", "UnauthorizedException",
                "message", "Valid credentials required"))));
            return;
        }
        me = server.user(str(credential, "userId"));
        JsonObject request = call.json();
        @SuppressWarnings("unchecked")
        Map<String, Object> variables = request.has("variables") && request.get("variables").isJsonObject()
            ? (Map<String, Object>) java(request.get("variables")) : Map.of();
        ExecutionResult result = graphQl.execute(ExecutionInput.newExecutionInput()
            .query(str(request, "query"))
            .operationName(str(request, "operationName"))
            .variables(variables)
            .build());
        call.json(200, result.toSpecification());
    }

    // ---- mutations ----

    private Object storeEvent(DataFetchingEnvironment env) {
        JsonObject event = StubServer.GSON.toJsonTree(env.getArgument("input")).getAsJsonObject();
        event.addProperty("type", env.getField().getName());
        event.addProperty("id", StubServer.randomId());
        event.addProperty("userId", str(me, "id"));
        event.addProperty("receivedAt", Instant.ofEpochMilli(server.nowMillis()).toString());
        array(me, "events").add(event);
        return java(event);
    }

    private Object updateNotifications(DataFetchingEnvironment env) {
        Map<String, Object> input = env.getArgument("input");
        List<?> ids = (List<?>) input.get("notifications");
        int changed = 0;
        for (JsonElement n : array(me, "notifications")) {
            if (ids != null && ids.contains(str(n.getAsJsonObject(), "id"))) {
                n.getAsJsonObject().addProperty("status", String.valueOf(input.get("status")));
                changed++;
            }
        }
        storeEvent(env);
        return changed + " updated";
    }

    private Object deleteNotifications(DataFetchingEnvironment env) {
        Map<String, Object> input = env.getArgument("input");
        List<?> ids = (List<?>) input.get("notifications");
        JsonArray kept = new JsonArray();
        for (JsonElement n : array(me, "notifications")) {
            if (ids == null || !ids.contains(str(n.getAsJsonObject(), "id"))) kept.add(n);
        }
        int deleted = array(me, "notifications").size() - kept.size();
        me.add("notifications", kept);
        storeEvent(env);
        return deleted + " deleted";
    }

    // ---- queries ----

    private List<JsonObject> events(Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array(me, "events")) {
            if (filter.test(e.getAsJsonObject())) found.add(e.getAsJsonObject());
        }
        return found;
    }

    private static Predicate<JsonObject> ofType(String... types) {
        return e -> List.of(types).contains(str(e, "type"));
    }

    private static final Predicate<JsonObject> FEEDBACK = ofType("createUserFeedbackEvent", "updateUserFeedbackEvent");
    private static final Predicate<JsonObject> SESSION_START = ofType("createStartSessionEvent", "createStartDailyEvent");

    /** The profile given at sign-up, as changed by the latest UpdateUser event. */
    private Object user() {
        Map<String, Object> user = new LinkedHashMap<>();
        for (String key : new String[] {"firstName", "lastName", "email", "phone", "locale"}) user.put(key, str(me, key));
        for (JsonObject update : events(ofType("updateUser"))) {
            for (String key : user.keySet().toArray(new String[0])) {
                if (str(update, key) != null) user.put(key, str(update, key));
            }
        }
        return user;
    }

    /** "key:value" of each key's latest UpdateFeature event, in the order the keys first came. */
    private Object features() {
        Map<String, String> values = new LinkedHashMap<>();
        for (JsonObject update : events(ofType("updateFeature"))) values.put(str(update, "key"), str(update, "value"));
        List<Map<String, Object>> features = new ArrayList<>();
        values.forEach((k, v) -> features.add(Map.of("featureCode", k + ":" + v)));
        return Map.of("features", features);
    }

    private Object deviceCount(String... types) {
        long count = events(ofType(types)).stream().map(e -> str(e, "deviceId")).distinct().count();
        return Map.of("countThings", (int) count, "isAssociated", count > 0);
    }

    private Object listSessionDiary(DataFetchingEnvironment env) {
        List<JsonObject> starts = events(SESSION_START.and(inDays(env, e -> str(e, "timestamp"))));
        starts.sort(Comparator.comparing(e -> Instant.parse(str(e, "timestamp"))));
        int from = env.getArgument("nextToken") == null ? 0 : Integer.parseInt(env.getArgument("nextToken"));
        List<Object> items = new ArrayList<>();
        for (JsonObject start : starts.subList(Math.min(from, starts.size()), Math.min(from + PAGE_SIZE, starts.size()))) {
            items.add(pick(start, "treatmentId", "sessionType", "timestamp"));
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("items", items);
        page.put("nextToken", from + PAGE_SIZE < starts.size() ? String.valueOf(from + PAGE_SIZE) : null);
        return page;
    }

    private Object sessionData(DataFetchingEnvironment env) {
        String treatmentId = env.getArgument("treatmentId");
        List<JsonObject> starts = events(SESSION_START.and(e -> treatmentId.equals(str(e, "treatmentId"))));
        if (starts.isEmpty()) return null;
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("treatmentId", treatmentId);
        session.put("sessionType", str(starts.get(0), "sessionType"));
        session.put("startTime", str(starts.get(0), "timestamp"));
        // Until the treatment ends, the average is that of the intensities set so far.
        List<JsonObject> intensities = events(ofType("createStartSessionEvent", "createIntensityUpdateEvent")
            .and(e -> treatmentId.equals(str(e, "treatmentId")) && integer(e, "intensity") != null));
        if (!intensities.isEmpty()) {
            session.put("intensityAverage", (int) Math.round(intensities.stream().mapToInt(e -> integer(e, "intensity")).average().orElse(0)));
        }
        for (JsonObject end : events(ofType("createEndTreatmentEvent").and(e -> treatmentId.equals(str(e, "treatmentId"))))) {
            session.put("intensityAverage", integer(end, "averageIntensity"));
            session.put("treatmentDuration", integer(end, "treatmentDuration"));
        }
        for (JsonObject answer : events(FEEDBACK.and(e -> treatmentId.equals(str(e, "treatmentId"))))) {
            // The pain level is question 12 (2 in the old set) of the baseline questionnaire, or question 51 of the daily one.
            boolean painLevel = ("baseline".equals(str(answer, "questionnaireId")) && List.of(2, 12).contains(integer(answer, "questionId")))
                || ("DAILY".equals(str(answer, "questionnaireId")) && Integer.valueOf(51).equals(integer(answer, "questionId")));
            if (painLevel && str(answer, "answer") != null && str(answer, "answer").matches("-?\\d+")) {
                session.put("painLevel", Integer.parseInt(str(answer, "answer")));
            }
        }
        return session;
    }

    /** The latest answer to each question of the treatment, by questionnaire. */
    private Map<String, Map<Integer, JsonObject>> answers(String treatmentId, String questionnaireId) {
        Map<String, Map<Integer, JsonObject>> byQuestionnaire = new LinkedHashMap<>();
        for (JsonObject answer : events(FEEDBACK.and(e -> treatmentId == null || treatmentId.equals(str(e, "treatmentId"))))) {
            if (questionnaireId != null && !questionnaireId.isEmpty() && !questionnaireId.equals(str(answer, "questionnaireId"))) continue;
            byQuestionnaire.computeIfAbsent(str(answer, "questionnaireId"), k -> new LinkedHashMap<>()).put(integer(answer, "questionId"), answer);
        }
        return byQuestionnaire;
    }

    private Object questionnaireData(DataFetchingEnvironment env) {
        List<Object> items = new ArrayList<>();
        answers(env.getArgument("treatmentId"), null).forEach((questionnaireId, questions) -> {
            List<Object> list = new ArrayList<>();
            questions.values().forEach(a -> list.add(pick(a, "questionId", "answer")));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("questionnaireId", questionnaireId);
            item.put("questions", list);
            items.add(item);
        });
        return Map.of("items", items);
    }

    private Object questionnaireDataV2(DataFetchingEnvironment env) {
        List<Object> list = new ArrayList<>();
        answers(env.getArgument("treatmentId"), env.getArgument("questionnaireId")).values().forEach(questions ->
            questions.values().forEach(a -> {
                Map<String, Object> answer = pick(a, "answer", "questionnaireId", "treatmentId");
                answer.put("questionId", str(a, "questionId"));
                list.add(answer);
            }));
        return Map.of("answers", list);
    }

    /** Daily entries (questionnaire DAILY) answered within the window. */
    private Object answeredQuestionnaires(DataFetchingEnvironment env) {
        Map<String, Object> answered = new LinkedHashMap<>();
        for (JsonObject answer : events(FEEDBACK.and(e -> "DAILY".equals(str(e, "questionnaireId"))).and(inDays(env, this::entryTime)))) {
            answered.putIfAbsent(str(answer, "treatmentId") + "_" + str(answer, "questionnaireId"),
                pick(answer, "id", "userId", "treatmentId", "deviceId", "questionnaireId"));
        }
        return Map.of("questionnaires", new ArrayList<>(answered.values()));
    }

    /** Post-treatment questionnaires that fall due (or were pushed) within the window and have no answer yet. */
    private Object unansweredQuestionnaires(DataFetchingEnvironment env) {
        Instant from = instant(env.getArgument("fromDate"));
        Instant to = instant(env.getArgument("toDate"));
        List<Object> due = new ArrayList<>();
        JsonObject pushed = StubServer.object(me, "pushedQuestionnaires");
        for (JsonObject end : events(ofType("createEndTreatmentEvent"))) {
            String treatmentId = str(end, "treatmentId");
            if (treatmentId == null) continue;
            POST_TREATMENT_QUESTIONNAIRES.forEach((questionnaireId, hours) -> {
                String pushedAt = str(pushed, treatmentId + "_" + questionnaireId);
                Instant dueAt = pushedAt != null ? instant(pushedAt) : instant(str(end, "timestamp")).plusSeconds(hours * 3600L);
                if (dueAt.isBefore(from) || dueAt.isAfter(to) || !answers(treatmentId, questionnaireId).isEmpty()) return;
                Map<String, Object> questionnaire = pick(end, "userId", "treatmentId", "deviceId");
                questionnaire.put("id", treatmentId + "_" + questionnaireId);
                questionnaire.put("questionnaireId", questionnaireId);
                due.add(questionnaire);
            });
        }
        return Map.of("questionnaires", due);
    }

    private Object answeredMenstruation(DataFetchingEnvironment env) {
        // The latest answer of each entry, on the entry's day.
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (JsonObject answer : events(FEEDBACK.and(e -> Integer.valueOf(MENSTRUATION_QUESTION).equals(integer(e, "questionId"))))) {
            latest.put(str(answer, "treatmentId"), answer);
        }
        List<Object> responses = new ArrayList<>();
        latest.values().stream().filter(inDays(env, this::entryTime)).forEach(answer -> responses.add(pick(answer, "treatmentId", "questionId", "answer")));
        return Map.of("responses", responses);
    }

    // ---- helpers ----

    /** Events whose time lies on a day from fromDate's day to toDate's day (the app sends day bounds). */
    private static Predicate<JsonObject> inDays(DataFetchingEnvironment env, Function<JsonObject, String> time) {
        String from = String.valueOf(env.<String>getArgument("fromDate")).substring(0, 10);
        String to = String.valueOf(env.<String>getArgument("toDate")).substring(0, 10);
        return e -> {
            String value = time.apply(e);
            if (value == null) return false;
            String day = instant(value).toString().substring(0, 10);
            return day.compareTo(from) >= 0 && day.compareTo(to) <= 0;
        };
    }

    /** An answer's time: the day its daily entry is for (the timeslot of the entry's start), else when it was sent. */
    private String entryTime(JsonObject answer) {
        for (JsonObject start : events(ofType("createStartDailyEvent").and(e -> Objects.equals(str(e, "treatmentId"), str(answer, "treatmentId"))))) {
            if (str(start, "timeslot") != null) return str(start, "timeslot");
        }
        return str(answer, "timestamp");
    }

    private static Instant instant(String value) {
        return OffsetDateTime.parse(value).toInstant();
    }

    private static Integer integer(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsInt();
    }

    private static Map<String, Object> pick(JsonObject o, String... keys) {
        Map<String, Object> picked = new LinkedHashMap<>();
        for (String key : keys) picked.put(key, java(o.get(key)));
        return picked;
    }

    /** Plain Java values of a JSON tree, keeping whole numbers as integers. */
    static Object java(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            e.getAsJsonObject().entrySet().forEach(entry -> map.put(entry.getKey(), java(entry.getValue())));
            return map;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            e.getAsJsonArray().forEach(item -> list.add(java(item)));
            return list;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE ? (Object) p.getAsInt() : (Object) d;
        }
        return p.getAsString();
    }

    /** AWSDateTime travels as its ISO-8601 text; values that do not parse are refused. */
    private static final class DateTimeCoercing implements Coercing<String, String> {
        @Override
        public String serialize(Object value, GraphQLContext context, Locale locale) {
            return value == null ? null : value.toString();
        }

        @Override
        public String parseValue(Object input, GraphQLContext context, Locale locale) {
            return checked(input.toString());
        }

        @Override
        public String parseLiteral(Value<?> input, CoercedVariables variables, GraphQLContext context, Locale locale) {
            return checked(((StringValue) input).getValue());
        }

        private static String checked(String value) {
            try {
                instant(value);
                return value;
            } catch (RuntimeException e) {
                throw new graphql.schema.CoercingParseValueException("Not an AWSDateTime: " + value);
            }
        }
    }
}
