/*
 * Apollo query that takes no variables and asks getDeviceCount for countThings and isAssociated.
 * queryDocument, operationId and name identify the request, and replies are parsed through
 * responseFieldMapper. Data.Mapper reads the one optional getDeviceCount object and hands it to
 * GetDeviceCount.Mapper, which reads the three scalar fields. Each class lists its fields once in
 * $responseFields, and its Mapper and its marshaller both index that array by position, so the
 * array order ties reading and writing together. Data and GetDeviceCount are immutable and cache
 * their toString and hashCode on first use.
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

public final class GetDeviceCountQuery implements Query<GetDeviceCountQuery.Data, GetDeviceCountQuery.Data, Operation.Variables> {
  /**
   * The field names here match the $responseFields entries the mappers read, so a change to the
   * selection needs the same change there.
   */
  public static final String OPERATION_DEFINITION = "query GetDeviceCount {\n"
      + "  getDeviceCount {\n"
      + "    __typename\n"
      + "    countThings\n"
      + "    isAssociated\n"
      + "  }\n"
      + "}";

  /**
   * The document is the definition alone, with nothing appended to it.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetDeviceCount";
    }
  };

  /**
   * The query declares no arguments, so it carries the shared empty variables.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    // A fixed identifier, returned unchanged by every instance of this query.
    return "d9474685ef03bcfbdfcbbb6cfa2d12d9939e0584bceefcccf41b7e14c3cda40d";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetDeviceCountQuery.Data wrapData(GetDeviceCountQuery.Data data) {
    // The operation's result type is Data itself, so wrapping returns the parsed object unchanged.
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetDeviceCountQuery.Data> responseFieldMapper() {
    return new GetDeviceCountQuery.Data.Mapper();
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
     * Package-private constructor: code outside the package gets a Builder through builder(),
     * whose build takes no values.
     */
    Builder() {
    }

    public GetDeviceCountQuery build() {
      return new GetDeviceCountQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The true flag marks getDeviceCount optional, so a reply with null there parses to a Data
     * whose getDeviceCount is null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getDeviceCount", "getDeviceCount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable final GetDeviceCount getDeviceCount;

    /**
     * Lazily filled caches for toString and hashCode. They are volatile so a value written on one
     * thread is seen on others, and because they derive from final fields, racing threads only
     * compute equal values.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetDeviceCount getDeviceCount) {
      this.getDeviceCount = getDeviceCount;
    }

    public GetDeviceCount getDeviceCount() {
      return this.getDeviceCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null nested object is written as null instead of calling its marshaller.
          writer.writeObject($responseFields[0], getDeviceCount != null ? getDeviceCount.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getDeviceCount=" + getDeviceCount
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
        return ((this.getDeviceCount == null) ? (that.getDeviceCount == null) : this.getDeviceCount.equals(that.getDeviceCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once as h = 1 * 1000003, then XOR with the field's hash, so a Data with a null
      // getDeviceCount always hashes to 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getDeviceCount == null) ? 0 : getDeviceCount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetDeviceCount.Mapper getDeviceCountFieldMapper = new GetDeviceCount.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final GetDeviceCount getDeviceCount = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetDeviceCount>() {
          @Override
          public GetDeviceCount read(ResponseReader reader) {
            return getDeviceCountFieldMapper.map(reader);
          }
        });
        return new Data(getDeviceCount);
      }
    }
  }

  public static class GetDeviceCount {
    /**
     * Index 0 is __typename, 1 is countThings and 2 is isAssociated, as used by both the
     * marshaller and the Mapper. The false flag makes __typename required; the other two are
     * optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("countThings", "countThings", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isAssociated", "isAssociated", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    /**
     * Boxed types keep an absent value as null, distinct from 0 or false.
     */
    @Nullable final Integer countThings;

    @Nullable final Boolean isAssociated;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetDeviceCount(@Nonnull String __typename, @Nullable Integer countThings, @Nullable Boolean isAssociated) {
      // A null __typename fails here with the message "__typename == null", not later.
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
        $toString = "GetDeviceCount{"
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
      if (o instanceof GetDeviceCount) {
        GetDeviceCount that = (GetDeviceCount) o;
        // __typename is compared directly since it is never null; the optional fields compare
        // null-aware.
        return this.__typename.equals(that.__typename)
         && ((this.countThings == null) ? (that.countThings == null) : this.countThings.equals(that.countThings))
         && ((this.isAssociated == null) ? (that.isAssociated == null) : this.isAssociated.equals(that.isAssociated));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same fold over three fields: multiply by 1000003, then XOR the next field's hash, with
      // null counting as 0; int overflow wraps, and the result stays deterministic.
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

    public static final class Mapper implements ResponseFieldMapper<GetDeviceCount> {
      @Override
      public GetDeviceCount map(ResponseReader reader) {
        // Reads in array order; an absent optional value comes back null and is kept as null.
        final String __typename = reader.readString($responseFields[0]);
        final Integer countThings = reader.readInt($responseFields[1]);
        final Boolean isAssociated = reader.readBoolean($responseFields[2]);
        return new GetDeviceCount(__typename, countThings, isAssociated);
      }
    }
  }
}
