/*
 * Carries the single required QuestionnaireMetadata navigation argument under the key
 * "questionnaireMetadata" and converts it to and from a Bundle or a SavedStateHandle. When
 * writing, the code checks the class at runtime and stores the value as Parcelable first, then as
 * Serializable, and throws UnsupportedOperationException if it is neither. When reading, the key
 * must be present and its value non-null, or IllegalArgumentException is thrown. All four methods
 * share the same key string, so changing it in one place breaks round trips.
 */
package app.renrario.fragments.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.renrario.model.QuestionnaireMetadata
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ManualQuestionnaireFragmentArgs(
    val questionnaireMetadata: QuestionnaireMetadata
) : NavArgs {
    /**
     * The Parcelable branch is tested first, so a type that implements both interfaces is always
     * stored as Parcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // isAssignableFrom tests the declared class, not the runtime instance, so every call takes
        // the same branch.
        if (Parcelable::class.java.isAssignableFrom(QuestionnaireMetadata::class.java)) {
            result.putParcelable("questionnaireMetadata", this.questionnaireMetadata as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuestionnaireMetadata::class.java)) {
            result.putSerializable("questionnaireMetadata",
                this.questionnaireMetadata as Serializable
            )
        } else {
            throw UnsupportedOperationException(QuestionnaireMetadata::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Suppresses lint's restricted-API warning for the SavedStateHandle calls in this method.
     */
    @SuppressLint("RestrictedApi")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Branch order matches toBundle, so both targets store the value in the same form.
        if (Parcelable::class.java.isAssignableFrom(QuestionnaireMetadata::class.java)) {
            result.set("questionnaireMetadata", this.questionnaireMetadata as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuestionnaireMetadata::class.java)) {
            result.set("questionnaireMetadata", this.questionnaireMetadata as Serializable)
        } else {
            throw UnsupportedOperationException(QuestionnaireMetadata::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManualQuestionnaireFragmentArgs {
            // The Bundle needs the app's class loader to rebuild the QuestionnaireMetadata object;
            // without it, unparcelling a custom class can fail with ClassNotFoundException.
            bundle.setClassLoader(ManualQuestionnaireFragmentArgs::class.java.classLoader)
            val __questionnaireMetadata : QuestionnaireMetadata?
            if (bundle.containsKey("questionnaireMetadata")) {
                if (Parcelable::class.java.isAssignableFrom(QuestionnaireMetadata::class.java) ||
                    Serializable::class.java.isAssignableFrom(QuestionnaireMetadata::class.java)) {
                    // The cast is to a nullable type, so a stored null gets through here and is
                    // rejected by the explicit check below instead of failing the cast.
                    __questionnaireMetadata =
                        bundle.get("questionnaireMetadata") as QuestionnaireMetadata?
                } else {
                    throw UnsupportedOperationException(QuestionnaireMetadata::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is reported separately from a missing key.
                if (__questionnaireMetadata == null) {
                    throw IllegalArgumentException("Argument \"questionnaireMetadata\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"questionnaireMetadata\" is missing and does not have an android:defaultValue")
            }
            // Both checks above ensure a non-null value here, so the smart cast lets it pass to
            // the non-null constructor parameter.
            return ManualQuestionnaireFragmentArgs(__questionnaireMetadata)
        }

        @JvmStatic
        @SuppressLint("RestrictedApi")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ManualQuestionnaireFragmentArgs {
            val __questionnaireMetadata : QuestionnaireMetadata?
            if (savedStateHandle.contains("questionnaireMetadata")) {
                if (Parcelable::class.java.isAssignableFrom(QuestionnaireMetadata::class.java) ||
                    Serializable::class.java.isAssignableFrom(QuestionnaireMetadata::class.java)) {
                    __questionnaireMetadata =
                        savedStateHandle.get<QuestionnaireMetadata?>("questionnaireMetadata")
                } else {
                    throw UnsupportedOperationException(QuestionnaireMetadata::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__questionnaireMetadata == null) {
                    throw IllegalArgumentException("Argument \"questionnaireMetadata\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"questionnaireMetadata\" is missing and does not have an android:defaultValue")
            }
            return ManualQuestionnaireFragmentArgs(__questionnaireMetadata)
        }
    }
}
