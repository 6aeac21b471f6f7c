/*
 * Shows the language settings list and turns a confirmed row tap into a locale change. Each
 * view-state emission reloads the language list from XML, marks the row matching the current
 * locale and installs a fresh adapter. A tap opens a confirmation dialog whose OK button sends
 * LanguageSelected to the view model. When the view model reports success, the activity-scoped
 * view model is asked to apply the language change. The binding exists only between onCreateView
 * and onDestroyView.
 */
package app.renrario.ui.settings.language

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import app.renrario.R
import app.renrario.adapters.SettingsLanguagesAdapter
import app.renrario.databinding.FragmentLanguageBinding
import app.renrario.extensions.initBackPress
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logI
import app.renrario.uimodels.LanguageUIModel
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.utils.language.Language
import app.renrario.utils.language.LoadLanguagesFromXml
import app.renrario.viewmodels.MainActivityViewModel
import app.renrario.views.list.OnItemClickListener

import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsLanguageFragment : Fragment() {

    private var _binding: FragmentLanguageBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    private lateinit var navController: NavController

    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()
    /**
     * Scoped to this fragment, while mainActivityViewModel is shared with the host activity so the
     * change request reaches activity-level code.
     */
    private val languageViewModel by viewModel<LanguageViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLanguageBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before initViews and initBackPress, which both use navController.
        navController = view.findNavController()
        // initViews sets the layout manager before the observers install an adapter.
        initViews()
        initObservers()
        initBackPress(navController)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references once the view is gone, while the fragment itself may live on.
        _binding = null
    }

    private fun initObservers() {
        // Observers are tied to viewLifecycleOwner, so they stop before onDestroyView clears the
        // binding.
        languageViewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is LanguageScreenEvents.LanguageChangedSuccessfully -> mainActivityViewModel.requireLanguageChange()
            }
        }
        languageViewModel.viewState.observe(viewLifecycleOwner) { state ->
            val languagesFromXml = LoadLanguagesFromXml().load(requireContext())
            val uiModel = createUiModel(languagesFromXml, state.currentLocale)
            binding.devices.adapter = SettingsLanguagesAdapter(uiModel, object : OnItemClickListener<LanguageUIModel> {
                override fun onItemClick(item: LanguageUIModel) {
                    logI(LogCategory.UI, "Reward item click")
                    logD(LogCategory.UI, item.language)
                    onLanguageSelected(item)
                }
            })
        }
    }

    private fun initViews() {
        binding.toolbar.setNavigationOnClickListener {
            logI(LogCategory.UI, "Back clicked")
            navController.popBackStack()
        }
        createRecyclerView()
    }

    private fun createRecyclerView() {
        binding.devices.layoutManager = LinearLayoutManager(activity)
    }

    private fun createUiModel(languagesFromXml: List<Language>, currentLocale: Locale?): List<LanguageUIModel> {
        val rows = mutableListOf<LanguageUIModel>()

        for (lang in languagesFromXml) {
            // Compares language subtags only: a current locale of pt-BR and an entry code of pt
            // both give pt, so that row is selected. A null current locale selects nothing.
            val isSelected = currentLocale?.language == (Locale(lang.code)).language
            rows.add(LanguageUIModel(lang.name, lang.code, isSelected))
        }
        // Nothing matched the current locale: mark the default language entry instead
        if (!rows.any { it.isSelected }) {
            // If several entries carry this code, only the last is marked; if none does, no row is
            // selected.
            rows.lastOrNull { it.languageCode == "default_language" }?.isSelected = true
        }
        return rows
    }

    private fun onLanguageSelected(item: LanguageUIModel) {
        logI(LogCategory.UI, "Selected language = $item")
        // The locale changes only from the OK callback, so dismissing the dialog changes nothing.
        createOneButtonMaterialDialog(
            requireContext(),
            R.string.language_change_title,
            R.string.language_change_body,
            R.string.dialog_button_ok
        ) { _, _ ->
            val locale = Locale.forLanguageTag(item.languageCode)
            // An empty language means "follow the system locale"
            languageViewModel.onAction(
                LanguageScreenActions.LanguageSelected(
                    locale = if (locale.language.isEmpty()) Resources.getSystem().configuration.locales[0] else locale
                )
            )
        }.show()
    }
}
