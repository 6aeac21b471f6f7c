// The start's phone around the app (README, "Start"): its own pages that the app opens (the permission
// dialog, a settings page, the share sheet with the phone's mail app), its network, the alarms that go off as the phone's clock
// passes them, the notifications in its status bar, and the push messages that Firebase delivers.
package app.renrario.start

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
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
import org.robolectric.shadows.ShadowNetworkCapabilities

object StartPhone {
    private const val REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * A page of the phone above the app, the words `click` takes on it, the app below it, the intent
     * that opened it and what it hands back when it closes (none: RESULT_CANCELED).
     */
    private class Page(val title: String, val choices: Map<String, () -> Unit>, val below: ActivityController<out Activity>,
                       val intent: Intent, val result: () -> Intent? = { null })

    private var page: Page? = null

    /** The phone is online (its network connected and validated) and has a mail app that takes mails and shared files. */
    fun setUp() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork
        val capabilities = connectivity.getNetworkCapabilities(network) ?: ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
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
            intent.action == REQUEST_PERMISSIONS -> permissionDialog(intent, below) ?: return true
            intent.action == Intent.ACTION_CHOOSER -> shareSheet(intent, below)
            intent.action?.startsWith("android.settings.") == true -> settingsPage(intent, below)
            else -> null
        } ?: return false
        // The page covers the app: its activity pauses until the person comes back.
        below.pause()
        page = shown
        return true
    }

    /** How often the person denied each permission in the phone's dialog. */
    private val denials = mutableMapOf<String, Int>()

    /**
     * The phone's permission dialog: Allow grants what the app asked for; Deny or back refuses it.
     * After a first Deny the app should show its reasons; a second one is for good (Android 11 on):
     * the phone refuses later requests at once, with no dialog (null).
     */
    private fun permissionDialog(intent: Intent, below: ActivityController<out Activity>): Page? {
        val names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES") ?: emptyArray()
        val choices = mapOf("allow" to { shadowOf(context).grantPermissions(*names) }, "deny" to {
            names.forEach { denials[it] = (denials[it] ?: 0) + 1 }
            names.forEach { shadowOf(context.packageManager).setShouldShowRequestPermissionRationale(it, denials[it] == 1) }
        })
        val dialog = Page("allow ${names.joinToString()}?", choices, below, intent) {
            val results = IntArray(names.size) { context.checkSelfPermission(names[it]) }
            Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results)
        }
        if (names.any { (denials[it] ?: 0) < 2 && context.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }) return dialog
        handBack(dialog)
        return null
    }

    /** What a page hands back to the app below it when it closes (to an app that started it for a result). */
    private fun handBack(shown: Page) {
        val data = shown.result()
        runCatching { shadowOf(shown.below.get()).receiveResult(shown.intent, if (data == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data) }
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
        if (intent.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS) {
            // The app's page: its permission switches turn on what the person denied in the dialog.
            choices["allow"] = { denials.keys.forEach { shadowOf(context).grantPermissions(it) }; denials.clear() }
        }
        return Page("settings page ${intent.action} ${intent.data ?: ""}", choices, below, intent)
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
        return Page("share sheet \"$title\"" + if (apps.isEmpty()) ": no app can do this" else "", choices, below, chooser)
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
     * [background]: the app is in the background (`home`).
     */
    fun act(step: String, background: Boolean): Boolean {
        val word = step.substringBefore(' ')
        val rest = step.substringAfter(' ', "").trim()
        page?.let { shown ->
            when (word) {
                "click" -> shown.choices[rest.lowercase()]?.invoke() ?: println("  [phone] nothing to click on the ${shown.title}: $rest")
                "back" -> Unit
                else -> return false
            }
            // The person comes back to the app, which gets what the page hands back.
            page = null
            handBack(shown)
            shown.below.resume()
            return true
        }
        when (word) {
            "push" -> push(rest.substringBefore(' '), rest.substringAfter(' ', ""), background)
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
    private fun push(type: String, text: String, background: Boolean) {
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
        // To an app in the background, a message with a notification part is shown by the phone
        // itself; a tap opens the app's launcher activity with the message's data as its extras.
        if (background && message.keys.any { it.startsWith("notification.") }) {
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            message.filterKeys { !it.startsWith("notification.") }.forEach { (key, value) -> launch.putExtra(key, value) }
            val id = SystemClock.uptimeMillis().toInt()
            val notification = Notification.Builder(context, "fcm_fallback_notification_channel")
                .setSmallIcon(context.applicationInfo.icon)
                .setContentTitle(message["notification.title"])
                .setContentText(message["notification.body"])
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, launch, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE))
                .build()
            context.getSystemService(NotificationManager::class.java).notify("FCM-Notification:$id", 0, notification)
            return
        }
        val intent = Intent(FirebaseMessagingService.MESSAGING_EVENT).setPackage(context.packageName)
        message.forEach { (key, value) -> intent.putExtra(key, value) }
        val service = context.packageManager.queryIntentServices(intent, 0).firstOrNull()?.serviceInfo
            ?: error("the app has no messaging service")
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(service.name) as Class<Service>, intent).create().startCommand(0, 1).destroy()
    }
}
