/*
 * Collects insurance details on a form screen and returns them to the previous navigation
 * destination. Text watchers on the embedded data view copy each field into the mutable
 * insuranceForm and enable the action button. The insurance type and commercial selection become
 * numeric codes by matching their text against string resources. Tapping the button passes the
 * form to the view model, whose LiveData results set the error state, show a failure dialog, or
 * return the form as JSON under the INSURANCE_INFO key. Leaving by back press or the toolbar
 * stores null under that key instead.
 */
package app.renrario.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.renrario.R
import app.renrario.databinding.FragmentInsuranceInfoLayoutBinding
import app.renrario.extensions.initBackPress
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.logs.logW
import app.renrario.model.InsuranceForm
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.viewmodels.InsuranceViewModel
import app.renrario.views.InsuranceDataView
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel

open class InsuranceInfoFragment : Fragment() {

    object InsuranceConstants {
        /**
         * Key in the previous back stack entry's saved state handle, where this screen writes its
         * result for the caller to read.
         */
        const val INSURANCE_INFO = "insuranceInfo"
    }

    private var _binding: FragmentInsuranceInfoLayoutBinding? = null
    /**
     * Non-null view of _binding that is valid only between onCreateView and onDestroyView; using
     * it outside that window throws.
     */
    private val binding get() = _binding!!
    lateinit var navController: NavController
    private lateinit var insuranceDataView: InsuranceDataView
    private val insuranceViewModel: InsuranceViewModel by viewModel()
    /**
     * Mutable form that every text watcher writes into and that is serialized on success; the type
     * text starts empty and the other fields start null.
     */
    var insuranceForm: InsuranceForm = InsuranceForm(
        insuranceTypeCode = null,
        insuranceTypeText = "",
        memberID = null,
        groupNumber = null,
        primaryPlanName = null,
        commercialHealthInstanceText = null,
        commercialHealthInstanceCode = null
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container; the fragment framework adds the returned root
        // view itself.
        _binding = FragmentInsuranceInfoLayoutBinding.inflate(inflater, container, false)
        insuranceDataView = binding.viewInsuranceData
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navController must be assigned before initViews and initBackPress, which use it; reading
        // the lateinit earlier would throw.
        navController = view.findNavController()
        initViews()
        initBackPress(navController) {
            // Writing null tells the previous destination that the screen was left without a
            // submitted form, and it overwrites any earlier value under this key.
            navController.previousBackStackEntry?.savedStateHandle?.set(InsuranceConstants.INSURANCE_INFO,null)
            navController.popBackStack()
        }
        initObservers()
        // The button starts disabled until the first text change in any field enables it; the
        // click handler set in initViews stays attached but cannot fire until then.
        binding.btnAction.isEnabled = false
        binding.btnAction.isClickable = false
        addTextChangedListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy reference; any later access to binding throws.
        _binding = null
    }

    /**
     * Open so a subclass can change setup; an override that skips initActionButton leaves the
     * button without a click handler.
     */
    open fun initViews() {
        binding.insuranceToolbar.setNavigationOnClickListener {
            navController.previousBackStackEntry?.savedStateHandle?.set(InsuranceConstants.INSURANCE_INFO,null)
            navController.popBackStack()
        }
        initActionButton()
    }

    open fun initActionButton() {
        binding.btnAction.setOnClickListener {
            logI(LogCategory.UI, "Done insurance clicked")
            // Validation and submission happen in the view model, and the outcome comes back only
            // through the LiveData observed in initObservers.
            insuranceViewModel.doneClicked(insuranceForm)
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop with the view and are registered
     * again on each onViewCreated.
     */
    fun initObservers() {
        insuranceViewModel.validFormLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "insurance form is valid")
            // A valid form only clears the insurance type error; navigation waits for
            // submitSucceededLiveData.
            insuranceDataView.binding.tilInsuranceType.isErrorEnabled = false
        }
        insuranceViewModel.invalidInsuranceTypeLiveData.observe(viewLifecycleOwner) {
            logW(LogCategory.UI, it)
            insuranceDataView.binding.tilInsuranceType.error = it
        }
        insuranceViewModel.submitSucceededLiveData.observe(viewLifecycleOwner) {
            // The caller receives the form as a Gson JSON string, not as the object itself.
            navController.previousBackStackEntry?.savedStateHandle?.set(InsuranceConstants.INSURANCE_INFO,Gson().toJson(insuranceForm))
            navController.popBackStack()
        }
        insuranceViewModel.submitFailedLiveData.observe(viewLifecycleOwner) {
            // A null failure value is ignored, so no dialog appears for it.
            if (it != null) {
                createOneButtonMaterialDialog(requireContext(), it.title, it.message).show()
            }
        }
    }

