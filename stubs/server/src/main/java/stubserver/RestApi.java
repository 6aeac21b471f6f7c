// Stand-in for the company's REST API (part of stubs/server): the endpoints of the app's
// UnauthenticatedService and AuthenticatedService, working on the stored users.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.array;
import static stubserver.StubServer.object;
import static stubserver.StubServer.randomId;
import static stubserver.StubServer.str;

final class RestApi {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern PHONE = Pattern.compile("\\+?[0-9]{6,15}");
    private static final Pattern STUDY_CODE = Pattern.compile("[A-Z0-9]{3}-[A-Z0-9]{3}-[A-Z0-9]{4}");
    /** Countries whose users are asked for the data-privacy (GDPR) consents: EU, EEA and the UK. */
    private static final Set<String> GDPR_COUNTRIES = Set.of("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR",
        "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI",
        "NO", "GB", "EU");
    private static final String PATIENT_USER_TYPE = "patient";

    private final StubServer server;
    private StubServer.Call call;
    private JsonObject me;

    RestApi(StubServer server) {
        this.server = server;
    }

    void handle(StubServer.Call c) throws IOException {
        call = c;
        me = null;
        String p = c.path.replaceAll("^/+", "");
        String m = c.method;
        // Calls made before there is a session
        if (is(m, "POST", p, "ums/v2/users/login")) { login(); return; }
        if (is(m, "POST", p, "ums/v2/users/token/refresh")) { refresh(); return; }
        if (is(m, "POST", p, "ums/v2/users/self/password/forgot")) { forgotPassword(); return; }
        if (is(m, "POST", p, "tenant/v1/users/self/signup")) { signUp(); return; }
        if (is(m, "GET", p, "tenant/v1/getapp1")) { call.json(200, download("app1")); return; }
        if (is(m, "GET", p, "tenant/v1/getapp2")) { call.json(200, download("app2")); return; }
        if (is(m, "GET", p, "tenant/v1/translate")) { call.json(200, download("translation")); return; }
        if (is(m, "GET", p, "tenant/v1/relaxation")) { call.json(200, download("relaxation")); return; }
        if (is(m, "GET", p, "tenant/v1/nopain")) { call.json(200, download("relaxationPreventive")); return; }

        me = server.user(server.verifyJwt(bearer(), "access"));
        if (me == null) throw new StubServer.Reply(401, "UNAUTHORIZED", "Missing, invalid or expired access token");
        String[] g;
        if (is(m, "GET", p, "ums/v2/users/self")) { umsSelf(); }
        else if (is(m, "GET", p, "ums/v1/users/credentials")) { credentials(); }
        else if (is(m, "GET", p, "tenant/v1/users/self")) { call.json(200, profile(me)); }
        else if (is(m, "PATCH", p, "tenant/v1/users/self")) { updateProfile(); }
        else if (is(m, "POST", p, "tenant/v1/users/self/activation/resend")) { resendActivation(); }
        else if (is(m, "POST", p, "tenant/v1/users/self/wards")) { signUpWard(); }
        else if (is(m, "GET", p, "tenant/v1/users/self/wards")) { listWards(); }
        else if ((g = match(m, "POST", p, "tenant/v1/users/self/wards/([^/]+)/invitation/send")) != null) { invite(g[0]); }
        else if ((g = match(m, "GET", p, "consent/v1/consents/([^/]+)/locales/([^/]+)")) != null) { call.json(200, revision(consent(g[0]), g[1])); }
        else if ((g = match(m, "GET", p, "consent/v1/users/self/consents/([^/]+)/confirmed")) != null) { lastConfirmed(g[0]); }
        else if (is(m, "GET", p, "consent/v1/users/self/consents/confirmed")) { confirmedConsents(); }
        else if (is(m, "GET", p, "consent/v1/users/self/consents")) { call.json(200, pendingConsents(me, false)); }
        else if (is(m, "POST", p, "consent/v1/users/self/consents/confirm")) { confirm(me); }
        else if ((g = match(m, "POST", p, "consent/v1/users/([^/]+)/consents/confirm")) != null) { confirm(userOrWard(g[0])); }
        else if ((g = match(m, "GET", p, "consent/v1/users/([^/]+)/consents")) != null) { call.json(200, pendingConsents(userOrWard(g[0]), true)); }
        else if ((g = match(m, "GET", p, "consent/v1/users/([^/]+)/flags")) != null) { call.json(200, flags(userOrWard(g[0]))); }
        else if ((g = match(m, "PATCH", p, "consent/v1/users/([^/]+)/flags")) != null) { updateFlags(userOrWard(g[0])); }
        else if (is(m, "GET", p, "edc/v1/registration/userProperties")) { studyProperties(); }
        else if (is(m, "POST", p, "edc/v1/registration")) { joinStudy(); }
        else if (is(m, "DELETE", p, "edc/v1/registration")) { me.remove("study"); call.send(204, null, null); }
        else if (is(m, "GET", p, "tenant/v1/upload/userremotelog")) { call.text(200, me.has("logRequest") ? str(me, "logRequest") : ""); }
        else if (is(m, "POST", p, "tenant/v1/upload/uploadlog")) { uploadLog(); }
        else if (is(m, "POST", p, "notification/v1/mobile/attach")) { attachMobile(); }
        else if ((g = match(m, "DELETE", p, "notification/v1/mobile/([^/]+)/detach")) != null) { detachMobile(g[0]); }
        else if ((g = match(m, "PUT", p, "notification/v1/mobile/([^/]+)/update")) != null) { updateMobile(g[0]); }
        else if (is(m, "GET", p, "tenant/v1/feature/all")) { features(); }
        else if (is(m, "POST", p, "tenant/v1/feature")) { addFeature(); }
        else if ((g = match(m, "DELETE", p, "tenant/v1/feature/userCode/([^/]+)")) != null) { removeFeature(g[0]); }
        else if (is(m, "GET", p, "tenant/v1/feature/enablequestions")) { monthlyQuestions(); }
        else if ((g = match(m, "GET", p, "tenant/v1/feature/property/([^/]+)")) != null) { property(g[0]); }
        else if (is(m, "GET", p, "tenant/v1/settings")) { settings(); }
        else if (is(m, "POST", p, "tenant/v1/settings") || is(m, "PATCH", p, "tenant/v1/settings")) { updateSettings(); }
        else if (is(m, "GET", p, "tenant/v1/pharmacy")) { pharmacies(); }
        else if (is(m, "GET", p, "tenant/v1/gier")) { call.json(200, gier()); }
        else if ((g = match(m, "GET", p, "tenant/v1/gier/video/([^/]+)")) != null) { gierVideo(g[0]); }
        else if ((g = match(m, "GET", p, "tenant/v1/gier/guide/([^/]+)")) != null) { gierGuide(g[0]); }
        else if (is(m, "PATCH", p, "tenant/v1/gier/userFeedback")) { rateVideo(); }
        else throw new StubServer.Reply(404, "NOT_FOUND", m + " /" + p);
    }

