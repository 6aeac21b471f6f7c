// Stand-in for the treatment device (NERIVIO, names "NM2 …"; INFINITY, names "NMI …"), which is hardware:
// a plain state machine of its BLE text protocol with its own clock. DeviceRadio puts it on the air.
package devicesim

class TreatmentDevice(val infinity: Boolean, val address: String, val serial: String, treatmentsLeft: Int = 12) {
    companion object {
        const val IDLE = 1
        const val TREATMENT = 3
        const val PAUSE = 5
        const val SHUTDOWN = 6
        const val TREATMENT_SECONDS = 45 * 60
        const val MIN_TREATMENT_SECONDS = 15 * 60
        const val PAUSE_SECONDS = 5 * 60
        const val MAX_PAUSES = 3
        const val ELECTRODE_TEST_SECONDS = 30
        const val NO_LOAD_LIMIT_SECONDS = 60
        const val REPORT_NO_LOAD = 0x0301
        const val REPORT_LOAD_BACK = 0x0302
        const val REPORT_OTA_DONE = 0x0701
    }

    /** The device's real-time clock, epoch seconds; set by `time`, moved on by [advance]. */
    var clock = System.currentTimeMillis() / 1000
    var fwVersion = "3.1.0.12"
    /** pwd hash of the user the device is paired with; null while the device is new. */
    var ownerPassword: String? = null
    val knownPhones = mutableSetOf<String>()
    var contact = true
        @Synchronized set(value) {
            if (value != field && state == TREATMENT) {
                if (value) exitNoLoad++ else enterNoLoad++
                reports.add(report(if (value) REPORT_LOAD_BACK else REPORT_NO_LOAD, elapsed))
            }
            field = value
        }
    var battery = 80
    var rssi = -55
    var state = IDLE
        private set
    /** NERIVIO: treatment seconds left, used up only by treatments. */
    var timeLeft = treatmentsLeft * TREATMENT_SECONDS
        private set
    /** INFINITY: treatment seconds executed over the device's life. */
    var timeExecuted = 0
        private set
    var treatments = 0
        private set
    var otaMode = false
    /** Set by an accepted `ota` until the device reboots into its bootloader. */
    var pendingFirmware: String? = null
    private var activeApp = 1

    private var authenticated = false
    private var pendingPhone: String? = null
    private var wrongPasswords = 0
    private var response = "ack 0000 none $IDLE"
    private var responseUnread = false

    private var testRun = false
    private var duration = 0
    private var intensity = 0
    private var elapsed = 0
    private var pauseLeft = 0
    private var pausesLeft = MAX_PAUSES
    private var pauses = 0
    private val pauseSeconds = IntArray(MAX_PAUSES)
    private var noLoadSeconds = 0
    private var enterNoLoad = 0
    private var exitNoLoad = 0
    private var intensitySum = 0L
    private var maxIntensity = 0

    private var lastTreatment = ""
    private var lastTreatmentUnread = false
    private var startInfo = ""
    private var startInfoUnread = false
    private val reports = ArrayDeque<String>()
    private var reportTaken = false

    val name: String
        @Synchronized get() = (if (infinity) "NMI" else "NM2") + " $serial ${if (ownerPassword == null) 1 else 0}" + if (otaMode) " OTA" else ""

    @Synchronized
    fun advance(seconds: Long) {
        for (i in 0 until seconds) {
            clock++
            tick()
        }
    }

    @Synchronized
    fun switchOff() {
        if (state == TREATMENT || state == PAUSE) end(if (state == PAUSE) 6 else 2)
        state = SHUTDOWN
        linkDropped()
    }

    @Synchronized
    fun switchOn() {
        if (state == SHUTDOWN) state = IDLE
    }

    @Synchronized
    fun linkDropped() {
        authenticated = false
        pendingPhone = null
    }

