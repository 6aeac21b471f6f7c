/*
 * Carries the optional QuestionnaireMetadata argument of the questionnaire screen and converts it
 * to and from a Bundle or a SavedStateHandle, always under the key questionnaireMetadata. The to*
 * methods write the value, choosing Parcelable or Serializable storage by the model class's type.
 * The from* factories read it back and yield null when the key is absent.
 */
package app.renrario.fragments.main

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.renrario.model.QuestionnaireMetadata
import java.io.Serializable

data class QuestionnaireFragmentArgs(
  val questionnaireMetadata: QuestionnaireMetadata? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class implementing both is stored as Parcelable; if it
    // implements neither, the Bundle comes back empty.
    if (Parcelable::class.java.isAssignableFrom(QuestionnaireMetadata::class.java)) {
      result.putParcelable("questionnaireMetadata", this.questionnaireMetadata as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(QuestionnaireMetadata::class.java)) {
      result.putSerializable("questionnaireMetadata", this.questionnaireMetadata as
          Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(QuestionnaireMetadata::class.java)) {
      result.set("questionnaireMetadata", this.questionnaireMetadata as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(QuestionnaireMetadata::class.java)) {
      result.set("questionnaireMetadata", this.questionnaireMetadata as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QuestionnaireFragmentArgs {
      // Setting the class loader lets the Bundle rebuild app classes when it is unparcelled;
      // without it, reading the metadata could fail to find the class.
      bundle.setClassLoader(QuestionnaireFragmentArgs::class.java.getClassLoader())
      val __questionnaireMetadata : QuestionnaireMetadata?
      if (bundle.containsKey("questionnaireMetadata")) {
        if (Parcelable::class.java.isAssignableFrom(QuestionnaireMetadata::class.java) ||
            Serializable::class.java.isAssignableFrom(QuestionnaireMetadata::class.java)) {
          // A key that is present but holds null also yields null here, the same as a missing key.
          __questionnaireMetadata = bundle.get("questionnaireMetadata") as QuestionnaireMetadata?
        } else {
          // This throws only when the key is present and the class is neither Parcelable nor
          // Serializable; an absent key never throws.
          throw UnsupportedOperationException(QuestionnaireMetadata::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __questionnaireMetadata = null
      }
      return QuestionnaireFragmentArgs(__questionnaireMetadata)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QuestionnaireFragmentArgs {
      val __questionnaireMetadata : QuestionnaireMetadata?
      if (savedStateHandle.contains("questionnaireMetadata")) {
        if (Parcelable::class.java.isAssignableFrom(QuestionnaireMetadata::class.java) ||
            Serializable::class.java.isAssignableFrom(QuestionnaireMetadata::class.java)) {
          __questionnaireMetadata =
              savedStateHandle.get<QuestionnaireMetadata?>("questionnaireMetadata")
        } else {
          throw UnsupportedOperationException(QuestionnaireMetadata::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __questionnaireMetadata = null
      }
      return QuestionnaireFragmentArgs(__questionnaireMetadata)
    }
  }
}
