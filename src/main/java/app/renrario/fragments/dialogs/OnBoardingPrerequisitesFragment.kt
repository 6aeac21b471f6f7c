/*
 * Onboarding variant of the prerequisites dialog that adds one toolbar action, taken from its
 * navigation argument, after the base view is set up; the action's callback dismisses the dialog
 * when it reports -1.
 */
package app.renrario.fragments.dialogs

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.renrario.utils.ToolbarUtils

class OnBoardingPrerequisitesFragment : PrerequisitesFragment() {
    private val args :  OnBoardingPrerequisitesFragmentArgs by navArgs()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base view setup runs first so that binding.toolbar exists before the action is
        // attached to it.
        super.onViewCreated(view, savedInstanceState)
        ToolbarUtils.addSingleActionItem(
                requireContext(),
                args.actionItem,
                binding.toolbar,
                requireParentFragment().findNavController()
        ) { menu: Int ->
            if (-1 == menu) {
                dismiss()
            }
        }
    }
}
