/*
 * Notification tag that QuestionnaireNotificationsHandler matches when finding and cancelling
 * notifications.
 */
package app.renrario.notifications

const val QuestionnaireTag = "Questionnaire"
