/*
 * Cuts the text at the first NUL and trims it; null stays null.
 */
package app.renrario.parsers

class GenericStringParser : Parser<String?> {
    override fun parse(data: String?): String? {
        return data?.substringBefore("\u0000")?.trim()
    }
}
