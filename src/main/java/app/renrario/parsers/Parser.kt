/*
 * Common contract turning a possibly null raw string into a parsed model.
 */
package app.renrario.parsers

interface Parser<ParsedModel> {

    fun parse(data: String?): ParsedModel
}
