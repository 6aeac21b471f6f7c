/*
 * Describes a GraphQL query with no variables that asks for one object holding a type name, an
 * integer count and a boolean flag, and turns the response into immutable value objects. The query
 * object gives the client its text, name and an empty variable set, and responseFieldMapper
 * returns a Data.Mapper that reads the top-level field and hands the nested object to
 * GetNerivioDeviceCount.Mapper. Each value class can write itself back out through marshaller()
 * using the same $responseFields array its Mapper reads, so the array order is what keeps reading
 * and writing in step. toString and hashCode are each computed at most once per instance and then
 * served from cached fields.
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

public final class GetNerivioDeviceCountQuery implements Query<GetNerivioDeviceCountQuery.Data, GetNerivioDeviceCountQuery.Data, Operation.Variables> {
  public static final String OPERATION_DEFINITION = "query GetNerivioDeviceCount {\n"
      + "  getNerivioDeviceCount {\n"
      + "    __typename\n"
      + "    countThings\n"
      + "    isAssociated\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetNerivioDeviceCount";
    }
  };

  /**
   * Every instance uses the library's empty variable set, because the operation text declares no
   * variables.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return "1e29be7463f00f85c6e12a4f6ea4befe1715cc676708e43ada44a0291ad15206";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetNerivioDeviceCountQuery.Data wrapData(GetNerivioDeviceCountQuery.Data data) {
    // Data is both the raw and the wrapped type parameter, so the parsed value passes through
    // untouched.
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetNerivioDeviceCountQuery.Data> responseFieldMapper() {
    return new GetNerivioDeviceCountQuery.Data.Mapper();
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
     * Package-private, so code outside this package gets a Builder only through builder(); with no
     * variables to collect, build() just makes a fresh query.
     */
    Builder() {
    }

    public GetNerivioDeviceCountQuery build() {
      return new GetNerivioDeviceCountQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One entry for the nullable top-level field; marshaller() and Mapper both use index 0, so
     * adding fields means keeping both in the same order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getNerivioDeviceCount", "getNerivioDeviceCount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable final GetNerivioDeviceCount getNerivioDeviceCount;

    /**
     * Cached result of toString; volatile makes a string built by one thread visible to others,
     * and because every field is final a race only builds the same string twice.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetNerivioDeviceCount getNerivioDeviceCount) {
      this.getNerivioDeviceCount = getNerivioDeviceCount;
    }

    public GetNerivioDeviceCount getNerivioDeviceCount() {
      return this.getNerivioDeviceCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null instead of calling marshaller() on a missing nested object, so an absent
          // result never throws a NullPointerException here.
          writer.writeObject($responseFields[0], getNerivioDeviceCount != null ? getNerivioDeviceCount.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getNerivioDeviceCount=" + getNerivioDeviceCount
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
        return ((this.getNerivioDeviceCount == null) ? (that.getNerivioDeviceCount == null) : this.getNerivioDeviceCount.equals(that.getNerivioDeviceCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the flag is set; with both fields volatile, a thread that reads
      // the flag as true also sees the stored hash. Example: a null nested object gives h = (1 *
      // 1000003) ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getNerivioDeviceCount == null) ? 0 : getNerivioDeviceCount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetNerivioDeviceCount.Mapper getNerivioDeviceCountFieldMapper = new GetNerivioDeviceCount.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final GetNerivioDeviceCount getNerivioDeviceCount = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetNerivioDeviceCount>() {
          @Override
          public GetNerivioDeviceCount read(ResponseReader reader) {
            return getNerivioDeviceCountFieldMapper.map(reader);
          }
        });
        return new Data(getNerivioDeviceCount);
      }
    }
  }

  public static class GetNerivioDeviceCount {
    /**
     * Order here fixes the indices used by marshal and map: 0 is __typename, 1 is countThings, 2
     * is isAssociated. The false flag marks __typename as required, matching the checkNotNull in
     * the constructor, while the count and flag may be absent.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("countThings", "countThings", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isAssociated", "isAssociated", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    @Nullable final Integer countThings;

    @Nullable final Boolean isAssociated;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetNerivioDeviceCount(@Nonnull String __typename, @Nullable Integer countThings, @Nullable Boolean isAssociated) {
      // Fails at once with the message "__typename == null" if no type name was supplied; the
      // nullable count and flag are stored as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.countThings = countThings;
      this.isAssociated = isAssociated;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    public Integer countThings() {
      return this.countThings;
    }

    public Boolean isAssociated() {
      return this.isAssociated;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], countThings);
          writer.writeBoolean($responseFields[2], isAssociated);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetNerivioDeviceCount{"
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
      if (o instanceof GetNerivioDeviceCount) {
        GetNerivioDeviceCount that = (GetNerivioDeviceCount) o;
        // __typename is compared with equals directly because the constructor guarantees it is
        // non-null; the boxed count and flag use null-aware comparisons, so two nulls count as
        // equal.
        return this.__typename.equals(that.__typename)
         && ((this.countThings == null) ? (that.countThings == null) : this.countThings.equals(that.countThings))
         && ((this.isAssociated == null) ? (that.isAssociated == null) : this.isAssociated.equals(that.isAssociated));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in as h = (h * 1000003) ^ fieldHash, with 0 for a null field, so
        // the same values in a different field order give a different hash.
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

    public static final class Mapper implements ResponseFieldMapper<GetNerivioDeviceCount> {
      @Override
      public GetNerivioDeviceCount map(ResponseReader reader) {
        // Reads follow the $responseFields order; a missing countThings or isAssociated reaches
        // the constructor as null rather than as 0 or false.
        final String __typename = reader.readString($responseFields[0]);
        final Integer countThings = reader.readInt($responseFields[1]);
        final Boolean isAssociated = reader.readBoolean($responseFields[2]);
        return new GetNerivioDeviceCount(__typename, countThings, isAssociated);
      }
    }
  }
}
