/*
 * Shows the details of one video, chosen by the video id in the navigation arguments: a thumbnail,
 * length, name, description, an optional guide panel and a two-column list of learning points.
 * When the view is created, the fragment gets the nav controller, wires up the list, subscribes to
 * the shared view model and then asks it to load the details. Each emission redraws the screen
 * through setupDataToUI. Tapping the thumbnail or the guide intro button opens the player and
 * reports an event through the view model. Fetch errors appear as a one-button dialog.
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
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.renrario.R
import app.renrario.adapters.gier.GierVideoInfoLearnAdapter
import app.renrario.aws.events.NonVideoAction
import app.renrario.databinding.FragmentGierVideoInfoBinding
import app.renrario.extensions.dpToPx
import app.renrario.extensions.hide
import app.renrario.extensions.invisible
import app.renrario.extensions.isOnline
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.uimodels.gier.GierVideoInfoLearnItem
import app.renrario.uimodels.gier.GierVideoInfoUI
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.viewmodels.GierViewModel
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GierVideoInfoFragment : Fragment() {
    private lateinit var binding: FragmentGierVideoInfoBinding
    private lateinit var navController: NavController
    /**
     * The view model is shared beyond this fragment, and LiveData replays its last value to new
     * observers, so details held from an earlier visit may be drawn before the new fetch returns.
     */
    private val gierViewModel by sharedViewModel<GierViewModel>()
    private val args: GierVideoInfoFragmentArgs by navArgs()
    /**
     * The adapter is created once per fragment instance and outlives view recreation; setData
     * replaces its whole list on each emission.
     */
    private val learnAdapter = GierVideoInfoLearnAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGierVideoInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        initViews()
        // The list and adapter must be set up before observing, because a held value can be
        // delivered at once, and setupDataToUI writes into both.
        initObserves()
        gierViewModel.getVideoInfoDetails(args.videoId)
    }

    private fun initObserves() {
        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed and avoids
        // stacking duplicate observers when the view is recreated.
        gierViewModel.gierVideoInfoLiveData.observe(viewLifecycleOwner) { gierVideoInfoUI ->
            logD(LogCategory.UI, "trigger video info data: ${gierVideoInfoUI}")
            setupDataToUI(gierVideoInfoUI)
        }
        // Only the first element of the pair, which carries the title and message, is used here.
        gierViewModel.videoFetchErrorLiveData.observe(viewLifecycleOwner) { pair ->
            createOneButtonMaterialDialog(
                requireContext(),
                pair.first.title,
                pair.first.message
            ) { dialog, _ ->
                dialog.dismiss()
            }.show()
        }
    }

    private fun setupDataToUI(gierVideoInfoUI: GierVideoInfoUI) {
        Glide.with(requireContext())
            .load(gierVideoInfoUI.imageSrc)
            .placeholder(R.drawable.card_bg)
            .into(binding.simPlayVideo)
        // The listener captures this emission's data, so a later emission replaces it with one
        // pointing at the newer video.
        binding.simPlayVideo.setOnClickListener {
            // Connectivity is checked at tap time. When offline, only the dialog is shown, with no
            // navigation and no event.
            if (isOnline(requireContext())) {
                // The mode string "NORMAL" marks the main video, in contrast with "GUIDE_INTRO"
                // for the guide button below.
                val action = GierCategoryFragmentDirections.navigateToGierPlayerFragment(
                    gierVideoInfoUI.videoId,
                    "NORMAL",
                    gierVideoInfoUI.videoName
                )
                navController.navigate(action)
                gierViewModel.sendGIERVideoStartedEvent(gierVideoInfoUI.videoName, gierVideoInfoUI.videoId)
            } else {
                createOneButtonMaterialDialog(
                    requireContext(),
                    R.string.daily_offline_title,
                    R.string.dialog_error_body_no_internet
                ).show()
            }
        }
        binding.tvTagVideoLength.text = gierVideoInfoUI.videoLength
        // The category label comes from the navigation arguments, not from the loaded details.
        binding.tvCategory.text = args.categoryName
        binding.tvVideoName.text = gierVideoInfoUI.videoNameLocalize
        binding.tvCategoryDescription.text = gierVideoInfoUI.videoDescription

        val guideAboutBinding = binding.viewGuideAbout.binding
        // Check if we need to SHOW GUIDE component
        if (gierVideoInfoUI.aboutGuide.name.isEmpty()) {
            // An empty guide name is treated as having no guide, so the whole panel is hidden.
            binding.viewGuideAbout.hide()
        } else {
            // Visibility is set explicitly because an earlier emission may have hidden the panel.
            binding.viewGuideAbout.visibility = View.VISIBLE
            Glide.with(requireContext())
                .load(gierVideoInfoUI.aboutGuide.imageSrc)
                .placeholder(R.drawable.card_bg)
                .into(guideAboutBinding.ivGuideImage)
            guideAboutBinding.tvGuideName.text = gierVideoInfoUI.aboutGuide.name
            guideAboutBinding.tvGuideProfession.text = gierVideoInfoUI.aboutGuide.profession
            guideAboutBinding.tvGuideInfo.text = gierVideoInfoUI.aboutGuide.shortDescription
            // The intro button appears only when the guide has a video source. Otherwise the
            // button is hidden and the divider is made invisible, so the divider keeps its space.
            if (gierVideoInfoUI.aboutGuide.videoSrc.isNotEmpty()) {
                guideAboutBinding.clBtnGuideIntro.visibility = View.VISIBLE
                guideAboutBinding.viewDividerBottom.visibility = View.VISIBLE
                guideAboutBinding.btnGuideIntro.setOnClickListener {
                    val action = GierCategoryFragmentDirections.navigateToGierPlayerFragment(
                        gierVideoInfoUI.aboutGuide.id,
                        "GUIDE_INTRO",
                        gierVideoInfoUI.videoName
                    )
                    navController.navigate(action)
                    gierViewModel.sendNonVideoActionEvent(
                        NonVideoAction.VIEW_VIDEO_GUIDE_VIDEO, gierVideoInfoUI.videoName, gierVideoInfoUI.videoId
                    )
                }
            } else {
                guideAboutBinding.clBtnGuideIntro.hide()
                guideAboutBinding.viewDividerBottom.invisible()
            }
            guideAboutBinding.tvShowMore.setOnClickListener {
                // shouldShowMore is read before animateExpansion runs, so whether the event is
                // sent depends on the state at the moment of the tap.
                if(binding.viewGuideAbout.shouldShowMore)
                    gierViewModel.sendNonVideoActionEvent(NonVideoAction.VIEW_VIDEO_GUIDE_INFO, gierVideoInfoUI.videoName, gierVideoInfoUI.videoId)
                binding.viewGuideAbout.animateExpansion()
            }
            // Both descriptions are handed to the view, which uses them when it expands or
            // collapses.
            binding.viewGuideAbout.shortDescription = gierVideoInfoUI.aboutGuide.shortDescription
            binding.viewGuideAbout.fullDescription = gierVideoInfoUI.aboutGuide.fullDescription
        }


        // obtain learn list
        learnAdapter.setData(gierVideoInfoUI.learn.map { GierVideoInfoLearnItem(title = it) })
    }

    private fun initViews() {
        // Two vertical columns; the staggered layout lets items of different heights pack without
        // aligned rows.
        binding.rvLearnList.layoutManager =
            StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        binding.rvLearnList.adapter = learnAdapter
        // The 90dp bottom padding is converted to pixels, for example 180px at a density of 2.
        binding.root.setPadding(0, 0, 0, 90.dpToPx)
    }
}
