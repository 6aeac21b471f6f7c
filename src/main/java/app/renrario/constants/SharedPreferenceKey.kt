/*
 * Collects string constants named as preference keys in one object, so every reader and writer
 * refers to the same literal. The strings follow two styles, bare camelCase words and a "pref."
 * prefix. A value saved under one string is found again only by that identical string, so changing
 * a value orphans data already stored. No two constants here share a string, and any new key must
 * keep it that way.
 */
package app.renrario.constants

object SharedPreferenceKey {
    // keys list
    const val PREF_ACCESS_TOKEN = "accessToken"
    /**
     * Session and identity keys are bare words with no "pref." prefix, so searching for "pref."
     * does not find them. The token key is just "token".
     */
    const val PREF_FIREBASE_TOKEN = "token"
    const val PREF_USER_ID = "userId"


    /**
     * Name, email and the verification flags are bare strings, while member ID, birth date and
     * phone below carry the "pref." prefix.
     */
    const val PREF_USER_FIRST_NAME = "firstName"
    const val PREF_USER_LAST_NAME = "lastName"
    const val PREF_USER_EMAIL_ADDRESS  = "email"
    const val PREF_USER_ASSOCIATED_WITH_DEVICE  = "associatedWithDevice"
    const val PREF_USER_EMAIL_VERIFIED  = "emailVerified"
    const val PREF_USER_CONSENT_VERIFIED  = "consentVerified"
    const val PREF_REFRESH_TOKEN  = "refreshToken"
    const val PREF_USER_AUTO_SIGN_OUT_TIME_IN_SECONDS = "pref.USER_AUTO_SIGN_OUT_TIME_IN_SECONDS"
    const val PREF_MEMBER_ID  = "pref.memberID"
    const val PREF_DOB  = "pref.dob"
    const val PREF_PHONE  = "pref.phone"
    const val PREF_COUNTRY = "countryCode"
    const val PREF_PHARMACY = "pref.pharmacy"
    const val PREF_IS_PMS_USER = "pref.isPmsUser"
    const val PREF_IS_RELAXATION_USER = "pref.isRelaxationUser"
    const val PREF_IS_GDPR = "pref.isGdpr"
    const val PREF_PRIMARY_PLAN_NAME = "pref.primaryPlanName"

    /**
     * There are two separate sets, current and preventive, each with its own path, source version
     * and source URL, so the two videos are tracked independently.
     */
    const val PREF_RELAXATION_CURRENT_PATH = "pref.PREF_RELAXATION_CURRENT_PATH"
    const val PREF_RELAXATION_CURRENT_VIDEO_SOURCE_VERSION = "pref.PREF_RELAXATION_CURRENT_VIDEO_SOURCE_VERSION"
    const val PREF_RELAXATION_CURRENT_VIDEO_SOURCE_URL = "pref.PREF_RELAXATION_CURRENT_VIDEO_SOURCE_URL"
    const val PREF_RELAXATION_CURRENT_VIDEO_POSITION = "pref.PREF_RELAXATION_CURRENT_VIDEO_POSITION"
    const val PREF_RELAXATION_CURRENT_PLAYABLE_PATH = "pref.PREF_RELAXATION_CURRENT_PLAYABLE_PATH"
    const val PREF_RELAXATION_CURRENT_VIDEO_TYPE = "pref.PREF_RELAXATION_CURRENT_VIDEO_TYPE"
    const val PREF_RELAXATION_CURRENT_VIDEO_STATE = "pref.PREF_RELAXATION_CURRENT_VIDEO_STATE"
    const val PREF_RELAXATION_PREVENTIVE_VIDEO_PATH = "pref.PREF_RELAXATION_PREVENTIVE_VIDEO_PATH"
    const val PREF_RELAXATION_PREVENTIVE_VIDEO_SOURCE_VERSION = "pref.PREF_RELAXATION_PREVENTIVE_VIDEO_SOURCE_VERSION"
    const val PREF_RELAXATION_PREVENTIVE_VIDEO_SOURCE_URL = "pref.PREF_RELAXATION_PREVENTIVE_VIDEO_SOURCE_URL"
    const val PREF_RELAXATION_PAUSED = "pref.PREF_RELAXATION_PAUSED"
    const val PREF_RELAXATION_SHOULD_SHOW_TOOLTIP = "pref.PREF_RELAXATION_SHOULD_SHOW_TOOLTIP"

