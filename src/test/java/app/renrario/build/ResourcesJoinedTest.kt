/*
 * One test inflates the about screen through its generated binding in a context themed with
 * `AppTheme`, showing that R, the resources and the layouts are available under Robolectric.
 */
package app.renrario.build

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import app.renrario.R
import app.renrario.databinding.FragmentAboutBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** R, the linked resources and the layouts reach Robolectric: a screen inflates through its binding. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesJoinedTest {

    @Test
    fun aboutScreenInflatesThroughItsBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = FragmentAboutBinding.inflate(LayoutInflater.from(context))

        // Identity, not equality: the binding's `toolbar` field must be the very view found by id
        // in the inflated tree.
        assertTrue(binding.root.findViewById<android.view.View>(R.id.toolbar) === binding.toolbar)
    }
}
