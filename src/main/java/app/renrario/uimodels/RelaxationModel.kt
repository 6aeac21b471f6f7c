/*
 * Holds the relaxation video's URI, playback position and state, plus a flag for showing a
 * tooltip.
 */
package app.renrario.uimodels

import android.net.Uri
import app.renrario.repositories.RelaxationVideoState

data class RelaxationModel(
    val videoUri: Uri,
    val videoPosition: Long,
    val relaxationVideoState: RelaxationVideoState,
    val shouldShowTooltip: Boolean
)
