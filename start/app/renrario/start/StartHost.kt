// The start's host: Robolectric stands for the phone. It launches the app's launcher activity as a
// phone would, then reads steps from standard input and prints the screen after each one (see the
// README, "Start"). It creates nothing that the app creates itself.
package app.renrario.start

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import app.renrario.activities.MainActivity
import phonesim.ShadowPdfDocument
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The phone's PDF writer (the diary and analytics exports), as the PDF tests have it.
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfDocument.TextCapture::class])
class StartHost {

    private lateinit var activity: Activity
    private lateinit var controller: org.robolectric.android.controller.ActivityController<out Activity>
    private var shot = 0
    private val shots = File(System.getProperty("start.screens", "target/screens")).apply { mkdirs() }

    @Test
    fun run() {
        // The phone reports the Android version the start asks for (API 34 unless told otherwise).
        val api = Integer.getInteger("start.api", 34)
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", api)
        // ... and reports its release by that version's name.
        mapOf(29 to "10", 30 to "11", 31 to "12", 32 to "12", 33 to "13", 34 to "14", 35 to "15")[api]
            ?.let { ReflectionHelpers.setStaticField(Build.VERSION::class.java, "RELEASE", it) }
        // Its screen has a phone's size, so that what the app shows on a phone lies within a finger's reach.
        RuntimeEnvironment.setQualifiers("+w411dp-h891dp")
        // A phone has its ANDROID_ID from the first boot on.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5f0c2a9e7b1d4c38")
        StartPhone.setUp()
        startProviders()
        StartDevice.switchOn()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        idle(1.0)
        screen("start")
        generateSequence { readLine() }.map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            println("> $step")
            try {
                act(step)
            } catch (e: Exception) {
                println("step failed: $e")
            }
            idle(1.0)
            screen(step)
        }
        StartDevice.switchOff()
    }

    /** As the phone does for an app's process: the content providers its manifest declares. */
    private fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach { info ->
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
    }

    private fun act(step: String) {
        val word = step.substringBefore(' ')
        val rest = step.substringAfter(' ', "")
        if (StartPhone.act(step, home)) return
        when (word) {
            "click" -> tap(find(rest) ?: error("nothing to click: $rest"), rest)
            "type" -> {
                val view = find(rest.substringBefore(' ')) as? EditText ?: error("no text field ${rest.substringBefore(' ')}")
                view.requestFocus()
                view.setText(rest.substringAfter(' ', ""))
            }
            // The back key goes to the window on top: a dialog over the activity takes it first.
            "back" -> roots().last().takeIf { it !== current().window.decorView }?.let { top ->
                listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
            } ?: (current() as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
                ?: current().onBackPressed()
            // The home button: the app goes to the background, and comes back from the recent apps.
            "home" -> {
                check(!home) { "the app is in the background" }
                controller.userLeaving().pause().stop()
                home = true
            }
            "return" -> {
                check(home) { "the app is in front" }
                controller.restart().start().resume()
                home = false
            }
            "wait" -> {
                // The device's clock moves on with the app's, a second at a time, so that what the
                // device does within the wait (a treatment's end) comes at its time in it.
                var left = rest.toDouble()
                while (left > 0) {
                    val slice = minOf(1.0, left)
                    idle(slice)
                    StartDevice.advance(slice)
                    left -= slice
                }
                StartPhone.fireDueAlarms()
            }
            "device" -> StartDevice.act(rest)
            "scroll" -> when (val view = find(rest) ?: error("nothing to scroll: $rest")) {
                is androidx.recyclerview.widget.RecyclerView -> view.scrollToPosition((view.adapter?.itemCount ?: 1) - 1)
                else -> view.scrollTo(0, 100_000)
            }
            "swipe" -> swipe(find(rest.substringBefore(' ')) ?: error("nothing to swipe: $rest"), rest.substringAfter(' ', ""))
            "mail" -> openNewestMailLink()
            "screen" -> Unit
            else -> println("unknown step: $step")
        }
    }

    /**
     * A finger's tap: the view is scrolled into sight as a person does, then the finger lands on its
     * middle and lifts there. The phone hands the touch to the topmost window that holds that point
     * (a dialog takes every touch while it shows), and that window to whatever view there takes it.
     * A view that lies beyond the screen's edge can't be reached. Words within a longer text are
     * tapped where they stand (a link in a sentence).
     */
    private fun tap(view: View, words: String) {
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        var x = at[0] + view.width / 2f
        var y = at[1] + view.height / 2f
        val text = (view as? TextView)?.text?.toString() ?: ""
        val layout = (view as? TextView)?.layout
        val start = text.indexOf(words, ignoreCase = true)
        if (layout != null && start >= 0 && text.length > words.length && idName(view) != words) {
            val middle = start + words.length / 2
            val line = layout.getLineForOffset(middle)
            x = at[0] + view.totalPaddingLeft + layout.getPrimaryHorizontal(middle) - view.scrollX
            y = at[1] + view.totalPaddingTop + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f - view.scrollY
        }
        val window = windowAt(view, x, y)
        val p = IntArray(2).also { window.getLocationOnScreen(it) }
        val down = android.os.SystemClock.uptimeMillis()
        // The finger lifts 50 ms after it lands. The lift is handed on before the app's looper runs again:
        // while a screen draws frame after frame (the Diary), Robolectric's looper can move the clock
        // on by far more than it was asked to, and the tap would count as a long press.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x - p[0], y - p[1], 0))
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x - p[0], y - p[1], 0))
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
    }

    /**
     * A finger's drag across the view, as `click` is a tap: it lands beside the view's middle, moves
     * across three fifths of its width in 200 ms (`left`: from right to left, which turns a pager to
     * its next page) and lifts there, the touch handed to the topmost window as for a tap.
     */
    private fun swipe(view: View, direction: String) {
        val sign = when (direction) { "left" -> -1; "right" -> 1; else -> error("swipe left or right, not $direction") }
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val from = at[0] + view.width * (0.5f - sign * 0.3f)
        val y = at[1] + view.height / 2f
        val window = windowAt(view, from, y)
        val p = IntArray(2).also { window.getLocationOnScreen(it) }
        val down = android.os.SystemClock.uptimeMillis()
        fun event(action: Int, step: Int) = window.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20L, action,
            from + sign * 0.06f * view.width * step - p[0], y - p[1], 0))
        event(MotionEvent.ACTION_DOWN, 0)
        (1..10).forEach { event(MotionEvent.ACTION_MOVE, it) }
        event(MotionEvent.ACTION_UP, 10)
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
    }

    /** The topmost window that takes a finger's touch at that point of the screen; a point beyond its edge can't be reached. */
    private fun windowAt(view: View, x: Float, y: Float): View {
        val screen = roots().first()
        check(x in 0f..screen.width.toFloat() && y in 0f..screen.height.toFloat()) { "${idName(view) ?: view} lies beyond the screen's edge" }
        return roots().reversed().first { root ->
            val p = IntArray(2).also { root.getLocationOnScreen(it) }
            val inside = x in p[0].toFloat()..(p[0] + root.width).toFloat() && y in p[1].toFloat()..(p[1] + root.height).toFloat()
            // As the phone's input dispatcher: a window that is not touchable never gets touches, and one
            // that is neither not-focusable nor not-touch-modal takes those outside it too.
            val flags = (root.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0
            val modal = flags and (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0
            flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 && (inside || modal)
        }
    }

    /** As a person opens the link of the newest mail the server sent, in a browser outside the app. */
    private fun openNewestMailLink() {
        val app = RuntimeEnvironment.getApplication()
        val server = app.getString(app.resources.getIdentifier("server_url", "string", app.packageName)).trimEnd('/')
        val outbox = java.net.URL("$server/mail/outbox").readText()
        val link = Regex("\"link\"\\s*:\\s*\"([^\"]+)\"").findAll(outbox).lastOrNull()?.groupValues?.get(1)
            ?: error("no mail sent")
        println("  [browser] $link: " + java.net.URL(link).readText().take(200))
    }

    /** The activities under the one on top, as the phone keeps them, the lowest first. */
    private val below = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()

    /** Whether the app is in the background (`home`). */
    private var home = false

    /**
     * The activity on top: the app may start another one (a chat screen, a share sheet), and when
     * that one finishes the one below comes back, with the result it set.
     */
    private fun current(): Activity {
        // The app recreated its activity (a language change): the phone shows the new one.
        activity = controller.get()
        while (activity.isFinishing && below.isNotEmpty()) {
            val finished = controller.pause()
            controller = below.removeAt(below.size - 1).restart().start()
            activity = controller.get()
            runCatching { shadowOf(activity).receiveResult(finished.intent, shadowOf(finished.get()).resultCode, shadowOf(finished.get()).resultIntent) }
            controller.resume()
            finished.stop().destroy()
        }
        return shadowOf(activity.application).nextStartedActivity?.let { intent ->
            // What the phone itself or another app shows (a system prompt, a browser) stays outside.
            val component = intent.component?.takeIf { it.packageName == activity.packageName }
                ?: return activity.also { if (!StartPhone.opens(intent, controller)) println("  [phone] opens outside the app: $intent") }
            // An activity started from outside (a notification) brings the app to the front.
            val stack = below + if (home) controller else controller.pause().stop()
            home = false
            // A new task in place of the old one (a notification's intent) clears the activities under
            // it; FLAG_ACTIVITY_CLEAR_TOP clears the started activity's earlier instance and those above.
            val kept = when {
                intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 -> 0
                intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 -> stack.indexOfFirst { it.get().javaClass.name == component.className }.takeIf { it >= 0 } ?: stack.size
                else -> stack.size
            }
            stack.drop(kept).reversed().forEach { it.destroy() }
            below.clear()
            below += stack.take(kept)
            Robolectric.buildActivity(Class.forName(component.className) as Class<Activity>, intent).setup()
                .also { controller = it }.get().also { activity = it }
        } ?: activity
    }

    /**
     * Lets the app run for that long. Its clock moves no faster than real time, as a phone's does, so
     * that the work that runs in real time (the device's radio, the network) keeps up with it.
     */
    private fun idle(seconds: Double) {
        val millis = (seconds * 1000).toLong()
        val start = System.nanoTime()
        var done = 0L
        while (done < millis) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            done += 100
            Thread.sleep((done - (System.nanoTime() - start) / 1_000_000).coerceAtLeast(0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Every root view on screen: the top activity's window and any dialog or popup above it (their
     * windows hang on its token), bottom first; none while the app is in the background.
     */
    private fun roots(): List<View> {
        if (home) return emptyList()
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = ReflectionHelpers.getField<List<View>>(global, "mViews")
        @Suppress("UNCHECKED_CAST")
        val params = ReflectionHelpers.getField<List<WindowManager.LayoutParams>>(global, "mParams")
        val top = current().window
        fun onTop(i: Int): Boolean = views[i] === top.decorView || params[i].token.let { token ->
            token != null && (token === top.attributes.token || views.indices.any { j -> j != i && views[j].windowToken === token && onTop(j) })
        }
        // The activity's own window lies under the others, even one that it opened while it started.
        return views.indices.filter { views[it].isShown && onTop(it) }.map { views[it] }.sortedBy { it !== top.decorView }
            .ifEmpty { listOf(top.decorView) }
    }

    private fun visible(root: View): List<View> =
        if (!root.isShown) emptyList()
        else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { visible(g.getChildAt(it)) } } ?: emptyList())

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID) navigationName(view) else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    /** A toolbar's navigation button (its arrow) has no id: it is named `<toolbar's id name>.navigation`. */
    private fun navigationName(view: View): String? = (view.parent as? androidx.appcompat.widget.Toolbar)
        ?.takeIf { view is android.widget.ImageButton && view.drawable != null && view.drawable === it.navigationIcon }
        ?.let { toolbar -> idName(toolbar)?.let { "$it.navigation" } }

    /** As a finger reaches a step's name: in the window on top first (id name, then text, then words within a text), then in those below. */
    private fun find(key: String): View? = roots().reversed().firstNotNullOfOrNull { root ->
        val all = visible(root)
        // The app's own view of that id name first, android's (its `content` frame) only where the app has none;
        // of several, the one on the screen (a pager's page off it comes after).
        all.filter { idName(it) == key }.minWithOrNull(compareBy({ it.id ushr 24 == 0x01 }, { !it.getGlobalVisibleRect(android.graphics.Rect()) }))
            ?: all.firstOrNull { (it as? TextView)?.text?.toString()?.equals(key, ignoreCase = true) == true }
            ?: all.firstOrNull { (it as? TextView)?.text?.toString()?.contains(key, ignoreCase = true) == true }
    }

    private fun screen(step: String) {
        // (current() first: an activity started from outside, a notification's, brings the app to the front.)
        println("--- screen after: $step (${current().let { if (home) "the phone's home screen; the app in the background" else it.javaClass.simpleName }})")
        StartPhone.show()
        roots().forEach { root ->
            visible(root).forEach { view ->
                val id = idName(view)
                val text = (view as? TextView)?.let { tv -> (tv.text?.toString() ?: "").ifEmpty { tv.hint?.toString() ?: "" } }
                if (id != null || !text.isNullOrEmpty()) {
                    println("  ${id ?: "-"}  ${view.javaClass.simpleName}${if (text.isNullOrEmpty()) "" else "  \"$text\""}")
                }
            }
        }
        runCatching {
            // The screen as the phone composes it: each window where it lies, a dialog's dimming under it.
            val windows = roots()
            val bitmap = Bitmap.createBitmap(windows[0].width.coerceAtLeast(1), windows[0].height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            windows.forEach { root ->
                val params = root.layoutParams as? WindowManager.LayoutParams
                if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                    canvas.drawColor(android.graphics.Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
                }
                val at = IntArray(2).also { root.getLocationOnScreen(it) }
                canvas.save()
                canvas.translate(at[0].toFloat(), at[1].toFloat())
                root.draw(canvas)
                canvas.restore()
            }
            val file = File(shots, "%03d.png".format(++shot))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  (picture: ${file.path})")
        }
    }
}
