/*
 * Loads the user's saved insurance details into an editable form and sends edits through the
 * insurance view model. In onCreate a progress bar is shown and the user is refreshed. The refresh
 * callback moves to the main thread and hides the bar. Only while a view exists does it copy the
 * view model's current data into the inherited form and the input fields. The action button then
 * starts disabled and text listeners are attached last; a click hands the form to updateClicked.
 */
package app.renrario.fragments.main.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.renrario.R
import app.renrario.databinding.FragmentUpdateInsuranceInfoBinding
import app.renrario.extensions.ProgressBarDisplay
import app.renrario.fragments.InsuranceInfoFragment
import app.renrario.viewmodels.InsuranceViewModel
import app.renrario.views.InsuranceDataView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdateInsuranceInfoFragment : InsuranceInfoFragment() {
    private var _binding: FragmentUpdateInsuranceInfoBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, while
     * _binding is null.
     */
    private val binding
        get() = checkNotNull(_binding)

    private val insuranceViewModel: InsuranceViewModel by viewModel()
    /**
     * Set in onCreateView from the inflated layout; read only by the refresh callback after its
     * _binding check.
     */
    private lateinit var insuranceDataView: InsuranceDataView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUpdateInsuranceInfoBinding.inflate(inflater, container, false)
        insuranceDataView = binding.viewInsuranceData
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here makes the refresh callback's guard return early once the view
        // is gone.
        _binding = null
    }

    override fun initActionButton() {
        binding.btnAction.setOnClickListener {
            // Passes the current form, whose fields were filled by the refresh callback and then
            // changed by the inherited listeners.
            insuranceViewModel.updateClicked(insuranceForm)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as? ProgressBarDisplay)?.showProgressBar()

        insuranceViewModel.refreshUser {
            // View updates are posted to Dispatchers.Main whatever thread the refresh callback
            // runs on.
            CoroutineScope(Dispatchers.Main).launch {
                    (activity as? ProgressBarDisplay)?.hideProgressBar()
                    // onCreate runs before onCreateView, so a callback that lands before the view
                    // exists, or after onDestroyView, skips filling the form entirely.
                    if (_binding == null) return@launch
                    insuranceForm = insuranceViewModel.getCurrentInsuranceData()
                    insuranceDataView.binding.edInsuranceType.setText(insuranceForm.insuranceTypeText)
                    insuranceForm.insuranceTypeText = insuranceForm.insuranceTypeText
                    insuranceForm.insuranceTypeCode =
                        getInsuranceTypeCode(insuranceForm.insuranceTypeText)

                    // The commercial insurance fields are only ever made visible here, when the
                    // type text equals one of the two commercial health strings; other types leave
                    // their visibility untouched.
                    if (insuranceForm.insuranceTypeText == getString(R.string.insurance_type_comm_health_not_employer)
                        ||
                        insuranceForm.insuranceTypeText == getString(R.string.insurance_type_comm_health_employer)
                    ) {
                        insuranceDataView.binding.edCommercialHealthInsurance.visibility =
                            View.VISIBLE
                        insuranceDataView.binding.tilCommercialHealthInsurance.visibility =
                            View.VISIBLE
                        insuranceDataView.binding.edCommercialHealthInsurance.setText(insuranceForm.commercialHealthInstanceText)
                    }

                    insuranceDataView.binding.edMemberId.setText(insuranceForm.memberID)
                    insuranceDataView.binding.edGroupNumber.setText(insuranceForm.groupNumber)
                    insuranceDataView.binding.edPrimaryPlanName.setText(insuranceForm.primaryPlanName)
                    binding.btnAction.isEnabled = false
                    binding.btnAction.isClickable = false
                    // Registered after every setText above, so filling the fields happens before
                    // any listener is attached.
                    addTextChangedListeners()
                }
            }
        }
}
