/*
 * Apollo query with no variables that asks getFeatures for its list of features, each with a
 * featureCode. Replies pass through three nested mappers. Data.Mapper reads the optional
 * getFeatures object, GetFeatures.Mapper reads its __typename and the optional features list, and
 * Feature.Mapper builds each list item. Marshalling walks the same path back out, writing each
 * Feature through its own marshaller. Every class keeps its fields in a $responseFields array that
 * its Mapper and its marshaller both index by position, and all three value classes are immutable
 * with toString and hashCode cached on first call.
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
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class GetFeaturesQuery implements Query<GetFeaturesQuery.Data, GetFeaturesQuery.Data, Operation.Variables> {
  /**
   * features is nested inside getFeatures. Each name here matches an entry in the $responseFields
   * array of the class that reads it, so the two change together.
   */
  public static final String OPERATION_DEFINITION = "query GetFeatures {\n"
      + "  getFeatures {\n"
      + "    __typename\n"
      + "    features {\n"
      + "      __typename\n"
      + "      featureCode\n"
      + "    }\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance whose name matches the operation named in the query text.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetFeatures";
    }
  };

  /**
   * The query declares no arguments, so it carries the shared empty variables.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    // A fixed identifier, returned unchanged by every instance.
    return "ce7e8adcb48c3f2646ec8b602cf74e726085e52c7acf2b5b6da9eab310078a84";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetFeaturesQuery.Data wrapData(GetFeaturesQuery.Data data) {
    // Data is both the parsed type and the result type, so wrapping is the identity.
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetFeaturesQuery.Data> responseFieldMapper() {
    // A fresh mapper on each call; it keeps only a nested GetFeatures.Mapper and no reply state.
    return new GetFeaturesQuery.Data.Mapper();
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
     * Only code in this package can create a Builder directly; other code calls builder().
     */
    Builder() {
    }

    public GetFeaturesQuery build() {
      return new GetFeaturesQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One optional object field: a null getFeatures in the reply yields a Data holding null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getFeatures", "getFeatures", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable final GetFeatures getFeatures;

    /**
     * Caches for toString and hashCode. They are volatile for cross-thread visibility, and racing
     * threads compute equal values because their inputs are final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetFeatures getFeatures) {
      this.getFeatures = getFeatures;
    }

    public GetFeatures getFeatures() {
      return this.getFeatures;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for a missing object instead of calling a marshaller on it.
          writer.writeObject($responseFields[0], getFeatures != null ? getFeatures.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getFeatures=" + getFeatures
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
        // Null-aware: two Data objects whose getFeatures are both null are equal.
        return ((this.getFeatures == null) ? (that.getFeatures == null) : this.getFeatures.equals(that.getFeatures));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With a null getFeatures the hash is 1 * 1000003 XOR 0 = 1000003; otherwise the nested
        // cached hash is mixed in.
        h *= 1000003;
        h ^= (getFeatures == null) ? 0 : getFeatures.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GetFeatures.Mapper getFeaturesFieldMapper = new GetFeatures.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final GetFeatures getFeatures = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetFeatures>() {
          @Override
          public GetFeatures read(ResponseReader reader) {
            return getFeaturesFieldMapper.map(reader);
          }
        });
        return new Data(getFeatures);
      }
    }
  }

  public static class GetFeatures {
    /**
     * __typename at index 0 is required. features at index 1 is an optional list, so the reply may
     * carry null there, and features() then returns null rather than an empty list.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("features", "features", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    /**
     * Null when the reply carries no list.
     */
    @Nullable final List<Feature> features;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetFeatures(@Nonnull String __typename, @Nullable List<Feature> features) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.features = features;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    public List<Feature> features() {
      return this.features;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each element is cast back to Feature, which the List<Feature> field guarantees, and
          // written as a nested object through its own marshaller.
          writer.writeList($responseFields[1], GetFeatures.this.features, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Feature) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetFeatures{"
          + "__typename=" + __typename + ", "
          + "features=" + features
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetFeatures) {
        GetFeatures that = (GetFeatures) o;
        // List equality compares size and each Feature in order, so the same codes in another
        // order make two objects unequal.
        return this.__typename.equals(that.__typename)
         && ((this.features == null) ? (that.features == null) : this.features.equals(that.features));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds both fields: h = 1 * 1000003 XOR the __typename hash, times 1000003, XOR the list's
      // hash or 0 for null; int overflow wraps. The list's hash calls each Feature's cached
      // hashCode.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (features == null) ? 0 : features.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetFeatures> {
      final Feature.Mapper featureFieldMapper = new Feature.Mapper();

      @Override
      public GetFeatures map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each item is read as a nested object and handed to the single Feature.Mapper. That
        // mapper keeps no state, so reusing it across items does not mix their values.
        final List<Feature> features = reader.readList($responseFields[1], new ResponseReader.ListReader<Feature>() {
          @Override
          public Feature read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Feature>() {
              @Override
              public Feature read(ResponseReader reader) {
                return featureFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetFeatures(__typename, features);
      }
    }
  }

  public static class Feature {
    /**
     * Both flags are false, so neither field may be null, and the constructor checks each.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("featureCode", "featureCode", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    @Nonnull final String featureCode;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Feature(@Nonnull String __typename, @Nonnull String featureCode) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A missing featureCode fails here with "featureCode == null", so every Feature that is
      // built has a code.
      this.featureCode = Utils.checkNotNull(featureCode, "featureCode == null");
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public String featureCode() {
      return this.featureCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], featureCode);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Feature{"
          + "__typename=" + __typename + ", "
          + "featureCode=" + featureCode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Feature) {
        Feature that = (Feature) o;
        // Both fields are non-null, so plain equals needs no null checks.
        return this.__typename.equals(that.__typename)
         && this.featureCode.equals(that.featureCode);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same fold with no null cases, as both fields are required.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= featureCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Feature> {
      @Override
      public Feature map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String featureCode = reader.readString($responseFields[1]);
        return new Feature(__typename, featureCode);
      }
    }
  }
}
