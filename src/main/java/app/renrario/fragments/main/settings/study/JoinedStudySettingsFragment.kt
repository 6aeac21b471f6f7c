/*
 * Shows the code of the study the user has joined and lets them leave it or go back. Navigation,
 * the view model and the leave dialog come from BaseStudySettingsFragment. This class provides the
 * binding and fills in the initializeViews hook.
 */
package app.renrario.fragments.main.settings.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.renrario.R
import app.renrario.databinding.FragmentJoinedStudySettingsBinding
import app.renrario.logs.LogCategory
import app.renrario.logs.logI

class JoinedStudySettingsFragment : BaseStudySettingsFragment<FragmentJoinedStudySettingsBinding>() {

    private var _binding: FragmentJoinedStudySettingsBinding? = null
    /**
     * Backs the base class's abstract binding and throws outside the window from onCreateView to
     * onDestroyView.
     */
    override val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentJoinedStudySettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initializeViews() {
        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }
        binding.tvLeaveStudy.setOnClickListener {
            logI(LogCategory.UI, "Leave clicked")
            showLeaveStudyDialog()
        }
        // Formats studyCode into the study_settings_id_number string resource.
        binding.tvIdValue.text = getString(
            R.string.study_settings_id_number,
            studySettingsViewModel.studyCode
        )
        // Done does the same as the toolbar's back arrow and only pops the back stack.
        binding.btnDone.setOnClickListener {
            logI(LogCategory.UI, "Done clicked")
            navController.popBackStack()
        }
    }
}
