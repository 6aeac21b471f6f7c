package app.renrario.aws.events

/**
 * Treatment data auxiliary actions (Not a playback event)
 */
enum class NonVideoAction (val value: String) {
    /**
     * Values are numeric strings, and "0" means no auxiliary action.
     */
    NO_NONE_VIDEO_ACTION("0"),
    VIEW_VIDEO_EXTENDED_INFO("1"),
    VIEW_VIDEO_GUIDE_INFO("2"),
    VIEW_VIDEO_GUIDE_VIDEO("3"),
    USER_RATED_THE_VIDEO("4")
}
