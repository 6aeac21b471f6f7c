/*
 * Describes the UpdateNotifications GraphQL mutation, which sends one NotificationsUpdateInput and
 * gets back a single scalar string rather than an object. The constructor or the Builder supplies
 * the input, and Variables writes it as a nested object through the input's own marshaller.
 * Data.Mapper reads the scalar directly, so no nested response type or mapper is involved.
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

import type.NotificationsUpdateInput;

public final class UpdateNotificationsMutation implements Mutation<UpdateNotificationsMutation.Data, UpdateNotificationsMutation.Data, UpdateNotificationsMutation.Variables> {
  /**
   * No selection set follows the field, because the mutation returns a scalar.
   */
  public static final String OPERATION_DEFINITION = "mutation UpdateNotifications($input: NotificationsUpdateInput!) {\n"
      + "  updateNotifications(input: $input)\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateNotifications";
    }
  };

  private final UpdateNotificationsMutation.Variables variables;

  /**
   * Checked here because Variables stores the input without a null test.
   */
  public UpdateNotificationsMutation(@Nonnull NotificationsUpdateInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateNotificationsMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return "ac6948575883057d6a462a66be07626ce5f283c4c656c498994145df3d0dae20";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateNotificationsMutation.Data wrapData(UpdateNotificationsMutation.Data data) {
    return data;
  }

  @Override
  public UpdateNotificationsMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateNotificationsMutation.Data> responseFieldMapper() {
    return new UpdateNotificationsMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private @Nonnull NotificationsUpdateInput input;

    Builder() {
    }

    public Builder input(@Nonnull NotificationsUpdateInput input) {
      this.input = input;
      return this;
    }

    /**
     * Fails if input(...) was never called or was given null.
     */
    public UpdateNotificationsMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new UpdateNotificationsMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nonnull NotificationsUpdateInput input;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull NotificationsUpdateInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @Nonnull NotificationsUpdateInput input() {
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
          // Delegates to the marshaller of NotificationsUpdateInput to write the nested input
          // object.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Uses forString rather than forObject because the field is a scalar, yet it still carries the
     * input argument bound to the input variable. The true flag marks it optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("updateNotifications", "updateNotifications", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The server's string result as received; null when the response holds no value for this
     * field.
     */
    @Nullable final String updateNotifications;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable String updateNotifications) {
      this.updateNotifications = updateNotifications;
    }

    public String updateNotifications() {
      return this.updateNotifications;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Written as a plain string, the inverse of Mapper's readString.
          writer.writeString($responseFields[0], updateNotifications);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateNotifications=" + updateNotifications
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
        return ((this.updateNotifications == null) ? (that.updateNotifications == null) : this.updateNotifications.equals(that.updateNotifications));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null result the hash is 1 * 1000003 ^ 0 = 1000003. The value is stored before the
        // flag is set, so a reader that sees the flag also sees the hash.
        int h = 1;
        h *= 1000003;
        h ^= (updateNotifications == null) ? 0 : updateNotifications.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Reads the scalar at index 0 directly, so no ObjectReader is needed.
        final String updateNotifications = reader.readString($responseFields[0]);
        return new Data(updateNotifications);
      }
    }
  }
}
