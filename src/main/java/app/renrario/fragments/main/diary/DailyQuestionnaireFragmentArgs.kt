/*
 * Carries one required DailyQuestionnaireArgs value across navigation, writing it with toBundle or
 * toSavedStateHandle and reading it back with fromBundle or fromSavedStateHandle. Every path uses
 * the key "dailyQuestionnaireArgs", so a writer and a reader only match while that string is
 * identical in both. Each method checks at runtime whether DailyQuestionnaireArgs implements
 * Parcelable or Serializable and throws UnsupportedOperationException if it implements neither.
 * The readers also throw IllegalArgumentException when the key is absent or holds null, so a built
 * instance always wraps a non-null value.
 */
package app.renrario.fragments.main.diary

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.renrario.fragments.main.diary.args.DailyQuestionnaireArgs
import java.io.Serializable

data class DailyQuestionnaireFragmentArgs(
  val dailyQuestionnaireArgs: DailyQuestionnaireArgs
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as a
    // Parcelable and never as a Serializable.
    if (Parcelable::class.java.isAssignableFrom(DailyQuestionnaireArgs::class.java)) {
      result.putParcelable("dailyQuestionnaireArgs", this.dailyQuestionnaireArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DailyQuestionnaireArgs::class.java)) {
      result.putSerializable("dailyQuestionnaireArgs", this.dailyQuestionnaireArgs as Serializable)
    } else {
      throw UnsupportedOperationException(DailyQuestionnaireArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    // The handle is freshly created and holds only this one entry.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DailyQuestionnaireArgs::class.java)) {
      result.set("dailyQuestionnaireArgs", this.dailyQuestionnaireArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DailyQuestionnaireArgs::class.java)) {
      result.set("dailyQuestionnaireArgs", this.dailyQuestionnaireArgs as Serializable)
    } else {
      throw UnsupportedOperationException(DailyQuestionnaireArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DailyQuestionnaireFragmentArgs {
      // The class loader is set before get runs, so the bundle can rebuild the app's own
      // DailyQuestionnaireArgs class when it unparcels the stored value.
      bundle.setClassLoader(DailyQuestionnaireFragmentArgs::class.java.classLoader)
      val __dailyQuestionnaireArgs : DailyQuestionnaireArgs?
      if (bundle.containsKey("dailyQuestionnaireArgs")) {
        // Reading does not depend on how the value was stored: either interface leads to a plain
        // get followed by a cast.
        if (Parcelable::class.java.isAssignableFrom(DailyQuestionnaireArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(DailyQuestionnaireArgs::class.java)) {
          __dailyQuestionnaireArgs =
              bundle.get("dailyQuestionnaireArgs") as DailyQuestionnaireArgs?
        } else {
          throw UnsupportedOperationException(DailyQuestionnaireArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, only with a
        // different message.
        if (__dailyQuestionnaireArgs == null) {
          throw IllegalArgumentException("Argument \"dailyQuestionnaireArgs\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dailyQuestionnaireArgs\" is missing and does not have an android:defaultValue")
      }
      return DailyQuestionnaireFragmentArgs(__dailyQuestionnaireArgs)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DailyQuestionnaireFragmentArgs {
      val __dailyQuestionnaireArgs : DailyQuestionnaireArgs?
      if (savedStateHandle.contains("dailyQuestionnaireArgs")) {
        if (Parcelable::class.java.isAssignableFrom(DailyQuestionnaireArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(DailyQuestionnaireArgs::class.java)) {
          // Unlike fromBundle, no class loader is set here; the typed get performs the cast.
          __dailyQuestionnaireArgs = savedStateHandle.get<DailyQuestionnaireArgs?>("dailyQuestionnaireArgs")
        } else {
          throw UnsupportedOperationException(DailyQuestionnaireArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__dailyQuestionnaireArgs == null) {
          throw IllegalArgumentException("Argument \"dailyQuestionnaireArgs\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dailyQuestionnaireArgs\" is missing and does not have an android:defaultValue")
      }
      return DailyQuestionnaireFragmentArgs(__dailyQuestionnaireArgs)
    }
  }
}
