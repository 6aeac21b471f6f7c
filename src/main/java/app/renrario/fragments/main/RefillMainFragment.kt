/*
 * Shows refill instructions inside a parent dialog. The view model's loaded state supplies body
 * text, which gets icons and coloured, underlined clickable links for the email, the phone numbers
 * and, except in Template4, chat. Each link click goes back to RefillViewModel, and its events
 * become an email action, a phone action or a request to the activity-shared view model to open
 * chat. Views and observers are set up before the data load is requested. The binding exists only
 * between onCreateView and onDestroyView.
 */
package app.renrario.fragments.main

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import app.renrario.R
import app.renrario.aws.events.AppSyncUserEvent
import app.renrario.aws.events.AppSyncUserEventContent
import app.renrario.databinding.FragmentRefillMainBinding
import app.renrario.extensions.email
import app.renrario.extensions.insertIconsInText
import app.renrario.extensions.hyperlinksTextGroupWithUnderLine
import app.renrario.extensions.phone
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.ui.refill.RefillViewModel
import app.renrario.ui.refill.events.RefillEvents
import app.renrario.ui.refill.model.RefillTemplateIndex
import app.renrario.ui.refill.model.RefillUiModel
import app.renrario.ui.refill.model.ReplacementType
import app.renrario.ui.settings.language.LanguageViewModel
import app.renrario.viewmodels.MainActivityViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RefillMainFragment : Fragment() {

    private val refillViewModel: RefillViewModel by viewModel()
    private val languageViewModel: LanguageViewModel by viewModel()
    /**
     * Scoped to the host activity, so chat is presented through the same instance the activity
     * holds rather than one owned by this fragment.
     */
    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()
    private var _binding: FragmentRefillMainBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only code running while the
     * view exists, such as the viewLifecycleOwner observers, may use it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRefillMainBinding.inflate(inflater, container, false)
        val view = binding.root

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
        // Requested last, after both observers are attached, so the loaded state and the events
        // from later clicks reach them.
        refillViewModel.loadRefillData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    private fun initViews() {
        binding.toolbar.run {
            setNavigationIcon(R.drawable.ic_close_hospital_green)
            setNavigationOnClickListener { exit() }
        }
        binding.btnAction.setOnClickListener { exit() }
    }

    private fun initObservers() {
        // States with isDataLoading true are ignored, and a finished state with a null uiModel
        // leaves the body as it was. Each qualifying state rebuilds the text and its links from
        // scratch.
        refillViewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            logD(LogCategory.UI, "refill viewState trigger : $viewState")
            if (!viewState.isDataLoading) {
                val uiModel = viewState.refillUiModel
                logD(LogCategory.UI, "refill viewState trigger uiModel changed: $uiModel")
                if (uiModel != null) {
                    applyClickableSpans(uiModel)
                }
            }
        }

        refillViewModel.events.observe(viewLifecycleOwner) { event ->
            logD(LogCategory.UI, "event trigger: $event")
            when (event) {
                is RefillEvents.NavigateToEmailEvent -> {
                    email(event.email)
                }
                is RefillEvents.NavigateToPhoneDialerEvent -> {
                    phone(event.phoneNumber)
                }
                is RefillEvents.NavigateToChatEvent -> {
                    // Here we should open the intercom
                    logD(LogCategory.UI, "RefillEvents NavigateToChatEvent")
                    // Chat is opened by the activity-scoped view model, not by this fragment.
                    mainActivityViewModel.presentIntercom()
                }
            }
        }
    }

    /**
     * Order matters here. The plain text is set first, then icons replace their placeholder
     * markers in it, and the clickable groups are applied last over that result. Each group pairs
     * a piece of body text with its action. For example, with EMAIL and PHONE1 set, PHONE2 null
     * and a non-Template4 index, the list holds three pairs: email, phone1 and the chat keywords.
     */
    private fun applyClickableSpans(uiModel: RefillUiModel) {
        logD(LogCategory.UI, "applyClickableSpans")
        
        // Apply RTL/LTR direction based on current language
        applyTextDirection()
        
        // Set body text
        binding.tvBody.text = uiModel.processedText
        // Remove highlight
        binding.tvBody.highlightColor = Color.TRANSPARENT
    // Brand color for clickable links
    val linkColor = ContextCompat.getColor(requireContext(), R.color.hospital_green)
        
        // Insert icons in place of the placeholder markers
        binding.tvBody.insertIconsInText(
            mapOf(
                "{{email_icon}}" to R.drawable.ic_email,
                "{{phone1_icon}}" to R.drawable.ic_phone,
                "{{phone2_icon}}" to R.drawable.ic_phone
            )
        )

        // Build underline group replacements
        val replacements = mutableListOf<Pair<String, () -> Unit>>()

        // Add replacements for actual contact info
        uiModel.replacements?.forEach { (key, value) ->
            if (value != null) {
                // Null values were skipped above, and types other than EMAIL, PHONE1 and PHONE2
                // add nothing. Each lambda captures its own value, so a click passes that exact
                // address or number.
                when (key) {
                    ReplacementType.EMAIL -> {
                        replacements.add(value to {refillViewModel.onEmailClicked(value)})
                    }
                    ReplacementType.PHONE1 -> {
                        replacements.add(value to {refillViewModel.onPhoneClicked(value)})
                    }
                    ReplacementType.PHONE2 -> {
                        replacements.add(value to {refillViewModel.onPhoneClicked(value)})
                    }
                    else -> {}
                }
            }
        }

        // Add chat replacement
        // Template 4 doesn't have a chat link
        if (uiModel.templateIndex != RefillTemplateIndex.Template4) {
            // The chat link text comes from a string resource, not from the replacements map.
            replacements.add(
                getString(R.string.refill_screen_body_text_1_keywords) to {
                    // The analytics event is reported before the view model handles the chat
                    // click.
                    val sendAnalyticsEvent = AppSyncUserEvent(AppSyncUserEventContent.ManualChatFromRefillScreen)
                    sendAnalyticsEvent.reportEvent()
                    refillViewModel.onChatClicked()
                }
            )
        }

        logD(LogCategory.UI, "applyClickableSpans replacements: $replacements")

        // Apply underlined clickable groups with brand color
        binding.tvBody.hyperlinksTextGroupWithUnderLine(
            replacements,
            linkColor,
            true
        )
    }
    
    private fun applyTextDirection() {
        val isRtl = languageViewModel.isRtlLanguage()
        // Set on every apply, so the body follows the current language's direction whatever the
        // layout default is.
        binding.tvBody.textDirection = if (isRtl) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
    }

    /**
     * Assumes the parent fragment is a DialogFragment; the cast throws otherwise.
     */
    private fun exit() {
        (parentFragment as DialogFragment).dismiss()
    }
}
