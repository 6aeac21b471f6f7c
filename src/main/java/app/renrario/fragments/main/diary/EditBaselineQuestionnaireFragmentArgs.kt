/*
 * Holds the one required QuestionnairesData argument for the baseline edit screen and converts it
 * to and from a Bundle or a SavedStateHandle under the key "questionnaireData". The writing
 * methods check at run time whether the type is Parcelable or Serializable and store the value
 * with the matching call. The reading methods load the same key back and throw if it is missing or
 * null. Writers and readers must use the same key string, so changing it in only one place breaks
 * the round trip.
 */
package app.renrario.fragments.main.diary

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.renrario.model.QuestionnairesData
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class EditBaselineQuestionnaireFragmentArgs(
    val questionnaireData: QuestionnairesData
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not the runtime value, so every instance takes
        // the same branch; Parcelable is chosen first when the type implements both.
        if (Parcelable::class.java.isAssignableFrom(QuestionnairesData::class.java)) {
            result.putParcelable("questionnaireData", this.questionnaireData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuestionnairesData::class.java)) {
            result.putSerializable("questionnaireData", this.questionnaireData as Serializable)
        } else {
            // Reached only when the type implements neither interface, so the call fails before
            // any Bundle is returned.
            throw UnsupportedOperationException(QuestionnairesData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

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
        fun fromBundle(bundle: Bundle): EditBaselineQuestionnaireFragmentArgs {
            // Setting the class loader before reading lets the bundle unparcel QuestionnairesData
            // with this class's loader.
            bundle.classLoader = EditBaselineQuestionnaireFragmentArgs::class.java.classLoader
            val __questionnaireData : QuestionnairesData?
            if (bundle.containsKey("questionnaireData")) {
                if (Parcelable::class.java.isAssignableFrom(QuestionnairesData::class.java) ||
                        Serializable::class.java.isAssignableFrom(QuestionnairesData::class.java)) {
                    // bundle.get returns an untyped value, so this cast fails if an object of
                    // another type was stored under the key.
                    __questionnaireData = bundle.get("questionnaireData") as QuestionnairesData?
                } else {
                    throw UnsupportedOperationException(QuestionnairesData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null counts as an error, just like a missing
                // key, because the property is non-null.
                if (__questionnaireData == null) {
                    throw IllegalArgumentException("Argument \"questionnaireData\" is marked as non-null but was passed a null value.")
                }
            } else {
              // There is no fallback value, so a bundle without the key can never produce args.
              throw IllegalArgumentException("Required argument \"questionnaireData\" is missing and does not have an android:defaultValue")
            }
            return EditBaselineQuestionnaireFragmentArgs(__questionnaireData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditBaselineQuestionnaireFragmentArgs {
            val __questionnaireData : QuestionnairesData?
            if (savedStateHandle.contains("questionnaireData")) {
                // Same type gate as fromBundle; unlike fromBundle, no class loader is set before
                // reading.
                if (Parcelable::class.java.isAssignableFrom(QuestionnairesData::class.java) ||
                        Serializable::class.java.isAssignableFrom(QuestionnairesData::class.java)) {
                    __questionnaireData = savedStateHandle.get<QuestionnairesData?>("questionnaireData")
                } else {
                    throw UnsupportedOperationException(QuestionnairesData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Mirrors the null rule in fromBundle, so both sources reject the same inputs.
                if (__questionnaireData == null) {
                    throw IllegalArgumentException("Argument \"questionnaireData\" is marked as non-null but was passed a null value")
                }
            } else {
              throw IllegalArgumentException("Required argument \"questionnaireData\" is missing and does not have an android:defaultValue")
            }
            return EditBaselineQuestionnaireFragmentArgs(__questionnaireData)
        }
    }
}
