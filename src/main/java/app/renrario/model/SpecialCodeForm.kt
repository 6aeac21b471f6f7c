/*
 * Wraps a single entered code, exposed again as specialCode.
 */
package app.renrario.model

data class SpecialCodeForm(
  val code: String
) {
  val specialCode = code
}