    /** Reboots from the bootloader into the firmware announced by `ota`. */
    @Synchronized
    fun firmwareInstalled() {
        fwVersion = pendingFirmware ?: fwVersion
        pendingFirmware = null
        activeApp = 3 - activeApp
        otaMode = false
        reports.add(report(REPORT_OTA_DONE, 0))
    }

    /** The text a read of the characteristic gives now. */
    @Synchronized
    fun read(characteristic: String): String {
        if (characteristic != "REPORT" && reportTaken) {
            reports.removeFirstOrNull()
            reportTaken = false
        }
        return when (characteristic) {
            "STATUS" -> status()
            "RESPONSE" -> response.also { responseUnread = false }
            "INFO" -> "info $fwVersion 2 ${TREATMENT_SECONDS / 60} " +
                    (if (infinity) "95 0 $address 1.0.3 0 $activeApp ${3 - activeApp}" else "${MIN_TREATMENT_SECONDS / 60} 0 $address 1.0.3")
            "SERIAL" -> "UDI:0729001$serial D01"
            "LAST_TREATMENT" -> lastTreatment.also { lastTreatmentUnread = false }
            "START_TREATMENT_INFO" -> startInfo.also { startInfoUnread = false }
            "REPORT" -> (reports.firstOrNull() ?: "").also { reportTaken = reports.isNotEmpty() }
            else -> ""
        }
    }

    /** A text written to COMMAND. */
    @Synchronized
    fun command(text: String) {
        val tokens = text.trim().split(Regex("\\s+"))
        val word = tokens[0]
        val number = tokens.getOrNull(2)?.toIntOrNull()
        val code = when {
            word == "UDID" -> if (tokens.getOrNull(1) in knownPhones) 0.also { authenticated = true }
                              else 0x0600.also { pendingPhone = tokens.getOrNull(1) }
            word == "pwd" -> password(tokens.getOrNull(1))
            !authenticated -> 0x0102
            word == "time" -> tokens.getOrNull(1)?.toLongOrNull()?.let { clock = it; 0 } ?: 0x0100
            word == "start" -> when {
                state == TREATMENT || state == PAUSE -> 0x0200
                number == null || number !in 0..100 -> 0x0100
                !infinity && timeLeft < MIN_TREATMENT_SECONDS -> 0x020C
                infinity && battery < 5 -> 0x020B
                else -> 0.also { begin(number, TREATMENT_SECONDS, false) }
            }
            word == "electrodetest" -> if (state != IDLE) 0x0200 else 0.also { begin(20, ELECTRODE_TEST_SECONDS, true) }
            word == "amplitude" -> {
                val value = tokens.getOrNull(1)?.toIntOrNull()
                when {
                    state != TREATMENT && state != PAUSE -> 0x0202
                    value == null || value !in 0..100 -> 0x0100
                    else -> 0.also { intensity = value; maxIntensity = maxOf(maxIntensity, value) }
                }
            }
            word == "pause" -> when {
                state == PAUSE -> 0x0207
                state != TREATMENT || testRun -> 0x0202
                pausesLeft == 0 -> 0x0208
                else -> 0.also { pausesLeft--; pauses++; pauseLeft = PAUSE_SECONDS; state = PAUSE }
            }
            word == "resume" -> if (state == PAUSE) 0.also { state = TREATMENT } else 0x0202
            word == "stop" -> when (state) {
                TREATMENT -> 0.also { end(2) }
                PAUSE -> 0.also { end(6) }
                else -> 0x0202
            }
            word == "ota" && infinity -> {
                val version = tokens.drop(1).mapNotNull { it.toIntOrNull() }
                when {
                    state != IDLE -> 0x0700
                    battery < 30 -> 0x0705
                    version.size != 4 -> 0x0100
                    compare(version, fwVersion.split(".").map { it.toInt() }) <= 0 -> 0x0706
                    else -> 0.also { pendingFirmware = version.joinToString(".") }
                }
            }
            else -> 0x0100
        }
        response = "${if (code == 0) "ack" else "nack"} ${"%04X".format(code)} $word $state"
        responseUnread = true
    }

