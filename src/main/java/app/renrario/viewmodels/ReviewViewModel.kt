/*
 * Handles the in-app review prompt. Dialog events either open a prefilled review web page or
 * record the user's answer in the features repository. shouldPromptForReview queries diary data
 * from a fixed early start up to one day past the current time in UTC. It counts DEVICE-type
 * treatments in that data and weighs them against the saved answer. Any failure during the query
 * or while reading its result yields false, so the prompt is not shown.
 */
package app.renrario.viewmodels

import android.content.Context

import app.renrario.aws.queries.AppSyncGetDiaryRangeDataQueryWrapper
import app.renrario.extensions.launchUrlWithChromeTabs
import app.renrario.extensions.urlEncode
import app.renrario.repositories.UserFeaturesRepository
import app.renrario.repositories.UserRepository

import java.util.Locale

import org.koin.standalone.KoinComponent
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

import type.SessionTypeEnum

class ReviewViewModel(
    private val userRepository: UserRepository,
    private val userFeaturesRepository: UserFeaturesRepository
) : BaseViewModel<ReviewEvent, ReviewState>(), KoinComponent {

    /**
     * Only a prompted review (isManual false) records Yes, so a review started manually leaves the
     * stored answer unchanged.
     */
    override fun handleEvent(event: ReviewEvent) {
        when (event) {
            is ReviewEvent.ReviewNow -> {
                openReviewUrl(event.context)
                if (!event.isManual) {
                    userFeaturesRepository.saveReviewDialogResult(ReviewDialogResult.Yes)
                }
            }
            is ReviewEvent.NoThanks -> userFeaturesRepository.saveReviewDialogResult(ReviewDialogResult.No)
            is ReviewEvent.ReviewLater -> userFeaturesRepository.saveReviewDialogResult(ReviewDialogResult.Later)
        }
    }

    /**
     * The name is the first name with its first letter capitalised, then a space and the last-name
     * initial. Missing fields become empty strings, so "anna" with "Smith" gives "Anna S" and no
     * names give " ". Nothing opens when context is null.
     */
    private fun openReviewUrl(context: Context?) {
        var firstName = userRepository.cachedUser.firstName() ?: ""
        if (firstName.isNotEmpty()) {
            firstName = firstName[0].run {
                if (isLowerCase()) titlecase(Locale.getDefault()) else toString()
            } + firstName.substring(1)
        }
        // Only the initial of the last name is shared
        val lastName = userRepository.cachedUser.lastName()?.firstOrNull() ?: ""
        val name = "$firstName $lastName"
        val email = userRepository.cachedUser.email() ?: ""
        val order = userRepository.cachedUser.userId() ?: ""
        // Each query value is URL-encoded before it is concatenated.
        val storeUrl = "https://www.reviews.io/store/landing_new_review" +
                "?store=example-store" +
                "&user=${name.urlEncode()}" +
                "&order_id=${order.urlEncode()}" +
                "&email=${email.urlEncode()}" +
                "&type=company"
        context?.launchUrlWithChromeTabs(storeUrl)
    }

    suspend fun shouldPromptForReview(): Boolean {

        // A failing query returns false rather than prompting.
        val result = try {
            AppSyncGetDiaryRangeDataQueryWrapper(
                start = LocalDateTime.of(2016, 1, 1, 0, 0, 0).atZone(ZoneId.systemDefault()),
                end = LocalDateTime.now().atZone(ZoneId.systemDefault())
                    .withZoneSameInstant(ZoneId.of("UTC")).plusDays(1)
            ).runQuery()
        } catch (e: Exception) {
            return false
        }

        return try {
            // The treatments map's list values are flattened into one list before filtering, and
            // missing treatments count as zero.
            val deviceTreatments =
                result.data.treatments
                    ?.run { values.flatten() }
                    ?.filter { it.sessionType == SessionTypeEnum.DEVICE }
                    ?: emptyList()

            // A prompt needs at least four device treatments and a saved answer of none or Later.
            // For example, five treatments with No saved gives false.
            deviceTreatments.size >= 4 && when (userFeaturesRepository.getReviewDialogResult()) {
                null -> true
                ReviewDialogResult.Later -> true
                else -> false
            }
        } catch (e: Exception) {
            false
        }
    }
}
