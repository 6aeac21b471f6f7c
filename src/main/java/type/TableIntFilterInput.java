/*
 * Holds one optional equality value and writes it to the request only when it was set. The Builder
 * starts with an absent value, and eq() replaces it through Input.fromNullable, so passing null
 * still counts as set and is sent as an explicit null. The eq() getter returns null both when the
 * value was never set and when it was set to null.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Matches a Int field of a questionnaire filter by equality.
 */
public final class TableIntFilterInput implements InputType {
  private final Input<Integer> eq;

  TableIntFilterInput(Input<Integer> eq) {
    this.eq = eq;
  }

  @Nullable
  public Integer eq() {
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
        // A value that was never set is skipped, so the request leaves out the "eq" key entirely.
        if (TableIntFilterInput.this.eq.defined) {
          writer.writeInt("eq", TableIntFilterInput.this.eq.value);
        }
      }
    };
  }

  public static final class Builder {
    private Input<Integer> eq = Input.absent();

    Builder() {
    }

    public Builder eq(@Nullable Integer eq) {
      this.eq = Input.fromNullable(eq);
      return this;
    }

    public TableIntFilterInput build() {
      return new TableIntFilterInput(eq);
    }
  }
}
