// The start's phone around the app (README, "Start"): its own pages that the app opens (a settings
// page, the share sheet with the phone's mail app), the alarms that go off as the phone's clock
// passes them, the notifications in its status bar, and the push messages that Firebase delivers.
package app.renrario.start

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.OpenableColumns
import android.provider.Settings
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager

object StartPhone {
    private val context get() = RuntimeEnvironment.getApplication()

    /** A page of the phone above the app, the words `click` takes on it, and the app below it. */
    private class Page(val title: String, val choices: Map<String, () -> Unit>, val below: ActivityController<out Activity>)

    private var page: Page? = null

    /** The phone has a mail app that takes mails and shared files. */
    fun setUp() {
        val mail = ComponentName("com.android.email", "com.android.email.Compose")
        val packages = shadowOf(context.packageManager)
        packages.addActivityIfNotPresent(mail)
        listOf(Intent.ACTION_SEND, Intent.ACTION_SEND_MULTIPLE).forEach { action ->
            packages.addIntentFilterForActivity(mail, IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("*/*") })
        }
        packages.addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
    }

    /** The phone opens one of its own pages for an intent outside the app; false if it has none. */
    fun opens(intent: Intent, below: ActivityController<out Activity>): Boolean {
        val shown = when {
            intent.action == Intent.ACTION_CHOOSER -> shareSheet(intent, below)
            intent.action?.startsWith("android.settings.") == true -> settingsPage(intent, below)
            else -> null
        } ?: return false
        // The page covers the app: its activity pauses until the person comes back.
        below.pause()
        page = shown
        return true
    }

    private fun settingsPage(intent: Intent, below: ActivityController<out Activity>): Page {
        val choices = mutableMapOf<String, () -> Unit>()
        if (intent.action == Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM) {
            // "Allow setting alarms and reminders": the phone tells the app when the switch turns on.
            choices["allow"] = {
                ShadowAlarmManager.setCanScheduleExactAlarms(true)
                context.sendBroadcast(Intent(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED).setPackage(context.packageName))
            }
        }
        return Page("settings page ${intent.action} ${intent.data ?: ""}", choices, below)
    }

    private fun shareSheet(chooser: Intent, below: ActivityController<out Activity>): Page {
        @Suppress("DEPRECATION")
        val target = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: Intent()
        println("  [phone] share: ${handedOver(target)}")
        val apps = context.packageManager.queryIntentActivities(target, PackageManager.MATCH_DEFAULT_ONLY)
        val choices = apps.associate { app ->
            val name = app.activityInfo.packageName.substringAfterLast('.')
            name to { println("  [phone] $name takes it: ${handedOver(target)}") }
        }
        val title = chooser.getCharSequenceExtra(Intent.EXTRA_TITLE) ?: ""
        return Page("share sheet \"$title\"" + if (apps.isEmpty()) ": no app can do this" else "", choices, below)
    }

    /** What a share hands over: the address, the subject and each attachment's name and size. */
    private fun handedOver(intent: Intent): String {
        @Suppress("DEPRECATION")
        val streams = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
            ?: listOfNotNull(intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        val attachments = streams.map { uri ->
            context.contentResolver.query(uri, null, null, null, null)?.use {
                if (it.moveToFirst()) "${it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))} " +
                    "(${it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE))} bytes)" else "$uri (not found)"
            } ?: "$uri (not readable)"
        }
        return listOfNotNull(
            intent.action,
            intent.type,
            intent.data?.toString(),
            intent.getStringArrayExtra(Intent.EXTRA_EMAIL)?.let { "to ${it.joinToString()}" },
            intent.getStringExtra(Intent.EXTRA_SUBJECT)?.let { "subject \"$it\"" },
            attachments.takeIf { it.isNotEmpty() }?.let { "attachments ${it.joinToString()}" },
        ).joinToString(", ")
    }

    /**
     * Steps for the phone itself: on a page of the phone, `click <choice>` and `back`; anywhere,
     * `push <type> [title[ | body]]` and `notification [text]`. False if the step is the app's.
     */
    fun act(step: String): Boolean {
        val word = step.substringBefore(' ')
        val rest = step.substringAfter(' ', "").trim()
        page?.let { shown ->
            when (word) {
                "click" -> shown.choices[rest.lowercase()]?.invoke() ?: println("  [phone] nothing to click on the ${shown.title}: $rest")
                "back" -> Unit
                else -> return false
            }
            // The person comes back to the app.
            page = null
            shown.below.resume()
            return true
        }
        when (word) {
            "push" -> push(rest.substringBefore(' '), rest.substringAfter(' ', ""))
            "notification" -> tapNotification(rest)
            else -> return false
        }
        return true
    }

    /** The phone's page on top, and its status bar: the clock, the next alarm, the app's notifications. */
    fun show() {
        page?.let { println("  [phone] ${it.title}  ${(it.choices.keys + "back").joinToString(" / ")}") }
        val clock = java.text.SimpleDateFormat("EEE d MMM HH:mm", java.util.Locale.ENGLISH)
        val alarm = context.getSystemService(AlarmManager::class.java).nextAlarmClock
        println("  [phone] ${clock.format(System.currentTimeMillis())}" + (alarm?.let { ", alarm ${clock.format(it.triggerTime)}" } ?: ""))
        val posted = context.getSystemService(NotificationManager::class.java).activeNotifications.sortedBy { it.postTime }
        if (!notificationsAllowed()) {
            if (posted.isNotEmpty()) println("  [phone] ${posted.size} notification(s) not shown: the app may not post notifications")
            return
        }
        posted.forEachIndexed { i, n ->
            println("  [notification ${i + 1}] ${n.notification.extras.getCharSequence("android.title")}: ${n.notification.extras.getCharSequence("android.text")}")
        }
    }

    /** A phone shows an app's notifications only when the person allowed them (Android 13 on). */
    private fun notificationsAllowed() = Build.VERSION.SDK_INT < 33 ||
        context.checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    private fun notifications() =
        if (!notificationsAllowed()) emptyList()
        else context.getSystemService(NotificationManager::class.java).activeNotifications.sortedBy { it.postTime }

    /** A tap on the notification whose text holds the words (or the newest): it sends its intent. */
    private fun tapNotification(words: String) {
        val all = notifications()
        val tapped = all.lastOrNull { n ->
            listOf("android.title", "android.text").any { n.notification.extras.getCharSequence(it)?.contains(words, ignoreCase = true) == true }
        } ?: words.toIntOrNull()?.let { all.getOrNull(it - 1) } ?: error("no notification: $words")
        tapped.notification.contentIntent?.send()
        if (tapped.notification.flags and android.app.Notification.FLAG_AUTO_CANCEL != 0) {
            context.getSystemService(NotificationManager::class.java).cancel(tapped.tag, tapped.id)
        }
    }

    /** The alarms whose time the phone's clock has passed go off (after a `wait`). */
    fun fireDueAlarms() {
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        alarms.scheduledAlarms.filter {
            it.triggerAtTime <= when (it.type) {
                AlarmManager.RTC, AlarmManager.RTC_WAKEUP -> System.currentTimeMillis()
                else -> SystemClock.elapsedRealtime()
            }
        }.forEach {
            println("  [phone] alarm goes off: ${it.operation?.let { op -> shadowOf(op).savedIntent.component?.shortClassName } ?: it.tag}")
            alarms.fireAlarm(it)
        }
    }

    /**
     * Firebase delivers a push message to the app's messaging service: an Intercom message as
     * Intercom sends it, else the message the company's server sends to this phone's push token.
     */
    private fun push(type: String, text: String) {
        val title = text.substringBefore('|').trim()
        val body = text.substringAfter('|', "").trim()
        val message = if (type.equals("intercom", ignoreCase = true)) {
            mapOf("receiver" to "intercom_sdk", "title" to title, "body" to body)
        } else {
            val token = FirebaseMessaging.getInstance().token.result
            val server = context.getString(context.resources.getIdentifier("server_url", "string", context.packageName)).trimEnd('/')
            val request = com.google.gson.JsonObject().apply {
                addProperty("token", token); addProperty("messageType", type)
                if (title.isNotEmpty()) addProperty("title", title)
                if (body.isNotEmpty()) addProperty("body", body)
            }
            val connection = java.net.URL("$server/admin/push").openConnection() as java.net.HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.outputStream.use { it.write(request.toString().toByteArray()) }
            if (connection.responseCode != 200) {
                println("  [firebase] no message: " + connection.errorStream?.reader()?.readText())
                return
            }
            val reply = com.google.gson.JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
            reply.getAsJsonObject("data").entrySet().associate { it.key to it.value.asString } +
                (reply.getAsJsonObject("notification")?.entrySet() ?: emptySet()).associate { "notification.${it.key}" to it.value.asString }
        }
        println("  [firebase] message: $message")
        val intent = Intent(FirebaseMessagingService.MESSAGING_EVENT).setPackage(context.packageName)
        message.forEach { (key, value) -> intent.putExtra(key, value) }
        val service = context.packageManager.queryIntentServices(intent, 0).firstOrNull()?.serviceInfo
            ?: error("the app has no messaging service")
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(service.name) as Class<Service>, intent).create().startCommand(0, 1).destroy()
    }
}
