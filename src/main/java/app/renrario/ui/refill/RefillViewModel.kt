/*
 * Builds the refill screen's state from the saved pharmacy list and the cached user, and turns
 * button clicks into one-shot navigation events. initPharmacyData fetches pharmacy data through
 * the repository and saves it. loadRefillData reads the saved data and picks the user's pharmacy
 * through getMatchingPharmacyData. getTemplateIndex then chooses a text template, and
 * setupBodyText fills its placeholders and publishes a RefillUiModel in viewState. Both loaders
 * run in viewModelScope and toggle the same loading flag; nothing here orders them against each
 * other.
 */
package app.renrario.ui.refill

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.renrario.R
import app.renrario.extensions.formatPhoneNumberForRtl
import app.renrario.extensions.getString
import app.renrario.extensions.requireValue
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.refill.Pharmacy
import app.renrario.model.refill.PharmacyNames
import app.renrario.network.responses.refill.PharmacyDataResponse
import app.renrario.repositories.RefillRepository
import app.renrario.repositories.UserRepository
import app.renrario.repositories.responses.RepositoryResponse
import app.renrario.ui.refill.events.RefillEvents
import app.renrario.ui.refill.model.RefillTemplateIndex
import app.renrario.ui.refill.model.RefillUiModel
import app.renrario.ui.refill.model.ReplacementType
import app.renrario.ui.refill.view_state.RefillViewState
import app.renrario.utils.Event
import app.renrario.utils.UserCountry
import app.renrario.utils.language.LanguageRepository
import kotlinx.coroutines.launch

