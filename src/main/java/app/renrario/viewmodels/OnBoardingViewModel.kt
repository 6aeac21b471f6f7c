package app.renrario.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections

import app.renrario.ble.BleConnectivitySession
import app.renrario.ble.enums.DeviceType
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.repositories.BleDeviceRepository
import app.renrario.repositories.UserRepository
import app.renrario.repositories.responses.RepositoryResponse
import app.renrario.uimodels.PatchInstructionUIModel
import app.renrario.utils.onboarding.OnboardingState
import app.renrario.utils.onboarding.OnboardingStateManager
import app.renrario.utils.onboarding.TutorialContentProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.standalone.KoinComponent
import org.koin.standalone.get

/**
 * ViewModel for On Boarding Screens.
 * @property userRepository Repository for user-related data operations.
 * @property onboardingStateManager Manages the state and transitions of the onboarding process.
 * @property bleRepository Repository for BLE connectivity information.
 */
class OnBoardingViewModel(
    private val userRepository: UserRepository,
    private val onboardingStateManager: OnboardingStateManager,
    private val bleRepository: BleDeviceRepository
) : ViewModel(),
    KoinComponent {
    private val postAssociationSucceededMutableLiveData = SingleLiveEvent<Unit>()
    val postAssociationSucceededLiveData = postAssociationSucceededMutableLiveData as LiveData<Unit>

    private val infinityPostOnBoardingHandlingMutableLiveData = SingleLiveEvent<Unit>()
    val infinityPostOnBoardingHandlingLiveData = infinityPostOnBoardingHandlingMutableLiveData

    private val navigationCommandMutableLiveData = SingleLiveEvent<NavigationCommand>()
    val navigationCommandLiveData: LiveData<NavigationCommand> = navigationCommandMutableLiveData

    // LiveData to hold the current tutorial content
    private val tutorialContentMutableLiveData = SingleLiveEvent<List<PatchInstructionUIModel>>()
    fun getTutorialContentLiveData(): LiveData<List<PatchInstructionUIModel>> = tutorialContentMutableLiveData

    /**
     * Notifies the server that the user has associated with a device.
     */
    fun notifyAssociatedToDevice() {
        // The request runs on the IO dispatcher, so the result is sent with postValue. On error
        // the failure is only logged and no event is emitted.
        CoroutineScope(Dispatchers.IO).launch {
            val response = userRepository.postAssociatedWithDevice()
            when (response) {
                is RepositoryResponse.Success -> {
                    postAssociationSucceededMutableLiveData.postValue(Unit)
                }
                is RepositoryResponse.Error -> {
                    logE(
                        LogCategory.UI,
                        "Error occurred",
                    )
                }
            }
        }
    }

    fun shouldHandlingInfinityPostOnBoarding() {
        logD(LogCategory.UI, "shouldHandlingInfinityPostOnBoarding")
        if (getCurrentDeviceType() == DeviceType.INFINITY) {
            // Assigning value directly requires the main thread.
            infinityPostOnBoardingHandlingLiveData.value = Unit
        }
    }

    fun proceedToNextPhaseWithDirections(directions: NavDirections? = null) {
        val currentDeviceType = getCurrentDeviceType()
        // The phase advances before the destination is read, so nextScreenIdRes below comes from
        // the new phase. Explicit directions replace that screen, but the phase still advances.
        onboardingStateManager.proceedToNextPhase(currentDeviceType)
        if (directions != null) {
            // SingleLiveEvent delivers each command once, so a navigation is not replayed on
            // re-subscription.
            navigationCommandMutableLiveData.value = NavigationCommand.NavigateWithDirections(directions)
        } else {
            val nextId = onboardingStateManager.currentPhase.nextScreenIdRes
            // A value of -1 means the phase has no destination. It is sent as a HandleError
            // command instead of a navigation.
            if (nextId != -1) {
                navigationCommandMutableLiveData.value = NavigationCommand.NavigateTo(nextId)
            } else {
                navigationCommandMutableLiveData.value = NavigationCommand.HandleError("Invalid navigation ID on current on boarding phase: ${onboardingStateManager.currentPhase.nextScreenIdRes}")
            }
        }
    }

    /**
     * Helper method to get the current device type: the tutorial phase's device type if in one,
     * otherwise the connected device info, falling back to persisted info if not connected.
     */
    private fun getCurrentDeviceType(): DeviceType {
        val currentPhase = onboardingStateManager.currentPhase
        // A tutorial phase's own device type takes priority over the connected device.
        if (currentPhase is OnboardingState.TutorialPhase) {
            return currentPhase.deviceType
        }

        // Resolving the session through Koin may throw. Any failure counts as no live device, so
        // the persisted device type is used instead.
        val liveDeviceType = try {
            get<BleConnectivitySession>().deviceInfo?.deviceType
        } catch (e: Exception) {
            null
        }
        return liveDeviceType ?: retrieveDeviceTypeFromPersistence()
    }

    private fun retrieveDeviceTypeFromPersistence(): DeviceType {
        // Yields UNKNOWN when there is no stored record or it has no device type.
        return bleRepository.lastConnectedDeviceType?.deviceType?.let {
            DeviceType.fromInt(it)
        } ?: DeviceType.UNKNOWN
    }

    /**
     * Fetches and posts tutorial content to LiveData based on whether
     * it's an onboarding flow or a help sequence.
     *
     * @param isFromHelp true if the request is from the "Device Help" menu, false for onboarding.
     */
    fun fetchTutorialContent(isFromHelp: Boolean = false) {
        // Determine device type: use persisted info for help, otherwise get from current state
        val finalDeviceType = if (isFromHelp) {
            // Help uses only the last persisted device, ignoring both the current phase and any
            // live connection.
            retrieveDeviceTypeFromPersistence()
        } else {
            getCurrentDeviceType()
        }

        // Differentiate between onboarding and help for infinity
        val isInfinityHelpFlow = isFromHelp && finalDeviceType == DeviceType.INFINITY

        val content = TutorialContentProvider.getContentForDevice(
            finalDeviceType,
            isInfinityHelpFlow
        )
        // postValue lets this be called from any thread.
        tutorialContentMutableLiveData.postValue(content)
    }

    /**
     * Fetches and posts the final page content to LiveData.
     */
    fun fetchFinalPageContent() {
        val content = TutorialContentProvider.getFinalPageContent()
        // The final page replaces the whole tutorial list with a single item.
        tutorialContentMutableLiveData.postValue(listOf(content))
    }

    /**
     * Public method to programmatically set the starting onboarding phase.
     * ViewModel delegates this to OnboardingStateManager.
     * @param phase The OnboardingState to start the flow at.
     */
    fun startOnboardingAt(phase: OnboardingState) {
        onboardingStateManager.setOnboardingPhase(phase)
    }
}
