/*
 * Keeps a local JSON copy of the user's server-side feature settings and writes changes back
 * through AppSync. refreshFeatures pulls every "key:value" feature string with a network-only
 * query. It keeps those whose key it recognises and replaces the whole cached map in
 * UserFeaturesSharedPreferences. Each save method sends one key and value as an update event on a
 * new IO coroutine, then calls refreshFeatures, so the cache changes only after that round trip.
 * The getters read and decode the cached JSON on every call and return null, or null fields, when
 * a value is missing or cannot be parsed.
 */
package app.renrario.repositories

import app.renrario.aws.events.AppSyncUpdateUserFeaturesEvent
import app.renrario.aws.queries.AppSyncGetUserFeaturesQuery
import app.renrario.extensions.toBooleanValue
import app.renrario.extensions.toStringValue
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.LastConnectedDeviceInfo
import app.renrario.model.NumOfGIERInfo
import app.renrario.model.NumOfTreatmentsInfo
import app.renrario.model.ReminderInfo
import app.renrario.model.ReminderMode
import app.renrario.model.convertToEvenOddModeFromInt
import app.renrario.persistence.UserFeaturesSharedPreferences
import app.renrario.viewmodels.ReviewDialogResult
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no in-memory state; the shared-preferences string is the only shared state, written only
 * by saveAllFeatures and read only by getAllFeatures.
 */
