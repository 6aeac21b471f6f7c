/*
 * Defines a GraphQL query with no variables that asks for one nullable object holding a type name
 * and two nullable integer point totals. The client sends the text from queryDocument and parses
 * the response through responseFieldMapper. Data.Mapper reads the top-level object and delegates
 * it to GetLoyaltyPoints.Mapper, which reads the three scalars by index from $responseFields. The
 * marshaller methods use the same indexes to write the tree back out. Both value classes are
 * immutable, so their toString and hashCode results are computed once and cached.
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

public final class GetLoyaltyPointsQuery implements Query<GetLoyaltyPointsQuery.Data, GetLoyaltyPointsQuery.Data, Operation.Variables> {
  /**
   * Each field selected here has a matching entry in a $responseFields array, and the mappers read
   * those entries by index, so the query text and the arrays must change together.
   */
  public static final String OPERATION_DEFINITION = "query GetLoyaltyPoints {\n"
      + "  getLoyaltyPoints {\n"
      + "    __typename\n"
      + "    loyaltyPoints\n"
      + "    rewardPoints\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetLoyaltyPoints";
    }
  };

  /**
   * With no arguments to the query, each instance holds the library's shared empty variables
   * object.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return "331973a6cff1e04efe96eca6c5b50b0a9a9bc6d7c94910e5bcdbd48a5d60ce17";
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
     * No variables exist, so the builder has nothing to collect and build returns a new query.
     */
    public GetLoyaltyPointsQuery build() {
      return new GetLoyaltyPointsQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One top-level field, declared as a nullable object (the true flag), so Data and its Mapper
     * must accept a null value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getLoyaltyPoints", "getLoyaltyPoints", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final GetLoyaltyPoints getLoyaltyPoints;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetLoyaltyPoints getLoyaltyPoints) {
      this.getLoyaltyPoints = getLoyaltyPoints;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the nested object is absent, null is written instead of calling its marshaller,
          // matching the null that Mapper can produce.
          writer.writeObject($responseFields[0], getLoyaltyPoints != null ? getLoyaltyPoints.marshaller() : null);
        }
      };
    }

    @Nullable
    public GetLoyaltyPoints getLoyaltyPoints() {
      return this.getLoyaltyPoints;
    }

    @Override
    public String toString() {
      // The fields are final, so text cached on the first call stays valid; volatile makes the
      // cached string visible across threads.
      if ($toString == null) {
        $toString = "Data{"
          + "getLoyaltyPoints=" + getLoyaltyPoints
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
        return ((this.getLoyaltyPoints == null) ? (that.getLoyaltyPoints == null) : this.getLoyaltyPoints.equals(that.getLoyaltyPoints));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // From h = 1 one multiply gives 1000003, which is xored with the field's hash; a null field
      // leaves the hash at 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getLoyaltyPoints == null) ? 0 : getLoyaltyPoints.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * The nested mapper is created once per Data.Mapper and reused for each read.
       */
      final GetLoyaltyPoints.Mapper getLoyaltyPointsFieldMapper = new GetLoyaltyPoints.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader forwards the nested reader to the field mapper; the result
        // may be null since the field is nullable.
        final GetLoyaltyPoints getLoyaltyPoints = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetLoyaltyPoints>() {
          @Override
          public GetLoyaltyPoints read(ResponseReader reader) {
            return getLoyaltyPointsFieldMapper.map(reader);
          }
        });
        return new Data(getLoyaltyPoints);
      }
    }
  }

  public static class GetLoyaltyPoints {
    /**
     * Index order is fixed: 0 = __typename (non-null, false), 1 = loyaltyPoints and 2 =
     * rewardPoints (both nullable, true); marshal and Mapper.map rely on it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("loyaltyPoints", "loyaltyPoints", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rewardPoints", "rewardPoints", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final Integer loyaltyPoints;

    @Nullable
    final Integer rewardPoints;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetLoyaltyPoints(@Nonnull String __typename, @Nullable Integer loyaltyPoints,
        @Nullable Integer rewardPoints) {
      // A null __typename throws here, which lets equals and hashCode use it without a null check;
      // both point totals may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.loyaltyPoints = loyaltyPoints;
      this.rewardPoints = rewardPoints;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], loyaltyPoints);
          // Both point totals go to the writer as Integer objects, so a null total is written as
          // null rather than as 0.
          writer.writeInt($responseFields[2], rewardPoints);
        }
      };
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Integer loyaltyPoints() {
      return this.loyaltyPoints;
    }

    @Nullable
    public Integer rewardPoints() {
      return this.rewardPoints;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetLoyaltyPoints{"
          + "__typename=" + __typename + ", "
          + "loyaltyPoints=" + loyaltyPoints + ", "
          + "rewardPoints=" + rewardPoints
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetLoyaltyPoints) {
        GetLoyaltyPoints that = (GetLoyaltyPoints) o;
        // __typename needs no null check after the constructor; the two totals use a null-safe
        // comparison in which two nulls are equal.
        return this.__typename.equals(that.__typename)
         && ((this.loyaltyPoints == null) ? (that.loyaltyPoints == null) : this.loyaltyPoints.equals(that.loyaltyPoints))
         && ((this.rewardPoints == null) ? (that.rewardPoints == null) : this.rewardPoints.equals(that.rewardPoints));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For each of the three fields in turn, h is multiplied by 1000003 and xored with that
      // field's hash, with null counting as 0, so equal objects always produce the same hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (loyaltyPoints == null) ? 0 : loyaltyPoints.hashCode();
        h *= 1000003;
        h ^= (rewardPoints == null) ? 0 : rewardPoints.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetLoyaltyPoints> {
      @Override
      public GetLoyaltyPoints map(ResponseReader reader) {
        // The reads follow the $responseFields order; if the reader returns a null __typename, the
        // constructor call below throws.
        final String __typename = reader.readString($responseFields[0]);
        final Integer loyaltyPoints = reader.readInt($responseFields[1]);
        final Integer rewardPoints = reader.readInt($responseFields[2]);
        return new GetLoyaltyPoints(__typename, loyaltyPoints, rewardPoints);
      }
    }
  }
}
