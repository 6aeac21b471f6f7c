/*
 * Carries a required read status and an optional list of notification ids for an update request.
 * Builder.build() checks status and passes both values to the constructor. marshal always writes
 * status as its enum name. It writes the id list only when the setter was called, with each
 * element as an ID custom scalar.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class NotificationsUpdateInput implements InputType {
  /**
   * Required; build() rejects null, so marshal can call name() on it.
   */
  @Nonnull private final NotificationStatusEnum status;

  private final Input<List<String>> notifications;

  NotificationsUpdateInput(@Nonnull NotificationStatusEnum status,
      Input<List<String>> notifications) {
    this.status = status;
    this.notifications = notifications;
  }

  @Nonnull
  public NotificationStatusEnum status() {
    return this.status;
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
        // Sends the constant's name(), so READ becomes the string "READ". Renaming a constant
        // changes what is sent.
        writer.writeString("status", NotificationsUpdateInput.this.status.name());
        if (NotificationsUpdateInput.this.notifications.defined) {
          // Unset leaves the key out, null sends an explicit null, and an empty list sends an
          // empty list.
          writer.writeList("notifications", NotificationsUpdateInput.this.notifications.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : NotificationsUpdateInput.this.notifications.value) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          } : null);
        }
      }
    };
  }

  public static final class Builder {
    @Nonnull private NotificationStatusEnum status;

    private Input<List<String>> notifications = Input.absent();

    Builder() {
    }

    /**
     * Status to update
     */
    public Builder status(@Nonnull NotificationStatusEnum status) {
      this.status = status;
      return this;
    }

    /**
     * Notifications ids to update
     */
    public Builder notifications(@Nullable List<String> notifications) {
      this.notifications = Input.fromNullable(notifications);
      return this;
    }

    /**
     * Throws a NullPointerException with the message "status == null" if status() was never called
     * or got null. notifications may stay absent.
     */
    public NotificationsUpdateInput build() {
      Utils.checkNotNull(status, "status == null");
      return new NotificationsUpdateInput(status, notifications);
    }
  }
}