class UserFeaturesRepository(
    private val userFeaturesPersistence: UserFeaturesSharedPreferences
) {
    /**
     * Fetches the user features from the cloud and stores them locally.
     */
    suspend fun refreshFeatures() {
        try {
            // NETWORK_ONLY bypasses any AppSync cache, so the result reflects what the server
            // holds at the time of the call.
            val responseFetcher = AppSyncResponseFetchers.NETWORK_ONLY
            val featuresQuery = AppSyncGetUserFeaturesQuery(responseFetcher)
            val result = featuresQuery.runQuery()
            // Collects stripped values by key; if the response repeats a key, the later feature
            // overwrites the earlier entry.
            val allFeatures: MutableMap<String, String?> = mutableMapOf()

            val data = result.data
            // The feature list may hold null entries, which the first branch below skips.
            for (feature in data.features) {
                logD(LogCategory.System, "refreshFeatures feature: $feature")
                // Only the first matching branch runs. A feature whose prefix matches none of the
                // keys is dropped, so it will not survive the save below. The stored value is the
                // text after "key:", so "treat_reminder_enable:true" stores "true" under
                // "treat_reminder_enable".
                when {
                    feature == null -> {
                        // Nothing
                    }

                    feature.startsWith(userAcceptanceDateKey) -> {
                        allFeatures[userAcceptanceDateKey] =
                            feature.removePrefix("${userAcceptanceDateKey}:")
                    }

                    feature.startsWith(treatmentReminderKey) -> {
                        allFeatures[treatmentReminderKey] =
                            feature.removePrefix("${treatmentReminderKey}:")
                    }

                    feature.startsWith(dailyReminderKey) -> {
                        allFeatures[dailyReminderKey] =
                            feature.removePrefix("${dailyReminderKey}:")
                    }

                    // The old key must be tested before the new one because
                    // "treatment_phase_start" is a prefix of "treatment_phase_start_date". In the
                    // other order, "treatment_phase_start_date:X" would hit the new branch, and
                    // removePrefix("treatment_phase_start:") would leave the text unchanged, since
                    // the next character is "_" rather than ":". Both spellings end up under the
                    // new key.
                    feature.startsWith(treatmentPhaseStartDateOld) -> {
                        allFeatures[treatmentPhaseStartDate] =
                            feature.removePrefix("${treatmentPhaseStartDateOld}:")
                    }
                    feature.startsWith(treatmentPhaseStartDate) -> {
                        allFeatures[treatmentPhaseStartDate] =
                            feature.removePrefix("${treatmentPhaseStartDate}:")
                    }

                    feature.startsWith(reviewDialogResult) -> {
                        allFeatures[reviewDialogResult] = feature.removePrefix("${reviewDialogResult}:")
                    }

                    feature.startsWith(treatmentReminderOddEvenMode) -> {
                        allFeatures[treatmentReminderOddEvenMode] =
                            feature.removePrefix("${treatmentReminderOddEvenMode}:")
                    }
                    feature.startsWith(treatmentReminderEnable) -> {
                        allFeatures[treatmentReminderEnable] =
                            feature.removePrefix("${treatmentReminderEnable}:")
                    }

                    feature.startsWith(treatmentReminderTime) -> {
                        allFeatures[treatmentReminderTime] =
                            feature.removePrefix("${treatmentReminderTime}:")
                    }

                    feature.startsWith(numOfUserTreatments) -> {
                        allFeatures[numOfUserTreatments] =
                            feature.removePrefix("${numOfUserTreatments}:")
                    }

                    feature.startsWith(numOfUserGIER) -> {
                        allFeatures[numOfUserGIER] =
                            feature.removePrefix("${numOfUserGIER}:")
                    }
                    feature.startsWith(lastConnectedDeviceTypeKey) -> {
                        allFeatures[lastConnectedDeviceTypeKey] =
                            feature.removePrefix("${lastConnectedDeviceTypeKey}:")
                    }
                }
            }
            // Runs only when the query and the whole loop finish. It replaces the stored JSON
            // outright, so keys missing from this response are removed locally.
            saveAllFeatures(allFeatures)
        } catch (exception: Exception) {
            // On any exception the cached features are left exactly as they were, since saving
            // happens only after the loop.
            logD(LogCategory.AppSync, exception.localizedMessage)
        }
    }

    fun saveReviewDialogResult(result: ReviewDialogResult) {
        // A fresh scope on Dispatchers.IO means the call returns at once and the work is not
        // cancelled with any caller. A getter called right after may still see the old value.
        CoroutineScope(Dispatchers.IO).launch {

            val updateFeatureEvent =
                AppSyncUpdateUserFeaturesEvent(
                    reviewDialogResult, result.value
                )
            // 10 seconds, passed on as 10000 milliseconds.
            val timeoutMS = TimeUnit.SECONDS.toMillis(10)
            updateFeatureEvent.reportEventWithResult(timeoutMS)

            // Runs after reportEventWithResult returns, so within this coroutine the refetch
            // always follows the update.
            refreshFeatures()
        }
    }

    fun getReviewDialogResult(): ReviewDialogResult? {
        return try {
            val allFeatures = getAllFeatures()
            val features = allFeatures[reviewDialogResult]
            if (features != null) {
                // valueOf matches an enum constant name; an unknown string throws
                // IllegalArgumentException, which is caught below and gives null.
                ReviewDialogResult.valueOf(features)
            } else {
                null
            }
        } catch (exception: Exception) {
            null
        }
    }

    fun getTreatmentReminderConfiguration(): ReminderInfo? {
        val enabled = getTreatmentReminderEnable()
        val mode = getTreatmentReminderOddEvenMode()?.convertToEvenOddModeFromInt()
        val hours = getTreatmentReminderTime()
        // A configuration exists only when the enable flag, the time and a convertible mode are
        // all stored. Any single missing or unparsable part yields null rather than a partial
        // ReminderInfo.
        return if (enabled == null || hours == null || mode == null) {
            null
        } else {
            ReminderInfo(enabled, hours, mode)
        }
    }

    fun getNumOfUserTreatmentsConfig(): NumOfTreatmentsInfo {
        // The stored value is a space-separated pair, for example "3 1700000000" gives count "3"
        // and timestamp "1700000000". A value without a space makes get(1) throw, and nothing
        // here catches it.
        val data = getNumOfUserTreatments()?.split(" ")
        return NumOfTreatmentsInfo(
            numOfTreatments = data?.get(0),
            timestamp = data?.get(1),
        )
    }

    fun getNumOfUserGIERConfig(): NumOfGIERInfo {
        // Same pair format as getNumOfUserTreatmentsConfig: count, then timestamp.
        val data = getNumOfUserGIER()?.split(" ")
        return NumOfGIERInfo(
            numOfGIER = data?.get(0),
            timestamp = data?.get(1),
        )
    }

    private fun getTreatmentReminderEnable(): Boolean? {
        return try {
            val allFeatures = getAllFeatures()
            val features = allFeatures[treatmentReminderEnable]
            // The let runs only for a non-null stored string, and the conversion itself is left to
            // toBooleanValue.
            return features?.let { features.toBooleanValue() }
        } catch (exception: Exception) {
            null
        }
    }

    fun saveTreatmentReminderEnableNotSuspend(isEnable: Boolean) {
        logD(LogCategory.System, "saveTreatmentReminderEnableNotSuspend")
        CoroutineScope(Dispatchers.IO).launch {

            val enabledValue = isEnable.toStringValue()
            // When toStringValue gives null no update is sent, but the refresh below still runs.
            if (enabledValue != null) {
                val updateFeatureEvent =
                    AppSyncUpdateUserFeaturesEvent(
                        treatmentReminderEnable, enabledValue
                    )
                val timeoutMS = TimeUnit.SECONDS.toMillis(10)
                updateFeatureEvent.reportEventWithResult(timeoutMS)
            }

            refreshFeatures()
        }
    }

    private fun getTreatmentReminderOddEvenMode(): Int? {
        return try {
            val allFeatures = getAllFeatures()
            val features = allFeatures[treatmentReminderOddEvenMode]
            // Expects the decimal codeValue written by saveTreatmentReminderOddEvenModeNotSuspend.
            // Text that is not an integer throws NumberFormatException, which is caught and gives
            // null.
            features?.toInt()
        } catch (exception: Exception) {
            null
        }
    }

    fun saveTreatmentReminderOddEvenModeNotSuspend(mode: ReminderMode) {
        logD(LogCategory.System, "saveTreatmentReminderOddEvenModeNotSuspend")
        CoroutineScope(Dispatchers.IO).launch {

            val updateFeatureEvent =
                AppSyncUpdateUserFeaturesEvent(
                    treatmentReminderOddEvenMode, mode.codeValue.toString()
                )
            val timeoutMS = TimeUnit.SECONDS.toMillis(10)
            updateFeatureEvent.reportEventWithResult(timeoutMS)

            refreshFeatures()
        }
    }

    /**
     * Returned as stored, with no parsing, so any non-null text counts as a time for
     * getTreatmentReminderConfiguration.
     */
    private fun getTreatmentReminderTime(): String? {
        val allFeatures = getAllFeatures()
        return allFeatures[treatmentReminderTime]
    }

    private fun getNumOfUserTreatments(): String? {
        val allFeatures = getAllFeatures()
        return allFeatures[numOfUserTreatments]
    }

    private fun getNumOfUserGIER(): String? {
        val allFeatures = getAllFeatures()
        return allFeatures[numOfUserGIER]
    }

    /**
     * The string is sent as is. getNumOfUserTreatmentsConfig reads it back as a space-separated
     * count and timestamp, so callers build it in that form.
     */
    fun saveNumOfUserTreatmentsNotSuspend(numOfTreat: String) {
        logD(LogCategory.System, "saveNumOfUserTreatments")
        CoroutineScope(Dispatchers.IO).launch {
            val updateFeatureEvent = AppSyncUpdateUserFeaturesEvent(
                numOfUserTreatments, numOfTreat
            )
            val timeoutMS = TimeUnit.SECONDS.toMillis(10)
            updateFeatureEvent.reportEventWithResult(timeoutMS)

            refreshFeatures()
        }
    }

    fun saveNumOfUserGIERNotSuspend(numOfGIER: String) {
        logD(LogCategory.System, "saveNumOfUserGIER")
        CoroutineScope(Dispatchers.IO).launch {

            val updateFeatureEvent =
                AppSyncUpdateUserFeaturesEvent(
                    numOfUserGIER, numOfGIER
                )
            val timeoutMS = TimeUnit.SECONDS.toMillis(10)
            updateFeatureEvent.reportEventWithResult(timeoutMS)

            refreshFeatures()
        }
    }

    fun saveTreatmentReminderTimeNotSuspend(time: String) {
        logD(LogCategory.System, "saveTreatmentReminderTime")
        CoroutineScope(Dispatchers.IO).launch {

            val updateFeatureEvent =
                AppSyncUpdateUserFeaturesEvent(
                    treatmentReminderTime, time
                )
            val timeoutMS = TimeUnit.SECONDS.toMillis(10)
            updateFeatureEvent.reportEventWithResult(timeoutMS)

            refreshFeatures()
        }
    }

    /**
     * Follows the same send-then-refresh sequence as the other save methods, but logs nothing
     * before launching.
     */
    fun saveLastConnectedDeviceType(lastConnectedDeviceTypeValue: String) {
        CoroutineScope(Dispatchers.IO).launch {

            val updateFeatureEvent =
                AppSyncUpdateUserFeaturesEvent(
                    lastConnectedDeviceTypeKey,
                    lastConnectedDeviceTypeValue
                )
            val timeoutMS = TimeUnit.SECONDS.toMillis(10)
            updateFeatureEvent.reportEventWithResult(timeoutMS)

            refreshFeatures()
        }
    }

    fun getLastConnectedDeviceType(): LastConnectedDeviceInfo? {
        return try {
            val allFeatures = getAllFeatures()
            allFeatures[lastConnectedDeviceTypeKey]?.let {
                // Decoding is left to LastConnectedDeviceInfo.fromString; anything it throws is
                // caught below and gives null.
                LastConnectedDeviceInfo.fromString(
                    it
                )
            }
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Every getter calls this, so each read parses the full JSON from preferences again.
     */
    private fun getAllFeatures(): Map<String, String?> {
        val allJsonFeatures = userFeaturesPersistence.genericFeatures
        // The anonymous TypeToken subclass keeps the Map<String, String?> type argument at
        // runtime, which Gson needs to build a string-keyed map.
        val type = object : TypeToken<Map<String, String?>>() {}.type
        // An empty stored string is treated as having no features instead of being passed to Gson.
        return if (allJsonFeatures.isEmpty()) {
            emptyMap()
        } else {
            Gson().fromJson(allJsonFeatures, type)
        }
    }

    private fun saveAllFeatures(answers: Map<String, String?>) {
        // Overwrites the whole preference; nothing is merged with its earlier contents.
        userFeaturesPersistence.genericFeatures = Gson().toJson(answers)
    }

    /**
     * Each constant is the prefix before ":" in a server feature string and also the key in the
     * cached map. userAcceptanceDateKey, treatmentReminderKey, dailyReminderKey and
     * treatmentPhaseStartDate are only cached by refreshFeatures; no method here reads or writes
     * them.
     */
    companion object {
        private const val treatmentReminderKey = "treatment_reminder_time"
        private const val dailyReminderKey = "daily_reminder_time"
        private const val userAcceptanceDateKey = "user_acceptance_date"
        private const val treatmentPhaseStartDate = "treatment_phase_start"
        /**
         * Used only to recognise older feature strings, whose values are stored under
         * treatmentPhaseStartDate.
         */
        private const val treatmentPhaseStartDateOld = "treatment_phase_start_date"
        private const val reviewDialogResult = "review_result"
        private const val treatmentReminderOddEvenMode = "treat_reminder_odd_even"
        private const val treatmentReminderEnable = "treat_reminder_enable"
        private const val treatmentReminderTime = "treat_reminder_time"
        private const val numOfUserTreatments = "num_of_user_treatments"
        private const val numOfUserGIER = "num_of_user_GIER"
        private const val lastConnectedDeviceTypeKey = "last_connected_device_type"
    }
}
