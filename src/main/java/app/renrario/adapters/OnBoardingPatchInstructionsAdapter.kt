/*
 * Supplies the pages of a ViewPager that walks through patch instructions, one page per model.
 * Each page is inflated fresh, added to the container and returned as its own key.
 * isViewFromObject matches that key by identity, and destroyItem later removes it.
 */
package app.renrario.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.renrario.databinding.FragmentOnBoardingTreatmentInstructionsBinding
import app.renrario.databinding.LayoutOnboardingInstructionItemBinding
import app.renrario.uimodels.PatchInstructionNavigation
import app.renrario.uimodels.PatchInstructionUIModel

class OnBoardingPatchInstructionsAdapter(
    private val instructionsModel: List<PatchInstructionUIModel>
) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun getCount(): Int = instructionsModel.size

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val context = collection.context
        val model = instructionsModel[position]
        // FORWARD and DONE_AND_CONTINUE pages share the instruction layout, with an optional
        // animation and sub-text. DONE pages use the treatment layout with an optional image. A
        // null optional part is left as the layout defines it.
        val layout: ViewGroup = when (model.patchInstructionNavigation) {
            PatchInstructionNavigation.FORWARD, PatchInstructionNavigation.DONE_AND_CONTINUE ->
                LayoutOnboardingInstructionItemBinding
                    .inflate(LayoutInflater.from(context), collection, false)
                    .apply {
                        model.animationResource?.let { patchAnimation.setAnimation(it) }
                        instructionsText.setText(model.description)
                        // The sub-text is shown only when it is present. Every page inflates its
                        // own view, so this visibility never carries over to another page.
                        model.additionalDescription?.let {
                            subInstructionsTextBelow.setText(it)
                            subInstructionsTextBelow.visibility = View.VISIBLE
                        }
                    }.root

            PatchInstructionNavigation.DONE ->
                FragmentOnBoardingTreatmentInstructionsBinding
                    .inflate(LayoutInflater.from(context), collection, false)
                    .apply {
                        model.imageResource?.let { patchImage.setImageResource(it) }
                        instructionsText.setText(model.description)
                    }.root
        }
        // The page is inflated without attaching to the parent and added here, which pairs this
        // add with the removeView in destroyItem.
        collection.addView(layout)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }
}
