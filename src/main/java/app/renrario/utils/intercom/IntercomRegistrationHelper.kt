/*
 * Logs a cached user into Intercom and, if the outcome counts as registered, sends their profile
 * attributes and sets the registered flag in preferences. Users without an id or email are skipped
 * without any call.
 */
package app.renrario.utils.intercom

import app.renrario.model.intercom.createUserIntercomAttribute
import app.renrario.persistence.IntercomSharedPreferences
import app.renrario.persistence.model.CachedUser

suspend fun registerUserToIntercom(
    user: CachedUser,
    token: String,
    intercomHandler: IntercomHandler,
    intercomSharedPreferences: IntercomSharedPreferences
) {
    val userId: String = user.userId ?: return
    val userEmail: String = user.email ?: return
    // Built before the login so that one value serves both registered branches.
    val userIntercomAttribute = createUserIntercomAttribute(user.countryCode, user.firstName, user.phone)
    val result = intercomHandler.registerIntercom(userId, userEmail, token)
    if (result.isSuccess) {
        intercomHandler.updateUser(userIntercomAttribute)
        intercomSharedPreferences.isIntercomRegistered = true
    } else if (result.errorCode == 3002) {
        // Error code 3002 is still treated as a completed registration
        intercomHandler.updateUser(userIntercomAttribute)
        intercomSharedPreferences.isIntercomRegistered = true
    }
}
