package app.renrario.aws.events

/**
 * Mobile interactions that may occur during a session (Relaxation Type)
 */
enum class RelaxationActionType(val value: String) {
    /**
     * Values are not unique because ResumeNotFromStart also uses "2", so mapping a value back to
     * an entry is ambiguous.
     */
    Start("0"),
    Pause("1"),
    ResumeFromPause("2"),
    FastForward("3"),
    Rewind("4"),
    SoundOnly("5"),
    RestoreVideoFromAudio("6"),
    Mute("7"),
    UnMute("8"),
    NoVideoAction("9"),
    ResumeNotFromStart("2")    // Reported with the same value as ResumeFromPause
}
