/*
 * Carries one required QuestionnairesData value between destinations under the key
 * "questionnaireData". toBundle and toSavedStateHandle write it, and fromBundle and
 * fromSavedStateHandle read it back. The storage form is picked at runtime: Parcelable is tried
 * first, then Serializable. If the class is neither, an UnsupportedOperationException is thrown.
 * Both readers throw IllegalArgumentException when the key is absent or holds null, so a
 * constructed instance always has a non-null value.
 */
package app.renrario.fragments.main.diary

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import app.renrario.model.QuestionnairesData

import java.io.Serializable

data class EditDailyQuestionnaireFragmentArgs(
    val questionnaireData: QuestionnairesData
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(QuestionnairesData::class.java)) {
            result.putParcelable("questionnaireData", this.questionnaireData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuestionnairesData::class.java)) {
            result.putSerializable("questionnaireData", this.questionnaireData as Serializable)
        } else {
            throw UnsupportedOperationException(QuestionnairesData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle, under the same key and with the same type checks, so the result can be
     * read back by fromSavedStateHandle.
     */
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
        fun fromBundle(bundle: Bundle): EditDailyQuestionnaireFragmentArgs {
            // Sets the class loader before reading, so the app's own class can be found when the
            // stored value is unparceled.
            bundle.setClassLoader(EditDailyQuestionnaireFragmentArgs::class.java.classLoader)
            val __questionnaireData : QuestionnairesData?
            if (bundle.containsKey("questionnaireData")) {
                if (Parcelable::class.java.isAssignableFrom(QuestionnairesData::class.java) ||
                        Serializable::class.java.isAssignableFrom(QuestionnairesData::class.java)) {
                    // The same get call returns either the Parcelable or the Serializable form.
                    // The cast is to a nullable type, so a stored null reaches the check below
                    // instead of failing the cast.
                    __questionnaireData = bundle.get("questionnaireData") as QuestionnairesData?
                    if (__questionnaireData == null) {
                        throw IllegalArgumentException("Argument \"questionnaireData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(QuestionnairesData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"questionnaireData\" is missing and does not have an android:defaultValue")
            }
            // Reached only with a non-null value; every other path has thrown.
            return EditDailyQuestionnaireFragmentArgs(__questionnaireData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EditDailyQuestionnaireFragmentArgs {
            val __questionnaireData : QuestionnairesData?
            if (savedStateHandle.contains("questionnaireData")) {
                if (Parcelable::class.java.isAssignableFrom(QuestionnairesData::class.java) ||
                        Serializable::class.java.isAssignableFrom(QuestionnairesData::class.java)) {
                    // Returns whatever object was set under the key, without any Bundle
                    // unparceling step.
                    __questionnaireData = savedStateHandle.get<QuestionnairesData?>("questionnaireData")
                    if (__questionnaireData == null) {
                        throw IllegalArgumentException("Argument \"questionnaireData\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(QuestionnairesData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"questionnaireData\" is missing and does not have an android:defaultValue")
            }
            // As in fromBundle, this is reached only after the missing and null cases have thrown.
            return EditDailyQuestionnaireFragmentArgs(__questionnaireData)
        }
    }
}
