/*
 * Holds the single required argument, questionnaireData, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "questionnaireData". When writing, the code checks at runtime
 * which interface QuestionnairesData implements and stores it as Parcelable or as Serializable.
 * When reading, the key must be present and its value non-null, otherwise IllegalArgumentException
 * is thrown. Writers and readers must use the same key for a round trip to give back the same
 * argument.
 */
package app.renrario.fragments.main.diary

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import app.renrario.model.QuestionnairesData

import java.io.Serializable

data class EditH2QuestionnaireFragmentArgs(
  val questionnaireData: QuestionnairesData,
) : NavArgs {
  /**
   * The Parcelable cast is only reached after the type check succeeds, so the compiler warning
   * about the cast is suppressed.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type that implements both is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(QuestionnairesData::class.java)) {
      result.putParcelable("questionnaireData", this.questionnaireData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(QuestionnairesData::class.java)) {
      result.putSerializable("questionnaireData", this.questionnaireData as Serializable)
    } else {
      // If QuestionnairesData implements neither interface, no bundle is returned and the call
      // fails here instead.
      throw UnsupportedOperationException(QuestionnairesData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Follows the same branch order as toBundle and uses the same key, so fromSavedStateHandle reads
   * the value back the same way fromBundle does.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(QuestionnairesData::class.java)) {
      result.set("questionnaireData", this.questionnaireData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(QuestionnairesData::class.java)) {
      result.set("questionnaireData", this.questionnaireData as Serializable)
    } else {
      throw UnsupportedOperationException(QuestionnairesData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditH2QuestionnaireFragmentArgs {
      // Setting the class loader to this class's loader lets the Bundle unmarshal the app's own
      // Parcelable type when the value is read below.
      bundle.setClassLoader(EditH2QuestionnaireFragmentArgs::class.java.classLoader)
      val __questionnaireData : QuestionnairesData?
      if (bundle.containsKey("questionnaireData")) {
        if (Parcelable::class.java.isAssignableFrom(QuestionnairesData::class.java) ||
            Serializable::class.java.isAssignableFrom(QuestionnairesData::class.java)) {
          // The cast to a nullable type lets a stored null through, so the explicit check below
          // can report it with a clearer message.
          __questionnaireData = bundle.get("questionnaireData") as QuestionnairesData?
        } else {
          throw UnsupportedOperationException(QuestionnairesData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, because questionnaireData is declared
        // non-null.
        if (__questionnaireData == null) {
          throw IllegalArgumentException("Argument \"questionnaireData\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so a missing key is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"questionnaireData\" is missing and does not have an android:defaultValue")
      }
      return EditH2QuestionnaireFragmentArgs(__questionnaireData)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditH2QuestionnaireFragmentArgs {
      val __questionnaireData : QuestionnairesData?
      if (savedStateHandle.contains("questionnaireData")) {
        if (Parcelable::class.java.isAssignableFrom(QuestionnairesData::class.java) ||
            Serializable::class.java.isAssignableFrom(QuestionnairesData::class.java)) {
          __questionnaireData = savedStateHandle.get<QuestionnairesData?>("questionnaireData")
        } else {
          throw UnsupportedOperationException(QuestionnairesData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__questionnaireData == null) {
          throw IllegalArgumentException("Argument \"questionnaireData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"questionnaireData\" is missing and does not have an android:defaultValue")
      }
      return EditH2QuestionnaireFragmentArgs(__questionnaireData)
    }
  }
}
