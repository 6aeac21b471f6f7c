/*
 * Immutable GraphQL input object with five required string fields and four optional ones, filled
 * through Builder and serialized by marshaller(). build() checks the required strings and then
 * calls the package-private constructor. marshaller() writes the required fields unconditionally
 * and each optional one only when its Input wrapper is defined. Among the optional fields an enum
 * is sent by its constant name and a nested input object is written through its own marshaller.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class UpdateUserInput implements InputType {
  @Nonnull private final String firstName;

  @Nonnull private final String lastName;

  @Nonnull private final String email;

  @Nonnull private final String locale;

  @Nonnull private final String phone;

  private final Input<String> dateOfBirth;

  private final Input<GenderEnum> gender;

  private final Input<AddressInput> address;

  private final Input<Integer> prescription;

  /**
   * Takes the wrappers as given; the non-null guarantees for the required strings come only from
   * Builder.build().
   */
  UpdateUserInput(@Nonnull String firstName, @Nonnull String lastName, @Nonnull String email,
      @Nonnull String locale, @Nonnull String phone, Input<String> dateOfBirth,
      Input<GenderEnum> gender, Input<AddressInput> address, Input<Integer> prescription) {
    this.firstName = firstName;
    this.lastName = lastName;
    this.email = email;
    this.locale = locale;
    this.phone = phone;
    this.dateOfBirth = dateOfBirth;
    this.gender = gender;
    this.address = address;
    this.prescription = prescription;
  }

  @Nonnull public String firstName() {
    return this.firstName;
  }

  @Nonnull public String lastName() {
    return this.lastName;
  }

  @Nonnull public String email() {
    return this.email;
  }

  @Nonnull public String locale() {
    return this.locale;
  }

  @Nonnull public String phone() {
    return this.phone;
  }

  @Nullable public String dateOfBirth() {
    return this.dateOfBirth.value;
  }

  /**
   * Null both when gender was never set and when it was set to null.
   */
  @Nullable public GenderEnum gender() {
    return this.gender.value;
  }

  @Nullable public AddressInput address() {
    return this.address.value;
  }

  @Nullable public Integer prescription() {
    return this.prescription.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call returns a new marshaller bound to this instance, writing the five required keys
   * first and then the defined optional ones.
   */
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("firstName", firstName);
        writer.writeString("lastName", lastName);
        writer.writeString("email", email);
        writer.writeString("locale", locale);
        writer.writeString("phone", phone);
        if (dateOfBirth.defined) {
          writer.writeString("dateOfBirth", dateOfBirth.value);
        }
        if (gender.defined) {
          // The enum is sent as its name() string; the null check covers a gender explicitly set
          // to null, which is written as a null string instead of calling name() on null.
          writer.writeString("gender", gender.value != null ? gender.value.name() : null);
        }
        if (address.defined) {
          // Delegates to the nested object's marshaller so its fields appear under the address
          // key; an explicitly null address writes a null object.
          writer.writeObject("address", address.value != null ? address.value.marshaller() : null);
        }
        if (prescription.defined) {
          // The boxed Integer is passed through, so an explicit null is written as a null int
          // value.
          writer.writeInt("prescription", prescription.value);
        }
      }
    };
  }

  public static final class Builder {
    @Nonnull private String firstName;

    @Nonnull private String lastName;

    @Nonnull private String email;

    @Nonnull private String locale;

    @Nonnull private String phone;

    private Input<String> dateOfBirth = Input.absent();

    /**
     * Starts absent, so the gender key is left out unless gender() is called on the builder.
     */
    private Input<GenderEnum> gender = Input.absent();

    private Input<AddressInput> address = Input.absent();

    private Input<Integer> prescription = Input.absent();

    Builder() {
    }

    public Builder firstName(@Nonnull String firstName) {
      this.firstName = firstName;
      return this;
    }

    public Builder lastName(@Nonnull String lastName) {
      this.lastName = lastName;
      return this;
    }

    public Builder email(@Nonnull String email) {
      this.email = email;
      return this;
    }

    public Builder locale(@Nonnull String locale) {
      this.locale = locale;
      return this;
    }

    public Builder phone(@Nonnull String phone) {
      this.phone = phone;
      return this;
    }

    public Builder dateOfBirth(@Nullable String dateOfBirth) {
      this.dateOfBirth = Input.fromNullable(dateOfBirth);
      return this;
    }

    public Builder gender(@Nullable GenderEnum gender) {
      this.gender = Input.fromNullable(gender);
      return this;
    }

    public Builder address(@Nullable AddressInput address) {
      // Even with a null argument the wrapper becomes defined, which makes the marshaller send
      // address as an explicit null.
      this.address = Input.fromNullable(address);
      return this;
    }

    public Builder prescription(@Nullable Integer prescription) {
      this.prescription = Input.fromNullable(prescription);
      return this;
    }

    /**
     * The required fields are checked in declaration order, so the message names the first one
     * missing; for example a builder with only firstName set fails with "lastName == null".
     */
    public UpdateUserInput build() {
      Utils.checkNotNull(firstName, "firstName == null");
      Utils.checkNotNull(lastName, "lastName == null");
      Utils.checkNotNull(email, "email == null");
      Utils.checkNotNull(locale, "locale == null");
      Utils.checkNotNull(phone, "phone == null");
      return new UpdateUserInput(firstName, lastName, email, locale, phone, dateOfBirth, gender, address, prescription);
    }
  }
}