    private static boolean is(String method, String wanted, String path, String route) {
        return method.equals(wanted) && path.equals(route);
    }

    private static String[] match(String method, String wanted, String path, String route) {
        Matcher matcher = Pattern.compile(route).matcher(path);
        if (!method.equals(wanted) || !matcher.matches()) return null;
        String[] groups = new String[matcher.groupCount()];
        for (int i = 0; i < groups.length; i++) groups[i] = matcher.group(i + 1);
        return groups;
    }

    private String bearer() {
        String header = call.header("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
    }

    private static StubServer.Reply invalid(String field, String problem) {
        return new StubServer.Reply(400, "REQUEST_VALIDATION_FAILED", problem).data(field, problem);
    }

    // ---- accounts and tokens ----

    private void login() throws IOException {
        JsonObject body = call.json();
        String email = str(body, "username") != null ? str(body, "username") : str(body, "email");
        JsonObject user = server.userByEmail(email);
        if (user == null) throw new StubServer.Reply(404, "USER_NOT_FOUND", "No account for this e-mail address");
        if (!server.passwordMatches(user, str(body, "password"))) throw new StubServer.Reply(403, "WRONG_CREDENTIALS", "Wrong password");
        call.json(200, tokens(user));
    }

    private void refresh() throws IOException {
        JsonObject user = server.user(server.verifyJwt(str(call.json(), "refreshToken"), "refresh"));
        if (user == null) throw new StubServer.Reply(401, "INVALID_REFRESH_TOKEN", "Missing, invalid or expired refresh token");
        call.json(200, tokens(user));
    }

    private JsonObject tokens(JsonObject user) {
        JsonObject reply = new JsonObject();
        reply.add("accessJwt", server.jwt(str(user, "id"), "access", server.accessTokenSeconds));
        reply.add("refreshJwt", server.jwt(str(user, "id"), "refresh", server.refreshTokenSeconds));
        reply.addProperty("userId", str(user, "id"));
        reply.addProperty("tenantId", StubServer.TENANT_ID);
        reply.addProperty("mfaRequired", false);
        reply.addProperty("passwordResetRequired", false);
        return reply;
    }

    private void forgotPassword() throws IOException {
        String email = str(call.json(), "email");
        if (email == null || !EMAIL.matcher(email).matches()) throw invalid("email", "Email is invalid");
        JsonObject user = server.userByEmail(email);
        if (user == null) throw new StubServer.Reply(404, "USER_NOT_FOUND", "No account for this e-mail address");
        server.mail(user, "reset", "Reset your password", call.base);
        call.send(204, null, null);
    }

    private void signUp() throws IOException {
        JsonObject body = call.json();
        JsonObject auth = object(body, "authData");
        JsonObject data = object(body, "userData");
        String password = str(auth, "password");
        if (password == null || password.length() < 6) throw invalid("authData.password", "Password is invalid");
        JsonObject user = newUser(data, PATIENT_USER_TYPE, true);
        server.setPassword(user, password);
        server.mail(user, "verify", "Verify your e-mail address", call.base);
        call.json(200, profile(user));
    }

    /** Checks the sign-up fields and stores a new, not yet verified user. */
    private JsonObject newUser(JsonObject data, String userType, boolean adult) {
        String email = str(data, "email");
        if (email == null || !EMAIL.matcher(email).matches()) throw invalid("email", "Email is invalid");
        if (server.userByEmail(email) != null) throw new StubServer.Reply(409, "USER_ALREADY_EXISTS", "An account with this e-mail address exists");
        checkProfile(data, adult);
        if (str(data, "dateOfBirth") == null) throw invalid("dateOfBirth", "Date of birth is missing");
        JsonObject user = new JsonObject();
        user.addProperty("id", randomId());
        user.addProperty("active", false);
        user.addProperty("userType", userType);
        for (String key : new String[] {"email", "firstName", "lastName", "locale", "gender", "dateOfBirth", "phone", "prescription"}) {
            if (data.has(key)) user.add(key, data.get(key));
        }
        user.add("address", data.has("address") && data.get("address").isJsonObject() ? data.get("address") : new JsonObject());
        if (data.has("insuranceData")) user.add("insuranceData", data.get("insuranceData"));
        server.users().add(str(user, "id"), user);
        return user;
    }

    /** The profile fields every sign-up and profile update must keep valid; an account holder is 18 or older. */
    private void checkProfile(JsonObject data, boolean adult) {
        if (data.has("firstName") && (str(data, "firstName") == null || str(data, "firstName").isBlank())) throw invalid("firstName", "First name is missing");
        if (data.has("lastName") && (str(data, "lastName") == null || str(data, "lastName").isBlank())) throw invalid("lastName", "Last name is missing");
        String gender = str(data, "gender");
        if (gender != null && !Set.of("MALE", "FEMALE", "UNDEFINED").contains(gender)) throw invalid("gender", "Gender is invalid");
        String phone = str(data, "phone");
        if (phone != null && !phone.isEmpty() && !PHONE.matcher(phone.replaceAll("[ ()-]", "")).matches()) throw invalid("phone", "Phone is invalid");
        String dateOfBirth = str(data, "dateOfBirth");
        if (dateOfBirth != null) {
            try {
                LocalDate today = LocalDate.ofInstant(java.time.Instant.ofEpochMilli(server.nowMillis()), ZoneOffset.UTC);
                if (adult && LocalDate.parse(dateOfBirth).plusYears(18).isAfter(today)) {
                    throw new StubServer.Reply(400, "INVALID_AGE", "Users must be 18 or older").data("dateOfBirth", "Age is invalid");
                }
            } catch (DateTimeParseException e) {
                throw invalid("dateOfBirth", "Date of birth is invalid");
            }
        }
    }

    /** The user as tenant/v1/users/self answers (SignUpResponse). */
    private static JsonObject profile(JsonObject user) {
        JsonObject p = new JsonObject();
        for (String key : new String[] {"email", "firstName", "lastName", "locale", "address", "gender", "dateOfBirth", "phone", "pharmacy", "insuranceData"}) {
            p.add(key, user.get(key));
        }
        String country = str(object(user, "address"), "countryCode");
        try {
            p.addProperty("countryIso3", country == null ? null : new Locale("", country).getISO3Country());
        } catch (java.util.MissingResourceException e) {
            p.addProperty("countryIso3", country);
        }
        JsonObject type = new JsonObject();
        type.addProperty("id", str(user, "userType"));
        p.add("userType", type);
        return p;
    }

    private void umsSelf() throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("username", str(me, "email"));
        reply.addProperty("id", str(me, "id"));
        reply.addProperty("tenantId", StubServer.TENANT_ID);
        reply.addProperty("active", me.get("active").getAsBoolean());
        reply.addProperty("mfa", false);
        call.json(200, reply);
    }

