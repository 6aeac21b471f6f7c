/*
 * Shows the bad result of the electrode conductivity test, filling a title and a message from
 * navigation arguments. The view binding lives only between onCreateView and onDestroyView. The
 * nav controller is taken in onViewCreated before initViews runs, because the try-again listener
 * uses it. Both that button and the callback handed to initBackPress pop back to the test
 * fragment.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.renrario.R
import app.renrario.databinding.FragmentOnBoardingElectrodeConductivityTestResultBadBinding
import app.renrario.extensions.initBackPress

class OnBoardingElectrodeConductivityTestResultBadFragment : Fragment() {

    private val args: OnBoardingElectrodeConductivityTestResultBadFragmentArgs by navArgs()
    private var _binding: FragmentOnBoardingElectrodeConductivityTestResultBadBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView clears the
     * field.
     */
    private val binding get() = _binding!!
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOnBoardingElectrodeConductivityTestResultBadBinding.inflate(
            inflater, container, false
        )
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        initBackPress(
            navController
        ) {
            // Passing false keeps the test fragment on the stack, so the user lands on it to run
            // the test again.
            navController.popBackStack(
                R.id.onBoardingElectrodeConductivityTestFragment,
                false
            )
        }
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {
        binding.tvElectrodeTestResultBadTitle.text = args.badResultTitle
        binding.tvElectrodeTestResultBadMessage.text = args.badResultMessage
        binding.btnTryAgainTestResultBad.setOnClickListener {
            navController.popBackStack(R.id.onBoardingElectrodeConductivityTestFragment, false)
        }
    }
}
