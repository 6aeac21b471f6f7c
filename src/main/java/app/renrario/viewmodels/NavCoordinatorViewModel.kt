/*
 * Passes through the next-screen id that the user repository returns, for navigation.
 */
package app.renrario.viewmodels

import androidx.lifecycle.ViewModel

import app.renrario.repositories.UserRepository

class NavCoordinatorViewModel(private val userRepository: UserRepository) : ViewModel() {

    fun getNextScreenActionId() = userRepository.getNextScreenIdRes()
}
