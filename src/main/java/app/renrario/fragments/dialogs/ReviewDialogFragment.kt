/*
 * Shows a review prompt whose description and two underlined buttons feed a ReviewViewModel. The
 * description depends on userViewModel.user.isUSA(): when it is true, part of the text becomes a
 * link that reports an analytics event and asks the activity-shared MainActivityViewModel to
 * present Intercom; otherwise a fixed body string is shown. Each button sends its event to the
 * view model before calling dismiss(). The isManual value from the navigation arguments travels
 * with the review event.
 */
package app.renrario.fragments.dialogs

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.renrario.R
import app.renrario.aws.events.AppSyncUserEvent
import app.renrario.aws.events.AppSyncUserEventContent
import app.renrario.databinding.DialogFragmentReviewBinding
import app.renrario.extensions.getColor
import app.renrario.extensions.hyperlinkTextWithUnderLine
import app.renrario.extensions.setDebounceOnClickListener
import app.renrario.viewmodels.MainActivityViewModel
import app.renrario.viewmodels.ReviewEvent
import app.renrario.viewmodels.ReviewViewModel
import app.renrario.viewmodels.UserViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReviewDialogFragment : BaseDialogFragment<DialogFragmentReviewBinding>() {

    private val reviewViewModel: ReviewViewModel by inject()

    private val args: ReviewDialogFragmentArgs by navArgs()

    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()

    private val userViewModel: UserViewModel by viewModel()

    /**
     * Inflated from layoutInflater on first access, then reused for the fragment's lifetime.
     */
    override val binding: DialogFragmentReviewBinding by lazy {
        DialogFragmentReviewBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding.apply {
            if (userViewModel.user.isUSA()) {
                val textToHyperLink = getString(R.string.review_dialog_chat_with_us_hyperlink)
                // The link text, a highlight colour and a click callback are handed to the
                // extension. The callback reports manualChatFromReviewDialog before opening
                // Intercom.
                tvDescription.hyperlinkTextWithUnderLine(
                    textToHyperLink,
                    getColor(R.color.alabaster)
                ) {
                    AppSyncUserEvent(AppSyncUserEventContent.manualChatFromReviewDialog)
                        .reportEvent()
                    mainActivityViewModel.presentIntercom()
                }
            } else {
                tvDescription.text = getString(R.string.review_dialog_body_india_users)
            }


            btnReview.apply {
                // OR-ing in UNDERLINE_TEXT_FLAG adds an underline and keeps the paint flags that
                // were already set.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setDebounceOnClickListener {
                    // Passes the fragment's nullable context and args.isManual. The event is
                    // handed off before dismiss() closes the dialog.
                    reviewViewModel.handleEvent(ReviewEvent.ReviewNow(this@ReviewDialogFragment.context, args.isManual))
                    dismiss()
                }
            }

            btnNoThanks.apply {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setDebounceOnClickListener {
                    // NoThanks carries no data, and the dialog closes straight after it is
                    // handled.
                    reviewViewModel.handleEvent(ReviewEvent.NoThanks())
                    dismiss()
                }

            }
        }
    }
}