    /**
     * Source version and current updated version are distinct entries. The language key's string
     * repeats LANGUAGE and must stay exactly that to match saved data.
     */
    const val PREF_TRANSLATION_SOURCE_VERSION = "pref.PREF_TRANSLATION_SOURCE_VERSION"
    const val PREF_TRANSLATION_SOURCE_URL = "pref.PREF_TRANSLATION_SOURCE_URL"
    const val PREF_TRANSLATION_CURRENT_UPDATED_VERSION = "pref.PREF_TRANSLATION_CURRENT_UPDATED_VERSION"
    const val PREF_TRANSLATION_FILE_PATH = "pref.PREF_TRANSLATION_FILE_PATH"
    const val PREF_LANGUAGE_LANGUAGE = "pref.PREF_LANGUAGE_LANGUAGE"

    const val PREF_LAST_CONNECTED_UDI = "pref.LAST_CONNECTED_UDI"
    const val PREF_LAST_CONNECTED_DEVICE_TYPE = "pref.LAST_CONNECTED_DEVICE_TYPE"
    const val PREF_LAST_TREATMENT_ELECTRODES_CLEANED = "pref.LAST_TREATMENT_ELECTRODES_CLEANED"
    /**
     * APP1 and APP2 each have their own version, path and URL keys, so the two images never
     * overwrite each other's entries.
     */
    const val PREF_FW_UPGRADE_OTA_APP1_FILE_SOURCE_VERSION = "pref.PREF_FW_UPGRADE_OTA_APP1_FILE_SOURCE_VERSION"
    const val PREF_FW_UPGRADE_OTA_APP1_FILE_PATH = "pref.PREF_FW_UPGRADE_OTA_APP1_FILE_PATH"
    const val PREF_FW_UPGRADE_OTA_APP1_FILE_SOURCE_URL = "pref.PREF_FW_UPGRADE_OTA_APP1_FILE_SOURCE_URL"
    const val PREF_FW_UPGRADE_OTA_APP2_FILE_SOURCE_VERSION = "pref.PREF_FW_UPGRADE_OTA_APP2_FILE_SOURCE_VERSION"
    const val PREF_FW_UPGRADE_OTA_APP2_FILE_PATH = "pref.PREF_FW_UPGRADE_OTA_APP2_FILE_PATH"
    const val PREF_FW_UPGRADE_OTA_APP2_FILE_SOURCE_URL = "pref.PREF_FW_UPGRADE_OTA_APP2_FILE_SOURCE_URL"
    const val PREF_NOTIFICATION_SETTINGS_MASK = "pref.PREF_NOTIFICATION_SETTINGS_MASK"

    const val PREF_INFINITY_DEVICE_COUNT = "pref.infinityDeviceCount"
    const val PREF_DEVICE_COUNT = "pref.deviceCount"
    const val PREF_NERIVIO_DEVICE_COUNT = "pref.nerivioDeviceCount"

    /**
     * Mandatory and non-mandatory GDPR consent are separate keys. The minor flag further down uses
     * the dotted "pref.gdpr." form instead.
     */
    const val PREF_GDPR_MANDATORY = "pref.gdprMandatory"
    const val PREF_GDPR_NONMANDATORY = "pref.gdprNonmandatory"

    const val PREF_INTERCOM_IS_INTERCOM_REGISTERED = "pref.PREF_INTERCOM_IS_INTERCOM_REGISTERED"

    const val PREF_MY_ANALYTICS_WAS_CACHED = "pref.PREF_MY_ANALYTICS_WAS_CACHED"

    const val PREF_RESET_CACHE = "pref.PREF_RESET_CACHE"

    const val PREF_TREATMENT_REMINDER_ENABLED = "pref.PREF_TREATMENT_REMINDER_ENABLED"
    const val PREF_TREATMENT_REMINDER_TIME = "pref.PREF_TREATMENT_REMINDER_TIME"
    const val PREF_TREATMENT_REMINDER_ODDEVEN_TYPE = "pref.PREF_TREATMENT_REMINDER_ODDEVEN_TYPE"

    const val PREF_NEXT_TIME_SCHEDULE_MILLIS = "pref.PREF_NEXT_TIME_SCHEDULE_MILLIS"

