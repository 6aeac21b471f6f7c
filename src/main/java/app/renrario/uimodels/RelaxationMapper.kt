/*
 * Converts a RelaxationModel into a RelaxationUiModel by copying its three video fields;
 * shouldShowTooltip is not carried over.
 */
package app.renrario.uimodels

object RelaxationMapper {
    fun map(relaxationModel: RelaxationModel): RelaxationUiModel {
        return relaxationModel.run {
            return RelaxationUiModel(
                videoUri =videoUri,
                videoPosition =videoPosition,
                relaxationVideoState =relaxationVideoState,
            )
        }
    }
}
