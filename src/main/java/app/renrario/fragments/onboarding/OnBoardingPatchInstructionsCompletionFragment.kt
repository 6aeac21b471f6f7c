/*
 * Fills the instructions screen's pages by fetching final-page content instead.
 */
package app.renrario.fragments.onboarding

class OnBoardingPatchInstructionsCompletionFragment : OnBoardingPatchInstructionsFragment() {

    override fun initPages() {
        onBoardingViewModel.fetchFinalPageContent()
    }

}
