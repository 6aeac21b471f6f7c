package app.renrario.aws.events

/**
 * Different ways to sign in to the app
 */
enum class LoginType(val value: Int) {
    /**
     * The values follow declaration order, starting at 0 for Silent.
     */
    Silent(0),
    Login(1),
    Register(2)
}
