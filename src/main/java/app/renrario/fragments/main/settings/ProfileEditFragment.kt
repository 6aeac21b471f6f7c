/*
 * Shows the signed-in user's profile for editing and sends changes through ProfileEditViewModel.
 * Each onResume reloads the user through the view model and, on success, fills the form. Text
 * listeners are attached only after the first fill, and later fills restore the action button's
 * state, so only user edits turn that button on. The action button packs the form into a
 * ProfileUpdateForm. Validation and submit results return through LiveData observers that set
 * field errors, toggle the activity's progress bar, show dialogs and pop the back stack. Async
 * callbacks check the binding first, because they can arrive after onDestroyView.
 */
package app.renrario.fragments.main.settings

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.text.style.TtsSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.renrario.databinding.FragmentProfileEditBinding
import app.renrario.extensions.ProgressBarDisplay
import app.renrario.extensions.dismissKeyboard
import app.renrario.extensions.hide
import app.renrario.extensions.toShortDate
import app.renrario.fragments.SignUpFragment
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.logs.logW
import app.renrario.model.ProfileUpdateForm
import app.renrario.persistence.model.CachedUser
import app.renrario.utils.CountryModel
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.utils.genderToConst
import app.renrario.viewmodels.ProfileEditViewModel
import app.renrario.views.ProfileDataView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileEditFragment : SignUpFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView. The null checks in the
     * async callbacks read this field instead of the throwing getter below.
     */
    private var _profileEditBinding: FragmentProfileEditBinding? = null
    /**
     * Throws NullPointerException if read while no view exists, so callbacks that may outlive the
     * view must check _profileEditBinding first.
     */
    private val profileEditBinding get() = _profileEditBinding!!
    private lateinit var profileEditDataView: ProfileDataView
    /**
     * Ensures the watchers are attached once per view: onResume runs on every return to the
     * screen, and each run would otherwise stack another set of listeners.
     */
    private var textChangedListenersAdded = false

    internal val profileEditViewModel: ProfileEditViewModel by viewModel()

    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the form in step with the stored user, for example after
        // returning from another screen.
        refreshUser()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _profileEditBinding = FragmentProfileEditBinding.inflate(inflater, container, false)
        profileEditDataView = profileEditBinding.viewProfileData

        return profileEditBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _profileEditBinding = null
        // A new view gets fresh EditTexts with no watchers, so the flag is cleared to let the next
        // successful refresh attach them again.
        textChangedListenersAdded = false
    }

    override fun initViews() {
        profileEditBinding.toolbar.setNavigationOnClickListener { navController.popBackStack() }

        profileEditBinding.btnCancel.setOnClickListener { navController.popBackStack() }

        // Email, country and birth date are shown but cannot be edited here; an alpha of 0.5 greys
        // them out to match their disabled state.
        profileEditDataView.binding.apply {
            tilPrescription.hide()
            edEmailAddress.isEnabled = false
            edEmailAddress.alpha = 0.5f
            edCountry.isEnabled = false
            edCountry.alpha = 0.5f
            edBirthDate.isEnabled = false
            edBirthDate.alpha = 0.5f
        }

        initActionButton()

        // The phone prefix and number are also read-only. Their watchers still fire when
        // showUserData sets their text.
        profileEditDataView.binding.apply {
            edPhonePrefix.isEnabled = false
            edPhonePrefix.alpha = 0.5f
            edPhone.isEnabled = false
            edPhone.alpha = 0.5f
        }
    }

    override fun initActionButton() {
        profileEditBinding.btnAction.setOnClickListener {
            profileEditViewModel.apply {
                // Names are trimmed before submission. The email comes from the loaded user, not
                // from the disabled field, and the !! throws if the user has no email.
                submitClicked(
                    ProfileUpdateForm(
                        profileEditDataView.binding.edFirstName.text.toString().trim(),
                        profileEditDataView.binding.edLastName.text.toString().trim(),
                        genderToConst(profileEditDataView.binding.edGender.text.toString()),
                        profileEditViewModel.user.email!!,
                        birthDate,
                        // The phone number is only sent when the number field itself is filled in
                        if (profileEditDataView.binding.edPhone.text.toString().isNotEmpty())
                            "${profileEditDataView.binding.edPhonePrefix.text}${profileEditDataView.binding.edPhone.text}"
                        else null
                    )
                )
            }
            // Hides the soft keyboard after submitting so that error messages and dialogs are not
            // covered.
            requireActivity().dismissKeyboard()
        }
    }

    override fun initObservers() {
        profileEditViewModel.apply {
            // Runs when the view model accepts the form: it clears earlier field errors and shows
            // the progress bar while the update is sent.
            validFormLiveData.observe(viewLifecycleOwner) {
                logI(LogCategory.UI, "Sign up form is valid")

                profileEditDataView.binding.apply {
                    tilFirstName.isErrorEnabled = false
                    tilLastName.isErrorEnabled = false
                    tilGender.isErrorEnabled = false
                    tilCountry.isErrorEnabled = false
                    tilEmailAddress.isErrorEnabled = false
                    tilPassword.isErrorEnabled = false
                }

                // The progress bar is shown only when the host activity implements
                // ProgressBarDisplay; other hosts show no progress.
                if (requireActivity() is ProgressBarDisplay) {
                    (requireActivity() as ProgressBarDisplay).showProgressBar()
                }
            }

            // Each invalid-field stream carries a message string, which is logged as a warning and
            // shown as that field's error text.
            invalidFirstNameLiveData.observe(viewLifecycleOwner) {
                logW(LogCategory.UI, it)

                profileEditDataView.binding.tilFirstName.error = it
            }

            invalidLastNameLiveData.observe(viewLifecycleOwner) {
                logW(LogCategory.UI, it)

                profileEditDataView.binding.tilLastName.error = it
            }

            invalidGenderLiveData.observe(viewLifecycleOwner) {
                logW(LogCategory.UI, it)

                profileEditDataView.binding.tilGender.error = it
            }

            // After a successful submit, the user is reloaded before the screen closes, so the
            // cached user reflects the update. The progress bar stays up until that reload
            // answers.
            submitSucceededLiveData.observe(viewLifecycleOwner) {
                profileEditViewModel.refreshUser { _, _ ->
                    CoroutineScope(Dispatchers.Main).launch {
                        (activity as? ProgressBarDisplay)?.hideProgressBar()
                        // The reload may finish after the view is destroyed; navigating then would
                        // act on a screen that is already gone.
                        if (_profileEditBinding == null) return@launch
                        navController.popBackStack()
                    }
                }
            }

            // Hides the progress bar on failure and shows a one-button dialog only when an error
            // model was supplied. A null value just ends the progress display.
            submitFailedLiveData.observe(viewLifecycleOwner) {
                if (requireActivity() is ProgressBarDisplay) {
                    (requireActivity() as ProgressBarDisplay).hideProgressBar()
                }
                it?.let {
                    createOneButtonMaterialDialog(requireContext(), it.title, it.message).show()
                }
            }
        }
    }

    /**
     * Shows progress and asks the view model to reload the user. On success it fills the form on
     * the main thread; on failure it shows any error and leaves the screen, because there is no
     * data to edit.
     */
    private fun refreshUser() {
        if (requireActivity() is ProgressBarDisplay) {
            (requireActivity() as ProgressBarDisplay).showProgressBar()
        }
        profileEditViewModel.refreshUser { isSuccess, errorModel ->
            (activity as? ProgressBarDisplay)?.hideProgressBar()
            if (isSuccess) {
                CoroutineScope(Dispatchers.Main).launch {
                    if (_profileEditBinding == null) return@launch
                    // showUserData calls setText, which fires the watchers once they exist and
                    // would enable the button. Saving the state and restoring it afterwards stops
                    // a refresh from looking like a user edit.
                    val wasEnabled = profileEditBinding.btnAction.isEnabled
                    val wasClickable = profileEditBinding.btnAction.isClickable
                    showUserData(profileEditViewModel.user)
                    profileEditBinding.btnAction.isEnabled = wasEnabled
                    profileEditBinding.btnAction.isClickable = wasClickable
                    // The first fill happens before any watcher exists, so loading data never
                    // enables the button. Only later typing does.
                    if (!textChangedListenersAdded) {
                        addTextChangedListeners()
                        textChangedListenersAdded = true
                    }
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    if (_profileEditBinding == null) return@launch
                    errorModel?.let {
                        createOneButtonMaterialDialog(requireContext(), it.title, it.message).show()
                    }
                    // Leaves the screen after a failed load even when no error model was given, so
                    // the form is never shown without user data.
                    navController.popBackStack()
                }
            }
        }
    }

    /**
     * Makes the data view visible and copies the user's fields into it. A stored phone number is
     * split into a country-code prefix and the remaining digits.
     */
    fun showUserData(user: CachedUser) {
        profileEditDataView.visibility = View.VISIBLE
        profileEditBinding.btnCancel.setOnClickListener { navController.popBackStack() }

        profileEditDataView.binding.apply {
            // Password cannot be changed on this screen, so its field is removed from the layout
            // entirely.
            tilPassword.visibility = View.GONE

            edFirstName.setText(user.firstName)
            edLastName.setText(user.lastName)
            edEmailAddress.setText(user.email)
            edBirthDate.setText(user.dob)
            // The phone fields are left untouched when there is no stored number, so the submit
            // path sends null for the phone.
            if (!user.phone.isNullOrEmpty()) {
                // The platform builds a telephone TtsSpan from the number. For "+15551234567" its
                // country-code argument is "1", giving the prefix "+1", and its number-parts
                // argument holds the national digits "5551234567".
                val ttsSpan = PhoneNumberUtils.createTtsSpan(user.phone)
                edPhonePrefix.setText("+${ttsSpan.args.getString(TtsSpan.ARG_COUNTRY_CODE)}")
                edPhone.setText(ttsSpan.args.getString(TtsSpan.ARG_NUMBER_PARTS))
            }
            // Also keeps the parsed birth date, which the submit handler passes to
            // ProfileUpdateForm because the birth-date field itself is read-only.
            birthDate = user.dob.toShortDate()
            edGender.setText(user.gender)
            // The stored country code is converted to text and mapped to a display name through
            // CountryModel.
            edCountry.setText(CountryModel.nameFromCode(user.countryCode.toString()))
        }
    }

    /**
     * Attaches watchers so that any text change in the five listed fields enables the action
     * button and makes it clickable. Nothing here turns the button off again.
     */
    fun addTextChangedListeners() {
        profileEditDataView.binding.apply {
            edFirstName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                // Reacts to every change, including text set from code. This is why refreshUser
                // restores the button state after refilling the form.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    profileEditBinding.btnAction.isEnabled = true
                    profileEditBinding.btnAction.isClickable = true
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
            edLastName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    profileEditBinding.btnAction.isEnabled = true
                    profileEditBinding.btnAction.isClickable = true
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
            edGender.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    profileEditBinding.btnAction.isEnabled = true
                    profileEditBinding.btnAction.isClickable = true
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
            edPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    profileEditBinding.btnAction.isEnabled = true
                    profileEditBinding.btnAction.isClickable = true
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
            edPhonePrefix.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    profileEditBinding.btnAction.isEnabled = true
                    profileEditBinding.btnAction.isClickable = true
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
        }
    }
}
