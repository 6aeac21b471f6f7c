/*
 * Lets the user pick the automatic sign-out period from a popup menu and keeps the choice in user
 * preferences. The view binding is created in onCreateView and released in onDestroyView.
 * onViewCreated must set navController before initViews, because the toolbar listener and the
 * back-press handling both use it. The saved preference name is read back through AutoSignOut to
 * fill the text field, and picking a menu item writes the chosen name back.
 */
package app.renrario.fragments.main.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.renrario.R
import app.renrario.constants.AutoSignOut
import app.renrario.constants.enumValueOf
import app.renrario.databinding.FragmentSignOutSettingBinding
import app.renrario.extensions.hideKeyboard
import app.renrario.extensions.initBackPress
import app.renrario.persistence.UserSharedPreferences
import app.renrario.utils.showMenu
import org.koin.android.ext.android.inject

class SignOutSettingFragment : Fragment() {

    private var _binding: FragmentSignOutSettingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!
    private lateinit var navController: NavController
    private val userSharedPreferences: UserSharedPreferences by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignOutSettingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        initViews()
        initBackPress(navController)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here stops it from holding on
        // to the old view hierarchy.
        _binding = null
    }

    private fun initViews() = with(binding) {
        toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }
        tilSignOutSetting.typeface = ResourcesCompat.getFont(requireContext(), R.font.nunitosans_regular)
        initSignOutSettingMenu()
    }

    private fun initSignOutSettingMenu() {
        // Fills the field from the saved preference name, turned into its display string resource
        // through AutoSignOut.
        binding.edSignOutSetting.setText(AutoSignOut.valueOf(userSharedPreferences.autoSignOut).valueStringRes)
        // Returns true only for ACTION_UP, which consumes the finished tap to open the menu. Other
        // events return false, so the field's default touch handling still runs. The keyboard is
        // hidden on every touch event, not only on ACTION_UP.
        binding.edSignOutSetting.setOnTouchListener { view, event ->
            hideKeyboard()
            return@setOnTouchListener when (event.action) {
                MotionEvent.ACTION_UP -> {
                    view.requestFocus()
                    showSignOutSettingMenu(view)
                    true
                }
                else -> false
            }
        }
    }

    private fun showSignOutSettingMenu(view: View) {
        showMenu(
            context = requireContext(),
            view = view,
            menuRes = R.menu.menu_sign_out_setting,
            itemClickListener = { menuItem ->
                val selectedItem = enumValueOf(menuItem.title.toString())
                userSharedPreferences.autoSignOut = selectedItem.name
                binding.edSignOutSetting.setText(menuItem.title)
                binding.edSignOutSetting.clearFocus()
                true
            },
            dismissListener = { binding.edSignOutSetting.clearFocus() },
            menuItemTitlesMap = mapOf(
                R.id.oneMonth to getString(R.string.sign_out_setting_one_month),
                R.id.sixMonths to getString(R.string.sign_out_setting_six_months),
                R.id.year to getString(R.string.sign_out_setting_year)
            )
        )
    }
}
