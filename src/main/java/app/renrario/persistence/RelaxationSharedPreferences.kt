/*
 * Persists the relaxation video's playback state in one preferences file: the current and
 * preventive videos' paths, source URLs and versions, plus the playback position, the video state,
 * and the pause and tooltip flags. Each property is a delegate bound to the file named
 * IMPLICIT_PREF_NAME, which is also prefFileName, so clear() empties every value declared here.
 */
package app.renrario.persistence

import app.renrario.repositories.RelaxationVideoState

class RelaxationSharedPreferences : RemovableSharedPreferences {
    override val prefFileName: String = IMPLICIT_PREF_NAME

    var currentPlayableVideoPath by stringPreference("pref.PREF_RELAXATION_CURRENT_PLAYABLE_PATH", "", IMPLICIT_PREF_NAME)
    var currentVideoPath by stringPreference("pref.PREF_RELAXATION_CURRENT_PATH", "", IMPLICIT_PREF_NAME)
    var currentVideoSourceUrl by stringPreference("pref.PREF_RELAXATION_CURRENT_VIDEO_SOURCE_URL", "", IMPLICIT_PREF_NAME)
    var currentVideoSourceVersion by stringPreference("pref.PREF_RELAXATION_CURRENT_VIDEO_SOURCE_VERSION", "", IMPLICIT_PREF_NAME)
    var currentVideoPosition by longPreference("pref.PREF_RELAXATION_CURRENT_VIDEO_POSITION", 0L, IMPLICIT_PREF_NAME)
    private var currentVideoStateString by stringPreference("pref.PREF_RELAXATION_CURRENT_VIDEO_STATE", defaultValue = "None", implicitPrefName = IMPLICIT_PREF_NAME)
    var shouldShowTooltip by booleanPreference("pref.PREF_RELAXATION_SHOULD_SHOW_TOOLTIP", defaultValue = true, implicitPrefName = IMPLICIT_PREF_NAME)
    var isPaused by booleanPreference("pref.PREF_RELAXATION_PAUSED", false, IMPLICIT_PREF_NAME)
    /**
     * The state is stored as the enum constant's name, and the getter uses valueOf, which throws
     * IllegalArgumentException if the stored text matches no constant; so the default "None" must
     * be the name of a RelaxationVideoState constant.
     */
    var currentVideoState: RelaxationVideoState
        get() = RelaxationVideoState.valueOf(currentVideoStateString)
        set(value) {
            currentVideoStateString = value.name
        }

    var preventiveVideoPath by stringPreference("pref.PREF_RELAXATION_PREVENTIVE_VIDEO_PATH", "", IMPLICIT_PREF_NAME)
    var preventiveVideoSourceUrl by stringPreference("pref.PREF_RELAXATION_PREVENTIVE_VIDEO_SOURCE_URL", "", IMPLICIT_PREF_NAME)
    var preventiveVideoSourceVersion by stringPreference("pref.PREF_RELAXATION_PREVENTIVE_VIDEO_SOURCE_VERSION", "", IMPLICIT_PREF_NAME)
}

/**
 * This constant is private to the file, so each preferences class can declare its own
 * IMPLICIT_PREF_NAME without the names clashing.
 */
private const val IMPLICIT_PREF_NAME = "CachedRelaxationPreferences"