    private fun password(hash: String?): Int {
        val owner = ownerPassword
        if (hash == null || (owner != null && owner != hash)) {
            wrongPasswords++
            return if (wrongPasswords >= 3) 0x0602 else 0x0603
        }
        ownerPassword = hash
        pendingPhone?.let { knownPhones.add(it) }
        wrongPasswords = 0
        authenticated = true
        return 0
    }

    private fun compare(a: List<Int>, b: List<Int>): Int =
        a.zip(b).map { it.first.compareTo(it.second) }.firstOrNull { it != 0 } ?: 0

    private fun begin(level: Int, seconds: Int, test: Boolean) {
        state = TREATMENT
        testRun = test
        duration = seconds
        intensity = level
        maxIntensity = level
        elapsed = 0
        intensitySum = 0
        pauses = 0
        pausesLeft = MAX_PAUSES
        pauseSeconds.fill(0)
        noLoadSeconds = 0
        enterNoLoad = if (contact) 0 else 1
        exitNoLoad = 0
        if (infinity) {
            startInfo = "$battery ${voltage()} ${battery * 20} 0 1 0 1 0 $clock"
            startInfoUnread = true
        }
    }

    private fun tick() {
        when (state) {
            TREATMENT -> {
                elapsed++
                if (!testRun) {
                    if (infinity) timeExecuted++ else timeLeft--
                    if (infinity && elapsed % 120 == 0 && battery > 0) battery--
                }
                intensitySum += actualIntensity()
                noLoadSeconds = if (contact) 0 else noLoadSeconds + 1
                when {
                    noLoadSeconds >= NO_LOAD_LIMIT_SECONDS -> end(5)
                    elapsed >= duration -> end(if (testRun && enterNoLoad > 0) 5 else 1)
                    !infinity && timeLeft <= 0 -> end(1)
                }
            }
            PAUSE -> {
                pauseLeft--
                pauseSeconds[pauses - 1]++
                if (pauseLeft <= 0) end(4)
            }
        }
    }

    private fun end(reason: Int) {
        if (!testRun) treatments++
        val average = if (elapsed == 0) 0 else (intensitySum / elapsed).toInt()
        lastTreatment = "$reason $pauses $enterNoLoad $exitNoLoad $elapsed ${pauseSeconds.joinToString(" ")} 0 0 " +
                "$average $maxIntensity $intensity ${voltage()} ${intensity * 40} ${intensity / 2} " +
                "${if (infinity) timeExecuted else timeLeft} $clock" +
                if (infinity) " $battery 95 40 21 33 120 ${battery * 20}" else ""
        lastTreatmentUnread = true
        testRun = false
        state = IDLE
    }

    private fun actualIntensity() = if (contact && state == TREATMENT) intensity else 0

    private fun voltage() = if (infinity) 3300 + battery * 9 else 3000

    private fun report(code: Int, parameter: Int) = "report ${"%04X".format(code)} $clock params: $parameter"

    private fun status(): String {
        var flags = 0
        if (reports.isNotEmpty()) flags = flags or 0x01
        if (responseUnread) flags = flags or 0x04
        if (lastTreatmentUnread) flags = flags or 0x08
        if (state == TREATMENT && !contact) flags = flags or 0x20
        if (ownerPassword == null) flags = flags or 0x40
        if (!authenticated) flags = flags or 0x80
        if (infinity) {
            if (startInfoUnread) flags = flags or 0x100
            if (battery < 5) flags = flags or 0x800
            if (battery < 15) flags = flags or 0x1000
            if (battery < 30) flags = flags or 0x2000
        }
        val fields = mutableListOf(state, elapsed, if (infinity) timeExecuted else timeLeft, flags, actualIntensity(),
                intensity, if (state == PAUSE) pauseLeft else 0, treatments, pausesLeft)
        if (infinity) fields += listOf(battery, rssi)
        return fields.joinToString(" ") { it.toString(16) }
    }
}
