/*
 * Holds one GraphQL mutation that deletes notifications, in the form an Apollo client can send and
 * parse. A caller builds an instance directly or through Builder with one non-null
 * NotificationsDeleteInput. That input is kept in Variables and written as the $input variable.
 * The client takes the request text from queryDocument() and the variables from
 * Variables.marshaller(). It turns the reply into Data through the Mapper that
 * responseFieldMapper() returns, and the reply carries one nullable string under
 * deleteNotifications.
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

import type.NotificationsDeleteInput;

public final class DeleteNotificationsMutation implements Mutation<DeleteNotificationsMutation.Data, DeleteNotificationsMutation.Data, DeleteNotificationsMutation.Variables> {
  /**
   * The mutation selects no subfields, so the server answers with one scalar value, which Data
   * reads as a string.
   */
  public static final String OPERATION_DEFINITION = "mutation DeleteNotifications($input: NotificationsDeleteInput!) {\n"
      + "  deleteNotifications(input: $input)\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance; name() returns this same object for every mutation.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteNotifications";
    }
  };

  private final DeleteNotificationsMutation.Variables variables;

  public DeleteNotificationsMutation(@Nonnull NotificationsDeleteInput input) {
    // Rejects a null input here, so Variables never holds null.
    Utils.checkNotNull(input, "input == null");
    variables = new DeleteNotificationsMutation.Variables(input);
  }

  @Override
  public ResponseFieldMapper<DeleteNotificationsMutation.Data> responseFieldMapper() {
    return new DeleteNotificationsMutation.Data.Mapper();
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
    // Fixed identifier string, the same for every instance whatever its variables.
    return "05f0539bd6cf1dc9d445c8c46f6ef86e0dbb0cb08b66a45b0d2e05118e73e3b5";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public DeleteNotificationsMutation.Variables variables() {
    return variables;
  }

  @Override
  public Data wrapData(Data data) {
    // Data is both the parsed and the wrapped type, so no conversion is done and the argument
    // comes back unchanged.
    return data;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Backs valueMap(), which hands out only a read-only view; transient keeps it out of Java
     * serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nonnull
    private final NotificationsDeleteInput input;

    Variables(@Nonnull NotificationsDeleteInput input) {
      this.input = input;
      this.valueMap.put("input", input);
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
          // Delegates the nested fields to the input's own marshaller, under the same name as the
          // $input variable in the operation text.
          writer.writeObject("input", input.marshaller());
        }
      };
    }

    @Nonnull
    public NotificationsDeleteInput input() {
      return input;
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map binds the field's input argument to the variable named input. The true flag
     * marks the result as optional, which matches the nullable field below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("deleteNotifications", "deleteNotifications", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final String deleteNotifications;

    public Data(@Nullable final String deleteNotifications) {
      this.deleteNotifications = deleteNotifications;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], deleteNotifications);
        }
      };
    }

    @Nullable
    public String deleteNotifications() {
      return this.deleteNotifications;
    }

    @Override
    public String toString() {
      // Built on the first call and then cached; the field is final, so the cached text stays
      // accurate.
      if ($toString == null) {
        $toString = "Data{"
          + "deleteNotifications=" + deleteNotifications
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
        return ((this.deleteNotifications == null) ? (that.deleteNotifications == null) : this.deleteNotifications.equals(that.deleteNotifications));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Computed once, then cached. A null result gives 1000003 ^ 0 = 1000003; otherwise the
        // hash is 1000003 XOR the string's hash.
        int h = 1000003;
        h ^= (deleteNotifications == null) ? 0 : deleteNotifications.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // Reads with the same descriptor the marshaller writes with, so parsing and writing stay
        // in step. A null value is accepted by Data.
        final String deleteNotifications = reader.readString($responseFields[0]);
        return new Data(deleteNotifications);
      }
    }
  }

  public static final class Builder {
    @Nonnull
    private NotificationsDeleteInput input;

    Builder() {
    }

    public Builder input(@Nonnull NotificationsDeleteInput input) {
      // Does no null check; that is left to build().
      this.input = input;
      return this;
    }

    public DeleteNotificationsMutation build() {
      // Fails with "input == null" when input() was never called or was given null.
      Utils.checkNotNull(input, "input == null");
      return new DeleteNotificationsMutation(input);
    }
  }
}
