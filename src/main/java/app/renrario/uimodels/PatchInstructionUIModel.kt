/*
 * Describes one instruction page through resource IDs: title, description and action text are
 * required, while image, raw animation and extra description default to null so a page can leave
 * them out; patchInstructionNavigation has no default and must always be given.
 */
package app.renrario.uimodels

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes

data class PatchInstructionUIModel(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val action: Int,
    @DrawableRes val imageResource: Int? = null,
    @RawRes val animationResource: Int? = null,
    @StringRes val additionalDescription: Int? = null,
    val patchInstructionNavigation: PatchInstructionNavigation
)
