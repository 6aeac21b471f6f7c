package app.renrario.model

import app.renrario.R
import app.renrario.extensions.getString
import type.SessionTypeEnum

fun SessionTypeEnum.stringRepresentation(): String =
    when (this) {
        // DAILY and any other type map to an empty string.
        SessionTypeEnum.MANUAL -> getString(R.string.reported_attack)
        SessionTypeEnum.DEVICE -> getString(R.string.treated_with_nerivio)
        else -> ""
    }
