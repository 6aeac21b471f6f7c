package app.renrario.ble

enum class ConnectToDeviceInitiator { Unknown, ByUser, Auto }
