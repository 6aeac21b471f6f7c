/*
 * Describes a GraphQL query that takes one optional treatmentId string and fetches questionnaire
 * items, each with a list of questions and answers, mapping the response into immutable value
 * classes. A caller builds it through the constructor or Builder, which wrap the id in Variables;
 * the client then reads the value from valueMap() or writes it through Variables.marshaller().
 * Parsing runs Data.Mapper, then GetQuestionnaireData.Mapper, then Item.Mapper, then
 * Question.Mapper, each level reusing one child mapper for every list element. Each value class
 * writes itself back through marshaller() in the order of its $responseFields array, which its
 * Mapper also indexes, and caches toString and hashCode after first use.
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

public final class GetQuestionnaireDataQuery implements Query<GetQuestionnaireDataQuery.Data, GetQuestionnaireDataQuery.Data, GetQuestionnaireDataQuery.Variables> {
  public static final String OPERATION_DEFINITION = "query GetQuestionnaireData($treatmentId: String) {\n"
      + "  getQuestionnaireData(treatmentId: $treatmentId) {\n"
      + "    __typename\n"
      + "    items {\n"
      + "      __typename\n"
      + "      questionnaireId\n"
      + "      questions {\n"
      + "        __typename\n"
      + "        questionId\n"
      + "        answer\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetQuestionnaireData";
    }
  };

  /**
   * Set once in the constructor and final, so a query's treatmentId cannot change after
   * construction.
   */
  private final GetQuestionnaireDataQuery.Variables variables;

  public GetQuestionnaireDataQuery(@Nullable String treatmentId) {
    // A null treatmentId is accepted and stored as is.
    variables = new GetQuestionnaireDataQuery.Variables(treatmentId);
  }

  @Override
  public String operationId() {
    return "4b3bc49de0359e7b5feff1c8a44227ec1535945e0706a7c7ee6cc0b677b17b82";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetQuestionnaireDataQuery.Data wrapData(GetQuestionnaireDataQuery.Data data) {
    return data;
  }

  @Override
  public GetQuestionnaireDataQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetQuestionnaireDataQuery.Data> responseFieldMapper() {
    return new GetQuestionnaireDataQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null unless the setter is called, so builder().build() yields a query whose variable
     * is null.
     */
    private @Nullable String treatmentId;

    Builder() {
    }

    public Builder treatmentId(@Nullable String treatmentId) {
      this.treatmentId = treatmentId;
      // Returns this so the setter can be chained before build().
      return this;
    }

    public GetQuestionnaireDataQuery build() {
      return new GetQuestionnaireDataQuery(treatmentId);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nullable String treatmentId;

    /**
     * LinkedHashMap keeps keys in insertion order; transient leaves the map out of Java
     * serialization, while the treatmentId field still holds the value.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nullable String treatmentId) {
      this.treatmentId = treatmentId;
      // The key is added even when the value is null, so valueMap() always contains "treatmentId",
      // possibly mapped to null.
      this.valueMap.put("treatmentId", treatmentId);
    }

    public @Nullable String treatmentId() {
      return treatmentId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot change the variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes under the same name as the $treatmentId variable in the operation text; a null
          // id is handed to writeString as null.
          writer.writeString("treatmentId", treatmentId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The arguments map binds the field's treatmentId argument to the query variable named
     * treatmentId (kind "Variable"), matching getQuestionnaireData(treatmentId: $treatmentId) in
     * OPERATION_DEFINITION; renaming the variable means changing both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getQuestionnaireData", "getQuestionnaireData", new UnmodifiableMapBuilder<String, Object>(1)
        .put("treatmentId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "treatmentId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable final GetQuestionnaireData getQuestionnaireData;

    /**
     * Cached toString result; volatile so a value built on one thread is visible to others, and a
     * race only builds the same string again.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetQuestionnaireData getQuestionnaireData) {
      this.getQuestionnaireData = getQuestionnaireData;
    }

    public GetQuestionnaireData getQuestionnaireData() {
      return this.getQuestionnaireData;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null rather than calling marshaller() when the result object is missing, which
          // avoids a NullPointerException here.
          writer.writeObject($responseFields[0], getQuestionnaireData != null ? getQuestionnaireData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getQuestionnaireData=" + getQuestionnaireData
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
        return ((this.getQuestionnaireData == null) ? (that.getQuestionnaireData == null) : this.getQuestionnaireData.equals(that.getQuestionnaireData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is written before the flag, both volatile, so a thread that sees the flag set
      // also sees the hash. A null result gives (1 * 1000003) ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getQuestionnaireData == null) ? 0 : getQuestionnaireData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every map call.
       */
      final GetQuestionnaireData.Mapper getQuestionnaireDataFieldMapper = new GetQuestionnaireData.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final GetQuestionnaireData getQuestionnaireData = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetQuestionnaireData>() {
          @Override
          public GetQuestionnaireData read(ResponseReader reader) {
            return getQuestionnaireDataFieldMapper.map(reader);
          }
        });
        return new Data(getQuestionnaireData);
      }
    }
  }

  public static class GetQuestionnaireData {
    /**
     * Index 0 is the required __typename and index 1 the optional items list; marshal and map use
     * these positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    @Nullable final List<Item> items;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetQuestionnaireData(@Nonnull String __typename, @Nullable List<Item> items) {
      // A missing type name fails here with "__typename == null"; the items list is kept by
      // reference as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.items = items;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    public List<Item> items() {
      return this.items;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each element is cast to Item, so the list must hold only Item objects; each item
          // writes its own nested questions through its marshaller.
          writer.writeList($responseFields[1], GetQuestionnaireData.this.items, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Item) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetQuestionnaireData{"
          + "__typename=" + __typename + ", "
          + "items=" + items
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetQuestionnaireData) {
        GetQuestionnaireData that = (GetQuestionnaireData) o;
        // items compares with List.equals, which walks both lists in order, so it recurses through
        // Item.equals and then Question.equals.
        return this.__typename.equals(that.__typename)
         && ((this.items == null) ? (that.items == null) : this.items.equals(that.items));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (items == null) ? 0 : items.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetQuestionnaireData> {
      /**
       * One Item.Mapper is shared by all elements of the items list.
       */
      final Item.Mapper itemFieldMapper = new Item.Mapper();

      @Override
      public GetQuestionnaireData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // For each list element the ListReader opens that element's object and the shared Item
        // mapper reads it, which in turn reads that item's questions.
        final List<Item> items = reader.readList($responseFields[1], new ResponseReader.ListReader<Item>() {
          @Override
          public Item read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Item>() {
              @Override
              public Item read(ResponseReader reader) {
                return itemFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetQuestionnaireData(__typename, items);
      }
    }
  }

  public static class Item {
    /**
     * Indices 0, 1 and 2 are __typename, questionnaireId and questions; marshal writes a string, a
     * string and a list in that order and map reads them the same way.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("questionnaireId", "questionnaireId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("questions", "questions", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    @Nullable final String questionnaireId;

    @Nullable final List<Question> questions;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Item(@Nonnull String __typename, @Nullable String questionnaireId, @Nullable List<Question> questions) {
      // Only the type name is required; a null questionnaireId or questions list is stored as
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.questionnaireId = questionnaireId;
      this.questions = questions;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    public String questionnaireId() {
      return this.questionnaireId;
    }

    public List<Question> questions() {
      return this.questions;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], questionnaireId);
          // Each element is cast to Question, so the questions list must hold only Question
          // objects.
          writer.writeList($responseFields[2], Item.this.questions, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Question) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Item{"
          + "__typename=" + __typename + ", "
          + "questionnaireId=" + questionnaireId + ", "
          + "questions=" + questions
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Item) {
        Item that = (Item) o;
        // __typename is compared directly because it is never null; questionnaireId and questions
        // use null-aware checks, and questions compares element by element in order.
        return this.__typename.equals(that.__typename)
         && ((this.questionnaireId == null) ? (that.questionnaireId == null) : this.questionnaireId.equals(that.questionnaireId))
         && ((this.questions == null) ? (that.questions == null) : this.questions.equals(that.questions));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (questionnaireId == null) ? 0 : questionnaireId.hashCode();
        h *= 1000003;
        // Uses List.hashCode, which combines each Question's cached hash in list order; a null
        // list contributes 0 and an empty list 1.
        h ^= (questions == null) ? 0 : questions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Item> {
      /**
       * One Question.Mapper reads every question of this item.
       */
      final Question.Mapper questionFieldMapper = new Question.Mapper();

      @Override
      public Item map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String questionnaireId = reader.readString($responseFields[1]);
        // Each question element is read through the ListReader, then opened as an object and
        // filled by the shared Question mapper.
        final List<Question> questions = reader.readList($responseFields[2], new ResponseReader.ListReader<Question>() {
          @Override
          public Question read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Question>() {
              @Override
              public Question read(ResponseReader reader) {
                return questionFieldMapper.map(reader);
              }
            });
          }
        });
        return new Item(__typename, questionnaireId, questions);
      }
    }
  }

  public static class Question {
    /**
     * Index 1 is an int field, so questionId is read with readInt and written with writeInt, while
     * index 2, answer, is a string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("questionId", "questionId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("answer", "answer", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    @Nullable final Integer questionId;

    @Nullable final String answer;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Question(@Nonnull String __typename, @Nullable Integer questionId, @Nullable String answer) {
      // A missing type name fails with "__typename == null"; questionId and answer may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.questionId = questionId;
      this.answer = answer;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    public Integer questionId() {
      return this.questionId;
    }

    public String answer() {
      return this.answer;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null questionId is handed to writeInt as null rather than as 0.
          writer.writeInt($responseFields[1], questionId);
          writer.writeString($responseFields[2], answer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Question{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Question) {
        Question that = (Question) o;
        // questionId is compared as a boxed Integer with equals, so values compare by number, not
        // by reference.
        return this.__typename.equals(that.__typename)
         && ((this.questionId == null) ? (that.questionId == null) : this.questionId.equals(that.questionId))
         && ((this.answer == null) ? (that.answer == null) : this.answer.equals(that.answer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // The boxed id's hash is its int value, so questionId 7 folds in as h = (h * 1000003) ^ 7;
        // null folds in 0.
        h ^= (questionId == null) ? 0 : questionId.hashCode();
        h *= 1000003;
        h ^= (answer == null) ? 0 : answer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Question> {
      @Override
      public Question map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // A missing questionId stays null rather than becoming 0.
        final Integer questionId = reader.readInt($responseFields[1]);
        final String answer = reader.readString($responseFields[2]);
        return new Question(__typename, questionId, answer);
      }
    }
  }
}
