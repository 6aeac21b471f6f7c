/*
 * Shows the items of one category, identified by the categoryId navigation argument, using the
 * GierViewModel shared with the activity. onViewCreated attaches the adapter, registers observers
 * and then asks the view model for the category details. The resulting list flows back through
 * gierCategoryItemsLiveData into the adapter, and the first item supplies the category title. The
 * fragment is also the adapter's callback: an info click navigates to the info screen with that
 * title, and a play click first checks connectivity before opening the player. Both clicks report
 * an event through the view model.
 */
package app.renrario.fragments.gier

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import app.renrario.adapters.gier.GierCategoryFragmentAdapter
import app.renrario.aws.events.NonVideoAction
import app.renrario.databinding.FragmentCategoryGierBinding
import app.renrario.extensions.dpToPx
import app.renrario.extensions.isOnline
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.uimodels.gier.GierCategoryTitleItem
import app.renrario.uimodels.gier.GierMainListItem
import app.renrario.uimodels.gier.GierVideoPlayType
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.viewmodels.GierViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.renrario.R

class GierCategoryFragment : Fragment(), GierCategoryFragmentAdapter.CallBack {
    private lateinit var binding: FragmentCategoryGierBinding
    private lateinit var navController: NavController

    /**
     * sharedViewModel scopes the view model to the host activity, so its LiveData state is shared
     * with other fragments of that activity.
     */
    private val gierViewModel: GierViewModel by sharedViewModel()
    private val args: GierCategoryFragmentArgs by navArgs()

    /**
     * The adapter is created with the fragment and outlives view recreation, and initViews
     * attaches it to each new RecyclerView.
     */
    private val adapter = GierCategoryFragmentAdapter(this)
    /**
     * This stays empty until a title item arrives, and it is passed as-is to the info screen.
     */
    private var categoryName: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCategoryGierBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must be set before any adapter callback fires, because both click handlers use it.
        navController = view.findNavController()

        initViews()
        initObservers()

        // The request is issued after the observers are registered, so the returned list is
        // handled by the observer above.
        gierViewModel.getCategoryDetails(args.categoryId)
    }

    private fun initObservers() {
        with(gierViewModel) {
            gierCategoryItemsLiveData.observe(viewLifecycleOwner) { items ->
                logD(LogCategory.UI, "trigger list items: $items")
                adapter.setData(items)
                // first() throws NoSuchElementException on an empty list, so this relies on the
                // view model emitting at least one item.
                setCategoryName(items.first())
            }

            // The emitted value is destructured, only its first component is used, and the dialog
            // simply closes on its single button.
            videoFetchErrorLiveData.observe(viewLifecycleOwner) { (error, _) ->
                createOneButtonMaterialDialog(requireContext(), error.title, error.message) { dlg, _ ->
                    dlg.dismiss()
                }.show()
            }
        }
    }

    private fun setCategoryName(data: GierMainListItem) {
        if (data is GierCategoryTitleItem) {
            // A null title, or a first item that is not a title item, leaves the previous name
            // unchanged.
            data.title?.let { categoryName = it }
        }
    }

    private fun initViews() {
        with(binding) {
            rvGierCategoryList.adapter = adapter
            rvGierCategoryList.itemAnimator = DefaultItemAnimator()
            // The bottom padding of 80 dp is converted to pixels through dpToPx.
            root.setPadding(0, 0, 0, 80.dpToPx)
        }
    }

    override fun onVideoInfoClicked(videoId: String, videoName: String, videoUDI: String) {
        // The video name and UDI are not passed to the destination, and they are used only for the
        // analytics event.
        val action = GierCategoryFragmentDirections.navigateToGierVideoInfoFragment(
            videoId = videoId,
            categoryName = categoryName
        )
        navController.navigate(action)
        gierViewModel.sendNonVideoActionEvent(
            NonVideoAction.VIEW_VIDEO_EXTENDED_INFO,
            videoName,
            videoUDI
        )
    }

    override fun onPlayButtonClicked(
        videoId: String,
        videoType: GierVideoPlayType,
        videoName: String,
        videoUDI: String
    ) {
        with(requireContext()) {
            // When offline, nothing is navigated and no start event is sent, and only an error
            // dialog with no click handler is shown.
            if (isOnline(this)) {
                val action = GierCategoryFragmentDirections.navigateToGierPlayerFragment(
                    id = videoId,
                    videoType = videoType.name,
                    videoName = videoName,
                )
                navController.navigate(action)
                gierViewModel.sendGIERVideoStartedEvent(videoName, videoUDI)
            } else {
                createOneButtonMaterialDialog(
                    this,
                    R.string.daily_offline_title,
                    R.string.dialog_error_body_no_internet
                ).show()
            }
        }
    }
}
