/*
 * Pairs a points total with a reward points value.
 */
package app.renrario.model

data class UserRewards (val points: Int, val rewardPoints: Int)
