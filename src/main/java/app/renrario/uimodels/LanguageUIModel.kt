/*
 * Parcelable language entry whose isSelected flag is mutable, unlike its name and code.
 */
package app.renrario.uimodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LanguageUIModel(
        val language: String,
        val languageCode: String,
        var isSelected: Boolean
) : Parcelable
