/*
 * Builds the list of selectable languages from a resource array whose entries are themselves
 * arrays. In each inner array, index 0 is a string resource for the display name and index 1 is
 * the language code. The list keeps the order of the XML.
 */
package app.renrario.utils.language

import android.content.Context
import app.renrario.R

class LoadLanguagesFromXml {
    fun load(context: Context): List<Language> {
        val resources = context.resources
        val arrayOfArrays = resources.obtainTypedArray(R.array.languages_array_of_arrays)
        val size = arrayOfArrays.length()
        val languageList = mutableListOf<Language>()

        for (i in 0 until size) {
            val languageArrayId = arrayOfArrays.getResourceId(i, -1)
            // An outer entry that is not a resource reference is treated as a broken configuration
            // and aborts the whole load.
            if (languageArrayId == -1) {
                throw IllegalStateException("R.array.languages_array_of_arrays is not valid")
            }
            val languageArray = resources.obtainTypedArray(languageArrayId)
            val languageResId = languageArray.getResourceId(0, -1)
            val languageCode = languageArray.getString(1)

            // An inner array missing either field is skipped silently, and both typed arrays are
            // recycled either way.
            if (languageResId != -1 && languageCode != null) {
                val languageName = context.getString(languageResId)
                languageList.add(Language(languageName, languageCode))
            }

            languageArray.recycle()
        }
        arrayOfArrays.recycle()
        return languageList
    }
}