    const val PREF_IS_KEEP_ALIVE_TREATMENT_SERVICE_RUNNING = "pref.PREF_IS_KEEP_ALIVE_TREATMENT_SERVICE_RUNNING"

    const val PREF_NUM_OF_TREATMENTS = "pref.NUM_OF_TREATMENTS"
    const val PREF_NUM_OF_GIER = "pref.NUM_OF_GIER"

    const val PREF_GROUP_NUMBER  = "pref.groupNumber"
    const val PREF_INSURANCE_TYPE_TEXT  = "pref.insuranceTypeText"
    const val PREF_INSURANCE_TYPE_CODE  = "pref.insuranceTypeCode"
    /**
     * Peripheral keys are bare short words such as "address" and "fwVersion", so a new bare key
     * must not reuse any of them.
     */
    const val PREF_PERIPHERAL_ADDRESS  = "address"
    const val PREF_PERIPHERAL_FW_VERSION  = "fwVersion"
    const val PREF_PERIPHERAL_BOOT_VERSION  = "bootVersion"
    const val PREF_PERIPHERAL_FW_UPGRADE_APP_ID  = "fwUpgradeAppID"
    const val PREF_PERIPHERAL_BATTERY_HEALTH = "batteryHealth"

    /**
     * The last step and no-pain recommendation keys are bare strings, while the daily
     * questionnaire key is prefixed.
     */
    const val PREF_QUESTIONNAIRE_LAST_STEP = "lastStep"
    const val PREF_DAILY_QUESTIONNAIRE = "pref.PREF_DAILY_QUESTIONNAIRE"
    const val PREF_QUESTIONNAIRE_NO_PAIN_RECOMMENDATION_STEP = "noPainRecommendation"

    const val PREF_TREATMENT_NOTIFY_INTENSITY_UNCHANGED = "pref.NOTIFY_INTENSITY_UNCHANGED"
    const val PREF_LAST_TREATMENT_ID = "lastTreatmentID"
    const val PREF_LAST_SESSION_START_TIME = "lastSessionStartTime"

    const val PREF_ENABLED_USER_FEATURES = "pref.PREF_ENABLED_USER_FEATURES"
    const val PREF_GENERIC_USER_FEATURES = "pref.PREF_GENERIC_USER_FEATURES"

    const val PREF_REFILL_PHARMACY_DATA = "pref.PREF_REFILL_PHARMACY_DATA"

    const val PREF_GDPR_IS_MINOR = "pref.gdpr.isMinor"
    const val PREF_GENDER = "pref.gender"

    const val PREF_KEEP_CONNECTION_IN_BACKGROUND = "pref.KEEP_CONNECTION_IN_BACKGROUND"

    const val PREF_DID_TOOLTIP_APPEAR_IN_CURRENT_SESSION = "pref.PREF_DID_TOOLTIP_APPEAR_IN_CURRENT_SESSION"
    const val PREF_DEVICE_DISCONNECTED_TOOLTIP_SHOW_COUNT = "pref.PREF_DEVICE_DISCONNECTED_TOOLTIP_SHOW_COUNT"


    /**
     * The strings read "Instance" where the constant names say "Insurance". Lookups use the
     * string, so it must stay as written to keep finding saved values.
     */
    const val PREF_COMMERCIAL_HEALTH_INSURANCE_TEXT = "pref.commercialHealthInstanceText"
    const val PREF_COMMERCIAL_HEALTH_INSURANCE_CODE = "pref.commercialHealthInstanceCode"

    /**
     * These two constant names lack the PREF_ prefix, yet their string values still begin with
     * "pref.".
     */
    const val NUM_OF_TREAT_TO_PRESENT_GIER_POP_UP = "pref.NUM_OF_TREAT_TO_PRESENT_GIER_POP_UP"

    const val NUM_OF_TREAT_TO_PRESENT_GIER_TOOL_TIP = "pref.NUM_OF_TREAT_TO_PRESENT_GIER_TOOL_TIP"

    const val PREF_GIER_TIMESTAMP = "pref.PREF_GIER_TIMESTAMP"
    const val PREF_GIER_MAIN_TOOLTIP_IMAGE_URL = "pref.PREF_GIER_MAIN_TOOLTIP_IMAGE_URL"


}