    private void credentials() throws IOException {
        if (!"Cognito".equals(call.query.get("provider"))) throw invalid("provider", "Unknown provider");
        JsonObject credential = new JsonObject();
        String keyId = "ASIA" + StubServer.randomKey(16);
        long expiration = server.nowMillis() + server.awsCredentialSeconds * 1000;
        credential.addProperty("userId", str(me, "id"));
        credential.addProperty("expiration", expiration);
        server.state.getAsJsonObject("credentials").add(keyId, credential);
        JsonObject reply = new JsonObject();
        reply.addProperty("accessKeyId", keyId);
        reply.addProperty("secretAccessKey", StubServer.randomKey(40));
        reply.addProperty("sessionToken", StubServer.randomKey(64));
        reply.addProperty("expiration", expiration);
        call.json(200, reply);
    }

    private void updateProfile() throws IOException {
        JsonObject body = call.json();
        checkProfile(body, str(me, "guardianId") == null);
        String email = str(body, "email");
        boolean newEmail = email != null && !email.equalsIgnoreCase(str(me, "email"));
        if (newEmail) {
            if (!EMAIL.matcher(email).matches()) throw invalid("email", "Email is invalid");
            if (server.userByEmail(email) != null) throw new StubServer.Reply(409, "USER_ALREADY_EXISTS", "An account with this e-mail address exists");
        }
        for (String key : new String[] {"firstName", "lastName", "email", "dateOfBirth", "gender", "phone", "insuranceData"}) {
            if (body.has(key)) me.add(key, body.get(key));
        }
        if (newEmail) {
            // A changed address has to be verified again.
            me.addProperty("active", false);
            server.mail(me, "verify", "Verify your e-mail address", call.base);
        }
        call.send(204, null, null);
    }

