/*
 * Bundles battery and calibration readings with a timestamp, and every field defaults to zero, so
 * omitted readings stay 0.
 */
package app.renrario.model

data class StartTreatmentInfoData(
  val batteryPercentage: Int = 0,
  val batteryVoltage: Int = 0,
  val batteryRemainingCapacity: Int = 0,
  val maxVddh: Int = 0,
  val idac0CalibResult: Int = 0,
  val idac0CalibNumOfIter: Int = 0,
  val idac1CalibResult: Int = 0,
  val idac1CalibNumOfIter: Int = 0,
  val timestamp: Long = 0
)
