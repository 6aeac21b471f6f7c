/*
 * Describes one GraphQL mutation that sends an UpdateUserInput and reads back the updated user's
 * name, e-mail, phone and locale. The constructor or Builder wraps the input in Variables, whose
 * marshaller writes it under the "input" key that QUERY_DOCUMENT declares as $input. The reply is
 * parsed by Data.Mapper, which hands the nested "updateUser" object to UpdateUser.Mapper; that
 * mapper reads six string fields by index from $responseFields. Data and UpdateUser are immutable
 * values that compute toString and hashCode once and then reuse them.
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

import type.UpdateUserInput;

public final class UpdateUserMutation implements Mutation<UpdateUserMutation.Data, UpdateUserMutation.Data, UpdateUserMutation.Variables> {
  /**
   * The selection set here must list the same fields, in the same order, as
   * UpdateUser.$responseFields, because the marshaller and the Mapper address fields by array
   * index.
   */
  public static final String OPERATION_DEFINITION = "mutation UpdateUser($input: UpdateUserInput!) {\n"
      + "  updateUser(input: $input) {\n"
      + "    __typename\n"
      + "    firstName\n"
      + "    lastName\n"
      + "    email\n"
      + "    phone\n"
      + "    locale\n"
      + "  }\n"
      + "}";

  /**
   * queryDocument() returns this same text, so the operation definition is the whole document
   * sent.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Returns the name "UpdateUser", which matches the operation name written in
   * OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateUser";
    }
  };

  private final UpdateUserMutation.Variables variables;

  /**
   * Rejects a null input here, so every Variables instance holds a non-null input.
   */
  public UpdateUserMutation(@Nonnull UpdateUserInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateUserMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // A fixed identifier string, returned unchanged whatever the variables are.
    return "111aa3cc541ba89c7dd26ac1d2770f7da689d257c2fffd1914d641c73c3534e0";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateUserMutation.Data wrapData(UpdateUserMutation.Data data) {
    return data;
  }

  @Override
  public UpdateUserMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateUserMutation.Data> responseFieldMapper() {
    // A new mapper is made on each call; it carries its own UpdateUser.Mapper for the nested
    // object.
    return new UpdateUserMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The input field starts as null despite its annotation, so build() must check it.
   */
  public static final class Builder {
    private @Nonnull UpdateUserInput input;

    Builder() {
    }

    public Builder input(@Nonnull UpdateUserInput input) {
      this.input = input;
      return this;
    }

    /**
     * Fails when input() was never called; the constructor then repeats the same check.
     */
    public UpdateUserMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new UpdateUserMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nonnull UpdateUserInput input;

    /**
     * An insertion-ordered map with the single "input" entry; transient, so Java serialization
     * skips it and keeps only the input field.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull UpdateUserInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @Nonnull UpdateUserInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of the map, not a copy.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key "input" must match the $input variable name in OPERATION_DEFINITION.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single nullable object field, "updateUser". Its argument map tells the library to take
     * "input" from the operation's variable named input, not from a literal value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateUser", "updateUser", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable final UpdateUser updateUser;

    /**
     * These memo fields are volatile, so each thread sees a cached value once another thread has
     * written it; a race only computes the same result twice.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable UpdateUser updateUser) {
      this.updateUser = updateUser;
    }

    public UpdateUser updateUser() {
      return this.updateUser;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null updateUser is written as an explicit null, not left out.
          writer.writeObject($responseFields[0], updateUser != null ? updateUser.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateUser=" + updateUser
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
        return ((this.updateUser == null) ? (that.updateUser == null) : this.updateUser.equals(that.updateUser));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with updateUser null, h = 1 * 1000003 ^ 0 = 1000003; otherwise the
        // user's hash is XORed into 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (updateUser == null) ? 0 : updateUser.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UpdateUser.Mapper updateUserFieldMapper = new UpdateUser.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The object reader passes the nested reader to the shared updateUserFieldMapper, so one
        // UpdateUser.Mapper serves every map() call on this Mapper.
        final UpdateUser updateUser = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateUser>() {
          @Override
          public UpdateUser read(ResponseReader reader) {
            return updateUserFieldMapper.map(reader);
          }
        });
        return new Data(updateUser);
      }
    }
  }

  public static class UpdateUser {
    /**
     * The array index is the contract: 0 is __typename (not nullable), and 1 to 5 are the optional
     * strings, in the order the marshaller writes and the Mapper reads them.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstName", "firstName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastName", "lastName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phone", "phone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("locale", "locale", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    @Nullable final String firstName;

    @Nullable final String lastName;

    @Nullable final String email;

    @Nullable final String phone;

    @Nullable final String locale;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public UpdateUser(@Nonnull String __typename, @Nullable String firstName, @Nullable String lastName, @Nullable String email, @Nullable String phone, @Nullable String locale) {
      // Only __typename is checked, so a reply without it fails here, while any other field may be
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.firstName = firstName;
      this.lastName = lastName;
      this.email = email;
      this.phone = phone;
      this.locale = locale;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    public String firstName() {
      return this.firstName;
    }

    public String lastName() {
      return this.lastName;
    }

    public String email() {
      return this.email;
    }

    public String phone() {
      return this.phone;
    }

    public String locale() {
      return this.locale;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The writes follow the $responseFields order, so marshalled output matches the order of
          // the selection set.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], firstName);
          writer.writeString($responseFields[2], lastName);
          writer.writeString($responseFields[3], email);
          writer.writeString($responseFields[4], phone);
          writer.writeString($responseFields[5], locale);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateUser{"
          + "__typename=" + __typename + ", "
          + "firstName=" + firstName + ", "
          + "lastName=" + lastName + ", "
          + "email=" + email + ", "
          + "phone=" + phone + ", "
          + "locale=" + locale
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateUser) {
        UpdateUser that = (UpdateUser) o;
        // __typename is compared directly because the constructor guarantees it is not null; each
        // optional field counts as equal when both sides are null.
        return this.__typename.equals(that.__typename)
         && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName))
         && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName))
         && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
         && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone))
         && ((this.locale == null) ? (that.locale == null) : this.locale.equals(that.locale));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // For each field in $responseFields order, h is multiplied by 1000003 and the field's hash
        // is XORed in, with null giving 0; the int arithmetic wraps on overflow instead of
        // failing.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (firstName == null) ? 0 : firstName.hashCode();
        h *= 1000003;
        h ^= (lastName == null) ? 0 : lastName.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        h *= 1000003;
        h ^= (locale == null) ? 0 : locale.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateUser> {
      @Override
      public UpdateUser map(ResponseReader reader) {
        // Reads the fields in index order; the values go to the constructor, which enforces the
        // non-null __typename.
        final String __typename = reader.readString($responseFields[0]);
        final String firstName = reader.readString($responseFields[1]);
        final String lastName = reader.readString($responseFields[2]);
        final String email = reader.readString($responseFields[3]);
        final String phone = reader.readString($responseFields[4]);
        final String locale = reader.readString($responseFields[5]);
        return new UpdateUser(__typename, firstName, lastName, email, phone, locale);
      }
    }
  }
}
