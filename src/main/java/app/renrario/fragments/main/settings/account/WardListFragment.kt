/*
 * Shows the account's wards in a pull-to-refresh list and routes a tapped ward into the right
 * consent or terms screen. The list is fetched through WardViewModel on the IO dispatcher and
 * bound to a fresh adapter on the main thread. MainActivityViewModel is told a ward signup has
 * started before any signup or privacy flow is entered, and completed whenever this view is
 * created or left by back press or the toolbar. Results of resending a ward's mail come back
 * through LiveData observers that show a toast or an error dialog.
 */
package app.renrario.fragments.main.settings.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import app.renrario.R
import app.renrario.adapters.WardListAdapter
import app.renrario.databinding.FragmentWardListBinding
import app.renrario.extensions.getColor
import app.renrario.extensions.getString
import app.renrario.extensions.hide
import app.renrario.extensions.initBackPress
import app.renrario.extensions.navigateSafe
import app.renrario.extensions.setDebounceOnClickListener
import app.renrario.extensions.show
import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import app.renrario.logs.logI
import app.renrario.repositories.responses.RepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryResponse
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.viewmodels.MainActivityViewModel
import app.renrario.viewmodels.WardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import splitties.toast.toast

class WardListFragment : Fragment() {

    private var _binding: FragmentWardListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onViewCreated before any listener is installed, so click and back handlers can
     * rely on it being set.
     */
    lateinit var navController: NavController

    private val wardViewModel: WardViewModel by viewModel()
    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWardListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive while
        // it sits on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back here from a signup or privacy screen resets
        // the started state.
        mainActivityViewModel.notifyWardSignupCompleted()

        navController = view.findNavController()

        initViews()
        initObservers()

        // Hardware back reports completion before popping, matching the toolbar navigation
        // handler.
        initBackPress(navController) {
            mainActivityViewModel.notifyWardSignupCompleted()
            navController.popBackStack()
        }

        binding.rvChildren.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.notification_item_decorator)!!)
        })

        binding.swipeToRefresh.setColorSchemeColors(R.color.hospital_green.getColor())

        binding.swipeToRefresh.setOnRefreshListener {
            logI(LogCategory.UI, "Swipe to refresh")
            // Hides the list during a refresh; reload makes it visible again once the new children
            // are bound.
            binding.rvChildren.isInvisible = true
            reload()
        }

        // The spinner is shown only for the first load, and reload hides it once data arrives.
        binding.pbLoading.show()
        reload()
    }

    /**
     * Loads the children off the main thread, then switches to Main to update the views and
     * install a new WardListAdapter, replacing the previous one on every call.
     */
    private fun reload() {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                val children = wardViewModel.getChildren()
                CoroutineScope(Dispatchers.Main).launch {
                    // Skips all view updates if the fragment is no longer visible, for example
                    // when the view was destroyed while the fetch ran and binding would throw.
                    if (isVisible) {
                        binding.pbLoading.hide()
                        binding.rvChildren.isVisible = true
                        binding.swipeToRefresh.isRefreshing = false
                        binding.rvChildren.adapter = WardListAdapter(children, { ward ->
                            CoroutineScope(Dispatchers.IO).launch {
                                // A null flags result counts as nothing accepted, because the
                                // comparisons below only pass on an explicit true.
                                val wardPrivacyFlag = wardViewModel.getWardPrivacyFlags(ward.userId)
                                val mandatoryAccepted = wardPrivacyFlag?.mandatoryData == true
                                val nonMandatoryAccepted = wardPrivacyFlag?.nonMandatoryData == true
                                CoroutineScope(Dispatchers.Main).launch {
                                    // Routing: null flags or isGdpr false go to terms and
                                    // conditions. With GDPR true and mandatory unaccepted, the
                                    // ward goes to mandatory data privacy. With mandatory accepted
                                    // but non-mandatory unaccepted, it goes to non-mandatory data
                                    // privacy. When both are accepted it goes to terms again. For
                                    // example, isGdpr true, mandatoryData true and
                                    // nonMandatoryData null leads to non-mandatory data privacy.
                                    if (!(wardPrivacyFlag?.isGdpr ?: false))
                                        navController.navigateSafe(
                                                WardListFragmentDirections.navigateToTermsAndConditions(
                                                        ward.userId
                                                )
                                        )
                                    else {
                                        if (!mandatoryAccepted)
                                            navController.navigateSafe(
                                                    WardListFragmentDirections.navigateToMandatoryDataPrivacy(
                                                            ward.userId
                                                    )
                                            )
                                        else
                                            if (!nonMandatoryAccepted) navController.navigateSafe(
                                                    WardListFragmentDirections.navigateToNonMandatoryDataPrivacy(
                                                            ward.userId
                                                    )
                                            ) else navController.navigateSafe(
                                                    WardListFragmentDirections.navigateToTermsAndConditions(
                                                            ward.userId
                                                    )
                                            )
                                    }
                                    // Signup is marked started in every branch, right after the
                                    // navigation call.
                                    mainActivityViewModel.notifyWardSignupStarted()
                                }
                            }
                        }, { ward ->
                            if (ward.isActive == false) wardViewModel.resendMailToChild(
                                    ward.userId
                            )
                        })
                    }
                }
            }
        } catch (throwable: Throwable) {
            logE(LogCategory.Network, throwable.localizedMessage)
            val throwableErrorResponse = RepositoryErrorResponse.fromThrowable(throwable)
            RepositoryResponse.Error(throwableErrorResponse)
        }
    }

    private fun initViews() {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                mainActivityViewModel.notifyWardSignupCompleted()
                navController.popBackStack()
            }

            // Debounced so that repeated taps do not trigger the signup navigation more than once;
            // the started notice is sent before navigating.
            btnAdd.setDebounceOnClickListener {
                logI(LogCategory.UI, "Add child clicked")
                mainActivityViewModel.notifyWardSignupStarted()
                navController.navigateSafe(
                        WardListFragmentDirections.navigateToSignup()
                )
            }
        }
    }

    private fun initObservers() {
        // Bound to viewLifecycleOwner, so these observers stop when the view is destroyed and are
        // registered again on the next onViewCreated.
        wardViewModel.sendMailSuccessLiveData.observe(viewLifecycleOwner) {
            toast(R.string.child_mail_sent.getString())
        }

        wardViewModel.sendMailFailedLiveData.observe(viewLifecycleOwner) {
            requireContext().createOneButtonMaterialDialog(
                    R.string.dialog_title_error,
                    R.string.child_mail_sent_error
            ).show()
        }
        wardViewModel.networkErrorLiveData.observe(viewLifecycleOwner) {
            // Null error values are ignored; title and message are passed to the dialog builder as
            // resource ids.
            it?.let {
                requireContext().createOneButtonMaterialDialog(
                        titleId = it.title,
                        messageId = it.message,
                ).show()
            }
        }
    }
}
