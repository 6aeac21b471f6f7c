/*
 * Renders byte arrays as uppercase hex and single bytes as booleans.
 */
package app.renrario.extensions

private val hexArray = "0123456789ABCDEF".toCharArray()

fun ByteArray.toHex(): String {
  val hexChars = CharArray(size * 2)
  for (i in indices) {
    // Masking stops sign extension, so byte -1 maps to "FF".
    val v = get(i).toInt() and 0xFF
    hexChars[i * 2] = hexArray[v ushr 4]
    hexChars[i * 2 + 1] = hexArray[v and 0x0F]
  }
  return String(hexChars)
}

fun Byte.toBoolean() = toInt() != 0
