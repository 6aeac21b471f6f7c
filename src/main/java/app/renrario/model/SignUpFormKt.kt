/*
 * Maps prescription labels to numeric type codes.
 */
@file:JvmName("SignUpFormKt")

package app.renrario.model

import app.renrario.R
import app.renrario.extensions.getString

/**
 * Compares the receiver with each resource string in turn, and unmatched text gives -1.
 */
val String.prescriptionTypeIntValue: Int
  get() = when (this) {
    getString(R.string.prescription_not_relevant) -> 0
    getString(R.string.prescription_type_acute) -> 1
    getString(R.string.prescription_type_prevention) -> 2
    getString(R.string.prescription_type_dual_use) -> 3
    else -> -1
  }
