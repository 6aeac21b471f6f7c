/*
 * Combines two optional nested filters into one GraphQL input object: a string filter on
 * questionnaireId and an int filter on questionId. Both fields start absent in the Builder.
 * marshal writes only the defined fields. For a non-null value it delegates to that filter's own
 * marshaller, so the filter's fields appear inside a nested object.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

public final class QuestionnaireFilter implements InputType {
  /**
   * Holds a nested filter object, not a plain id string.
   */
  private final Input<TableStringFilterInput> questionnaireId;

  private final Input<TableIntFilterInput> questionId;

  QuestionnaireFilter(Input<TableStringFilterInput> questionnaireId,
      Input<TableIntFilterInput> questionId) {
    this.questionnaireId = questionnaireId;
    this.questionId = questionId;
  }

  @Nullable
  public TableStringFilterInput questionnaireId() {
    return this.questionnaireId.value;
  }

  @Nullable
  public TableIntFilterInput questionId() {
    return this.questionId.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Defined with a null value writes an explicit null. A non-null filter is written as a
        // nested object by its own marshaller.
        if (QuestionnaireFilter.this.questionnaireId.defined) {
          writer.writeObject("questionnaireId", QuestionnaireFilter.this.questionnaireId.value != null ? QuestionnaireFilter.this.questionnaireId.value.marshaller() : null);
        }
        if (QuestionnaireFilter.this.questionId.defined) {
          writer.writeObject("questionId", QuestionnaireFilter.this.questionId.value != null ? QuestionnaireFilter.this.questionId.value.marshaller() : null);
        }
      }
    };
  }

  public static final class Builder {
    private Input<TableStringFilterInput> questionnaireId = Input.absent();

    private Input<TableIntFilterInput> questionId = Input.absent();

    Builder() {
    }

    public Builder questionnaireId(@Nullable TableStringFilterInput questionnaireId) {
      this.questionnaireId = Input.fromNullable(questionnaireId);
      return this;
    }

    public Builder questionId(@Nullable TableIntFilterInput questionId) {
      this.questionId = Input.fromNullable(questionId);
      return this;
    }

    /**
     * No field is required. build() with nothing set gives a filter whose marshal writes no
     * fields.
     */
    public QuestionnaireFilter build() {
      return new QuestionnaireFilter(questionnaireId, questionId);
    }
  }
}
