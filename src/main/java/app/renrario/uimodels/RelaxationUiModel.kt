/*
 * The relaxation video's URI, position and state for the UI, built by RelaxationMapper.
 */
package app.renrario.uimodels

import android.net.Uri
import app.renrario.repositories.RelaxationVideoState

data class RelaxationUiModel(
    val videoUri: Uri,
    val videoPosition: Long,
    val relaxationVideoState: RelaxationVideoState,
)
