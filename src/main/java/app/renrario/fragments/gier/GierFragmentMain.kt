/*
 * Shows the main screen of categorised videos and routes taps on its list to the player, category
 * and video info screens. The view model is scoped to the host activity rather than this fragment,
 * and its LiveData feeds the list, retries, errors and a one-time auto-play of the first video.
 * The adapter reports taps back through the CallBack methods here, and each of them navigates. A
 * destination listener records whether this screen is the current one, and it is removed again
 * when the view is destroyed.
 */
package app.renrario.fragments.gier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import app.renrario.R
import app.renrario.adapters.gier.GierFragmentAdapter
import app.renrario.aws.events.NonVideoAction
import app.renrario.databinding.FragmentMainGierBinding
import app.renrario.extensions.dimenInPx
import app.renrario.extensions.dpToPx
import app.renrario.extensions.isOnline
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.repositories.responses.RepositoryErrorResponse
import app.renrario.uimodels.gier.GierMainCategoryItem
import app.renrario.uimodels.gier.GierVideoPlayType
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.viewmodels.GierViewModel
import app.renrario.views.itemdecorations.GierContentVerticalMarginItemDecoration
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GierFragmentMain : Fragment(), GierFragmentAdapter.CallBack {

    private val gierViewModel: GierViewModel by sharedViewModel()
    private lateinit var navController: NavController
    private lateinit var binding: FragmentMainGierBinding

    /**
     * Built once with the fragment as its callback, so it outlives view recreation and is
     * reattached to each new RecyclerView in initViews.
     */
    private val adapter = GierFragmentAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainGierBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        initViews()
        // Observers are attached before the fetch below is requested, so the content result and
        // any error are handled by this view.
        initObservers()
        setUpListeners()
        gierViewModel.getMainGierContent()
    }

    private fun setUpListeners() {
        navController.addOnDestinationChangedListener(destinationChangedListener)
    }

    /**
     * Sets the flag true only while the current destination is this screen; navigating to the
     * player, for example, sets it false.
     */
    private val destinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            gierViewModel.isMainScreenMutableLiveData.value =
                destination.id == R.id.gierFragmentMain
        }

    override fun onDestroyView() {
        // navController is assigned only in onViewCreated, so this guard avoids an exception if
        // the view is torn down before that ran.
        if (::navController.isInitialized) {
            navController.removeOnDestinationChangedListener(destinationChangedListener)
        }
        super.onDestroyView()
    }

    private fun initViews() {
        binding.rvGierCategories.adapter = adapter
        binding.rvGierCategories.itemAnimator = DefaultItemAnimator()
        binding.rvGierCategories.addItemDecoration(
            GierContentVerticalMarginItemDecoration(
                dimenInPx(R.dimen.edge_content_space_12dp),
                dimenInPx(R.dimen.middle_content_space_24dp)
            )
        )
        // Reserves 70dp of bottom space, converted to pixels, below the list.
        binding.root.setPadding(0,0,0,70.dpToPx)
    }

    private fun initObservers() {
        gierViewModel.gierMainListItemsLiveData.observe(viewLifecycleOwner) {
            logD(LogCategory.UI, "get main content data list for categories: $it")
            // Auto-plays the first GierMainCategoryItem once. The flag is cleared even when the
            // list holds no such item, so auto-play is never attempted again.
            if (gierViewModel.isFirstTimePlay){
                val initialVideoModel = it.filterIsInstance<GierMainCategoryItem>().firstOrNull()
                initialVideoModel?.let { videoInfo->
                    onPlayButtonClicked(videoInfo.videoId, GierVideoPlayType.NORMAL,
                        videoName = videoInfo.videoName, videoUDI = videoInfo.videoId)
                }
                gierViewModel.isFirstTimePlay = false
            }
            adapter.setData(it)
        }
        // Every retry emission triggers a fresh fetch of the main content.
        gierViewModel.retryFetchGierContentLiveData.observe(viewLifecycleOwner){
            gierViewModel.getMainGierContent()
        }
        gierViewModel.videoFetchErrorLiveData.observe(viewLifecycleOwner){ error ->
            // Explicit custom handling for EmptyContent so it will not prompted
            // an error visible dialog for the end user
            if (error.second is RepositoryErrorResponse.EmptyContent){
                gierViewModel.checkAndUpdateGIERDataIfNeeded()
            } else {
                requireContext().createOneButtonMaterialDialog(
                    titleId = error.first.title,
                    messageId = error.first.message,
                    listener = { dialog, _ ->
                        dialog.dismiss()
                        gierViewModel.notifyExitFlow(true)
                    }
                ).show()
            }
        }
    }

    override fun onPlayButtonClicked(
        videoId: String,
        videoType: GierVideoPlayType,
        nextVideoId: String?,
        videoName: String,
        videoUDI: String
    ) {
        // Playback needs a connection; when offline only the dialog is shown, and neither
        // navigation nor the start event happens.
        if (isOnline(requireContext())){
            val direction = GierFragmentMainDirections.navigateToGierPlayerFragment(
                videoId, videoType.name, videoName, nextVideoId
            )
            navController.navigate(direction)
            gierViewModel.sendGIERVideoStartedEvent(videoName, videoUDI)

        } else {
            requireContext().createOneButtonMaterialDialog(titleId = R.string.daily_offline_title,
                messageId = R.string.dialog_error_body_no_internet).show()
        }

    }

    /**
     * Unlike playback, this navigates without checking for a connection.
     */
    override fun onSeeAllClicked(categoryId: String) {
        val direction = GierFragmentMainDirections.navigateToCategoryFragment(categoryId)
        navController.navigate(direction)
    }

    override fun onVideoInfoClicked(videoId: String, categoryName: String, videoName: String, videoUDI: String) {
        val direction = GierFragmentMainDirections.navigateToGierVideoInfoFragment(videoId, categoryName)
        navController.navigate(direction)
        // The event is sent after navigating, with the video's name and UDI.
        gierViewModel.sendNonVideoActionEvent(NonVideoAction.VIEW_VIDEO_EXTENDED_INFO, videoName, videoUDI)
    }
}
