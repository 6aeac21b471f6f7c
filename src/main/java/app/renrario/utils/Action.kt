/*
 * Empty marker interface that declares no members.
 */
package app.renrario.utils

interface Action
