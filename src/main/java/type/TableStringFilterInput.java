/*
 * Holds one optional string equality value and writes it to the request only when it was set. The
 * Builder starts with an absent value, and eq() replaces it through Input.fromNullable, so passing
 * null still counts as set and is sent as an explicit null. The getter cannot tell an unset value
 * from a null one.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Matches a String field of a questionnaire filter by equality.
 */
public final class TableStringFilterInput implements InputType {
  private final Input<String> eq;

  TableStringFilterInput(Input<String> eq) {
    this.eq = eq;
  }

  @Nullable
  public String eq() {
    return this.eq.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // A value that was never set is skipped, so the request leaves out the "eq" key.
        if (TableStringFilterInput.this.eq.defined) {
          writer.writeString("eq", TableStringFilterInput.this.eq.value);
        }
      }
    };
  }

  public static final class Builder {
    private Input<String> eq = Input.absent();

    Builder() {
    }

    public Builder eq(@Nullable String eq) {
      this.eq = Input.fromNullable(eq);
      return this;
    }

    public TableStringFilterInput build() {
      return new TableStringFilterInput(eq);
    }
  }
}
