/*
 * Defines one GraphQL query that asks for the questionnaires answered between two date-time
 * values, and turns its response into immutable Java objects. A caller creates the query through
 * the constructor or the Builder, and both paths store the two dates in Variables. The client
 * sends queryDocument() along with the values that Variables.marshaller() writes. Responses are
 * read from the top down: Data.Mapper reads the root field, ListAnsweredQuestionnaires.Mapper
 * reads the wrapper and its list, and Questionnaire.Mapper reads each item. Each response class
 * keeps a $responseFields array whose indexes its mapper and its marshaller must share, and caches
 * its toString and hashCode after first use.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import type.CustomType;

/**
 * Data serves as both the raw result type and the wrapped result type, which is why wrapData
 * returns its argument unchanged.
 */
public final class ListAnsweredQuestionnairesQuery implements Query<ListAnsweredQuestionnairesQuery.Data, ListAnsweredQuestionnairesQuery.Data, ListAnsweredQuestionnairesQuery.Variables> {

    /**
     * The selection set must agree with the $responseFields arrays below, because the mappers read
     * only the fields listed there. A field added to this text but not to Questionnaire would
     * never be read into an object.
     */
    public static final String OPERATION_DEFINITION = "query listAnsweredQuestionnaires($fromDate: AWSDateTime!, $toDate: AWSDateTime!) {\n"
            + "  listAnsweredQuestionnaires(fromDate: $fromDate, toDate: $toDate) {\n" + "    __typename\n"
            + "    questionnaires {\n" + "      __typename\n" + "      id\n" + "      userId\n"
            + "      treatmentId\n" + "      deviceId\n" + "      questionnaireId\n" + "    }\n" + "  }\n" + "}";

    public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

