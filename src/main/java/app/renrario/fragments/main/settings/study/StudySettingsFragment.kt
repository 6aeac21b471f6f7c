/*
 * Shows the study settings screen with a back toolbar, a leave-study action and the study code.
 * navController, studySettingsViewModel and showLeaveStudyDialog come from
 * BaseStudySettingsFragment. This class supplies only the binding and the view wiring.
 */
package app.renrario.fragments.main.settings.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.renrario.R
import app.renrario.databinding.FragmentStudySettingsBinding

class StudySettingsFragment : BaseStudySettingsFragment<FragmentStudySettingsBinding>() {

    private var _binding: FragmentStudySettingsBinding? = null
    /**
     * Overrides the base's binding. It throws if read while _binding is null, outside the view
     * lifecycle.
     */
    override val binding get() = _binding!!

    override fun initializeViews() {
        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }
        binding.tvLeaveStudy.setOnClickListener {
            showLeaveStudyDialog()
        }
        binding.tvIdValue.text = getString(
                R.string.study_settings_id_number,
                studySettingsViewModel.studyCode
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStudySettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed views are not retained.
        _binding = null
    }
}