    fun addTextChangedListeners() {
        val viewBinding = insuranceDataView.binding
        viewBinding.edInsuranceType.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.btnAction.isEnabled = true
                binding.btnAction.isClickable = true
                // s is nullable, and Kotlin's toString on null yields the text "null", which then
                // maps to code -1.
                insuranceForm.insuranceTypeText = s.toString()
                insuranceForm.insuranceTypeCode =
                    getInsuranceTypeCode(insuranceForm.insuranceTypeText)
                // clear the commercial health selection if the type is not commercial
                if (insuranceForm.insuranceTypeText != getString(
                        R.string.insurance_type_comm_health_not_employer
                    )
                    && insuranceForm.insuranceTypeText != getString(R.string.insurance_type_comm_health_employer)
                ) {
                    insuranceForm.commercialHealthInstanceText = ""
                    insuranceForm.commercialHealthInstanceCode = -1
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        viewBinding.edCommercialHealthInsurance.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.btnAction.isEnabled = true
                binding.btnAction.isClickable = true
                insuranceForm.commercialHealthInstanceText = s.toString()
                // The !! cannot fail here because the field was assigned a non-null string on the
                // line above.
                insuranceForm.commercialHealthInstanceCode =
                    getCommercialHealthInstanceCode(insuranceForm.commercialHealthInstanceText!!)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        viewBinding.edMemberId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.btnAction.isEnabled = true
                binding.btnAction.isClickable = true
                insuranceForm.memberID = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        viewBinding.edGroupNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.btnAction.isEnabled = true
                binding.btnAction.isClickable = true
                insuranceForm.groupNumber = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        viewBinding.edPrimaryPlanName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.btnAction.isEnabled = true
                binding.btnAction.isClickable = true
                insuranceForm.primaryPlanName = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Compares the text with localized string resources in order and returns 0 to 8; any other
     * text, including empty, gives -1. The fragment must be attached, because getString reads the
     * context's resources.
     */
    fun getInsuranceTypeCode(insuranceTypeText: String): Int {
        return when (insuranceTypeText) {
            getString(R.string.insurance_type_comm_health_not_employer) -> {
                0
            }

            getString(R.string.insurance_type_comm_health_employer) -> {
                1
            }

            getString(R.string.insurance_type_medicare) -> {
                2
            }

            getString(R.string.insurance_type_medicare_part_d) -> {
                3
            }

            getString(R.string.insurance_type_medicaid) -> {
                4
            }

            getString(R.string.insurance_type_chip) -> {
                5
            }

            getString(R.string.insurance_type_military_health_benefits) -> {
                6
            }

            getString(R.string.insurance_type_american_indian_health_service) -> {
                7
            }

            getString(R.string.insurance_type_do_not_wish_to_fill) -> {
                8
            }

            else -> {
                -1
            }
        }
    }

    /**
     * Uses the same text matching for the commercial list, returning 0 to 14, or -1 for unmatched
     * text. Because matching uses the displayed text, editing one of these string resources
     * changes which input maps to which code.
     */
    private fun getCommercialHealthInstanceCode(commercialHealthText: String): Int {
        return when (commercialHealthText) {
            getString(R.string.insurance_commercial_health_united_health_care) -> {
                0
            }
            getString(R.string.insurance_commercial_health_optum_rx) -> {
                1
            }
            getString(R.string.insurance_commercial_health_aetna) -> {
                2
            }
            getString(R.string.insurance_commercial_health_cvs_caremark) -> {
                3
            }
            getString(R.string.insurance_commercial_health_cigna) -> {
                4
            }
            getString(R.string.insurance_commercial_health_express_scripts) -> {
                5
            }
            getString(R.string.insurance_commercial_health_anthem) -> {
                6
            }
            getString(R.string.insurance_commercial_health_ingenio_plus) -> {
                7
            }
            getString(R.string.insurance_commercial_health_humana) -> {
                8
            }
            getString(R.string.insurance_commercial_health_blue_cross_blue_shield) -> {
                9
            }
            getString(R.string.insurance_commercial_health_prime_therapeutics) -> {
                10
            }
            getString(R.string.insurance_commercial_health_kaiser_permanente) -> {
                11
            }
            getString(R.string.insurance_commercial_health_select_health) -> {
                12
            }
            getString(R.string.insurance_commercial_health_moda) -> {
                13
            }
            getString(R.string.insurance_commercial_health_other) -> {
                14
            }
            else -> {
                -1
            }
        }
    }
}
