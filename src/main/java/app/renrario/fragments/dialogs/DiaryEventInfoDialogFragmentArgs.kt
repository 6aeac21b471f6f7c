/*
 * Holds the one required questionnaire argument of the diary event info dialog and moves it into
 * and out of a Bundle or a SavedStateHandle under the key "questionnaireData". When writing, a
 * runtime check on the QuestionnairesData class picks Parcelable storage first and Serializable
 * second. When reading, either form is accepted and cast back. The two from methods throw
 * IllegalArgumentException if the key is absent or holds null. Any of the four methods throws
 * UnsupportedOperationException if the type implements neither interface, so the key string and
 * the check order must stay the same in all of them.
 */
package app.renrario.fragments.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.renrario.model.QuestionnairesData
import java.io.Serializable

data class DiaryEventInfoDialogFragmentArgs(
    val questionnaireData: QuestionnairesData
) : NavArgs {
    /**
     * Parcelable is tested before Serializable, so a QuestionnairesData that implements both is
     * always stored as a Parcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(QuestionnairesData::class.java)) {
            result.putParcelable("questionnaireData", this.questionnaireData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuestionnairesData::class.java)) {
            result.putSerializable("questionnaireData", this.questionnaireData as Serializable)
        } else {
            // Reached only when the class implements neither interface; the message also mentions
            // enums, but no enum branch exists here.
            throw UnsupportedOperationException(QuestionnairesData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same key and the same check order, so fromSavedStateHandle can
     * read back what this writes.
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
        fun fromBundle(bundle: Bundle): app.renrario.fragments.dialogs.DiaryEventInfoDialogFragmentArgs {
            // Points the bundle at this class's class loader before any value is read, so a
            // parcelled QuestionnairesData of an app class can be resolved when the bundle
            // unmarshals it.
            bundle.classLoader = app.renrario.fragments.dialogs.DiaryEventInfoDialogFragmentArgs::class.java.classLoader
            val __questionnaireData : QuestionnairesData?
            if (bundle.containsKey("questionnaireData")) {
                if (Parcelable::class.java.isAssignableFrom(QuestionnairesData::class.java) ||
                    Serializable::class.java.isAssignableFrom(QuestionnairesData::class.java)) {
                    // The nullable cast lets a stored null through to the explicit check below, so
                    // it fails with a clear message instead of a cast error.
                    __questionnaireData = bundle.get("questionnaireData") as QuestionnairesData?
                } else {
                    throw UnsupportedOperationException(QuestionnairesData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can be present yet map to null; rejecting that here keeps the
                // constructor's non-null property valid.
                if (__questionnaireData == null) {
                    throw IllegalArgumentException("Argument \"questionnaireData\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default value exists, so a bundle without the key cannot produce an instance.
                throw IllegalArgumentException("Required argument \"questionnaireData\" is missing and does not have an android:defaultValue")
            }
            return app.renrario.fragments.dialogs.DiaryEventInfoDialogFragmentArgs(__questionnaireData)
        }

        /**
         * Works like fromBundle but sets no class loader; values in a SavedStateHandle are read
         * back as stored objects.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                app.renrario.fragments.dialogs.DiaryEventInfoDialogFragmentArgs {
            val __questionnaireData : QuestionnairesData?
            if (savedStateHandle.contains("questionnaireData")) {
                if (Parcelable::class.java.isAssignableFrom(QuestionnairesData::class.java) ||
                    Serializable::class.java.isAssignableFrom(QuestionnairesData::class.java)) {
                    // Reads as Any? and then casts, the same way the Bundle path reads, so either
                    // storage form yields a QuestionnairesData.
                    __questionnaireData = savedStateHandle.get<Any?>("questionnaireData") as QuestionnairesData?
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
            return app.renrario.fragments.dialogs.DiaryEventInfoDialogFragmentArgs(__questionnaireData)
        }
    }
}
