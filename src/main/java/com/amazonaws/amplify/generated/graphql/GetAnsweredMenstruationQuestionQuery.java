/*
 * Holds one GraphQL query that takes a date range as two strings and fetches a list of responses,
 * each with a treatmentId, a questionId and an answer. The two bounds are required. They are
 * checked for null in the constructor or in Builder.build() and stored in Variables, which writes
 * them as $fromDate and $toDate. The reply is parsed from the top down: Data.Mapper reads the
 * getAnsweredMenstruationQuestion object, its Mapper reads the responses list, and Response.Mapper
 * reads the four scalar fields of each item. Each result class has a marshaller that writes the
 * same fields back with the same descriptors. Each also has value-based equals and hashCode, and
 * caches its hash and string text after the first call.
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

public final class GetAnsweredMenstruationQuestionQuery implements Query<GetAnsweredMenstruationQuestionQuery.Data, GetAnsweredMenstruationQuestionQuery.Data, GetAnsweredMenstruationQuestionQuery.Variables> {
  /**
   * Both variables are declared AWSDateTime! in the text, but the Java side carries them as plain
   * strings and does not check their format. __typename is requested at each object level because
   * the parsed classes require it.
   */
  public static final String OPERATION_DEFINITION = "query GetAnsweredMenstruationQuestion($fromDate: AWSDateTime!, $toDate: AWSDateTime!) {\n"
      + "  getAnsweredMenstruationQuestion(fromDate: $fromDate, toDate: $toDate) {\n"
      + "    __typename\n"
      + "    responses {\n"
      + "      __typename\n"
      + "      treatmentId\n"
      + "      questionId\n"
      + "      answer\n"
      + "    }\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetAnsweredMenstruationQuestion";
    }
  };

  private final GetAnsweredMenstruationQuestionQuery.Variables variables;

  public GetAnsweredMenstruationQuestionQuery(@Nonnull String fromDate,
      @Nonnull String toDate) {
    // Each null date fails with its own message before Variables is built, and fromDate is checked
    // first.
    Utils.checkNotNull(fromDate, "fromDate == null");
    Utils.checkNotNull(toDate, "toDate == null");
    variables = new GetAnsweredMenstruationQuestionQuery.Variables(fromDate, toDate);
  }

  @Override
  public ResponseFieldMapper<GetAnsweredMenstruationQuestionQuery.Data> responseFieldMapper() {
    return new GetAnsweredMenstruationQuestionQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // Fixed identifier string, the same for every instance whatever its dates.
    return "8e048819fe12a18ea5966a9020c58e094ec84ef0def5b1ebf066c18a473d3120";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetAnsweredMenstruationQuestionQuery.Variables variables() {
    return variables;
  }

  @Override
  public Data wrapData(Data data) {
    // Parsed and wrapped types are both Data, so the argument is returned as is.
    return data;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * fromDate is put before toDate, so valueMap() lists them in that order; callers get only an
     * unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nonnull
    private final String fromDate;

    @Nonnull
    private final String toDate;

    Variables(@Nonnull String fromDate, @Nonnull String toDate) {
      this.fromDate = fromDate;
      this.toDate = toDate;
      this.valueMap.put("fromDate", fromDate);
      this.valueMap.put("toDate", toDate);
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as plain strings, in the same order as valueMap.
          writer.writeString("fromDate", fromDate);
          writer.writeString("toDate", toDate);
        }
      };
    }

    @Nonnull
    public String fromDate() {
      return fromDate;
    }

    @Nonnull
    public String toDate() {
      return toDate;
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Each argument is bound to the variable of the same name. The true flag marks the object as
     * optional, so a missing result leaves Data's field null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getAnsweredMenstruationQuestion", "getAnsweredMenstruationQuestion", new UnmodifiableMapBuilder<String, Object>(2)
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

    @Nullable
    final GetAnsweredMenstruationQuestion getAnsweredMenstruationQuestion;

    public Data(@Nullable final GetAnsweredMenstruationQuestion getAnsweredMenstruationQuestion) {
      this.getAnsweredMenstruationQuestion = getAnsweredMenstruationQuestion;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as null, and no marshaller is asked for in that case.
          writer.writeObject($responseFields[0], getAnsweredMenstruationQuestion != null ? getAnsweredMenstruationQuestion.marshaller() : null);
        }
      };
    }

    @Nullable
    public GetAnsweredMenstruationQuestion getAnsweredMenstruationQuestion() {
      return this.getAnsweredMenstruationQuestion;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getAnsweredMenstruationQuestion=" + getAnsweredMenstruationQuestion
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
        return ((this.getAnsweredMenstruationQuestion == null) ? (that.getAnsweredMenstruationQuestion == null) : this.getAnsweredMenstruationQuestion.equals(that.getAnsweredMenstruationQuestion));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= (getAnsweredMenstruationQuestion == null) ? 0 : getAnsweredMenstruationQuestion.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper is created per Data.Mapper and reused on every map() call.
       */
      final GetAnsweredMenstruationQuestion.Mapper getAnsweredMenstruationQuestionFieldMapper = new GetAnsweredMenstruationQuestion.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback hands the nested object's reader to the reused mapper.
        final GetAnsweredMenstruationQuestion getAnsweredMenstruationQuestion = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetAnsweredMenstruationQuestion>() {
          @Override
          public GetAnsweredMenstruationQuestion read(ResponseReader reader) {
            return getAnsweredMenstruationQuestionFieldMapper.map(reader);
          }
        });
        return new Data(getAnsweredMenstruationQuestion);
      }
    }
  }

  public static class GetAnsweredMenstruationQuestion {
    /**
     * __typename is marked required (false) and responses optional (true). This matches the null
     * check in the constructor and the nullable list.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("responses", "responses", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final List<Response> responses;

    public GetAnsweredMenstruationQuestion(@Nonnull final String __typename,
        @Nullable final List<Response> responses) {
      // A reply without __typename fails here, so __typename() never returns null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.responses = responses;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each list item is cast to Response and written through its own marshaller, so every
          // item must be a Response.
          writer.writeList($responseFields[1], responses, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Response) value).marshaller());
            }
          });
        }
      };
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<Response> responses() {
      return this.responses;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetAnsweredMenstruationQuestion{"
          + "__typename=" + __typename + ", "
          + "responses=" + responses
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetAnsweredMenstruationQuestion) {
        GetAnsweredMenstruationQuestion that = (GetAnsweredMenstruationQuestion) o;
        // __typename is compared without a null check because the constructor forbids null. The
        // lists compare with List.equals, so item order matters.
        return this.__typename.equals(that.__typename)
         && ((this.responses == null) ? (that.responses == null) : this.responses.equals(that.responses));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Fields are mixed in declaration order. Start at 1000003, XOR in __typename's hash,
        // multiply by 1000003 (int overflow wraps), then XOR in the list's hash, or 0 when the
        // list is null. With a null list the result is (1000003 ^ typenameHash) * 1000003.
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (responses == null) ? 0 : responses.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<GetAnsweredMenstruationQuestion> {
      /**
       * One Response mapper, shared by every item of every list this Mapper reads.
       */
      final Response.Mapper responseFieldMapper = new Response.Mapper();

      @Override
      public GetAnsweredMenstruationQuestion map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list item is opened as an object and mapped with the shared Response mapper, so the
        // list keeps the reply's item order.
        final List<Response> responses = reader.readList($responseFields[1], new ResponseReader.ListReader<Response>() {
          @Override
          public Response read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Response>() {
              @Override
              public Response read(ResponseReader reader) {
                return responseFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetAnsweredMenstruationQuestion(__typename, responses);
      }
    }
  }

  public static class Response {
    /**
     * Only __typename is required. treatmentId, questionId and answer may be absent and then stay
     * null; questionId is read as an int.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("treatmentId", "treatmentId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("questionId", "questionId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("answer", "answer", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String treatmentId;

    @Nullable
    final Integer questionId;

    @Nullable
    final String answer;

    public Response(@Nonnull final String __typename, @Nullable final String treatmentId,
        @Nullable final Integer questionId, @Nullable final String answer) {
      // Rejects a missing __typename with the given message; the other three fields may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.treatmentId = treatmentId;
      this.questionId = questionId;
      this.answer = answer;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], treatmentId);
          // writeInt takes the boxed Integer, so a null questionId is passed on as null.
          writer.writeInt($responseFields[2], questionId);
          writer.writeString($responseFields[3], answer);
        }
      };
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String treatmentId() {
      return this.treatmentId;
    }

    @Nullable
    public Integer questionId() {
      return this.questionId;
    }

    @Nullable
    public String answer() {
      return this.answer;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Response{"
          + "__typename=" + __typename + ", "
          + "treatmentId=" + treatmentId + ", "
          + "questionId=" + questionId + ", "
          + "answer=" + answer
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Response) {
        Response that = (Response) o;
        // Compares all four fields. For the optional ones, null matches only null.
        return this.__typename.equals(that.__typename)
         && ((this.treatmentId == null) ? (that.treatmentId == null) : this.treatmentId.equals(that.treatmentId))
         && ((this.questionId == null) ? (that.questionId == null) : this.questionId.equals(that.questionId))
         && ((this.answer == null) ? (that.answer == null) : this.answer.equals(that.answer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same scheme over four fields: XOR in each hash in declaration order, with a multiply by
        // 1000003 between steps. A null optional field adds 0, but the multiply still runs, so the
        // field's position still shapes the result.
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (treatmentId == null) ? 0 : treatmentId.hashCode();
        h *= 1000003;
        h ^= (questionId == null) ? 0 : questionId.hashCode();
        h *= 1000003;
        h ^= (answer == null) ? 0 : answer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Response> {
      @Override
      public Response map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String treatmentId = reader.readString($responseFields[1]);
        // readInt yields an Integer, so an absent number stays null rather than becoming 0.
        final Integer questionId = reader.readInt($responseFields[2]);
        final String answer = reader.readString($responseFields[3]);
        return new Response(__typename, treatmentId, questionId, answer);
      }
    }
  }

  public static final class Builder {
    /**
     * Both fields start null despite the annotation; the setters accept anything, and only build()
     * enforces non-null.
     */
    @Nonnull
    private String fromDate;

    @Nonnull
    private String toDate;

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

    public GetAnsweredMenstruationQuestionQuery build() {
      // fromDate is checked first, so when both dates are missing the message names fromDate.
      Utils.checkNotNull(fromDate, "fromDate == null");
      Utils.checkNotNull(toDate, "toDate == null");
      return new GetAnsweredMenstruationQuestionQuery(fromDate, toDate);
    }
  }
}
