package app.renrario.ble.ota.cypress.data_model

/**
 * To update ota upgrade progress status
 *
 * @property progress -  normalized value to calculate percentage internal
 * @property maxProgress - maximum normalized value to calculate percentage internal
 * @property percentageStatus -  percentage value to update User-Interface
 */
data class OTAProgressStatusModel(
    var progress : Int = 0,
    var maxProgress : Int= 100,
    var percentageStatus : Int = 0
)
