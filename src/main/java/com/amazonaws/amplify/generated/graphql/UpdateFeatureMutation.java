/*
 * Describes the UpdateFeature GraphQL mutation: it sends one UpdateFeatureInput variable and
 * parses the updated record the server returns. The constructor or the Builder supplies the input,
 * and Variables writes it as a nested object through the input's own marshaller.
 * responseFieldMapper() returns a Data.Mapper that reads the updateFeature object and passes it to
 * UpdateFeature.Mapper. The response types are immutable, cache toString and hashCode after first
 * use, and can write themselves back out through marshaller() using the same $responseFields
 * tables their mappers read.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import type.CustomType;
import type.UpdateFeatureInput;

public final class UpdateFeatureMutation implements Mutation<UpdateFeatureMutation.Data, UpdateFeatureMutation.Data, UpdateFeatureMutation.Variables> {
  /**
   * The input variable is declared non-null. The selection returns __typename, id, timestamp, key
   * and value of the updated record.
   */
  public static final String OPERATION_DEFINITION = "mutation UpdateFeature($input: UpdateFeatureInput!) {\n"
      + "  updateFeature(input: $input) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    timestamp\n"
      + "    key\n"
      + "    value\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateFeature";
    }
  };

  private final UpdateFeatureMutation.Variables variables;

  /**
   * The input is checked here because the Variables constructor stores it without a check.
   */
  public UpdateFeatureMutation(@Nonnull UpdateFeatureInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateFeatureMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return "8bb6ab030fa7d0a1820e4b8f8e3989657e04003ffab8dc30d27b9807bacea838";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateFeatureMutation.Data wrapData(UpdateFeatureMutation.Data data) {
    return data;
  }

  @Override
  public UpdateFeatureMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateFeatureMutation.Data> responseFieldMapper() {
    return new UpdateFeatureMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * input stays null until input(...) is called. build() checks it, so builder().build() fails at
   * once instead of producing a mutation without input.
   */
  public static final class Builder {
    private @Nonnull UpdateFeatureInput input;

    Builder() {
    }

    public Builder input(@Nonnull UpdateFeatureInput input) {
      this.input = input;
      return this;
    }

    public UpdateFeatureMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new UpdateFeatureMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nonnull UpdateFeatureInput input;

    /**
     * Insertion-ordered map holding the single input entry. Being transient keeps it out of Java
     * serialization, and valueMap() exposes it only as a read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull UpdateFeatureInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @Nonnull UpdateFeatureInput input() {
      return input;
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
          // The input is written as a nested object by delegating to its own marshaller, so
          // UpdateFeatureInput defines the layout of those fields.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Binds the updateFeature argument input to the query variable input. The true flag marks the
     * returned object optional, matching the nullable field below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateFeature", "updateFeature", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable final UpdateFeature updateFeature;

    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is used because a computed hash of zero would otherwise look uncomputed. The
     * hash is stored before the flag, so a reader that sees the flag also sees the value.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable UpdateFeature updateFeature) {
      this.updateFeature = updateFeature;
    }

    public UpdateFeature updateFeature() {
      return this.updateFeature;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is passed to the writer as a null marshaller, so no method is called on
          // null.
          writer.writeObject($responseFields[0], updateFeature != null ? updateFeature.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateFeature=" + updateFeature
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
        return ((this.updateFeature == null) ? (that.updateFeature == null) : this.updateFeature.equals(that.updateFeature));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With a null result the hash is 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (updateFeature == null) ? 0 : updateFeature.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UpdateFeature.Mapper updateFeatureFieldMapper = new UpdateFeature.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final UpdateFeature updateFeature = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateFeature>() {
          @Override
          public UpdateFeature read(ResponseReader reader) {
            return updateFeatureFieldMapper.map(reader);
          }
        });
        return new Data(updateFeature);
      }
    }
  }

  public static class UpdateFeature {
    /**
     * Indices 1 and 2 are custom-type entries (ID and AWSDATETIME), and Mapper and marshaller cast
     * them to CustomTypeField. Reordering the entries breaks those indexed calls.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("key", "key", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("value", "value", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    @Nullable final String id;

    /**
     * Kept as the string the reader produced for the AWSDateTime scalar; no date parsing happens
     * in this class.
     */
    @Nullable final String timestamp;

    @Nullable final String key;

    @Nullable final String value;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public UpdateFeature(@Nonnull String __typename, @Nullable String id, @Nullable String timestamp, @Nullable String key, @Nullable String value) {
      // Only __typename is required; it is checked so equals and hashCode can use it without a
      // null test.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.timestamp = timestamp;
      this.key = key;
      this.value = value;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String timestamp() {
      return this.timestamp;
    }

    public String key() {
      return this.key;
    }

    public String value() {
      return this.value;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], timestamp);
          writer.writeString($responseFields[3], key);
          writer.writeString($responseFields[4], value);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateFeature{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "timestamp=" + timestamp + ", "
          + "key=" + key + ", "
          + "value=" + value
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateFeature) {
        UpdateFeature that = (UpdateFeature) o;
        // Two records are equal only when all five fields match, with null equal to null.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.timestamp == null) ? (that.timestamp == null) : this.timestamp.equals(that.timestamp))
         && ((this.key == null) ? (that.key == null) : this.key.equals(that.key))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Five multiply-by-1000003-then-XOR rounds in declaration order, with each null counting
        // as 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (timestamp == null) ? 0 : timestamp.hashCode();
        h *= 1000003;
        h ^= (key == null) ? 0 : key.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateFeature> {
      @Override
      public UpdateFeature map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // timestamp is read as a custom type, like id, and returned as a String.
        final String timestamp = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String key = reader.readString($responseFields[3]);
        final String value = reader.readString($responseFields[4]);
        return new UpdateFeature(__typename, id, timestamp, key, value);
      }
    }
  }
}
