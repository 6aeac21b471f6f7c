/*
 * Shows the instructional video links in settings, choosing between device-specific videos and one
 * generic video by the last connected device type from AssociatedBleDeviceViewModel. The view
 * binding is created in onCreateView, the listeners and visibility are set up in onViewCreated,
 * and the binding is dropped in onDestroyView. Each specific link reports an AppSyncUserEvent,
 * asks the view model for a URL of its InstructionalVideoType and opens it. The generic link
 * reports no event and asks for a URL without a type.
 */
package app.renrario.fragments.main.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.renrario.aws.events.AppSyncUserEvent
import app.renrario.aws.events.AppSyncUserEventContent
import app.renrario.ble.enums.DeviceType
import app.renrario.databinding.FragmentInstructionalVideosBinding
import app.renrario.extensions.initBackPress
import app.renrario.extensions.launchUrlContent
import app.renrario.extensions.launchUrlWithChromeTabs
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.uimodels.InstructionalVideoType
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class InstructionalVideosFragment : Fragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView, and is set back to null so
     * the destroyed view hierarchy is not kept.
     */
    private var _binding: FragmentInstructionalVideosBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so use it
     * only while the view exists.
     */
    private val binding: FragmentInstructionalVideosBinding
        get() = _binding!!

    private val bleDeviceViewModel by viewModel<AssociatedBleDeviceViewModel>()

    /**
     * Assigned in onViewCreated. The toolbar listener reads it only at click time, which comes
     * after that assignment.
     */
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInstructionalVideosBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initBackPress, which receives this controller, and before any toolbar
        // click can reach popBackStack.
        navController = view.findNavController()
        initViews()
        initBackPress(navController)
    }

    private fun initViews() {
        // Visibility is decided once each time the view is created. A device type that changes
        // later is not reflected until the view is created again.
        adjustInstructionalVideosVisibility(bleDeviceViewModel.getLastConnectedDeviceType())

        binding.tvTreatingMigraineVideo.setOnClickListener {
            logI(LogCategory.UI, "Treating migraine video clicked")
            AppSyncUserEvent(AppSyncUserEventContent.instructionalVideoHowToUse).reportEvent()
            val videoUrl = bleDeviceViewModel.generateDeviceInstructionalVideoUrl(
                videoType = InstructionalVideoType.HOW_TO_USE
            )
            requireContext().launchUrlWithChromeTabs(videoUrl)
        }

        binding.tvImportantInstructionsVideo.setOnClickListener {
            logI(LogCategory.UI, "Important instructions video clicked")
            AppSyncUserEvent(AppSyncUserEventContent.instructionalVideoKeysForEffectiveTreatment).reportEvent()
            val videoUrl = bleDeviceViewModel.generateDeviceInstructionalVideoUrl(
                videoType = InstructionalVideoType.KEYS_FOR_EFFECTIVE_TREATMENT
            )
            requireContext().launchUrlWithChromeTabs(videoUrl)
        }

        binding.tvDiaryAndAnalytics.setOnClickListener {
            logI(LogCategory.UI, "Diary and Analytics video clicked")
            AppSyncUserEvent(AppSyncUserEventContent.instructionalVideoDiaryAndAnalytics).reportEvent()
            val videoUrl = bleDeviceViewModel.generateDeviceInstructionalVideoUrl(
                videoType = InstructionalVideoType.DIARY_AND_ANALYTICS
            )
            requireContext().launchUrlWithChromeTabs(videoUrl)
        }

        // Unlike the three specific links, this one reports no AppSyncUserEvent and opens the URL
        // through launchUrlContent instead of launchUrlWithChromeTabs.
        binding.tvGenericInstructionalVideo.setOnClickListener {
            logI(LogCategory.UI, "Generic video clicked")
            // Called without a videoType, so the view model's default for that parameter applies.
            val videoUrl = bleDeviceViewModel.generateDeviceInstructionalVideoUrl()
            launchUrlContent(videoUrl)
        }

        binding.toolbar.setNavigationOnClickListener {
            logI(LogCategory.UI, "Back clicked")
            navController.popBackStack()
        }
    }

    /**
     * Keeps exactly one of the two groups visible. UNKNOWN shows only the generic video, and every
     * other device type shows only the specific videos. For example, DeviceType.UNKNOWN sets the
     * specific group to GONE and the generic group to VISIBLE.
     */
    private fun adjustInstructionalVideosVisibility(deviceType: DeviceType) = when (deviceType) {
        DeviceType.UNKNOWN -> {
            binding.groupSpecificInstructionalVideos.visibility = View.GONE
            binding.groupGenericInstructionalVideo.visibility = View.VISIBLE
        }
        else -> {
            binding.groupSpecificInstructionalVideos.visibility = View.VISIBLE
            binding.groupGenericInstructionalVideo.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so no binding outlives the view. Any read of binding after this
        // point throws.
        _binding = null
    }
}
