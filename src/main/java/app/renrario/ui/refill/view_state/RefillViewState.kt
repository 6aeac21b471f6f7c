/*
 * Holds refill screen state; by default neither loading flag is set and there is no model.
 */
package app.renrario.ui.refill.view_state

import app.renrario.ui.refill.model.RefillUiModel

data class RefillViewState(
    val isLoading: Boolean = false,
    val isDataLoading: Boolean = false,
    val refillUiModel: RefillUiModel? = null
)
