/*
 * Keeps the GIER tooltip and pop-up state in one preference file. Each value is a property
 * delegated to its own key in that file. Strings default to empty, the timestamp to 0 and the
 * session flag to false, so a fresh install reads as "nothing shown yet".
 */
package app.renrario.persistence

private const val IMPLICIT_PREF_NAME = "CachedGierPreferences"

/**
 * The implicit file is 'CachedGierPreferences.xml'
 */
class GierSharedPreferences : RemovableSharedPreferences {

    override val prefFileName = IMPLICIT_PREF_NAME

    var numOfTreatToPresentGIERToolTip: String by stringPreference(
        "pref.NUM_OF_TREAT_TO_PRESENT_GIER_TOOL_TIP",
        "",
        IMPLICIT_PREF_NAME
    )
    var numOfGIERToPresentPopUp: String by stringPreference(
        "pref.NUM_OF_TREAT_TO_PRESENT_GIER_POP_UP",
        "",
        IMPLICIT_PREF_NAME
    )
    /**
     * Reads 0 until a timestamp has been written, so 0 can mean "never set".
     */
    var gierTimestamp: Long by longPreference(
        "pref.PREF_GIER_TIMESTAMP",
        0L,
        IMPLICIT_PREF_NAME
    )
    var gierMainTooltipImageUrl: String by stringPreference(
        "pref.PREF_GIER_MAIN_TOOLTIP_IMAGE_URL",
        "",
        IMPLICIT_PREF_NAME
    )
    var didTooltipAppearInCurrentSession: Boolean by booleanPreference(
        "pref.PREF_DID_TOOLTIP_APPEAR_IN_CURRENT_SESSION",
        false,
        IMPLICIT_PREF_NAME
    )
}
