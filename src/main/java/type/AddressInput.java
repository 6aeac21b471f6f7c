/*
 * Holds one optional country code for a GraphQL input object and serializes it through Apollo's
 * marshaller. Instances come from the Builder, and a code that was never set on the builder is
 * left out of the written object entirely.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

public final class AddressInput implements InputType {
  private final Input<String> countryCode;

  AddressInput(Input<String> countryCode) {
    this.countryCode = countryCode;
  }

  @Nullable public String countryCode() {
    return this.countryCode.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override public void marshal(InputFieldWriter writer) throws IOException {
        // An absent code is skipped, but a code set to null through the builder is still written,
        // as an explicit null.
        if (countryCode.defined) {
          writer.writeString("countryCode", countryCode.value);
        }
      }
    };
  }

  public static final class Builder {
    private Input<String> countryCode = Input.absent();

    Builder() {
    }

    public Builder countryCode(@Nullable String countryCode) {
      this.countryCode = Input.fromNullable(countryCode);
      return this;
    }

    public AddressInput build() {
      return new AddressInput(countryCode);
    }
  }
}
