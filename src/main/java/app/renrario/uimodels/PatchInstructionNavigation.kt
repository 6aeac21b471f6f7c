/*
 * Navigation choice carried by a PatchInstructionUIModel: forward, done and continue, or done.
 */
package app.renrario.uimodels

enum class PatchInstructionNavigation {
    FORWARD, DONE_AND_CONTINUE, DONE
}
