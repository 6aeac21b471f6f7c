/*
 * Builds the action from the notification list to a custom notification screen. It stores an
 * optional CustomNotificationData in the action's argument Bundle under the key
 * customNotificationData. Callers get the action from the companion factory and pass it to a
 * navigation controller.
 */
package app.renrario.fragments.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.renrario.R
import app.renrario.model.CustomNotificationData
import java.io.Serializable

class NotificationListFragmentDirections private constructor() {
  private data class NavigateToCustomNotification(
    val customNotificationData: CustomNotificationData? = null
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_custom_notification

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check depends only on the class, so the same branch runs every time. Parcelable
        // wins if both apply, and a null value is still written under the key.
        if (Parcelable::class.java.isAssignableFrom(CustomNotificationData::class.java)) {
          result.putParcelable("customNotificationData", this.customNotificationData as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CustomNotificationData::class.java)) {
          result.putSerializable("customNotificationData", this.customNotificationData as
              Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun navigateToCustomNotification(customNotificationData: CustomNotificationData? =
        null): NavDirections = NavigateToCustomNotification(customNotificationData)
  }
}
