/*
 * Defines a GraphQL query that fetches the answers stored for a questionnaire and treatment,
 * together with the types that carry its variables and its parsed response for the Apollo client
 * runtime. A caller creates the query with the constructor or the Builder, and Variables holds the
 * two optional ids both as a map and as a marshaller that writes them as string inputs. To parse a
 * response, the runtime uses responseFieldMapper: Data.Mapper reads the one top-level object
 * through GetQuestionnaireDataV2.Mapper, which reads a list and hands each item to Answer.Mapper.
 * Each response type can also write itself back out through a marshaller, using the same
 * $responseFields table that its mapper reads by index, so table order, mapper and marshaller must
 * change together.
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

public final class GetQuestionnaireDataV2Query implements Query<GetQuestionnaireDataV2Query.Data, GetQuestionnaireDataV2Query.Data, GetQuestionnaireDataV2Query.Variables> {
  /**
   * The mappers read fields through the ResponseField tables below, not by parsing this text, so a
   * field selected here is not kept unless it is also added to the matching table, constructor and
   * mapper.
   */
  public static final String OPERATION_DEFINITION = "query GetQuestionnaireDataV2($questionnaireId: String, $treatmentId: String) {\n"
      + "  getQuestionnaireDataV2(questionnaireId: $questionnaireId, treatmentId: $treatmentId) {\n"
      + "    __typename\n"
      + "    answers {\n"
      + "      __typename\n"
      + "      answer\n"
      + "      questionId\n"
      + "      questionnaireId\n"
      + "      treatmentId\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Nothing is appended, so the document sent is exactly the operation definition.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance serves every query object; the name it returns matches the operation name
   * inside OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetQuestionnaireDataV2";
    }
  };

  private final GetQuestionnaireDataV2Query.Variables variables;

  /**
   * Either id may be null; nulls are passed through unchanged and stored as null entries in
   * Variables.
   */
  public GetQuestionnaireDataV2Query(@Nullable String questionnaireId, @Nullable String treatmentId) {
    variables = new GetQuestionnaireDataV2Query.Variables(questionnaireId, treatmentId);
  }

  @Override
  public String operationId() {
    // Returned as a fixed constant rather than computed from the query text at runtime, so editing
    // OPERATION_DEFINITION does not change it.
    return "c30bf9f395c129a90fc5ed38b90dabffc7524f2754ac86d9a73cb00513d343b3";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetQuestionnaireDataV2Query.Data wrapData(GetQuestionnaireDataV2Query.Data data) {
    return data;
  }

  @Override
  public GetQuestionnaireDataV2Query.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetQuestionnaireDataV2Query.Data> responseFieldMapper() {
    // Each call builds a new mapper, and that mapper builds its own nested mappers.
    return new GetQuestionnaireDataV2Query.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Unset ids stay null and reach the query as null; build may be called more than once and makes
   * a new query from the current values each time.
   */
  public static final class Builder {
    private @Nullable String questionnaireId;

    private @Nullable String treatmentId;

    Builder() {
    }

    public Builder questionnaireId(@Nullable String questionnaireId) {
      this.questionnaireId = questionnaireId;
      return this;
    }

    public Builder treatmentId(@Nullable String treatmentId) {
      this.treatmentId = treatmentId;
      return this;
    }

    public GetQuestionnaireDataV2Query build() {
      return new GetQuestionnaireDataV2Query(questionnaireId, treatmentId);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Filled once in the constructor; LinkedHashMap keeps the insertion order, questionnaireId
     * then treatmentId, and transient leaves the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nullable String questionnaireId;

    private final @Nullable String treatmentId;

    Variables(@Nullable String questionnaireId, @Nullable String treatmentId) {
      this.questionnaireId = questionnaireId;
      this.treatmentId = treatmentId;
      // Both keys are stored even when their value is null, so the map always holds exactly two
      // entries.
      this.valueMap.put("questionnaireId", questionnaireId);
      this.valueMap.put("treatmentId", treatmentId);
    }

    public @Nullable String questionnaireId() {
      return questionnaireId;
    }

    public @Nullable String treatmentId() {
      return treatmentId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the map built in the constructor cannot be changed
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes from the final fields rather than from valueMap; both were set from the same
          // arguments, so they agree.
          writer.writeString("questionnaireId", questionnaireId);
          writer.writeString("treatmentId", treatmentId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single top-level field is optional (true); each argument maps a server argument name to
     * a variable reference, so its value is resolved by name from Variables rather than stored as
     * a literal.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getQuestionnaireDataV2", "getQuestionnaireDataV2", new UnmodifiableMapBuilder<String, Object>(2)
        .put("questionnaireId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "questionnaireId")
          .build())
        .put("treatmentId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "treatmentId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response holds null for this field, which the optional flag permits.
     */
    final @Nullable GetQuestionnaireDataV2 getQuestionnaireDataV2;

    /**
     * Built lazily on first call; volatile makes a computed value visible to other threads, and
     * under a race the string is at worst built twice from the same final field.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash value and cannot also mean "not yet
     * computed".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetQuestionnaireDataV2 getQuestionnaireDataV2) {
      this.getQuestionnaireDataV2 = getQuestionnaireDataV2;
    }

    public @Nullable GetQuestionnaireDataV2 getQuestionnaireDataV2() {
      return this.getQuestionnaireDataV2;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the inner object is null, a null marshaller is passed so the field is written as
          // null.
          writer.writeObject($responseFields[0], getQuestionnaireDataV2 != null ? getQuestionnaireDataV2.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getQuestionnaireDataV2=" + getQuestionnaireDataV2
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
        // Null-safe comparison: two Data objects whose fields are both null are equal.
        return ((this.getQuestionnaireDataV2 == null) ? (that.getQuestionnaireDataV2 == null) : this.getQuestionnaireDataV2.equals(that.getQuestionnaireDataV2));
       }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1 and mixes each field by multiplying by 1000003, then XOR-ing; with a null
        // field h is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (getQuestionnaireDataV2 == null) ? 0 : getQuestionnaireDataV2.hashCode();
        // The hash is stored before the volatile flag is set, so a thread that sees the flag as
        // true also sees the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once with this mapper and reused for every response it maps.
       */
      final GetQuestionnaireDataV2.Mapper getQuestionnaireDataV2FieldMapper = new GetQuestionnaireDataV2.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader turns the nested object into a GetQuestionnaireDataV2 by delegating to
        // the field mapper held above.
        final GetQuestionnaireDataV2 getQuestionnaireDataV2 = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetQuestionnaireDataV2>() {
          @Override
          public GetQuestionnaireDataV2 read(ResponseReader reader) {
            return getQuestionnaireDataV2FieldMapper.map(reader);
          }
        });
        return new Data(getQuestionnaireDataV2);
      }
    }
  }

  public static class GetQuestionnaireDataV2 {
    /**
     * Index 0 is the required __typename (optional is false) and index 1 is the optional answers
     * list; the marshaller and mapper below refer to these by index.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("answers", "answers", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable List<Answer> answers;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetQuestionnaireDataV2(@Nonnull String __typename, @Nullable List<Answer> answers) {
      // Rejects a null __typename, so a response without it fails when this object is constructed.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.answers = answers;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable List<Answer> answers() {
      return this.answers;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each list element is cast to Answer and written as a nested object through that
          // Answer's own marshaller.
          writer.writeList($responseFields[1], answers, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Answer) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetQuestionnaireDataV2{"
          + "__typename=" + __typename + ", "
          + "answers=" + answers
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetQuestionnaireDataV2) {
        GetQuestionnaireDataV2 that = (GetQuestionnaireDataV2) o;
        // __typename needs no null check because the constructor rejects null.
        return this.__typename.equals(that.__typename)
         && ((this.answers == null) ? (that.answers == null) : this.answers.equals(that.answers));
       }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Two fields are mixed in turn: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^
        // answersHash, with int overflow wrapping silently.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (answers == null) ? 0 : answers.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetQuestionnaireDataV2> {
      final Answer.Mapper answerFieldMapper = new Answer.Mapper();

      @Override
      public GetQuestionnaireDataV2 map(ResponseReader reader) {
        // Fields are read in the same index order in which the marshaller writes them.
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader is invoked per list item, and each item is read as a nested object
        // through the shared answerFieldMapper.
        final List<Answer> answers = reader.readList($responseFields[1], new ResponseReader.ListReader<Answer>() {
          @Override
          public Answer read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Answer>() {
              @Override
              public Answer read(ResponseReader reader) {
                return answerFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetQuestionnaireDataV2(__typename, answers);
      }
    }
  }

  public static class Answer {
    /**
     * Five string fields; only __typename (index 0) is required, and the marshaller and mapper
     * rely on these index positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("answer", "answer", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("questionId", "questionId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("questionnaireId", "questionnaireId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("treatmentId", "treatmentId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String answer;

    final @Nullable String questionId;

    final @Nullable String questionnaireId;

    final @Nullable String treatmentId;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Answer(@Nonnull String __typename, @Nullable String answer, @Nullable String questionId,
        @Nullable String questionnaireId, @Nullable String treatmentId) {
      // Only __typename is checked; the four other strings may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.answer = answer;
      this.questionId = questionId;
      this.questionnaireId = questionnaireId;
      this.treatmentId = treatmentId;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String answer() {
      return this.answer;
    }

    public @Nullable String questionId() {
      return this.questionId;
    }

    public @Nullable String questionnaireId() {
      return this.questionnaireId;
    }

    public @Nullable String treatmentId() {
      return this.treatmentId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Written in table order, 0 to 4, matching the order in which Answer.Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], answer);
          writer.writeString($responseFields[2], questionId);
          writer.writeString($responseFields[3], questionnaireId);
          writer.writeString($responseFields[4], treatmentId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Answer{"
          + "__typename=" + __typename + ", "
          + "answer=" + answer + ", "
          + "questionId=" + questionId + ", "
          + "questionnaireId=" + questionnaireId + ", "
          + "treatmentId=" + treatmentId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Answer) {
        Answer that = (Answer) o;
        // Every nullable field uses a null-safe comparison, so two answers that differ only in
        // which fields are null are not equal.
        return this.__typename.equals(that.__typename)
         && ((this.answer == null) ? (that.answer == null) : this.answer.equals(that.answer))
         && ((this.questionId == null) ? (that.questionId == null) : this.questionId.equals(that.questionId))
         && ((this.questionnaireId == null) ? (that.questionnaireId == null) : this.questionnaireId.equals(that.questionnaireId))
         && ((this.treatmentId == null) ? (that.treatmentId == null) : this.treatmentId.equals(that.treatmentId));
       }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Five rounds of multiply-then-XOR; a null field XORs in 0 and so only adds the
        // multiplication by 1000003 for its round.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (answer == null) ? 0 : answer.hashCode();
        h *= 1000003;
        h ^= (questionId == null) ? 0 : questionId.hashCode();
        h *= 1000003;
        h ^= (questionnaireId == null) ? 0 : questionnaireId.hashCode();
        h *= 1000003;
        h ^= (treatmentId == null) ? 0 : treatmentId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Answer> {
      @Override
      public Answer map(ResponseReader reader) {
        // Each value is read through its table entry; the four optional ones may come back null,
        // and a null __typename is rejected by the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String answer = reader.readString($responseFields[1]);
        final String questionId = reader.readString($responseFields[2]);
        final String questionnaireId = reader.readString($responseFields[3]);
        final String treatmentId = reader.readString($responseFields[4]);
        return new Answer(__typename, answer, questionId, questionnaireId, treatmentId);
      }
    }
  }
}
