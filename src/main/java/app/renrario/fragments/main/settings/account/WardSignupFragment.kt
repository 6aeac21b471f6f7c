/*
 * Adapts the shared sign-up screen so the signed-in user can register a ward. It hides the
 * country, password and existing-account controls, builds a SignUpForm when the action button is
 * tapped, and passes it to WardViewModel. WardViewModel's LiveData results then drive the field
 * errors, the under-age dialog and the API-call start and end signals sent to
 * MainActivityViewModel. On success it loads the new ward's privacy flags on the IO dispatcher. It
 * then navigates to either the mandatory data privacy screen or the terms and conditions screen,
 * passing the ward's user id.
 */
package app.renrario.fragments.main.settings.account

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import app.renrario.R
import app.renrario.extensions.hide
import app.renrario.extensions.hideKeyboard
import app.renrario.extensions.navigateSafe
import app.renrario.fragments.SignUpFragment
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.logs.logW
import app.renrario.model.SignUpForm
import app.renrario.utils.CountryModel
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.utils.genderToConst
import app.renrario.viewmodels.MainActivityViewModel
import app.renrario.viewmodels.UserViewModel
import app.renrario.viewmodels.WardViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class WardSignupFragment : SignUpFragment() {

    private val wardViewModel: WardViewModel by viewModel()
    /**
     * Activity-scoped through Koin's sharedViewModel, so the API-call executed and returned
     * notifications go to the instance shared with the host activity.
     */
    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()
    private val userViewModel: UserViewModel by viewModel()

    override fun initViews() {
        super.initViews()

        with(binding) {
            titleSignUp.text = getText(R.string.ward_sign_up_title)

            // Country and password are hidden because the form built in initActionButton always
            // sends empty strings for both.
            profileDataView.binding.tilCountry.hide()
            profileDataView.binding.tilPassword.hide()
            tvAlreadyHaveAccount.hide()
            tvAlreadyHaveAccountAction.hide()
            toolbar.isVisible = true

            toolbar.setNavigationOnClickListener {
                navController.popBackStack()
            }
        }

        initPhoneCountryCode()
    }

    /**
     * Presets the phone prefix only when the signed-in user has a country code. When it is null,
     * the prefix field is left untouched.
     */
    private fun initPhoneCountryCode() {
        userViewModel.user.countryCode()?.let { code ->
            profileDataView.setPhonePrefixByCountryCode(CountryModel.nameFromCode(code))
        }
    }

    override fun initObservers() {
        with(wardViewModel) {
            signUpSucceededLiveData.observe(viewLifecycleOwner) {
                onSignupSucceeded()
            }

            // Ends the pending API call whatever the payload is. A null payload ends it without
            // showing any dialog.
            signUpFailedLiveData.observe(viewLifecycleOwner) {
                mainActivityViewModel.notifyAPICallReturned()

                it?.let { oneButtonModel ->
                    createOneButtonMaterialDialog(
                        requireContext(),
                        oneButtonModel.title,
                        oneButtonModel.message
                    ).show()
                }
            }

            // Every listed field error is cleared before notifyAPICallExecuted marks the call as
            // started. That call is paired with notifyAPICallReturned in the success and failure
            // observers.
            validFormLiveData.observe(viewLifecycleOwner) {
                logI(LogCategory.UI, "Sign up form is valid")

                with(profileDataView.binding) {
                    tilFirstName.isErrorEnabled = false
                    tilLastName.isErrorEnabled = false
                    tilBirthDate.isErrorEnabled = false
                    tilGender.isErrorEnabled = false
                    tilCountry.isErrorEnabled = false
                    tilEmailAddress.isErrorEnabled = false
                    tilPassword.isErrorEnabled = false
                    tilPhonePrefix.isErrorEnabled = false
                    tilPhone.isErrorEnabled = false
                }

                mainActivityViewModel.notifyAPICallExecuted()
            }

            // Each invalid-field observer logs the message and shows it as the error on the
            // matching input layout.
            invalidEmailAddressLiveData.observe(viewLifecycleOwner) {
                logW(LogCategory.UI, it)
                profileDataView.binding.tilEmailAddress.error = it
            }

            invalidPhoneCountryCodeLiveData.observe(viewLifecycleOwner) {
                logW(LogCategory.UI, it)
                profileDataView.binding.tilPhonePrefix.error = it
            }

            invalidPhoneLiveData.observe(viewLifecycleOwner) {
                logW(LogCategory.UI, it)
                profileDataView.binding.tilPhone.error = it
            }

            invalidPrescriptionLiveData.observe(viewLifecycleOwner) {
                logW(LogCategory.UI, it)
                profileDataView.binding.tilPrescription.error = it
            }

            invalidFirstNameLiveData.observe(viewLifecycleOwner) {
                logW(LogCategory.UI, it)
                profileDataView.binding.tilFirstName.error = it
            }

            invalidLastNameLiveData.observe(viewLifecycleOwner) {
                logW(LogCategory.UI, it)
                profileDataView.binding.tilLastName.error = it
            }

            emptyAgeLiveData.observe(viewLifecycleOwner) {
                logW(LogCategory.UI, it)
                profileDataView.binding.tilBirthDate.error = it
            }

            invalidGenderLiveData.observe(viewLifecycleOwner) {
                logW(LogCategory.UI, it)
                profileDataView.binding.tilGender.error = it
            }

            // After a valid birth date, focus moves to the gender field as the next input.
            validAgeLiveData.observe(viewLifecycleOwner) {
                logI(LogCategory.UI, "User is over 18")
                profileDataView.focusGenderField()
            }

            invalidAgeLiveData.observe(viewLifecycleOwner) {
                logW(LogCategory.UI, "User is under 18")
                showUserUnderAgedDialog()
            }
        }
    }

    override fun initActionButton() {
        binding.btnAction.setOnClickListener {
            logI(LogCategory.UI, "Create account clicked")
            hideKeyboard()

            with(profileDataView.binding) {
                // First and last names are trimmed, but the email and phone parts are sent exactly
                // as typed.
                val form = SignUpForm(
                    firstName = edFirstName.text.toString().trim(),
                    lastName = edLastName.text.toString().trim(),
                    gender = genderToConst(edGender.text.toString()),
                    countryCode = "",
                    birthDate = birthDate,
                    emailAddress = edEmailAddress.text.toString(),
                    password = "",
                    phonePrefixCode = edPhonePrefix.text.toString(),
                    phoneRegionCodeName = ccp.selectedCountryNameCode!!,
                    phoneNumberWithoutPrefixCode = edPhone.text.toString(),
                    phoneNumber = if (edPhonePrefix.text.isNullOrEmpty() || edPhone.text.isNullOrEmpty()) {
                        null
                    } else {
                        "${edPhonePrefix.text}${edPhone.text}"
                    },
                    insuranceForm = insuranceData,
                    prescription = edPrescription.text.toString(),
                )

                // Validation and the sign-up request happen inside the view model. Results come
                // back only through the observers registered in initObservers.
                wardViewModel.notifySignUpClicked(form)
            }
        }
    }

    override fun onSignupSucceeded() {
        // Runs before the userId check, so the loading state ends even when no id is available.
        // With a null id the fragment stays on this screen.
        mainActivityViewModel.notifyAPICallReturned()
        val userId = wardViewModel.userId

        if (userId != null) {
            // Launched in the view lifecycle scope so the lookup is cancelled if the view is
            // destroyed before it finishes.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val privacyFlags = wardViewModel.getWardPrivacyFlags(userId)
                // Missing flags or a null isGdpr count as non-GDPR, which routes the ward to terms
                // and conditions.
                val isGdpr = privacyFlags?.isGdpr == true

                // Switches back to the main thread because navigation must not run on the IO
                // dispatcher.
                withContext(Dispatchers.Main) {
                    if (isGdpr) {
                        navController.navigateSafe(WardSignupFragmentDirections.navigateToMandatoryDataPrivacy(userId))
                    } else {
                        navController.navigateSafe(WardSignupFragmentDirections.navigateToTermsAndConditions(userId))
                    }
                }
            }
        }
    }
}
