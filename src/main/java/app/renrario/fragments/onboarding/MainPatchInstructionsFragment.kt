/*
 * Adapts the shared patch-instructions screen to run inside a dialog: pages come from the view
 * model's tutorial fetch, continuing navigates onward, and closing or exiting dismisses the host
 * dialog.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.renrario.R

class MainPatchInstructionsFragment : PatchInstructionsFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with (binding.toolbar) {
            setNavigationIcon(R.drawable.ic_close_hospital_green)
            setNavigationOnClickListener { exit() }
        }
    }

    override fun initPages() {
        onBoardingViewModel.fetchTutorialContent(true)
    }

    override fun continueFlow() {
        navigateNext()
    }

    override fun exitFlow() {
        exit()
    }

    /**
     * The cast throws if the parent fragment is not a DialogFragment.
     */
    private fun exit() {
        (parentFragment as DialogFragment).dismiss()
    }
}
