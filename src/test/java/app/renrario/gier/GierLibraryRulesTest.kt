/*
 * Checks how GierRepository reads the library stored on the phone, using the repository and
 * GierRealmHelper taken from the Koin container of Robolectric's application. store() writes three
 * categories and their videos, plus English texts for just one category, one video and the guide;
 * every expected value in the first two tests traces back to it. The last test stores nothing and
 * checks that a failed sync leaves the library empty.
 */
package app.renrario.gier

import app.renrario.application.MainApplication
import app.renrario.model.gier.CategoryType
import app.renrario.model.gier.GierCategory
import app.renrario.model.gier.GierCategoryDetail
import app.renrario.model.gier.GierCategoryMainContentData
import app.renrario.model.gier.GierGuideDetail
import app.renrario.model.gier.GierGuideInfo
import app.renrario.model.gier.GierLocalizedDetails
import app.renrario.model.gier.GierVideoDetail
import app.renrario.model.gier.GierVideoInfo
import app.renrario.model.gier.GierVideoInfoExtendedData
import app.renrario.model.gier.GierVideoItem
import app.renrario.persistence.realm.gier.GierRealmHelper
import app.renrario.repositories.GierRepository
import app.renrario.repositories.responses.RepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the library's local copy rests on: what is shown, in which order, under which names. */
@RunWith(RobolectricTestRunner::class)
class GierLibraryRulesTest {
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication
    private val repository get() = app.get<GierRepository>()
    private val guide = GierGuideInfo("g1", "dr_lee", null, "g.png")

    /**
     * Each video's name is "name_" plus its id, and its localized texts are looked up by that
     * name, so only r1 finds a text in store().
     */
    private fun video(id: String, active: Boolean, order: Int) =
        GierVideoItem(GierVideoInfo(id, "name_$id", "$id.mp4", "$id.png", guide, null), active, order)

    /**
     * Relax is active with order 2 and holds r2 (order 1), r1 (order 0) and the inactive r0. Main
     * is active with order 0, and hidden is inactive with order 1.
     */
    private fun store() = app.get<GierRealmHelper>().run {
        saveGierDataToRealm(listOf(
            GierCategory("relax", true, 2, listOf(video("r2", true, 1), video("r1", true, 0), video("r0", false, 2))),
            GierCategory("main", true, 0, listOf(video("m1", true, 0))),
            GierCategory("hidden", false, 1, listOf(video("h1", true, 0)))
        ))
        saveCategoryLocalizedDetails(GierLocalizedDetails(mapOf("en" to mapOf("relax" to GierCategoryDetail("Relax", null)))))
        saveVideoLocalizedDetails(GierLocalizedDetails(mapOf("en" to mapOf("name_r1" to GierVideoDetail("full", "short", "calm,focus", "Calm", "3:00")))))
        saveGuideLocalizedDetails(GierLocalizedDetails(mapOf("en" to mapOf("dr_lee" to GierGuideDetail("Dr. Lee", "full", "short", "Lee, Neurologist")))))
    }

    @Test
    fun onlyActiveItemsShowInTheirOrderUnderLocalizedOrStoredNames() {
        store()
        // The generic cast cannot be checked at run time, so an Error response fails here with a
        // ClassCastException rather than an assertion message.
        @Suppress("UNCHECKED_CAST")
        val content = (runBlocking { repository.getLocalGierMainContentData("en") }
            as RepositoryResponse.Success<List<GierCategoryMainContentData>>).data
        // Hidden is dropped despite its order 1, which leaves main (order 0) before relax (order
        // 2).
        assertEquals(listOf(CategoryType.MAIN, CategoryType.NORMAL), content.map { it.categoryType })
        // Main has no English text, so its stored name shows; relax takes its localized "Relax".
        assertEquals(listOf("main", "Relax"), content.map { it.categoryNameLocalize })
        val relax = content[1].videos
        // The videos were stored as r2, r1, r0. The inactive r0 drops out, and r1's order 0 puts
        // it before r2.
        assertEquals(listOf("r1", "r2"), relax.map { it.videoId })
        // r2 has no text, so its name falls back to the stored "name_r2" and its duration to an
        // empty string.
        assertEquals(listOf("Calm", "name_r2"), relax.map { it.videoNameLocalize })
        assertEquals(listOf("3:00", ""), relax.map { it.duration })
    }

    @Test
    fun videoInfoTakesTheOccupationAfterTheCommaAndSplitsTheLearningList() {
        store()
        @Suppress("UNCHECKED_CAST")
        val info = (runBlocking { repository.getVideoInfoDetails("r1", "en") }
            as RepositoryResponse.Success<GierVideoInfoExtendedData>).data
        // The guide text's last field holds a name, a comma and the occupation. The part after the
        // comma comes back without its leading space.
        assertEquals("Neurologist", info.guide!!.guideOccupation)
        // The stored "calm,focus" is split at the comma into two entries.
        assertEquals(listOf("calm", "focus"), info.videoLearning)
        // A video without a text in the language has no info screen.
        assertEquals(RepositoryErrorResponse.EmptyContent, (runBlocking { repository.getVideoInfoDetails("r2", "en") } as RepositoryResponse.Error).error)
    }

    @Test
    fun anEmptyLibraryIsEmptyContentAndAFailedSyncStoresNothing() {
        assertEquals(RepositoryErrorResponse.EmptyContent, (runBlocking { repository.getLocalGierMainContentData("en") } as RepositoryResponse.Error).error)
        // Nobody is logged in (and no server may be listening): the sync fails.
        assert(runBlocking { repository.checkAndUpdateGIERDataIfNeeded() } is RepositoryResponse.Error)
        // The failed sync wrote nothing, so the read still finds no content.
        assertEquals(RepositoryErrorResponse.EmptyContent, (runBlocking { repository.getLocalGierMainContentData("en") } as RepositoryResponse.Error).error)
    }
}
