/*
 * Helpers that let a Fragment act through its host activity: hide the keyboard, search nested
 * child fragments, start email or phone actions, open a URL fetched from the network, and handle
 * Back presses. launchUrlContent reads a URL on a background thread, opens it in a Chrome Custom
 * Tab, and hands completion and progress-bar hiding back to the main thread.
 */
package app.renrario.extensions

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController

import app.renrario.R
import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import app.renrario.utils.createOneButtonMaterialDialog

import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun Fragment.hideKeyboard() {
    view?.let { activity?.hideKeyboard(it) }
}

/**
 * Follows only the first child fragment at each level, so a match on a later sibling is never
 * found.
 */
fun Fragment.findNestedFragmentById(id: Int): Fragment? = try {
    // If some level has no child fragments, fragments[0] throws, and the catch logs it and returns
    // null.
    var nestedFragment: Fragment = childFragmentManager.fragments[0]
    while (nestedFragment.id != id) {
        nestedFragment = nestedFragment.childFragmentManager.fragments[0]
    }
    nestedFragment
} catch (e: Exception) {
    logE(LogCategory.UI, e, "Couldn't find fragment")
    null
}

fun Fragment.email(email: String, subject: String = "", text: String = ""): Boolean {
    return requireActivity().email(email, subject, text)
}

fun Fragment.phone(phone: String) {
    requireActivity().phone(phone)
}

fun Fragment.launchUrlContent(url: String, completion: (() -> Unit)? = null) {
    (requireActivity() as? ProgressBarDisplay)?.showProgressBar()
    // The connection runs on a plain thread so that network I/O stays off the main thread.
    val thread = Thread {
        val urlConnection = URL(url).openConnection()
        // Reads that stall for more than 8000 ms throw and land in the error branch.
        urlConnection.readTimeout = 8000
        try {
            // The response's first line holds the URL to open
            val content = urlConnection.getInputStream().bufferedReader().use { it.lines().findFirst().get() }
            // If the fragment is already detached, requireContext throws and the error dialog path
            // runs instead.
            requireContext().launchUrlWithChromeTabs(content)
        } catch (e: Exception) {
            logE(LogCategory.Network, e)
            // The dialog is built on the Main dispatcher because views may only be created on the
            // UI thread.
            CoroutineScope(Dispatchers.Main).launch {
                context?.createOneButtonMaterialDialog(
                    R.string.dialog_error_title_no_internet,
                    R.string.dialog_error_body_no_internet
                )?.show()
            }
        } finally {
            // lifecycleScope runs on the main thread and cancels with the fragment's lifecycle, so
            // completion and hiding are skipped once it is destroyed.
            lifecycleScope.launch {
                completion?.invoke()
                (activity as? ProgressBarDisplay)?.hideProgressBar()
            }
        }
    }
    thread.start()
}

fun Fragment.initBackPress(navController: NavController, onBack: (() -> Unit)? = null) {
    // Registering with viewLifecycleOwner removes the callback when the fragment's view is
    // destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // onBack?.invoke() yields non-null Unit, so popBackStack runs only when onBack is
                // null.
                onBack?.invoke() ?: navController.popBackStack()
            }
        })
}
