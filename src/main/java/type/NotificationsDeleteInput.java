/*
 * Carries an optional list of notification ids for a delete request as a GraphQL input.
 * builder().notifications(...).build() fills the single Input field. marshal writes that field as
 * a list only when the setter was called.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nullable;

public final class NotificationsDeleteInput implements InputType {
  /**
   * Absent by default. Once set, it holds either null or a list of id strings.
   */
  private final Input<List<String>> notifications;

  NotificationsDeleteInput(Input<List<String>> notifications) {
    this.notifications = notifications;
  }

  @Nullable
  public List<String> notifications() {
    return this.notifications.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // An unset field leaves the key out. A field set to null passes a null ListWriter, so an
        // explicit null is sent. An empty list sends an empty list.
        if (NotificationsDeleteInput.this.notifications.defined) {
          writer.writeList("notifications", NotificationsDeleteInput.this.notifications.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : NotificationsDeleteInput.this.notifications.value) {
                // Writes each string in list order as the ID custom scalar rather than as a plain
                // string.
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          } : null);
        }
      }
    };
  }

  public static final class Builder {
    private Input<List<String>> notifications = Input.absent();

    Builder() {
    }

    /**
     * Notifications ids to delete
     */
    public Builder notifications(@Nullable List<String> notifications) {
      this.notifications = Input.fromNullable(notifications);
      return this;
    }

    public NotificationsDeleteInput build() {
      return new NotificationsDeleteInput(notifications);
    }
  }
}
