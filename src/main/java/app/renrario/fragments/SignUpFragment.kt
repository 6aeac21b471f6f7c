/*
 * Runs the sign-up screen: it reads the profile fields from ProfileDataView, builds a SignUpForm
 * when the action button is pressed and passes it to SignUpViewModel, then reacts to that view
 * model's LiveData by clearing or setting field errors, moving focus after the age check,
 * navigating on success or showing a dialog on failure. The birth date comes from the birthday
 * listener, and the insurance data comes as JSON through the current back stack entry's saved
 * state handle. onCreateView must run first to create the binding and profileDataView.
 * onViewCreated then sets navController before the init steps that use it. The activity-scoped
 * MainActivityViewModel is told when the API call starts and when it returns.
 */
package app.renrario.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.renrario.R
import app.renrario.databinding.FragmentSignUpBinding
import app.renrario.extensions.hideKeyboard
import app.renrario.extensions.initBackPress
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logI
import app.renrario.logs.logW
import app.renrario.model.InsuranceForm
import app.renrario.model.SignUpForm
import app.renrario.model.UserAgeForm
import app.renrario.model.prescriptionTypeIntValue
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.utils.genderToConst
import app.renrario.viewmodels.MainActivityViewModel
import app.renrario.viewmodels.SignUpViewModel
import app.renrario.views.ProfileDataView
import app.renrario.views.ProfileDataViewListener
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate

open class SignUpFragment : Fragment() {

    /**
     * Koin scopes this view model to the fragment. The one below is shared with the host activity,
     * so both screens see the same instance.
     */
    private val signUpViewModel: SignUpViewModel by viewModel()
    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()

    /**
     * Set in onViewCreated. Reading it earlier throws, because it is lateinit.
     */
    lateinit var navController: NavController

    private var _binding: FragmentSignUpBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView. Outside that window the !! throws a
     * NullPointerException.
     */
    protected val binding get() = _binding!!
    protected lateinit var profileDataView: ProfileDataView

    /**
     * Stays null until the birthday listener fires. A null value is passed as birthDate in the
     * sign-up form.
     */
    var birthDate: LocalDate? = null
    /**
     * Filled from the "insuranceInfo" JSON in initObservers and sent as insuranceForm. It stays
     * null when no insurance data was returned.
     */
    protected var insuranceData: InsuranceForm? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentSignUpBinding.inflate(inflater, container, false)
        profileDataView = binding.viewProfileData
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before initViews and initObservers, since both use navController for
        // navigation and the saved state handle.
        navController = view.findNavController()

