/*
 * A bottom sheet that collects a star rating and hands it to the callback given to newInstance.
 * The callback receives the chosen rating on submit, or DIALOG_CANCELED (-1) when the dialog is
 * cancelled. Submit swaps the rating view for a confirmation view, removes the cancel listener and
 * then reports the rating, and the sheet dismisses itself two seconds later. The callback is held
 * only in a field, so a sheet that the system recreates closes itself at once.
 */
package app.renrario.fragments.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import app.renrario.R
import app.renrario.databinding.FragmentBottomSheetRatingGierBinding
import app.renrario.extensions.hide
import app.renrario.extensions.show

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GierRatingBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentBottomSheetRatingGierBinding
    /**
     * Set only by newInstance and not saved in the arguments, so it is null after the system
     * recreates the fragment.
     */
    private var callBack: ((Int) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomSheetRatingGierBinding.inflate(LayoutInflater.from(requireContext()),
            container,
            false)
        return binding.root
    }

    companion object {
        /**
         * Sent to the callback when the dialog is cancelled, including through the close icon.
         */
        const val DIALOG_CANCELED = -1

        fun newInstance(
            callBack: (Int) -> Unit,
        ): GierRatingBottomSheetFragment {
            val fragment = GierRatingBottomSheetFragment()
            fragment.callBack = callBack
            return fragment
        }
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet that the system recreated has no callback to report to, so it closes; the
        // rating row opens a new one.
        if (callBack == null) {
            dismiss()
            return
        }
        initViews()
        setupListeners()
    }

    private fun initViews() {
        // Submit stays disabled until onSelectRating fires, so a rating must be picked before it
        // can be sent.
        binding.btnSubmit.isEnabled = false
    }

    private fun setupListeners() {
        binding.ivClose.setOnClickListener {
            dialog?.cancel()
        }

        binding.btnSubmit.setOnClickListener { _ ->
            binding.clRatingContainer.hide()
            binding.clRatingConfirmation.show()
            // Keep the confirmation visible briefly before closing
            lifecycleScope.launch {
                delay(2000)
                withContext(Dispatchers.Main) {
                    dialog?.dismiss()
                }
            }
            // Cleared before reporting, so a cancel during the two-second wait cannot also send -1
            // after the rating.
            dialog?.setOnCancelListener(null)
            callBack?.invoke(binding.ivRatingStars.rating)
        }

        dialog?.setOnCancelListener {
            binding.ivRatingStars.rating = DIALOG_CANCELED
            callBack?.invoke(DIALOG_CANCELED)
        }

        binding.ivRatingStars.onSelectRating = {
            binding.btnSubmit.isEnabled = true
        }
    }
}
