/*
 * Describes the listUnansweredQuestionnaires GraphQL query for an Apollo client: it carries the
 * query text, the fromDate and toDate variables, and the types the response is parsed into. A
 * caller builds the query through the constructor or the Builder, and both reject null dates. The
 * client then sends queryDocument() with the variables written by Variables.marshaller(). On the
 * way back, responseFieldMapper() gives a Data.Mapper that reads the top-level object, hands it to
 * ListUnansweredQuestionnaires.Mapper, and that mapper hands each list item to
 * Questionnaire.Mapper. Every response type is immutable, caches its toString and hashCode after
 * first use, and can write itself back out through marshaller() using the same $responseFields
 * table its Mapper reads.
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

public final class ListUnansweredQuestionnairesQuery implements Query<ListUnansweredQuestionnairesQuery.Data, ListUnansweredQuestionnairesQuery.Data, ListUnansweredQuestionnairesQuery.Variables> {
  /**
   * Both date variables are declared non-null in the query text. The selection asks for __typename
   * at each level, which is why every response type has a required __typename field.
   */
  public static final String OPERATION_DEFINITION = "query listUnansweredQuestionnaires($fromDate: AWSDateTime!, $toDate: AWSDateTime!) {\n"
      + "  listUnansweredQuestionnaires(fromDate: $fromDate, toDate: $toDate) {\n"
      + "    __typename\n"
      + "    questionnaires {\n"
      + "      __typename\n"
      + "      id\n"
      + "      userId\n"
      + "      treatmentId\n"
      + "      deviceId\n"
      + "      questionnaireId\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The text sent to the server is exactly the operation definition, with no fragment text
   * appended.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared instance; name() returns the operation name as written in the definition.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "listUnansweredQuestionnaires";
    }
  };

  private final ListUnansweredQuestionnairesQuery.Variables variables;

  /**
   * Both dates are checked here because the Variables constructor stores its arguments without
   * checking them.
   */
  public ListUnansweredQuestionnairesQuery(@Nonnull String fromDate, @Nonnull String toDate) {
    Utils.checkNotNull(fromDate, "fromDate == null");
    Utils.checkNotNull(toDate, "toDate == null");
    variables = new ListUnansweredQuestionnairesQuery.Variables(fromDate, toDate);
  }

  @Override
  public String operationId() {
    return "67242333ee04ecf02d90a207338d103ce41050d2178b06bdd6751d5dcdc65119";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ListUnansweredQuestionnairesQuery.Data wrapData(ListUnansweredQuestionnairesQuery.Data data) {
    return data;
  }

  @Override
  public ListUnansweredQuestionnairesQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ListUnansweredQuestionnairesQuery.Data> responseFieldMapper() {
    // Returns a new mapper on each call. Each mapper builds its own nested mappers, so no parsing
    // objects are shared between calls.
    return new ListUnansweredQuestionnairesQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both fields start as null and stay null until their setters are called. The setters accept
   * null without checking, so build() is where a missing date is caught.
   */
  public static final class Builder {
    private @Nonnull String fromDate;

    private @Nonnull String toDate;

    /**
     * Package-private, so outside code obtains a Builder through builder().
     */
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

    /**
     * Checks both dates before the constructor runs; for example, builder().fromDate(x).build()
     * fails on toDate.
     */
    public ListUnansweredQuestionnairesQuery build() {
      Utils.checkNotNull(fromDate, "fromDate == null");
      Utils.checkNotNull(toDate, "toDate == null");
      return new ListUnansweredQuestionnairesQuery(fromDate, toDate);
    }
  }

  /**
   * Holds the two date strings sent alongside the query. They are kept as fields for marshalling
   * and in valueMap for callers that read variables by name.
   */
  public static final class Variables extends Operation.Variables {
    private final @Nonnull String fromDate;

    private final @Nonnull String toDate;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists fromDate before toDate, the same
     * order the marshaller writes them. Being transient keeps the map out of Java serialization.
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
      // Returns a read-only view, so callers cannot change the variables that will be sent.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Dates are written as plain strings even though the query types them as AWSDateTime, so
          // the server receives the text exactly as the caller supplied it.
          writer.writeString("fromDate", fromDate);
          writer.writeString("toDate", toDate);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One entry describes the top-level field. Its arguments map binds the fromDate and toDate
     * arguments to the query variables of the same names, and the true flag marks the field
     * optional, matching the nullable field below. Mapper and marshaller address this entry by
     * index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("listUnansweredQuestionnaires", "listUnansweredQuestionnaires", new UnmodifiableMapBuilder<String, Object>(2)
        .put("fromDate", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "fromDate")
        .build())
        .put("toDate", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "toDate")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no object for this field.
     */
    @Nullable final ListUnansweredQuestionnaires listUnansweredQuestionnaires;

    /**
     * Cache for toString. Every field is final, so if two threads compute it at once they produce
     * the same text.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because zero is a valid hash, so $hashCode alone cannot mark "not
     * yet computed".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable ListUnansweredQuestionnaires listUnansweredQuestionnaires) {
      this.listUnansweredQuestionnaires = listUnansweredQuestionnaires;
    }

    public ListUnansweredQuestionnaires listUnansweredQuestionnaires() {
      return this.listUnansweredQuestionnaires;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the nested object is null, a null marshaller is passed, so no method is called on
          // null.
          writer.writeObject($responseFields[0], listUnansweredQuestionnaires != null ? listUnansweredQuestionnaires.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "listUnansweredQuestionnaires=" + listUnansweredQuestionnaires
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
        // Two Data values are equal when both nested objects are null or the nested objects are
        // equal.
        return ((this.listUnansweredQuestionnaires == null) ? (that.listUnansweredQuestionnaires == null) : this.listUnansweredQuestionnaires.equals(that.listUnansweredQuestionnaires));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003 and XORs in the nested hash. With a null nested
        // object the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (listUnansweredQuestionnaires == null) ? 0 : listUnansweredQuestionnaires.hashCode();
        // $hashCode is written before the volatile flag is set, so a thread that sees the flag as
        // true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every map call.
       */
      final ListUnansweredQuestionnaires.Mapper listUnansweredQuestionnairesFieldMapper = new ListUnansweredQuestionnaires.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the object at $responseFields[0] and passes its reader to the nested mapper
        // through the ObjectReader callback.
        final ListUnansweredQuestionnaires listUnansweredQuestionnaires = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ListUnansweredQuestionnaires>() {
          @Override
          public ListUnansweredQuestionnaires read(ResponseReader reader) {
            return listUnansweredQuestionnairesFieldMapper.map(reader);
          }
        });
        return new Data(listUnansweredQuestionnaires);
      }
    }
  }

  public static class ListUnansweredQuestionnaires {
    /**
     * Entry order matters: index 0 is read and written with string calls and index 1 with list
     * calls, so reordering the array breaks Mapper and marshaller. __typename is required (false)
     * and the list is optional (true).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("questionnaires", "questionnaires", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    /**
     * Null when the server returns no list. The list is stored as passed, not copied.
     */
    @Nullable final List<Questionnaire> questionnaires;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public ListUnansweredQuestionnaires(@Nonnull String __typename, @Nullable List<Questionnaire> questionnaires) {
      // __typename is checked at construction, which lets equals and hashCode call methods on it
      // without a null test.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.questionnaires = questionnaires;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    public List<Questionnaire> questionnaires() {
      return this.questionnaires;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The qualified this reaches the enclosing instance's list from inside the anonymous
          // marshaller. Each list element is cast to Questionnaire and written through its own
          // marshaller.
          writer.writeList($responseFields[1], ListUnansweredQuestionnaires.this.questionnaires, new ResponseWriter.ListWriter() {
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
        $toString = "ListUnansweredQuestionnaires{"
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
      if (o instanceof ListUnansweredQuestionnaires) {
        ListUnansweredQuestionnaires that = (ListUnansweredQuestionnaires) o;
        // __typename is compared directly because the constructor guarantees it is non-null. The
        // list is compared null-safely, and List.equals compares its elements in order.
        return this.__typename.equals(that.__typename)
         && ((this.questionnaires == null) ? (that.questionnaires == null) : this.questionnaires.equals(that.questionnaires));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data: each field is folded in by multiplying by 1000003 and then XORing its
      // hash, with null counting as 0. Int overflow simply wraps.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (questionnaires == null) ? 0 : questionnaires.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ListUnansweredQuestionnaires> {
      /**
       * One Questionnaire mapper is shared by all items of the list.
       */
      final Questionnaire.Mapper questionnaireFieldMapper = new Questionnaire.Mapper();

      @Override
      public ListUnansweredQuestionnaires map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list item is read as an object and parsed by questionnaireFieldMapper, so the
        // resulting list holds one Questionnaire per item, in the order the reader yields them.
        final List<Questionnaire> questionnaires = reader.readList($responseFields[1], new ResponseReader.ListReader<Questionnaire>() {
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
        return new ListUnansweredQuestionnaires(__typename, questionnaires);
      }
    }
  }

  public static class Questionnaire {
    /**
     * Index 1 is built with forCustomType for the ID scalar, which is why Mapper and marshaller
     * cast it to CustomTypeField. The other entries are plain strings, and only __typename is
     * required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userId", "userId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("treatmentId", "treatmentId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceId", "deviceId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("questionnaireId", "questionnaireId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    @Nullable final String id;

    @Nullable final String userId;

    @Nullable final String treatmentId;

    @Nullable final String deviceId;

    @Nullable final String questionnaireId;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. Every other field may be null, matching the optional entries in
     * $responseFields.
     */
    public Questionnaire(@Nonnull String __typename, @Nullable String id, @Nullable String userId, @Nullable String treatmentId, @Nullable String deviceId, @Nullable String questionnaireId) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.userId = userId;
      this.treatmentId = treatmentId;
      this.deviceId = deviceId;
      this.questionnaireId = questionnaireId;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String userId() {
      return this.userId;
    }

    public String treatmentId() {
      return this.treatmentId;
    }

    public String deviceId() {
      return this.deviceId;
    }

    public String questionnaireId() {
      return this.questionnaireId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The id goes through writeCustom with the ID custom type rather than writeString,
          // mirroring how Mapper reads it.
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
        // Fields are compared in declaration order; every field except __typename is compared
        // null-safely.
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
      if (!$hashCodeMemoized) {
        // Six rounds of multiply-and-XOR, one per field in declaration order. Swapping the values
        // of two fields changes the hash, because earlier values are multiplied more times.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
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
        // Reads in the same index order as $responseFields; the id is read through readCustomType
        // and returned as a String.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String userId = reader.readString($responseFields[2]);
        final String treatmentId = reader.readString($responseFields[3]);
        final String deviceId = reader.readString($responseFields[4]);
        final String questionnaireId = reader.readString($responseFields[5]);
        return new Questionnaire(__typename, id, userId, treatmentId, deviceId, questionnaireId);
      }
    }
  }
}
