/*
 * Holds the catalogue of analytics events, each a numeric code paired with the text sent alongside
 * it. The companion exposes one shared instance per event, with codes grouped by app area in tens
 * (10s analytics, 20s inbox, 30s diary, 40s device, 50s education, 60s GIER, 80s chat, 100s app
 * info, 110 refill). Some codes (70, 71, 90, 91) exist only as bare Int constants with no text
 * attached, so callers supply their own text. Because text is a var and the instances are shared
 * singletons, changing the text of one instance changes it for every later event that uses it.
 */
package app.renrario.aws.events

/**
 * An analytics event code and the text reported with it.
 */
class AppSyncUserEventContent(val code: Int, var text: String) {
    /**
     * Overwrites text in place, the same as assigning it directly. On a companion instance the new
     * text stays for the rest of the process, not just for one report.
     */
    fun setTextToReport(textToReport: String) {
        this.text = textToReport
    }

    companion object {

        /**
         * These are plain Ints, not AppSyncUserEventContent instances. No shared instance in the
         * companion uses the 70s range.
         */
        const val startSleepCode = 70
        /**
         * This pairs with startSleepCode and comes right after it.
         */
        const val endSleepCode = 71

        /**
         * Analytics
         */
        val accessMyAnalytics: AppSyncUserEventContent =
            AppSyncUserEventContent(10, "Access my Analytics")
        val exportMyAnalytics: AppSyncUserEventContent =
            AppSyncUserEventContent(11, "Export My Analytics")

        /**
         * Messages
         */
        val AccessInboxFromTabBar: AppSyncUserEventContent =
            AppSyncUserEventContent(20, "Access to the personal message Inbox using the menu bar")
        /**
         * This is the same inbox as code 20. The two codes only tell apart how the user reached
         * it.
         */
        val accessInboxFromNotif: AppSyncUserEventContent =
            AppSyncUserEventContent(21,
                "Access to the personal message Inbox from pressing the notification")
        /**
         * Diary codes run from 30 to 33, with 33 used for a manually added report.
         */
        val enterDiary: AppSyncUserEventContent =
            AppSyncUserEventContent(30, "Enter the Diary")
        val exportDiary: AppSyncUserEventContent =
            AppSyncUserEventContent(31, "Export the Diary")
        val diarySelectDay: AppSyncUserEventContent =
            AppSyncUserEventContent(32, "Select a day in the Diary")
        val diaryAddManualReport: AppSyncUserEventContent =
            AppSyncUserEventContent(33, "Add manual migraine report")

        /**
         * Device
         */
        val connectToDeviceOnboarding: AppSyncUserEventContent =
            AppSyncUserEventContent(40, "Connect to a device via on-boarding")
        /**
         * Codes 40, 41 and 42 all stand for connecting to a device. They differ only in the screen
         * the connection started from.
         */
        val connectToDeviceViaMoreMenu: AppSyncUserEventContent =
            AppSyncUserEventContent(41, "Connect to a device via the more menu")
        val connectToDeviceViaTreatment: AppSyncUserEventContent =
            AppSyncUserEventContent(42, "Connect to a device via treatment")

        /**
         * Education
         */

        val userManual: AppSyncUserEventContent =
            AppSyncUserEventContent(50, "User Manual")
        val HowToUseNerivio: AppSyncUserEventContent =
            AppSyncUserEventContent(51, "How to use Nerivio")

        /**
         * Codes 52 and 53 mark the two instructional videos.
         */
        val instructionalVideoHowToUse: AppSyncUserEventContent =
            AppSyncUserEventContent(52, "Instructional video – How to use Nerivio")
        val instructionalVideoKeysForEffectiveTreatment: AppSyncUserEventContent =
            AppSyncUserEventContent(53, "Instructional video – keys for effective treatment")
        val FAQ: AppSyncUserEventContent =
            AppSyncUserEventContent(54, "FAQ")
        val contactCustomerSupport: AppSyncUserEventContent =
            AppSyncUserEventContent(55, "Contact customer support")
        val instructionalVideoDiaryAndAnalytics: AppSyncUserEventContent =
            AppSyncUserEventContent(56, "How to use the Daily Diary")
        val troubleshooting: AppSyncUserEventContent =
            AppSyncUserEventContent(57, "Troubleshooting")

        /**
         * Code 58 is the last one in the 50s education group.
         */
        val loveNerivioWriteReview: AppSyncUserEventContent =
            AppSyncUserEventContent(58, "Love Nerivio? Write a review")

        /**
         * Engage
         */
        val chatWithUsMore: AppSyncUserEventContent =
            AppSyncUserEventContent(80, "Chat with us , from more menu")
        /**
         * Codes 80 to 82 all stand for opening chat. They differ only in the entry point.
         */
        val ChatWithUsIcon: AppSyncUserEventContent =
            AppSyncUserEventContent(81, "Chat with us , clicking on Intercom icon")
        val chatWithUsPushNotification: AppSyncUserEventContent =
            AppSyncUserEventContent(82, "Chat with us , clicking the push notification")
        val manualChatFromReviewDialog: AppSyncUserEventContent =
            AppSyncUserEventContent(83, "Manual chat from review dialog")
        val enterMessagesFromTabBar: AppSyncUserEventContent =
            AppSyncUserEventContent(84, "Enter messages from application tab")

        /**
         * Code 85 closes the 80s engagement group. The numbering then skips to 100.
         */
        val ManualChatFromRefillScreen: AppSyncUserEventContent =
            AppSyncUserEventContent(85, "manual chat from the refill screen")
        /**
         * Application info
         */

        val termsAndConditions: AppSyncUserEventContent =
            AppSyncUserEventContent(100, "Terms and conditions")
        /**
         * Code 101 sits with 100 in the application info group.
         */
        val about: AppSyncUserEventContent =
            AppSyncUserEventContent(101, "About")
        /**
         * Refill screen
         */
        val refillScreen: AppSyncUserEventContent =
            AppSyncUserEventContent(110, "User pressed refill button")

        /**
         * SleepTreatment
         */
        const val treatmentReminderConfigurationChanged = 90
        /**
         * Like the sleep codes, 90 and 91 are bare Ints with no text attached.
         */
        const val treatmentReminderExecuted = 91

        // GIER
        val gierButtonClickedEvent : AppSyncUserEventContent =
            AppSyncUserEventContent(60, "Pressed GIER button")
        /**
         * The text contains the literal token <#UID>, and nothing in this class replaces it. It
         * can only change through setTextToReport or a direct assignment, and on this shared
         * instance that change lasts for later uses.
         */
        val gierReviewSentEvent : AppSyncUserEventContent =
            AppSyncUserEventContent(61, "Sent review of video <#UID>")
    }
}