    @Override
    public String operationId() {
        // This identifier is a constant, so editing OPERATION_DEFINITION leaves it unchanged.
        return "c70fda8787312b39d34e4cdac4aa4d9696b93acb7dbc7c9b0621b77cf4f32ece";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public ListAnsweredQuestionnairesQuery.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<ListAnsweredQuestionnairesQuery.Data> responseFieldMapper() {
        // Each call creates a new Data.Mapper, and each Data.Mapper builds its own chain of child
        // mappers.
        return new Data.Mapper();
    }

    @Override
    public ListAnsweredQuestionnairesQuery.Data wrapData(ListAnsweredQuestionnairesQuery.Data data) {
        return data;
    }

    /**
     * One instance is shared by every query object, and its name equals the operation name written
     * in OPERATION_DEFINITION.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "listAnsweredQuestionnaires";
        }
    };

    private final ListAnsweredQuestionnairesQuery.Variables variables;

    /**
     * The query declares $fromDate and $toDate as non-null, so null is rejected here before
     * Variables is built. The values are kept as plain strings, and this class does not check
     * their date-time format.
     */
    public ListAnsweredQuestionnairesQuery(@Nonnull String fromDate, @Nonnull String toDate) {
        Utils.checkNotNull(fromDate, "fromDate == null");
        Utils.checkNotNull(toDate, "toDate == null");
        variables = new ListAnsweredQuestionnairesQuery.Variables(fromDate, toDate);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Both fields start as null and the setters accept null without complaint, so a missing or
     * null date is only caught when build() runs its checks.
     */
    public static final class Builder {

        private @Nonnull String fromDate;

        private @Nonnull String toDate;

        Builder() {
        }

        public Builder fromDate(@Nonnull String fromDate) {
            this.fromDate = fromDate;
            return this;
        }

        public Builder toDate(@Nonnull String toDate) {
            this.toDate = toDate;
            return this;
        }

        public ListAnsweredQuestionnairesQuery build() {
            Utils.checkNotNull(fromDate, "fromDate == null");
            Utils.checkNotNull(toDate, "toDate == null");
            return new ListAnsweredQuestionnairesQuery(fromDate, toDate);
        }
    }

    public static final class Variables extends Operation.Variables {

        private final @Nonnull String fromDate;

        private final @Nonnull String toDate;

        /**
         * The map is transient, so Java serialization leaves it out. The LinkedHashMap keeps
         * fromDate ahead of toDate, and the map is filled only in the constructor.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(@Nonnull String fromDate, @Nonnull String toDate) {
            this.fromDate = fromDate;
            this.toDate = toDate;
            this.valueMap.put("fromDate", fromDate);
            this.valueMap.put("toDate", toDate);
        }

        public @Nonnull String fromDate() {
            return fromDate;
        }

        public @Nonnull String toDate() {
            return toDate;
        }

        @Override
        public Map<String, Object> valueMap() {
            // The view stops callers from changing the map, but it is backed by the same entries
            // rather than a copy.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // Writes the same two values that valueMap holds, under names that match the query's
            // $fromDate and $toDate variables; both are written as strings.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("fromDate", fromDate);
                    writer.writeString("toDate", toDate);
                }
            };
        }
    }

    public static class Data implements Operation.Data {

        /**
         * The root field is marked nullable by the true flag and takes two arguments. Each
         * argument map carries kind Variable and a variableName, so its value comes from the
         * operation variable of that name and not from a literal.
         */
        static final ResponseField[] $responseFields = { ResponseField.forObject("listAnsweredQuestionnaires",
                "listAnsweredQuestionnaires", new UnmodifiableMapBuilder<String, Object>(2).put("fromDate",
                        new UnmodifiableMapBuilder<>(2).put("kind", "Variable").put("variableName", "fromDate").build())
                        .put("toDate",
                                new UnmodifiableMapBuilder<>(2).put("kind", "Variable").put("variableName", "toDate")
                                        .build())
                        .build(),
                true, Collections.<ResponseField.Condition>emptyList()) };

        /**
         * Null when the response carries null for the root field.
         */
        final  @Nullable
        ListAnsweredQuestionnaires listAnsweredQuestionnaires;

        /**
         * These fields cache toString and hashCode, and volatile makes a value computed by one
         * thread visible to the others. Two threads may both compute a value on first use, but
         * they get the same result because every field it depends on is final.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Data(@Nullable  ListAnsweredQuestionnaires listAnsweredQuestionnaires) {
            this.listAnsweredQuestionnaires = listAnsweredQuestionnaires;
        }

        public @Nullable ListAnsweredQuestionnaires listAnsweredQuestionnaires() {
            return this.listAnsweredQuestionnaires;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null root field is written as null, which avoids calling marshaller() on a
                    // missing object.
                    writer.writeObject($responseFields[0], listAnsweredQuestionnaires != null ? listAnsweredQuestionnaires.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // The string is built on the first call and returned unchanged afterward.
            if ($toString == null) {
                $toString = "Data{"
                        + "listAnsweredQuestionnaires=" + listAnsweredQuestionnaires
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Two Data objects are equal when both roots are null, or when the roots are equal
                // by ListAnsweredQuestionnaires.equals.
                return ((this.listAnsweredQuestionnaires == null) ? (that.listAnsweredQuestionnaires == null) : this.listAnsweredQuestionnaires.equals(that.listAnsweredQuestionnaires));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: with a null root, h starts at 1, becomes 1 * 1000003 = 1000003, and 1000003
            // ^ 0 leaves it at 1000003, which is cached and returned.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (listAnsweredQuestionnaires == null) ? 0 : listAnsweredQuestionnaires.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {

            /**
             * The child mapper is created once for each Data.Mapper and reused on every map()
             * call.
             */
            final ListAnsweredQuestionnaires.Mapper listAnsweredQuestionnairesFieldMapper = new ListAnsweredQuestionnaires.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject passes a reader scoped to the root object into this ObjectReader,
                // which hands the work to the child mapper. Data accepts a null result.
                final  ListAnsweredQuestionnaires listAnsweredQuestionnaires
                        = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ListAnsweredQuestionnaires>() {
                    @Override
                    public ListAnsweredQuestionnaires read(ResponseReader reader) {
                        return listAnsweredQuestionnairesFieldMapper.map(reader);
                    }
                });
                return new Data(listAnsweredQuestionnaires);
            }
        }
    }

    public static class ListAnsweredQuestionnaires {

        /**
         * Index 0 is __typename, which the false flag marks as non-null, and index 1 is the
         * nullable questionnaires list. Both marshaller() and Mapper.map() address fields by these
         * indexes, so reordering the array means changing both.
         */
        static final ResponseField[] $responseFields = { ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("questionnaires", "questionnaires", null, true, Collections.<ResponseField.Condition>emptyList()) };

        final @Nonnull String __typename;

        final @Nullable List<Questionnaire> questionnaires;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public ListAnsweredQuestionnaires(@Nonnull String __typename, @Nullable List<Questionnaire> questionnaires) {
            // Only __typename is checked for null; a null list is stored as null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.questionnaires = questionnaires;
        }

        public @Nonnull String __typename() {
            return this.__typename;
        }

        public @Nullable List<Questionnaire> questionnaires() {
            return this.questionnaires;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], ListAnsweredQuestionnaires.this.__typename);
                    // Each list element is cast to Questionnaire, so a list holding any other type
                    // makes marshalling throw ClassCastException.
                    writer.writeList($responseFields[1], ListAnsweredQuestionnaires.this.questionnaires, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeObject(((Questionnaire) value).marshaller());
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "ListAnsweredQuestionnaires{"
                        + "__typename=" + __typename + ", "
                        + "questionnaires=" + questionnaires
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ListAnsweredQuestionnaires) {
                ListAnsweredQuestionnaires that = (ListAnsweredQuestionnaires) o;
                // __typename is compared directly because the constructor rejects null for it. The
                // lists are compared with List.equals, which matches elements pairwise in order.
                return this.__typename.equals(that.__typename)
                        && ((this.questionnaires == null) ? (that.questionnaires == null) : this.questionnaires.equals(that.questionnaires));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Fields are mixed in declaration order, multiplying by 1000003 and then XOR-ing in
            // each field's hash, and int overflow simply wraps. Example: for __typename "A" (hash
            // 65), the first two steps give 1000003 ^ 65 = 999938.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (questionnaires == null) ? 0 : questionnaires.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<ListAnsweredQuestionnaires> {

            /**
             * A single Questionnaire mapper is shared by every list element and every map() call.
             */
            final Questionnaire.Mapper questionnaireFieldMapper = new Questionnaire.Mapper();

            @Override
            public ListAnsweredQuestionnaires map(ResponseReader reader) {
                // The constructor's null check then rejects a missing type name.
                final @Nonnull String __typename = reader.readString($responseFields[0]);
                // readList calls this ListReader once per element, and each element is read as an
                // object through the shared Questionnaire mapper.
                final @Nullable List<Questionnaire> questionnaires = reader.readList($responseFields[1], new ResponseReader.ListReader<Questionnaire>() {
                    @Override
                    public Questionnaire read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Questionnaire>() {
                            @Override
                            public Questionnaire read(ResponseReader reader) {
                                return questionnaireFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new ListAnsweredQuestionnaires(__typename, questionnaires);
            }
        }
    }

    public static class Questionnaire {

        /**
         * This order fixes indexes 0 to 5 for marshaller() and Mapper.map(), and only __typename
         * is non-null. id is declared with forCustomType and CustomType.ID, so it is read and
         * written through the custom-type path while the other four are plain strings.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("userId", "userId", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("treatmentId", "treatmentId", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("deviceId", "deviceId", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("questionnaireId", "questionnaireId", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final @Nonnull String __typename;

        /**
         * Held as a String even though the field is declared with the ID custom type.
         */
        final @Nullable String id;

        final @Nullable String userId;

        final @Nullable String treatmentId;

        final @Nullable String deviceId;

        final @Nullable String questionnaireId;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Questionnaire(@Nonnull String __typename, @Nullable String id, @Nullable String userId, @Nullable String treatmentId, @Nullable String deviceId, @Nullable String questionnaireId) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = id;
            this.userId = userId;
            this.treatmentId = treatmentId;
            this.deviceId = deviceId;
            this.questionnaireId = questionnaireId;
        }

        public @Nonnull String __typename() {
            return this.__typename;
        }

        public @Nullable String id() {
            return this.id;
        }

        public @Nullable String userId() {
            return this.userId;
        }

        public @Nullable String treatmentId() {
            return this.treatmentId;
        }

        public @Nullable String deviceId() {
            return this.deviceId;
        }

        public @Nullable String questionnaireId() {
            return this.questionnaireId;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The cast is needed because the array is typed as ResponseField, while
                    // writeCustom expects the CustomTypeField that forCustomType created at index
                    // 1.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    writer.writeString($responseFields[2], userId);
                    writer.writeString($responseFields[3], treatmentId);
                    writer.writeString($responseFields[4], deviceId);
                    writer.writeString($responseFields[5], questionnaireId);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Questionnaire{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "userId=" + userId + ", "
                        + "treatmentId=" + treatmentId + ", "
                        + "deviceId=" + deviceId + ", "
                        + "questionnaireId=" + questionnaireId
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Questionnaire) {
                Questionnaire that = (Questionnaire) o;
                // All six fields must match, and a null field matches only null.
                return this.__typename.equals(that.__typename)
                        && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                        && ((this.userId == null) ? (that.userId == null) : this.userId.equals(that.userId))
                        && ((this.treatmentId == null) ? (that.treatmentId == null) : this.treatmentId.equals(that.treatmentId))
                        && ((this.deviceId == null) ? (that.deviceId == null) : this.deviceId.equals(that.deviceId))
                        && ((this.questionnaireId == null) ? (that.questionnaireId == null) : this.questionnaireId.equals(that.questionnaireId));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the same multiply-then-XOR scheme over six fields, with a null field
            // contributing 0 after its multiply step.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (id == null) ? 0 : id.hashCode();
                h *= 1000003;
                h ^= (userId == null) ? 0 : userId.hashCode();
                h *= 1000003;
                h ^= (treatmentId == null) ? 0 : treatmentId.hashCode();
                h *= 1000003;
                h ^= (deviceId == null) ? 0 : deviceId.hashCode();
                h *= 1000003;
                h ^= (questionnaireId == null) ? 0 : questionnaireId.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Questionnaire> {

            @Override
            public Questionnaire map(ResponseReader reader) {
                final @Nonnull String __typename = reader.readString($responseFields[0]);
                // readCustomType is generic, so the String result type is taken from this
                // assignment. The cast matches the field created at index 1.
                final @Nullable String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final @Nullable String userId = reader.readString($responseFields[2]);
                final @Nullable String treatmentId = reader.readString($responseFields[3]);
                final @Nullable String deviceId = reader.readString($responseFields[4]);
                final @Nullable String questionnaireId = reader.readString($responseFields[5]);
                // The constructor enforces a non-null __typename, and the other five values may be
                // null.
                return new Questionnaire(__typename, id, userId, treatmentId, deviceId, questionnaireId);
            }
        }
    }
}
