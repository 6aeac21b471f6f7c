/*
 * Defines a GraphQL query that lists session diary entries between two AWSDateTime bounds, page by
 * page through a nextToken, and maps the response into immutable objects. The caller fixes
 * fromDate, toDate and an optional nextToken through the constructor or Builder; these become a
 * Variables object whose valueMap and marshaller hand the values to the Apollo client. On a
 * response, Data.Mapper reads listSessionDiary, ListSessionDiary.Mapper reads the type name, an
 * items list and a nextToken, and Item.Mapper builds each entry, turning sessionType into
 * SessionTypeEnum. The marshaller() methods write the same structures back using the same
 * $responseFields tables, so each table's index order binds readers, writers and constructors.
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
import type.SessionTypeEnum;

public final class ListSessionDiaryQuery implements Query<ListSessionDiaryQuery.Data, ListSessionDiaryQuery.Data, ListSessionDiaryQuery.Variables> {
  /**
   * fromDate and toDate are declared non-null (!) and nextToken is optional; Data.$responseFields
   * binds each variable to the listSessionDiary argument of the same name, and the selection set
   * must match the ListSessionDiary and Item field tables.
   */
  public static final String OPERATION_DEFINITION = "query ListSessionDiary($fromDate: AWSDateTime!, $toDate: AWSDateTime!, $nextToken: String) {\n"
      + "  listSessionDiary(fromDate: $fromDate, toDate: $toDate, nextToken: $nextToken) {\n"
      + "    __typename\n"
      + "    items {\n"
      + "      __typename\n"
      + "      treatmentId\n"
      + "      sessionType\n"
      + "      timestamp\n"
      + "    }\n"
      + "    nextToken\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ListSessionDiary";
    }
  };

  /**
   * Set once in the constructor and never replaced, so a query's arguments are fixed for its
   * lifetime.
   */
  private final ListSessionDiaryQuery.Variables variables;

  /**
   * Both dates are checked before Variables is built, so a null date throws here instead of when
   * the request is sent; nextToken may be null.
   */
  public ListSessionDiaryQuery(@Nonnull String fromDate, @Nonnull String toDate, @Nullable String nextToken) {
    Utils.checkNotNull(fromDate, "fromDate == null");
    Utils.checkNotNull(toDate, "toDate == null");
    variables = new ListSessionDiaryQuery.Variables(fromDate, toDate, nextToken);
  }

  @Override
  public String operationId() {
    // Constant identifier returned unchanged; it is not derived from OPERATION_DEFINITION here.
    return "d2d3442ca162297ec650489e4cf82e5a009ad2bdc5bec977360f5800f4250129";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ListSessionDiaryQuery.Data wrapData(ListSessionDiaryQuery.Data data) {
    // Data is already the final result type, so it is returned unwrapped.
    return data;
  }

  @Override
  public ListSessionDiaryQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ListSessionDiaryQuery.Data> responseFieldMapper() {
    return new ListSessionDiaryQuery.Data.Mapper();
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
     * Builder fields start null; build() rejects a missing fromDate or toDate, while an unset
     * nextToken stays null.
     */
    private @Nonnull String fromDate;

    private @Nonnull String toDate;

    private @Nullable String nextToken;

    Builder() {
    }

    /**
     * Setters only store the value and return this for chaining; nothing is checked until build().
     */
    public Builder fromDate(@Nonnull String fromDate) {
      this.fromDate = fromDate;
      return this;
    }

    public Builder toDate(@Nonnull String toDate) {
      this.toDate = toDate;
      return this;
    }

    public Builder nextToken(@Nullable String nextToken) {
      this.nextToken = nextToken;
      return this;
    }

    public ListSessionDiaryQuery build() {
      // These checks repeat the constructor's, so a missing date fails in build() with the same
      // message.
      Utils.checkNotNull(fromDate, "fromDate == null");
      Utils.checkNotNull(toDate, "toDate == null");
      return new ListSessionDiaryQuery(fromDate, toDate, nextToken);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nonnull String fromDate;

    private final @Nonnull String toDate;

    private final @Nullable String nextToken;

    /**
     * LinkedHashMap keeps the insertion order fromDate, toDate, nextToken and accepts a null
     * value.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String fromDate, @Nonnull String toDate, @Nullable String nextToken) {
      this.fromDate = fromDate;
      this.toDate = toDate;
      this.nextToken = nextToken;
      this.valueMap.put("fromDate", fromDate);
      this.valueMap.put("toDate", toDate);
      // nextToken is put even when it is null, so valueMap always holds exactly three keys.
      this.valueMap.put("nextToken", nextToken);
    }

    public @Nonnull String fromDate() {
      return fromDate;
    }

    public @Nonnull String toDate() {
      return toDate;
    }

    public @Nullable String nextToken() {
      return nextToken;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of the backing map; any attempt to modify it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("fromDate", fromDate);
          writer.writeString("toDate", toDate);
          // nextToken is written as is, including null.
          writer.writeString("nextToken", nextToken);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Each argument of listSessionDiary is described as kind Variable with a variableName, which
     * tells the client to take its value from the query variable of that name rather than a
     * literal. The builder sizes 3 and 2 match the three arguments and the two keys per argument.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("listSessionDiary", "listSessionDiary", new UnmodifiableMapBuilder<String, Object>(3)
        .put("fromDate", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "fromDate")
        .build())
        .put("toDate", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "toDate")
        .build())
        .put("nextToken", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "nextToken")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries null for listSessionDiary.
     */
    @Nullable final ListSessionDiary listSessionDiary;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable ListSessionDiary listSessionDiary) {
      this.listSessionDiary = listSessionDiary;
    }

    public ListSessionDiary listSessionDiary() {
      return this.listSessionDiary;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as a null object rather than skipped.
          writer.writeObject($responseFields[0], listSessionDiary != null ? listSessionDiary.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "listSessionDiary=" + listSessionDiary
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
        // Null-safe comparison: two Data instances with null results are equal.
        return ((this.listSessionDiary == null) ? (that.listSessionDiary == null) : this.listSessionDiary.equals(that.listSessionDiary));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null result, h is 1 * 1000003 = 1000003, then XOR 0 leaves 1000003.
        h ^= (listSessionDiary == null) ? 0 : listSessionDiary.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ListSessionDiary.Mapper listSessionDiaryFieldMapper = new ListSessionDiary.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader passes the nested reader to the shared ListSessionDiary.Mapper, which
        // builds the page object.
        final ListSessionDiary listSessionDiary = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ListSessionDiary>() {
          @Override
          public ListSessionDiary read(ResponseReader reader) {
            return listSessionDiaryFieldMapper.map(reader);
          }
        });
        return new Data(listSessionDiary);
      }
    }
  }

  public static class ListSessionDiary {
    /**
     * __typename is required; items and nextToken are optional, and index 1 is a list whose
     * elements are read and written as Item objects.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("nextToken", "nextToken", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    @Nullable final List<Item> items;

    /**
     * The token the server returns for this page; a new ListSessionDiaryQuery can pass it as its
     * nextToken variable.
     */
    @Nullable final String nextToken;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public ListSessionDiary(@Nonnull String __typename, @Nullable List<Item> items, @Nullable String nextToken) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.items = items;
      this.nextToken = nextToken;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    public List<Item> items() {
      return this.items;
    }

    public String nextToken() {
      return this.nextToken;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // ListSessionDiary.this.items names the outer instance's field from inside the anonymous
          // class. Each element is cast to Item and written through its own marshaller, so the
          // list must hold only Item values.
          writer.writeList($responseFields[1], ListSessionDiary.this.items, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Item) value).marshaller());
            }
          });
          writer.writeString($responseFields[2], nextToken);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ListSessionDiary{"
          + "__typename=" + __typename + ", "
          + "items=" + items + ", "
          + "nextToken=" + nextToken
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ListSessionDiary) {
        ListSessionDiary that = (ListSessionDiary) o;
        // items are compared with List.equals, element by element through Item.equals, so two
        // pages with the same entries in a different order are not equal.
        return this.__typename.equals(that.__typename)
         && ((this.items == null) ? (that.items == null) : this.items.equals(that.items))
         && ((this.nextToken == null) ? (that.nextToken == null) : this.nextToken.equals(that.nextToken));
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
        // List.hashCode depends on element order and on each Item.hashCode.
        h ^= (items == null) ? 0 : items.hashCode();
        h *= 1000003;
        h ^= (nextToken == null) ? 0 : nextToken.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ListSessionDiary> {
      /**
       * One Item.Mapper is shared by every element of the list during a map() call.
       */
      final Item.Mapper itemFieldMapper = new Item.Mapper();

      @Override
      public ListSessionDiary map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls this ListReader once per element; each element is read as an object and
        // mapped by itemFieldMapper.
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
        final String nextToken = reader.readString($responseFields[2]);
        return new ListSessionDiary(__typename, items, nextToken);
      }
    }
  }

  public static class Item {
    /**
     * timestamp uses the AWSDATETIME custom type, so it goes through the custom-type read and
     * write path, while sessionType travels as a plain string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("treatmentId", "treatmentId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sessionType", "sessionType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    @Nullable final String treatmentId;

    /**
     * Held as an enum, but sent and received as its constant name.
     */
    @Nullable final SessionTypeEnum sessionType;

    /**
     * Kept as a String; it is not parsed into a date here.
     */
    @Nullable final String timestamp;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Item(@Nonnull String __typename, @Nullable String treatmentId, @Nullable SessionTypeEnum sessionType, @Nullable String timestamp) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.treatmentId = treatmentId;
      this.sessionType = sessionType;
      this.timestamp = timestamp;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    public String treatmentId() {
      return this.treatmentId;
    }

    public SessionTypeEnum sessionType() {
      return this.sessionType;
    }

    public String timestamp() {
      return this.timestamp;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], treatmentId);
          // The enum's name() is written, the inverse of valueOf in Mapper; a null sessionType is
          // written as null.
          writer.writeString($responseFields[2], sessionType != null ? sessionType.name() : null);
          // The cast holds because index 3 was created with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], timestamp);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Item{"
          + "__typename=" + __typename + ", "
          + "treatmentId=" + treatmentId + ", "
          + "sessionType=" + sessionType + ", "
          + "timestamp=" + timestamp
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
        return this.__typename.equals(that.__typename)
         && ((this.treatmentId == null) ? (that.treatmentId == null) : this.treatmentId.equals(that.treatmentId))
         && ((this.sessionType == null) ? (that.sessionType == null) : this.sessionType.equals(that.sessionType))
         && ((this.timestamp == null) ? (that.timestamp == null) : this.timestamp.equals(that.timestamp));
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
        h ^= (treatmentId == null) ? 0 : treatmentId.hashCode();
        h *= 1000003;
        // Enum.hashCode is identity-based, so this hash can differ between JVM runs even for equal
        // Items.
        h ^= (sessionType == null) ? 0 : sessionType.hashCode();
        h *= 1000003;
        h ^= (timestamp == null) ? 0 : timestamp.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Item> {
      @Override
      public Item map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String treatmentId = reader.readString($responseFields[1]);
        final String sessionTypeValue = reader.readString($responseFields[2]);
        // A string that matches no SessionTypeEnum constant exactly, case included, makes valueOf
        // throw IllegalArgumentException and fails the whole mapping; a null string maps to null.
        final SessionTypeEnum sessionType = sessionTypeValue != null ? SessionTypeEnum.valueOf(sessionTypeValue) : null;
        // The cast holds because index 3 is the custom-type field; the value is taken as a String.
        final String timestamp = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        return new Item(__typename, treatmentId, sessionType, timestamp);
      }
    }
  }
}