        initViews()
        initBackPress(navController)
        initObservers()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment; any later
        // use of binding throws.
        _binding = null
    }

    open fun initViews() {
        initRequiredTextFields()
        initActionButton()
        initPasswordTextField()

        with(binding) {
            tvAlreadyHaveAccountAction.setOnClickListener {
                navController.navigate(SignUpFragmentDirections.actionSignIn())
            }

            profileDataView.listener = object : ProfileDataViewListener {

                override fun onBirthdayChanged(year: Int, month: Int, dayOfMonth: Int) {

                    // LocalDate.of expects the month as 1 to 12 and throws DateTimeException for
                    // an impossible date, such as February 30.
                    birthDate = LocalDate.of(
                        year,
                        month,
                        dayOfMonth
                    )

                    // The result arrives through validAgeLiveData or invalidAgeLiveData, which
                    // initObservers handles.
                    signUpViewModel.validateUserAge(UserAgeForm(birthDate))
                }

                override fun onCountryChanged(country: String) {
                    logD(
                        LogCategory.UI,
                        "on country Changed , country = $country"
                    )
                    // Choosing the EU entry clears the phone prefix, because it is not matched
                    // against a single country code. Any other value is treated as a country code
                    // for the prefix.
                    if (country == getString(R.string.sign_up_country_eu)) {
                        viewProfileData.resetPhonePrefixCountryCode()
                    } else {
                        viewProfileData.setPhonePrefixByCountryCode(country)
                    }
                }
            }
        }
    }

    private fun initRequiredTextFields() {
        // Marks these fields as required by appending to their hints, for example "First name"
        // becomes "First name (*)". The phone prefix field is not in the list, so it gets no
        // marker. Calling this twice would append the marker twice.
        for (idOfField in listOf(
            R.id.tilFirstName,
            R.id.tilLastName,
            R.id.tilBirthDate,
            R.id.tilGender,
            R.id.tilCountry,
            R.id.tilEmailAddress,
            R.id.tilPassword,
            R.id.tilPhone,
            R.id.tilPrescription
        )) {
            // The cast throws if an id is not found in the fragment's view or is not a
            // TextInputLayout.
            val til = view?.findViewById<View>(idOfField) as TextInputLayout
            til.hint = "${til.hint} (*)"
        }
    }

    private fun initPasswordTextField() {
        // Pressing Done on the keyboard in the password field acts like tapping the action button.
        // Returning true consumes the action, and every other IME action falls through to default
        // handling.
        profileDataView.binding.edPassword.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    binding.btnAction.performClick()
                    true
                }
                else -> false
            }
        }
    }

    open fun initActionButton() {
        binding.btnAction.setOnClickListener {
            logI(
                LogCategory.UI,
                "Create account clicked"
            )
            hideKeyboard()
            // Every value is read from the fields as a string. Only the first and last names are
            // trimmed, so "  Ann " is sent as "Ann" while email and password are sent exactly as
            // typed.
            val email: String = "${profileDataView.binding.edEmailAddress.text}"
            val gender: String =
                genderToConst("${profileDataView.binding.edGender.text}")
            val country: String = "${profileDataView.binding.edCountry.text}"
            val prescription: String = "${profileDataView.binding.edPrescription.text}"
            // The prescription type is derived from the same prescription text, using the
            // prescriptionTypeIntValue extension.
            val type: Int =
                "${profileDataView.binding.edPrescription.text}".prescriptionTypeIntValue
            val firstName: String = "${profileDataView.binding.edFirstName.text}".trim()
            val lastName: String = "${profileDataView.binding.edLastName.text}".trim()
            val password: String = "${profileDataView.binding.edPassword.text}"
            val phonePrefix: String = "${profileDataView.binding.edPhonePrefix.text}"
            val phonePrefixCodeCountry: String =
                profileDataView.binding.ccp.selectedCountryNameCode
            val localPhoneNumber = "${profileDataView.binding.edPhone.text}"
            val phonePrefixText = profileDataView.binding.edPhonePrefix.text
            val telNumberText = profileDataView.binding.edPhone.text
            // The full number is built only when both parts are non-empty, for example "+49" and
            // "1512345" give "+491512345". If either part is empty it is null, while the prefix
            // and local number are still sent separately, even if empty.
            val fullTelephoneNumber: String? =
                if (
                    (phonePrefixText?.isNotEmpty() == true) &&
                    telNumberText?.isNotEmpty() == true
                )
                    "$phonePrefixText$telNumberText"
                else
                    null

            // birthDate is null when no birthday was picked, and insuranceForm is null when no
            // insurance data came back.
            val signUpForm = SignUpForm(
                firstName = firstName,
                lastName = lastName,
                gender = gender,
                countryCode = country,
                birthDate = birthDate,
                emailAddress = email,
                password = password,
                phonePrefixCode = phonePrefix,
                phoneRegionCodeName = phonePrefixCodeCountry,
                phoneNumberWithoutPrefixCode = localPhoneNumber,
                phoneNumber = fullTelephoneNumber,
                insuranceForm = insuranceData,
                prescription = prescription,
                prescriptionType = type
            )
            logD(
                LogCategory.UI,
                "signUpForm before notify click signup"
            )
            // Validation and the API result come back asynchronously through the LiveData observed
            // in initObservers.
            signUpViewModel.notifySignUpClicked(signUpForm)
        }
    }

    open fun initObservers() {
        with(profileDataView.binding) {

            // A valid form clears error display on all ten fields before the activity view model
            // is told the API call has started. The observers below each set the error on only
            // their own field, so old errors stay until the next valid form.
            signUpViewModel.validFormLiveData.observe(viewLifecycleOwner) {
                logI(
                    LogCategory.UI,
                    "Sign up form is valid"
                )
                tilFirstName.isErrorEnabled = false
                tilLastName.isErrorEnabled = false
                tilBirthDate.isErrorEnabled = false
                tilGender.isErrorEnabled = false
                tilCountry.isErrorEnabled = false
                tilEmailAddress.isErrorEnabled = false
                tilPassword.isErrorEnabled = false
                tilPhonePrefix.isErrorEnabled = false
                tilPhone.isErrorEnabled = false
                tilPrescription.isErrorEnabled = false
                mainActivityViewModel.notifyAPICallExecuted()
            }

            // Each invalid-field observer logs the message as a warning and shows it under the
            // matching field.
            signUpViewModel.invalidPasswordLiveData.observe(viewLifecycleOwner) { errorMessage ->
                logW(
                    LogCategory.UI,
                    errorMessage
                )
                tilPassword.error = errorMessage
            }

            signUpViewModel.invalidEmailAddressLiveData.observe(viewLifecycleOwner) {
                logW(
                    LogCategory.UI,
                    it
                )
                tilEmailAddress.error = it
            }

            signUpViewModel.invalidFirstNameLiveData.observe(viewLifecycleOwner) {
                logW(
                    LogCategory.UI,
                    it
                )
                tilFirstName.error = it
            }

            signUpViewModel.invalidLastNameLiveData.observe(viewLifecycleOwner) {
                logW(
                    LogCategory.UI,
                    it
                )
                tilLastName.error = it
            }

            signUpViewModel.emptyAgeLiveData.observe(viewLifecycleOwner) {
                logW(
                    LogCategory.UI,
                    it
                )
                tilBirthDate.error = it
            }

            signUpViewModel.invalidGenderLiveData.observe(viewLifecycleOwner) {
                logW(
                    LogCategory.UI,
                    it
                )
                tilGender.error = it
            }

            signUpViewModel.invalidCountryLiveData.observe(viewLifecycleOwner) {
                logW(
                    LogCategory.UI,
                    it
                )
                tilCountry.error = it
            }

            signUpViewModel.invalidPrescriptionLiveData.observe(viewLifecycleOwner) {
                logW(
                    LogCategory.UI,
                    it
                )
                tilPrescription.error = it
            }

            signUpViewModel.invalidPhoneCountryCodeLiveData.observe(viewLifecycleOwner) {
                logW(
                    LogCategory.UI,
                    it
                )
                tilPhonePrefix.error = it
            }

            signUpViewModel.invalidPhoneLiveData.observe(viewLifecycleOwner) {
                logW(
                    LogCategory.UI,
                    it
                )
                tilPhone.error = it
            }

            // Passing the age check moves focus on to the gender field.
            signUpViewModel.validAgeLiveData.observe(viewLifecycleOwner) {
                logI(
                    LogCategory.UI,
                    "User is over 18"
                )
                profileDataView.focusGenderField()
            }

            // Failing the age check shows a dialog that cannot be dismissed. Its button also moves
            // focus to the gender field.
            signUpViewModel.invalidAgeLiveData.observe(viewLifecycleOwner) {
                logW(
                    LogCategory.UI,
                    "User is under 18"
                )
                showUserUnderAgedDialog()
            }

            signUpViewModel.signUpSucceededLiveData.observe(viewLifecycleOwner) {
                onSignupSucceeded()

            }

            // The activity view model is told the call returned before the dialog opens. No dialog
            // is shown when the error model is null.
            signUpViewModel.signUpFailedLiveData.observe(viewLifecycleOwner) { errorModel ->
                mainActivityViewModel.notifyAPICallReturned()
                errorModel?.let { errorModelNonNull ->
                    createOneButtonMaterialDialog(
                        requireContext(),
                        errorModelNonNull.title,
                        errorModelNonNull.message
                    ).show()
                }
            }

            // Another destination writes insurance JSON under "insuranceInfo" into this entry's
            // saved state handle. Gson parses it into InsuranceForm, and null values are ignored.
            // If there is no current back stack entry, insuranceData is reset to null.
            navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("insuranceInfo")
                ?.let { savedStateLiveData ->
                    savedStateLiveData.observe(viewLifecycleOwner) { insuranceJson ->
                        insuranceJson?.let {
                            insuranceData = Gson().fromJson(it, InsuranceForm::class.java)
                        }
                    }
                } ?: run {
                logI(
                    LogCategory.UI,
                    "Insurance data hasn't been changed"
                )
                insuranceData = null
            }
        }
    }

    /**
     * Open so subclasses can change the success path. The default reports that the API call
     * returned, then navigates to email verification.
     */
    open fun onSignupSucceeded() {
        logI(
            LogCategory.UI,
            "Sign up succeeded"
        )
        mainActivityViewModel.notifyAPICallReturned()
        navController.navigate(R.id.action_create_to_verify_email)
    }

    fun showUserUnderAgedDialog() {
        createOneButtonMaterialDialog(
            requireContext(),
            null,
            messageID = R.string.sign_up_dialog_under_aged,
            positiveButtonTextID = R.string.sign_up_agree_button,
            listener = DialogInterface.OnClickListener { _, _ -> profileDataView.focusGenderField() }
        ).apply {
            // Not cancelable, so the back button or a tap outside cannot close it; the user has to
            // press the agree button.
            setCancelable(false)
            show()
        }
    }
}
