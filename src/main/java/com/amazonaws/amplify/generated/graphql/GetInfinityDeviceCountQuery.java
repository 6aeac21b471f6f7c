/*
 * Defines a GraphQL query with no variables that asks for one nullable object holding a type name
 * and two nullable integer point totals. The client sends the text from queryDocument, then parses
 * the response through responseFieldMapper. Data.Mapper reads the top-level object field and hands
 * the nested reader to GetInfinityDeviceCount.Mapper, which reads the three scalars by position
 * from its $responseFields array. The marshaller methods walk the same arrays in the same order to
 * write a Data tree back out. Both value classes are immutable, so toString and hashCode compute
 * their result once and cache it.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class GetInfinityDeviceCountQuery implements Query<GetInfinityDeviceCountQuery.Data, GetInfinityDeviceCountQuery.Data, Operation.Variables> {
  /**
   * The selection set here must match the $responseFields arrays below, because the mappers read
   * each field by its position in those arrays; adding or removing a field means changing both
   * places together.
   */
  public static final String OPERATION_DEFINITION = "query GetInfinityDeviceCount {\n"
      + "  getInfinityDeviceCount {\n"
      + "    __typename\n"
      + "    countThings\n"
      + "    isAssociated\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetInfinityDeviceCount";
    }
  };

  /**
   * The query takes no arguments, so every instance holds the library's shared empty variables
   * object.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return "720402612a26817af97f6f4069ca4dc8c8ec37b5a0f9fe3f19dd10460a0f64e4";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    Builder() {
    }

    /**
     * Builder carries no state because there are no variables to set; build just returns a new
     * query.
     */
    public GetInfinityDeviceCountQuery build() {
      return new GetInfinityDeviceCountQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single top-level field is declared as an object and nullable (the true flag), so both
     * map and marshal must handle a null value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getInfinityDeviceCount", "getInfinityDeviceCount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final GetInfinityDeviceCount getInfinityDeviceCount;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetInfinityDeviceCount getInfinityDeviceCount) {
      this.getInfinityDeviceCount = getInfinityDeviceCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is written as null instead of calling marshaller on it, which mirrors
          // the null that Mapper can produce.
          writer.writeObject($responseFields[0], getInfinityDeviceCount != null ? getInfinityDeviceCount.marshaller() : null);
        }
      };
    }

    @Nullable
    public GetInfinityDeviceCount getInfinityDeviceCount() {
      return this.getInfinityDeviceCount;
    }

    @Override
    public String toString() {
      // The fields are final, so the text built on the first call stays correct; volatile lets
      // other threads see the cached string.
      if ($toString == null) {
        $toString = "Data{"
          + "getInfinityDeviceCount=" + getInfinityDeviceCount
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
        return ((this.getInfinityDeviceCount == null) ? (that.getInfinityDeviceCount == null) : this.getInfinityDeviceCount.equals(that.getInfinityDeviceCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starting from h = 1, one multiply by 1000003 gives 1000003, which is then xored with the
      // field's hash; a Data whose field is null therefore hashes to 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getInfinityDeviceCount == null) ? 0 : getInfinityDeviceCount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * A single nested mapper is created with each Data.Mapper and reused for every object it
       * reads.
       */
      final GetInfinityDeviceCount.Mapper getInfinityDeviceCountFieldMapper = new GetInfinityDeviceCount.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader passes the nested reader for this object to the field mapper;
        // the value handed to Data may be null because the field is declared nullable.
        final GetInfinityDeviceCount getInfinityDeviceCount = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetInfinityDeviceCount>() {
          @Override
          public GetInfinityDeviceCount read(ResponseReader reader) {
            return getInfinityDeviceCountFieldMapper.map(reader);
          }
        });
        return new Data(getInfinityDeviceCount);
      }
    }
  }

  public static class GetInfinityDeviceCount {
    /**
     * Order matters: marshal and Mapper.map index this array as 0 = __typename, 1 = countThings, 2
     * = isAssociated. __typename is declared non-null (false) and the other two nullable (true).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("countThings", "countThings", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isAssociated", "isAssociated", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final Integer countThings;

    @Nullable
    final Boolean isAssociated;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetInfinityDeviceCount(@Nonnull String __typename, @Nullable Integer countThings,
        @Nullable Boolean isAssociated) {
      // Throws on a null __typename, so equals and hashCode can call its methods without a null
      // check; countThings and isAssociated may stay null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.countThings = countThings;
      this.isAssociated = isAssociated;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The nullable Integer and Boolean are handed to the writer unchanged, null included.
          writer.writeInt($responseFields[1], countThings);
          writer.writeBoolean($responseFields[2], isAssociated);
        }
      };
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Integer countThings() {
      return this.countThings;
    }

    @Nullable
    public Boolean isAssociated() {
      return this.isAssociated;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetInfinityDeviceCount{"
          + "__typename=" + __typename + ", "
          + "countThings=" + countThings + ", "
          + "isAssociated=" + isAssociated
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetInfinityDeviceCount) {
        GetInfinityDeviceCount that = (GetInfinityDeviceCount) o;
        // __typename is compared directly since the constructor guarantees it is non-null; the
        // nullable fields use a null-safe comparison in which two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.countThings == null) ? (that.countThings == null) : this.countThings.equals(that.countThings))
         && ((this.isAssociated == null) ? (that.isAssociated == null) : this.isAssociated.equals(that.isAssociated));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field step multiplies by 1000003 and then xors in that field's hash, with null
      // counting as 0, so objects that are equal under equals feed identical values and get the
      // same hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (countThings == null) ? 0 : countThings.hashCode();
        h *= 1000003;
        h ^= (isAssociated == null) ? 0 : isAssociated.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetInfinityDeviceCount> {
      @Override
      public GetInfinityDeviceCount map(ResponseReader reader) {
        // The reads follow the order of $responseFields; a null __typename from the reader makes
        // the constructor call below throw.
        final String __typename = reader.readString($responseFields[0]);
        final Integer countThings = reader.readInt($responseFields[1]);
        final Boolean isAssociated = reader.readBoolean($responseFields[2]);
        return new GetInfinityDeviceCount(__typename, countThings, isAssociated);
      }
    }
  }
}
