/*
 * Two read states, sent by name as the status of NotificationsUpdateInput.
 */
package type;

public enum NotificationStatusEnum {
  UNREAD,
  READ,
}
