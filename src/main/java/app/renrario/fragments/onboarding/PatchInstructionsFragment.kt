/*
 * Base screen for a paged patch-instruction tutorial: it asks the shared onboarding view model for
 * tutorial content, shows it in a ViewPager, and keeps the title and action button in step with
 * the visible page. Content arrives through LiveData. The first item fills the title and button,
 * and the full list backs the adapter. Page changes then read the same LiveData value by position.
 * The action button checks the current page's navigation value to advance or to hand off to
 * continueFlow or exitFlow, which subclasses supply. The view binding lives only between
 * onCreateView and onDestroyView.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager

import app.renrario.adapters.OnBoardingPatchInstructionsAdapter
import app.renrario.databinding.FragmentOnBoardingPatchInstructionsBinding
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.logs.logV
import app.renrario.uimodels.PatchInstructionNavigation
import app.renrario.viewmodels.OnBoardingViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class PatchInstructionsFragment : Fragment() {
  /**
   * Non-null only from onCreateView until onDestroyView, and the binding getter throws outside
   * that window.
   */
  private var _binding: FragmentOnBoardingPatchInstructionsBinding? = null
  // Shared with the parent activity; fails if the fragment is not attached
  protected val onBoardingViewModel: OnBoardingViewModel by sharedViewModel()

  protected val binding: FragmentOnBoardingPatchInstructionsBinding
    get() = _binding!!

  /**
   * Not assigned in this class, and reading it before something sets it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var navController: NavController

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentOnBoardingPatchInstructionsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Fetching before observing works because LiveData hands its latest value to an observer when
    // it starts observing.
    initPages()
    initObservers()
    binding.btnAction.setOnClickListener {
      logI(LogCategory.UI, "Action clicked")
      handleActionClicked()
    }
  }

  private fun initObservers() {
    // An empty list leaves the title, button and pager as they were.
    onBoardingViewModel.getTutorialContentLiveData().observe(viewLifecycleOwner) { content ->
      if (content.isNotEmpty()) {
        binding.btnAction.setText(content[0].action)
        binding.tvTitle.setText(content[0].title)
        binding.viewPager.adapter = OnBoardingPatchInstructionsAdapter(content)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Registered only while the fragment is resumed and removed in onPause, which runs before
    // onDestroyView clears the binding that the listener uses.
    binding.viewPager.addOnPageChangeListener(viewPagerListener)
  }

  override fun onPause() {
    super.onPause()
    binding.viewPager.removeOnPageChangeListener(viewPagerListener)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  private val viewPagerListener = object : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
      logV(LogCategory.UI, "Page scrolled")
    }

    override fun onPageSelected(position: Int) {
      logV(LogCategory.UI, "Page selected $position")
      val content = onBoardingViewModel.getTutorialContentLiveData().value
      content?.let {
        binding.run {
          btnAction.setText(content[position].action)
          tvTitle.setText(content[position].title)
        }
      }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
  }

  private fun handleActionClicked() {
    onBoardingViewModel.getTutorialContentLiveData().value?.let {
      // For example, on page 2 the action is decided by the third content item's
      // patchInstructionNavigation. Any other value does nothing.
      when (it[binding.viewPager.currentItem].patchInstructionNavigation) {
        PatchInstructionNavigation.FORWARD -> navigateNext()
        PatchInstructionNavigation.DONE_AND_CONTINUE -> continueFlow()
        PatchInstructionNavigation.DONE -> exitFlow()
        else -> {
          // Do nothing
        }
      }
    }
  }

  protected open fun initPages() {
    onBoardingViewModel.fetchTutorialContent()
  }

  fun navigateNext() {
    binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
  }

  abstract fun continueFlow()

  abstract fun exitFlow()
}
