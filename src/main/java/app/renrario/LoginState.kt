/*
 * Each login state is a singleton that carries the navigation resource id of the screen to show
 * next. A presenter picks one, and the caller navigates with its id. Some states share an id, such
 * as both main-screen states.
 */
package app.renrario

sealed class LoginState(val nextScreenIdRes : Int) {

    object Fresh : LoginState(R.id.navigate_to_login)
    object TokenProvided : LoginState(R.id.navigate_to_verify_email)
    object ApprovedEula : LoginState(R.id.navigate_to_on_boarding)
    object VerifiedEmail : LoginState(R.id.navigate_to_eula)
    object AssociatedWithDevice : LoginState(R.id.navigate_to_main)
    object HartfordMode : LoginState(R.id.navigate_to_main)
    object OsNotSupported : LoginState(R.id.navigate_to_os_not_supported)
    object GDPRMandatory: LoginState(R.id.mandatoryDataPrivacyFragment)
    object GDPRNonMandatory: LoginState(R.id.nonMandatoryDataPrivacyFragment)
}
