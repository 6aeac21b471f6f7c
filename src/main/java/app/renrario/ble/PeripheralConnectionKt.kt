package app.renrario.ble
