/*
 * Holds the fixed instruction pages of the patch tutorial, as ordered lists of
 * PatchInstructionUIModel built once in this object. getContentForDevice picks a list by device
 * type and, for Infinity, can append a shared closing page that getFinalPageContent also returns
 * on its own. Each page gives title, description and action-button strings, either an animation or
 * an image, and a navigation value that the screen reads to decide what the action button leads
 * to.
 */
package app.renrario.utils.onboarding

import app.renrario.R
import app.renrario.ble.enums.DeviceType
import app.renrario.uimodels.PatchInstructionNavigation
import app.renrario.uimodels.PatchInstructionUIModel

object TutorialContentProvider {

    /**
     * Five pages: four animated steps marked FORWARD, then a closing page that shows an
     * illustration instead of an animation and is marked DONE. This same list also serves
     * DeviceType.UNKNOWN.
     */
    private val nerivioInstructionsContent = listOf(
        PatchInstructionUIModel(
            title = R.string.patch_instruction_1_title,
            description = R.string.patch_instruction_1,
            action = R.string.next,
            animationResource = R.raw.help_tutorial_1,
            patchInstructionNavigation = PatchInstructionNavigation.FORWARD
        ),
        PatchInstructionUIModel(
            title = R.string.patch_instruction_2_title,
            description = R.string.patch_instruction_2,
            action = R.string.next,
            animationResource = R.raw.help_tutorial_2,
            patchInstructionNavigation = PatchInstructionNavigation.FORWARD
        ),
        PatchInstructionUIModel(
            title = R.string.patch_instruction_armband_size_title,
            description = R.string.patch_instruction_armband_size_description,
            action = R.string.next,
            animationResource = R.raw.help_tutorial_3,
            patchInstructionNavigation = PatchInstructionNavigation.FORWARD
        ),
        PatchInstructionUIModel(
            title = R.string.patch_instruction_3_title,
            description = R.string.patch_instruction_3,
            action = R.string.next,
            animationResource = R.raw.help_tutorial_4,
            patchInstructionNavigation = PatchInstructionNavigation.FORWARD
        ),
        // Final page
        PatchInstructionUIModel(
            title = R.string.patch_instructions_last_page_title,
            description = R.string.patch_instructions_last_page_description,
            action = R.string.got_it,
            imageResource = R.drawable.app_using_illustartion,
            patchInstructionNavigation = PatchInstructionNavigation.DONE
        )
    )

    /**
     * Four pages with their own strings and animations. The action buttons confirm a physical
     * step, and the armband page adds a second description. The last page is marked
     * DONE_AND_CONTINUE rather than DONE, and the closing page is kept out of this list.
     */
    private val infinityInstructionsContent = listOf(
        PatchInstructionUIModel(
            title = R.string.infinity_patch_instruction_1_title,
            description = R.string.infinity_patch_instruction_1,
            action = R.string.infinity_film_removed_button,
            animationResource = R.raw.infinity_help_tutorial_1,
            patchInstructionNavigation = PatchInstructionNavigation.FORWARD
        ),
        PatchInstructionUIModel(
            title = R.string.infinity_patch_instruction_2_title,
            description = R.string.infinity_patch_instruction_2,
            action = R.string.next,
            animationResource = R.raw.infinity_help_tutorial_2,
            patchInstructionNavigation = PatchInstructionNavigation.FORWARD
        ),
        PatchInstructionUIModel(
            title = R.string.infinity_patch_instruction_armband_size_title,
            description = R.string.infinity_patch_instruction_armband_size_description,
            action = R.string.infinity_device_is_placed_in_armband_button,
            animationResource = R.raw.infinity_help_tutorial_3,
            additionalDescription = R.string.infinity_patch_instruction_armband_size_description_bottom,
            patchInstructionNavigation = PatchInstructionNavigation.FORWARD
        ),
        PatchInstructionUIModel(
            title = R.string.infinity_patch_instruction_3_title,
            description = R.string.infinity_patch_instruction_3,
            action = R.string.infinity_device_is_on_the_arm_button,
            animationResource = R.raw.infinity_help_tutorial_4,
            patchInstructionNavigation = PatchInstructionNavigation.DONE_AND_CONTINUE
        )
    )

    /**
     * Has the same values as the last Nerivio page, but is kept separate so it can be appended to
     * the Infinity list or fetched alone.
     */
    private val infinityFinalPage = PatchInstructionUIModel(
        title = R.string.patch_instructions_last_page_title,
        description = R.string.patch_instructions_last_page_description,
        action = R.string.got_it,
        imageResource = R.drawable.app_using_illustartion,
        patchInstructionNavigation = PatchInstructionNavigation.DONE
    )

    /**
     * The when has no else, so a new DeviceType value will not compile until it gets a branch
     * here. includeFinalPage matters only for Infinity: with it set, a new five-page list is
     * built; otherwise the stored list itself is returned.
     */
    fun getContentForDevice(deviceType: DeviceType, includeFinalPage: Boolean = false): List<PatchInstructionUIModel> {
        return when (deviceType) {
            DeviceType.NERIVIO, DeviceType.UNKNOWN -> nerivioInstructionsContent
            DeviceType.INFINITY -> infinityInstructionsContent.let {
                if (includeFinalPage) it + infinityFinalPage else it
            }
        }
    }

    /**
     * Returns the same object that getContentForDevice appends for Infinity, so both paths show
     * identical content.
     */
    fun getFinalPageContent(): PatchInstructionUIModel {
        return infinityFinalPage
    }


}