class RefillViewModel(
    private val refillRepository: RefillRepository,
    private val userRepository: UserRepository,
    private val languageRepository: LanguageRepository
) : ViewModel() {
    /**
     * Holds the loading flag and the finished RefillUiModel; both loaders and setupBodyText
     * replace it through copy, so every field not named is carried over.
     */
    val viewState = MutableLiveData(RefillViewState())
    /**
     * Carries one-shot navigation and dialog requests; postValue lets the click handlers be called
     * from any thread.
     */
    val events = SingleLiveEvent<Event>()

    fun onRefillButtonClicked() = events.postValue(RefillEvents.ShowRefillDialog)

    fun onEmailClicked(email: String) {
        events.postValue(RefillEvents.NavigateToEmailEvent(email))
    }

    fun onPhoneClicked(phone: String) {
        events.postValue(RefillEvents.NavigateToPhoneDialerEvent(phone))
    }

    fun onChatClicked() {
        logD(LogCategory.UI, "event onChatClicked")
        events.postValue(RefillEvents.NavigateToChatEvent)
    }

    fun initPharmacyData() {
        viewModelScope.launch {
            viewState.value = viewState.value?.copy(true)
            val response = refillRepository.fetchPharmacyData()
            if (response is RepositoryResponse.Success) {
                val pharmacyDataResponse: PharmacyDataResponse = response.data
                // Data is saved before the loading flag is cleared.
                refillRepository.savePharmacyData(pharmacyDataResponse)
                viewState.value = viewState.value?.copy(false)
                logD(LogCategory.UI, "RefillViewModel Pharmacy data fetched and saved successfully.")
                logD(LogCategory.UI, "RefillViewModel Pharmacy data : ${response.data}")
            } else if (response is RepositoryResponse.Error) {
                logD(LogCategory.UI, "RefillViewModel An error occurred while fetching pharmacy data.")
                viewState.value = viewState.value?.copy(false)
            }
        }
    }

    fun loadRefillData() {
        viewModelScope.launch {
            // Unlike initPharmacyData, this uses requireValue rather than a null-safe copy.
            viewState.value = viewState.requireValue().copy(isLoading = true)

            val cachedUser = userRepository.cachedUser
            // A missing pharmacy or country becomes an empty string, which matches no stored entry
            // unless one has an empty name; the result ends in the synthesized unknown pharmacy,
            // Template1 and the US country name.
            val userPharmacy = cachedUser.pharmacy() ?: ""
            val userCountryCode = cachedUser.countryCode() ?: ""

            when (val response = refillRepository.getPharmacyData()) {
                is RepositoryResponse.Success -> {
                    logD(LogCategory.UI, "loadRefillData succeed get data from storage: ${response.data}")
                    val pharmaciesData = response.data
                    val matchingPharmacyData: Pharmacy =  getMatchingPharmacyData(userPharmacy, userCountryCode, pharmaciesData)
                    logD(LogCategory.UI, "loadRefillData matchingPharmacyData: $matchingPharmacyData")
                    val templateIndex = getTemplateIndex(matchingPharmacyData)
                    logD(LogCategory.UI, "loadRefillData templateIndex: $templateIndex")
                    setupBodyText(matchingPharmacyData, templateIndex)
                }

                is RepositoryResponse.Error -> {
                    logD(LogCategory.UI, "loadRefillData failed get data from storage: ${response.error}")
                    // When storage returns an Error, the list lookup is skipped and an empty
                    // unknown pharmacy for the user's country is used, so the screen still gets a
                    // template.
                    val matchingPharmacyData = unknownPharmacyWithEmptyData(userCountryCode)
                    val templateIndex = getTemplateIndex(matchingPharmacyData)
                    setupBodyText(matchingPharmacyData, templateIndex)
                }


            }
        }
    }

    /**
     * Tries three steps in order: the first entry whose name and country both equal the user's,
     * ignoring case; then the first "unknown" entry for that country; then a synthesized empty
     * pharmacy. For example, user "ridgeway" matches a stored "Ridgeway" with the same country,
     * but the stored casing is kept, and getTemplateIndex compares names case-sensitively.
     */
    private fun getMatchingPharmacyData(
        userPharmacy: String,
        userCountryCode: String,
        pharmaciesData: List<Pharmacy>
    ): Pharmacy {
        val pharmacy =
            // get pharmacy data by name
            pharmaciesData.firstOrNull {
                it.pharmacy.equals(userPharmacy, ignoreCase = true) && it.countryCode.equals(
                    userCountryCode, ignoreCase = true
                )
            }
                // get pharmacy data by unknown name
                ?: pharmaciesData.firstOrNull {
                    it.pharmacy.equals("unknown", ignoreCase = true) && it.countryCode.equals(
                        userCountryCode,
                        ignoreCase = true
                    )
                }
                // build pharmacy data by country code
                ?: unknownPharmacyWithEmptyData(userCountryCode)

        return pharmacy
    }

    /**
     * The USA default is only used when setupBodyText receives a null pharmacy; all other callers
     * pass the user's country code.
     */
    private fun unknownPharmacyWithEmptyData(userCountryCode: String = UserCountry.USA.code) =
        Pharmacy(
            pharmacy = PharmacyNames.UNKNOWN.pharmacy,
            countryCode = userCountryCode,
            phoneNumber1 = "",
            phoneNumber2 = "",
            email = "",
            pharmacyString = "",
        )

    /**
     * Branches are checked top to bottom and the first true one wins, using exact, case-sensitive
     * comparisons of name and country code. For example, India with the unknown name gives
     * Template4, USA with the unknown name gives Template1, and Spain with any named pharmacy
     * falls through to Template1.
     */
    private fun getTemplateIndex(pharmacyData: Pharmacy?): RefillTemplateIndex {
        return when {
            pharmacyData == null -> RefillTemplateIndex.Template1
            // template 1
            // Ridgeway, COVE, QuickCare,charity, unknown
            pharmacyData.countryCode == UserCountry.USA.code && listOf(
                PharmacyNames.RIDGEWAY.pharmacy,
                PharmacyNames.COVE,
                PharmacyNames.QUICKCARE.pharmacy,
                PharmacyNames.CHARITY.pharmacy,
                PharmacyNames.UNKNOWN.pharmacy
            ).contains(pharmacyData.pharmacy) -> RefillTemplateIndex.Template1
            //template 2
            // RiseRx , UpScript , ProCare , Millers
            pharmacyData.countryCode == UserCountry.USA.code && listOf(
                PharmacyNames.RISERX.pharmacy,
                PharmacyNames.UPSCRIPT.pharmacy,
                PharmacyNames.PROCARE.pharmacy,
                PharmacyNames.MILLERS.pharmacy
            ).contains(pharmacyData.pharmacy) -> RefillTemplateIndex.Template2
            //template 3
            //VMD, ProCare VA
            pharmacyData.countryCode == UserCountry.USA.code && listOf(
                PharmacyNames.VMD.pharmacy,
                PharmacyNames.PROCARE_VA.pharmacy
            ).contains(pharmacyData.pharmacy) -> RefillTemplateIndex.Template3
            //template 4
            // 1. India -> PortaMedical, Unknown
            pharmacyData.countryCode == UserCountry.India.code && listOf(
                PharmacyNames.PORTA_MEDICAL.pharmacy,
                PharmacyNames.UNKNOWN.pharmacy
            ).contains(pharmacyData.pharmacy) -> RefillTemplateIndex.Template4
            // 2. Israel -> DaphneMed, Unknown
            pharmacyData.countryCode == UserCountry.Israel.code && listOf(
                PharmacyNames.DAPHNEMED.pharmacy,
                PharmacyNames.UNKNOWN.pharmacy
            ).contains(pharmacyData.pharmacy) -> RefillTemplateIndex.Template4
            // 3. Germany
            pharmacyData.countryCode == UserCountry.Germany.code && listOf(
                PharmacyNames.BETAPHARM.pharmacy,
                PharmacyNames.UNKNOWN.pharmacy
            ).contains(pharmacyData.pharmacy) -> RefillTemplateIndex.Template4
            // 4. Spain, UK, South Africa
            listOf(
                UserCountry.Spain.code,
                UserCountry.UK.code,
                UserCountry.SouthAfrica.code
            ).contains(pharmacyData.countryCode)
                    && listOf(PharmacyNames.UNKNOWN.pharmacy).contains(pharmacyData.pharmacy) -> RefillTemplateIndex.Template4

            //  return default template if non of the above
            else -> RefillTemplateIndex.Template1
        }
    }

    private fun setupBodyText(
        pharmacyData: Pharmacy?,
        refillTemplateIndex: RefillTemplateIndex
    ) {
        // Each RefillTemplateIndex carries the string resource of its template text.
        val bodyText = getString(refillTemplateIndex.resourceId)
        val localizedText = if (pharmacyData != null) {
            replacePlaceholders(bodyText, pharmacyData)
        } else {
            replacePlaceholders(bodyText, unknownPharmacyWithEmptyData())
        }

        // Keeps only non-empty email and phone values, so a pharmacy with just an email gives a
        // one-entry map; the map stays null when pharmacyData is null.
        val replacements = pharmacyData?.let {
            mapOf(
                ReplacementType.EMAIL to it.email,
                ReplacementType.PHONE1 to it.phoneNumber1,
                ReplacementType.PHONE2 to it.phoneNumber2
            ).filterValues { value -> !value.isNullOrEmpty() }
        }

        val resultUiModel = RefillUiModel(
            processedText = localizedText,
            replacements = replacements,
            templateIndex = refillTemplateIndex
        )
        // Clears the loading flag and publishes the model in a single copy, so observers never see
        // the new model while loading is still true.
        viewState.value = viewState.value?.copy(isLoading = false, refillUiModel = resultUiModel)
    }

    /**
     * Works in two stages: first each phone-image marker is renamed to a numbered icon token, then
     * every placeholder is replaced in all its occurrences.
     */
    private fun replacePlaceholders(template: String, pharmacy: Pharmacy): String {
        var localizedText = replacePhoneIconPlaceholders(template)

        // maybe replace it with actual icon image
        val envelopeIconMarkdownString = "{{email_icon}}\u00A0"
        val emailString = envelopeIconMarkdownString + (pharmacy.email ?: "")
        val phone1Icon = "{{phone1_icon}}"
        // An icon token becomes itself plus a no-break space when its number exists, or is removed
        // when the number is empty, so no icon appears beside a missing number.
        val phone1iconString = if(pharmacy.phoneNumber1.isNullOrEmpty())"" else "{{phone1_icon}}\u00A0"
        val phone2Icon = "{{phone2_icon}}"
        val phone2iconString = if(pharmacy.phoneNumber2.isNullOrEmpty())"" else "{{phone2_icon}}\u00A0"

        val replacements = mutableMapOf(
            PHARMACY_NAME to pharmacy.pharmacyString,
            PHONE_NUMBER1 to formatPhoneNumber(pharmacy.phoneNumber1),
            PHONE_NUMBER2 to formatPhoneNumber(pharmacy.phoneNumber2),
            COUNTRY_NAME to getLocalizedCountryName(pharmacy.countryCode),
            EMAIL_ICON + EMAIL to if(pharmacy.email.isNullOrEmpty()) "" else emailString,
            phone1Icon to phone1iconString,
            phone2Icon to phone2iconString,
        )

        replacements.forEach { (key, value) ->
            localizedText = localizedText.replace(key, value)
        }

        return localizedText
    }

    /**
     * Replaces markers one at a time. For example, "A [$PHONE_IMAGE$] B [$PHONE_IMAGE$]" becomes
     * "A {{phone1_icon}} B {{phone2_icon}}", and any third or later marker also becomes phone2.
     * The loop ends because neither replacement contains PHONE_ICON.
     */
    private fun replacePhoneIconPlaceholders(template: String): String {
        val phone1iconReplacementMarkdownString = "{{phone1_icon}}"
        val phone2iconReplacementMarkdownString = "{{phone2_icon}}"

        var localizedText = template
        var isFirstOccurrence = true
        while (localizedText.contains(PHONE_ICON)) {
            val replacementString = if (isFirstOccurrence) {
                phone1iconReplacementMarkdownString
            } else {
                phone2iconReplacementMarkdownString
            }
            localizedText =
                localizedText.replaceFirst(PHONE_ICON, replacementString)
            isFirstOccurrence = false
        }
        return localizedText
    }

    /**
     * Null or empty gives "". Only numbers beginning with "+" are reformatted, and only for a
     * right-to-left language; all others are returned unchanged.
     */
    private fun formatPhoneNumber(phoneNumber: String?): String {
        if (!phoneNumber.isNullOrEmpty()) {
            return if (languageRepository.isRtlLang() && phoneNumber.startsWith("+")) {
                formatPhoneNumberForRtl(phoneNumber)
            } else {
                phoneNumber
            }
        }
        return ""
    }

    /**
     * A null or unlisted country code falls back to the US country name.
     */
    private fun getLocalizedCountryName(countryCode: String?): String {
        val localizedCountry = when (countryCode) {
            UserCountry.USA.code -> R.string.country_code_us
            UserCountry.Germany.code -> R.string.country_code_de
            UserCountry.Spain.code -> R.string.country_code_es
            UserCountry.Israel.code -> R.string.country_code_il
            UserCountry.India.code -> R.string.country_code_in
            UserCountry.UK.code -> R.string.country_code_united_kingdom
            UserCountry.SouthAfrica.code -> R.string.country_code_south_africa

            else -> R.string.country_code_us
        }
        return getString(localizedCountry)
    }


    /**
     * Placeholder tokens as they appear in template text; the escaped dollar signs make each a
     * literal such as "[$PHARMACY_NAME$]" rather than a string template.
     */
    companion object {
        const val PHARMACY_NAME = "[\$PHARMACY_NAME\$]"
        const val COUNTRY_NAME = "[\$COUNTRY_NAME\$]"
        const val EMAIL_ICON = "[\$EMAIL_IMAGE\$]"
        const val EMAIL = "[\$EMAIL\$]"
        const val PHONE_ICON = "[\$PHONE_IMAGE\$]"
        const val PHONE_NUMBER1 = "[\$PHONE_NUMBER1\$]"
        const val PHONE_NUMBER2 = "[\$PHONE_NUMBER2\$]"
    }
}