    private void resendActivation() throws IOException {
        if (me.get("active").getAsBoolean()) throw new StubServer.Reply(409, "USER_ALREADY_ACTIVE", "The e-mail address is verified already");
        server.mail(me, "verify", "Verify your e-mail address", call.base);
        call.send(204, null, null);
    }

    // ---- wards ----

    private void signUpWard() throws IOException {
        JsonObject body = call.json();
        // A ward is an adolescent, so the adult age rule does not apply.
        JsonObject ward = newUser(body, str(body, "userTypeId") != null ? str(body, "userTypeId") : PATIENT_USER_TYPE, false);
        ward.addProperty("guardianId", str(me, "id"));
        JsonObject reply = new JsonObject();
        reply.addProperty("userId", str(ward, "id"));
        call.json(200, reply);
    }

    private void listWards() throws IOException {
        JsonArray wards = new JsonArray();
        for (java.util.Map.Entry<String, JsonElement> entry : server.users().entrySet()) {
            JsonObject user = entry.getValue().getAsJsonObject();
            if (!str(me, "id").equals(str(user, "guardianId"))) continue;
            JsonObject ward = new JsonObject();
            ward.addProperty("userId", str(user, "id"));
            for (String key : new String[] {"firstName", "lastName", "email", "dateOfBirth", "gender", "locale", "phone"}) {
                ward.add(key, user.get(key));
            }
            ward.addProperty("authUserActivated", user.get("active").getAsBoolean());
            ward.addProperty("signupCompleted", user.has("passwordHash"));
            ward.addProperty("termsAccepted", pendingConsents(user, false).getAsJsonArray("consents").isEmpty());
            wards.add(ward);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", wards);
        call.json(200, reply);
    }

    private void invite(String wardId) throws IOException {
        JsonObject ward = userOrWard(wardId);
        server.mail(ward, "invitation", "You are invited: choose your password", call.base);
        call.send(204, null, null);
    }

    /** The signed-in user ("self" or own id) or one of their wards; else 404. */
    private JsonObject userOrWard(String id) {
        if (id.equals("self") || id.equals(str(me, "id"))) return me;
        JsonObject user = server.user(id);
        if (user == null || !str(me, "id").equals(str(user, "guardianId"))) throw new StubServer.Reply(404, "USER_NOT_FOUND", "No such ward");
        return user;
    }

    // ---- consents ----

    private JsonObject consent(String id) {
        for (JsonElement c : server.tenant.getAsJsonArray("consents")) {
            if (id.equals(str(c.getAsJsonObject(), "id"))) return c.getAsJsonObject();
        }
        throw new StubServer.Reply(404, "CONSENT_NOT_FOUND", "No consent " + id);
    }

    private static JsonArray locales(JsonObject consent) {
        JsonArray locales = new JsonArray();
        for (JsonElement name : consent.getAsJsonArray("locales")) {
            JsonObject locale = new JsonObject();
            locale.add("name", name);
            locales.add(locale);
        }
        return locales;
    }

    /** The consent's current revision in one of its locales, with the document's URL. */
    private JsonObject revision(JsonObject consent, String locale) {
        if (!consent.getAsJsonArray("locales").contains(new com.google.gson.JsonPrimitive(locale))) {
            throw new StubServer.Reply(404, "LOCALE_NOT_FOUND", "No " + locale + " text of this consent");
        }
        JsonObject r = new JsonObject();
        int number = consent.get("revisionNumber").getAsInt();
        r.addProperty("revisionId", str(consent, "id") + "-r" + number);
        r.addProperty("revisionNumber", number);
        r.addProperty("downloadUrl", call.base + "/files/consents/" + str(consent, "id") + "_r" + number + "_" + locale + ".html");
        r.addProperty("name", str(consent, "name"));
        r.addProperty("description", str(consent, "description"));
        r.addProperty("id", str(consent, "id"));
        r.addProperty("localeName", locale);
        r.add("availableLocales", locales(consent));
        return r;
    }

    /** Consents whose current revision the user has not confirmed yet. */
    private JsonObject pendingConsents(JsonObject user, boolean withRevision) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.tenant.getAsJsonArray("consents")) {
            JsonObject consent = e.getAsJsonObject();
            JsonObject confirmed = object(user, "consents").getAsJsonObject(str(consent, "id"));
            if (confirmed != null && confirmed.get("revisionNumber").getAsInt() == consent.get("revisionNumber").getAsInt()) continue;
            if (withRevision) {
                String locale = str(user, "locale");
                list.add(revision(consent, consent.getAsJsonArray("locales").contains(new com.google.gson.JsonPrimitive(String.valueOf(locale))) ? locale : "en_US"));
            } else {
                JsonObject item = new JsonObject();
                item.add("revisionNumber", consent.get("revisionNumber"));
                item.addProperty("name", str(consent, "name"));
                item.addProperty("description", str(consent, "description"));
                item.addProperty("id", str(consent, "id"));
                item.add("availableLocales", locales(consent));
                list.add(item);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("consents", list);
        return reply;
    }

    private void confirm(JsonObject user) throws IOException {
        JsonObject body = call.json();
        String revisionId = str(body, "revisionId");
        for (JsonElement e : server.tenant.getAsJsonArray("consents")) {
            JsonObject consent = e.getAsJsonObject();
            int number = consent.get("revisionNumber").getAsInt();
            if ((str(consent, "id") + "-r" + number).equals(revisionId)) {
                revision(consent, str(body, "localeName"));
                JsonObject confirmed = new JsonObject();
                confirmed.addProperty("revisionNumber", number);
                confirmed.addProperty("localeName", str(body, "localeName"));
                object(user, "consents").add(str(consent, "id"), confirmed);
                call.send(204, null, null);
                return;
            }
        }
        throw new StubServer.Reply(404, "REVISION_NOT_FOUND", "No consent revision " + revisionId);
    }

    private void confirmedConsents() throws IOException {
        JsonArray list = new JsonArray();
        for (String id : object(me, "consents").keySet()) {
            JsonObject consent = consent(id);
            JsonObject item = new JsonObject();
            item.addProperty("name", str(consent, "name"));
            item.addProperty("description", str(consent, "description"));
            item.addProperty("id", id);
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("consents", list);
        call.json(200, reply);
    }

    private void lastConfirmed(String consentId) throws IOException {
        JsonObject confirmed = object(me, "consents").getAsJsonObject(consentId);
        if (confirmed == null) throw new StubServer.Reply(404, "CONSENT_NOT_CONFIRMED", "The consent was never confirmed");
        JsonObject consent = consent(consentId).deepCopy();
        consent.add("revisionNumber", confirmed.get("revisionNumber"));
        call.json(200, revision(consent, str(confirmed, "localeName")));
    }

    private JsonObject flags(JsonObject user) {
        JsonObject flags = object(user, "flags").deepCopy();
        flags.addProperty("isGdpr", GDPR_COUNTRIES.contains(String.valueOf(str(object(user, "address"), "countryCode"))));
        return flags;
    }

    private void updateFlags(JsonObject user) throws IOException {
        JsonObject body = call.json();
        if (!body.has("mandatoryData") || body.get("mandatoryData").isJsonNull()) throw invalid("mandatoryData", "mandatoryData is missing");
        for (String key : new String[] {"mandatoryData", "nonMandatoryData", "exportTo3rdParty", "processDataToGenerateNotifications"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) object(user, "flags").add(key, body.get(key));
        }
        call.json(200, flags(user));
    }

    // ---- clinical study ----

    private void studyProperties() throws IOException {
        if (!me.has("study")) call.send(200, "application/json", new byte[0]);
        else call.json(200, me.get("study"));
    }

    private void joinStudy() throws IOException {
        String code = str(call.json(), "userCode");
        if (code == null || !STUDY_CODE.matcher(code).matches()) throw new StubServer.Reply(400, "INVALID_USER_CODE", "The study code is not valid");
        for (JsonElement user : server.users().asMap().values()) {
            JsonObject study = user.getAsJsonObject().getAsJsonObject("study");
            if (study != null && code.equals(str(study, "userCode")) && user.getAsJsonObject() != me) {
                throw new StubServer.Reply(400, "USER_CODE_ALREADY_USED", "The study code is used by another user");
            }
        }
        JsonObject study = new JsonObject();
        study.addProperty("userState", "REGISTERED");
        study.addProperty("userCode", code);
        me.add("study", study);
        call.json(200, study);
    }

    // ---- logs, push tokens ----

    private void uploadLog() throws IOException {
        String text = new String(call.body, StandardCharsets.ISO_8859_1);
        Matcher name = Pattern.compile("filename=\"([^\"]+)\"").matcher(text);
        if (!name.find()) throw invalid("file", "No file part");
        JsonObject log = new JsonObject();
        log.addProperty("fileName", name.group(1));
        log.addProperty("bytes", call.body.length);
        array(me, "logs").add(log);
        if (name.group(1).startsWith(String.valueOf(str(me, "logRequest")))) me.remove("logRequest");
        call.text(200, "OK");
    }

    private void attachMobile() throws IOException {
        JsonObject body = call.json();
        String token = str(body, "firebaseToken");
        if (token == null || token.isBlank()) throw invalid("firebaseToken", "firebaseToken is missing");
        object(me, "mobiles").add(token, body);
        call.send(204, null, null);
    }

    private void detachMobile(String token) throws IOException {
        if (object(me, "mobiles").remove(token) == null) throw new StubServer.Reply(404, "MOBILE_NOT_FOUND", "No such push token");
        call.send(204, null, null);
    }

    private void updateMobile(String oldToken) throws IOException {
        String newToken = str(call.json(), "newToken");
        JsonElement mobile = object(me, "mobiles").remove(oldToken);
        if (mobile == null) throw new StubServer.Reply(404, "MOBILE_NOT_FOUND", "No such push token");
        if (newToken == null || newToken.isBlank()) throw invalid("newToken", "newToken is missing");
        mobile.getAsJsonObject().addProperty("firebaseToken", newToken);
        object(me, "mobiles").add(newToken, mobile);
        call.send(204, null, null);
    }

    // ---- features, settings, tenant data ----

    private void features() throws IOException {
        JsonObject reply = new JsonObject();
        reply.add("listOfFeatures", array(me, "features"));
        call.json(200, reply);
    }

    private void addFeature() throws IOException {
        JsonObject body = call.json();
        String code = str(body, "featureCode");
        if (code == null || code.isBlank()) throw invalid("featureCode", "featureCode is missing");
        for (JsonElement f : array(me, "features")) {
            if (code.equals(str(f.getAsJsonObject(), "featureCode"))) {
                throw new StubServer.Reply(400, "FEATURE_CODE_ALREADY_SET_FOR_USER", "This code is already active for you");
            }
        }
        JsonObject feature = new JsonObject();
        feature.addProperty("featureCode", code);
        feature.addProperty("id", randomId());
        feature.addProperty("userId", str(me, "id"));
        feature.addProperty("expirationDate", str(body, "expirationDate"));
        array(me, "features").add(feature);
        call.json(200, feature);
    }

    private void removeFeature(String code) throws IOException {
        JsonArray features = array(me, "features");
        for (int i = 0; i < features.size(); i++) {
            if (code.equals(str(features.get(i).getAsJsonObject(), "featureCode"))) {
                features.remove(i);
                call.send(204, null, null);
                return;
            }
        }
        throw new StubServer.Reply(400, "REQUEST_VALIDATION_FAILED", "This code is not active for you");
    }

    private void monthlyQuestions() throws IOException {
        JsonObject reply = new JsonObject();
        reply.add("monthlyQuestionsAvailability", server.tenant.get("monthlyQuestionsAvailability"));
        call.json(200, reply);
    }

    private void property(String key) throws IOException {
        JsonObject properties = server.tenant.getAsJsonObject("properties");
        if (!properties.has(key)) throw new StubServer.Reply(404, "PROPERTY_NOT_FOUND", "No property " + key);
        JsonObject reply = new JsonObject();
        reply.addProperty("tenantId", StubServer.TENANT_ID);
        reply.addProperty("propertyKey", key);
        reply.add("propertyValue", properties.get(key));
        call.json(200, reply);
    }

    private void settings() throws IOException {
        JsonObject reply = new JsonObject();
        reply.add("settings", me.has("settings") ? me.get("settings") : new JsonObject());
        reply.addProperty("userId", str(me, "id"));
        call.json(200, reply);
    }

    private void updateSettings() throws IOException {
        JsonObject settings = object(call.json(), "settings");
        if (!settings.has("maskMessages") || !settings.get("maskMessages").isJsonArray()) throw invalid("settings.maskMessages", "maskMessages is missing");
        me.add("settings", settings);
        settings();
    }

    private void pharmacies() throws IOException {
        JsonObject reply = new JsonObject();
        reply.add("pharmacies", server.tenant.get("pharmacies"));
        call.json(200, reply);
    }

    /** {version, downloadUrl} of a tenant file: firmware images, translations, relaxation videos. */
    private JsonObject download(String key) {
        JsonObject entry = server.tenant.getAsJsonObject("downloads").getAsJsonObject(key);
        JsonObject reply = new JsonObject();
        reply.add("version", entry.get("version"));
        reply.addProperty("downloadUrl", call.base + "/files/" + str(entry, "file"));
        return reply;
    }

    // ---- video library ----

    private JsonObject gier() {
        String text = StubServer.GSON.toJson(server.tenant.get("gier")).replace("{{server}}", call.base);
        return com.google.gson.JsonParser.parseString(text).getAsJsonObject();
    }

    private List<JsonObject> gierVideos() {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement category : gier().getAsJsonArray("categories")) {
            for (JsonElement item : category.getAsJsonObject().getAsJsonArray("videos")) {
                videos.add(item.getAsJsonObject().getAsJsonObject("video"));
            }
        }
        return videos;
    }

    private void gierVideo(String id) throws IOException {
        for (JsonObject video : gierVideos()) {
            if (id.equals(str(video, "id"))) {
                JsonObject reply = new JsonObject();
                reply.add("video", video);
                call.json(200, reply);
                return;
            }
        }
        throw new StubServer.Reply(404, "VIDEO_NOT_FOUND", "No video " + id);
    }

    private void gierGuide(String id) throws IOException {
        for (JsonObject video : gierVideos()) {
            JsonObject guide = video.getAsJsonObject("guide");
            if (guide != null && id.equals(str(guide, "id"))) {
                call.json(200, guide);
                return;
            }
        }
        throw new StubServer.Reply(404, "GUIDE_NOT_FOUND", "No guide " + id);
    }

    private void rateVideo() throws IOException {
        JsonObject body = call.json();
        int rate = body.has("rate") ? body.get("rate").getAsInt() : 0;
        if (rate < 1 || rate > 5) throw invalid("rate", "rate must be 1 to 5");
        if (gierVideos().stream().noneMatch(v -> String.valueOf(str(body, "videoId")).equals(str(v, "id")))) {
            throw new StubServer.Reply(404, "VIDEO_NOT_FOUND", "No video " + str(body, "videoId"));
        }
        object(me, "videoRatings").addProperty(str(body, "videoId"), rate);
        call.send(204, null, null);
    }
}
