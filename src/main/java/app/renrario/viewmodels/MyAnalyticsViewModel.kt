/*
 * Loads analytics data through the repository, routes its result stream into single-shot LiveData,
 * and shows either a circular bar or a horizontal bar driven by the repository's progress subject.
 * syncData picks the progress style, restarts loading and subscribes, and results go to
 * showAnalytics or showAnalyticsLoadingError. Each subscription is kept as a dispose lambda, so a
 * repeat call cancels the earlier one before subscribing again. initShare renders four page views
 * into a cached PDF, using the last successful result held in analyticsDataDownloadedLiveData. It
 * does nothing if syncData has not yet delivered a non-null success.
 */
package app.renrario.viewmodels

import android.content.Context
import android.graphics.pdf.PdfDocument
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.renrario.R
import app.renrario.extensions.getString
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import app.renrario.model.MyAnalyticsDataModel
import app.renrario.persistence.AnalyticsSharedPreferences
import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.UserRepository
import app.renrario.utils.Result
import app.renrario.utils.schedulersIoToMain
import app.renrario.utils.language.LanguageRepository
import app.renrario.utils.pdf.PDFUtil
import app.renrario.views.pdf.MyAnalyticsPDFPage1
import app.renrario.views.pdf.MyAnalyticsPDFPage2
import app.renrario.views.pdf.MyAnalyticsPDFPage3
import app.renrario.views.pdf.MyAnalyticsPDFPage4

import java.io.File
import java.util.Locale

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyAnalyticsViewModel(
    languageRepository: LanguageRepository,
    private val userRepository: UserRepository,
    private val myAnalyticsRepository: MyAnalyticsRepository,
    private val myAnalyticsSharedPreferences : AnalyticsSharedPreferences
) : AutoDisposableViewModel() {

    /**
     * Carries Success with data, Empty for a null model, or a bare Error; initShare reads its
     * current value back.
     */
    private val analyticsDataDownloadedMutableLiveData = SingleLiveEvent<Result<MyAnalyticsDataModel?>>()
    internal val pdfCreatedMutableLiveData = SingleLiveEvent<File>()
    private val progressMutableLiveData = MutableLiveData<ProgressBarInfo>()

    val analyticsDataDownloadedLiveData = analyticsDataDownloadedMutableLiveData as LiveData<Result<MyAnalyticsDataModel?>>
    val pdfCreatedLiveData = pdfCreatedMutableLiveData as LiveData<File>
    val progressLiveData = progressMutableLiveData as LiveData<ProgressBarInfo>

    /**
     * Hold the cancel action of the latest subscriptions, so syncData and the progress subscriber
     * can drop the previous stream before starting a new one.
     */
    private var disposeAnalytics: (() -> Unit)? = null
    private var disposeProgress: (() -> Unit)? = null



    /**
     * Falls back to the device locale when the language repository returns none; used for the name
     * and page-one formatting.
     */
    val locale = languageRepository.getLocale() ?: Locale.getDefault()

    /**
     * Start loading my analytics data.
     * When done the result from the [analyticsDataDownloadedLiveData] livedata is updated.
     */
    fun syncData(forceNetwork : Boolean) {

        if (shouldDisplayHorizontalProgressBar(forceNetwork)) {
            progressMutableLiveData.value = ProgressBarInfo.Horizontal()
            subscribeToHorizontalProgressBarUpdates()
        } else {
            progressMutableLiveData.value = ProgressBarInfo.Circular
        }

        // Without this, each syncData call would add another subscriber, and every result would be
        // delivered once per call.
        disposeAnalytics?.invoke()
        myAnalyticsRepository
            .startLoadMyAnalytics(shouldForceNetwork(forceNetwork))

        // Upstream errors become Result.Error, which ends the stream. Results of other kinds
        // change nothing here.
        val disposable = myAnalyticsRepository.myAnalytics
            .onErrorReturn { error -> Result.Error(error) }
            .schedulersIoToMain()
            .subscribe({
                when(it) {
                    is Result.Success -> showAnalytics(it.data)
                    is Result.Error -> showAnalyticsLoadingError(it.error)
                    else -> Unit
                }
            }, { logE(LogCategory.Network, it.localizedMessage) })

        // Each call disposes the previous subscriptions before keeping the new ones.
        disposeOnViewModelDestroy(disposable)
        disposeAnalytics = disposable::dispose
    }

    fun onRefreshButtonClicked() {
        // The subscriber in syncData ignores Empty results; the reload that follows then forces
        // the network.
        myAnalyticsRepository.emit(Result.Empty())
        syncData(true)
    }

    private fun showAnalyticsLoadingError(throwable: Throwable?) {
        logE(LogCategory.Network, throwable)
        // The throwable is only logged, not passed on, and the progress bar is left as it was.
        analyticsDataDownloadedMutableLiveData.value = Result.Error()
    }

    private fun showAnalytics(myAnalyticsDataModel: MyAnalyticsDataModel?) {
        // Hides the bar for both null and non-null data.
        progressMutableLiveData.value = ProgressBarInfo.NoProgressBar

        if (myAnalyticsDataModel == null) {
            // postValue updates asynchronously, so a read of the LiveData value straight after
            // this may still see the old result.
            analyticsDataDownloadedMutableLiveData.postValue(Result.Empty())
        } else {
            analyticsDataDownloadedMutableLiveData.postValue(Result.Success(myAnalyticsDataModel))
        }

    }

    /**
     * Joins the names with a space and uppercases them with the chosen locale, so "first last"
     * becomes "FIRST LAST".
     */
    private fun getUserFullName() =
        (userRepository.cachedUser.firstName + " " + userRepository.cachedUser.lastName).toUpperCase(locale)

    suspend fun initShare(context: Context) {
        val pdfView1 = MyAnalyticsPDFPage1(context)
        val pdfView2 = MyAnalyticsPDFPage2(context)
        val pdfView3 = MyAnalyticsPDFPage3(context)
        val pdfView4 = MyAnalyticsPDFPage4(context)

        pdfView1.invalidate()
        pdfView2.invalidate()
        pdfView3.invalidate()
        pdfView4.invalidate()

        // Returns without posting anything when the last result is not a Success or holds null
        // data.
        val data = analyticsDataDownloadedLiveData.value as? Result.Success ?: return
        val analyticsData = data.data ?: return

        pdfView1.loadProfileData(getUserFullName())
        pdfView1.loadData(analyticsData, locale)
        pdfView2.loadData(analyticsData)
        pdfView3.loadData(analyticsData)
        pdfView4.loadData(analyticsData)

        delay(100)

        // Uses the same cache path on every share, named from a localized string resource.
        val pdfFile =
            File(context.cacheDir, "${getString(R.string.migraine_patterns)}.pdf")
        val views = listOf(pdfView1, pdfView2, pdfView3, pdfView4)

        // This scope is not bound to the ViewModel, so initShare returns before the file is
        // written, and the file arrives only through pdfCreatedLiveData.
        CoroutineScope(Dispatchers.Main).launch {
            val document = PdfDocument()

            // the values passed into PdfDocument.PageInfo are in "points," which are 72th of an inch.
            // so to convert dp units to points, you need to scale the dp by the ratio of the density
            // to the default 160 DPI that's used for points
            val scale = 1f / context.resources.displayMetrics.density

            var position = 0

            views.forEach { view ->
                val pageInfo = PdfDocument.PageInfo.Builder(PDF_PAGE_WIDTH.toInt(), PDF_PAGE_HEIGHT.toInt(), ++position).create()
                val page = document.startPage(pageInfo)
                page.canvas.scale(scale, scale)
                val width = page.canvas.width
                val height = page.canvas.height

                // EXACTLY forces each view to the canvas size, and the layout that follows
                // positions its children before draw.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        width,
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        height,
                        View.MeasureSpec.EXACTLY
                    )
                )
                view.layout(0, 0, width, height)

                view.draw(page.canvas)
                // PdfDocument allows only one open page, so each page must be finished before the
                // next startPage.
                document.finishPage(page)
            }

            val fileResult =
                PDFUtil.GeneratePDFAsync.savePDFDocumentToStorage(document, pdfFile.path)
            pdfCreatedMutableLiveData.postValue(fileResult)
        }
    }

    private fun subscribeToHorizontalProgressBarUpdates() {
        disposeProgress?.invoke()
        val disposable =
            myAnalyticsRepository
                .progressSubject
                .schedulersIoToMain()
                .subscribe({
                    // Values up to 100 are rounded, so 42.6 shows 43, and anything above 100 hides
                    // the bar.
                    if (it <= 100f)
                        progressMutableLiveData.value = ProgressBarInfo.Horizontal(it.roundToInt())
                    else
                        progressMutableLiveData.value = ProgressBarInfo.NoProgressBar
                }, { logE(LogCategory.Device, it.localizedMessage) })
        disposeOnViewModelDestroy(disposable)
        disposeProgress = disposable::dispose
    }

    /**
     * Shows the horizontal bar when no cached copy is recorded or when the caller forces a reload.
     */
    private fun shouldDisplayHorizontalProgressBar(forceNetwork : Boolean) =
        myAnalyticsSharedPreferences.myAnalyticsWasCached == false || forceNetwork == true

    private fun shouldForceNetwork(shouldForce : Boolean) : Boolean {

        var result = shouldForce

        // The reset flag is one-shot: reading true clears it, so only this load is forced. It is
        // read through new instances rather than the injected preferences.
        if(AnalyticsSharedPreferences().resetCache) {
            AnalyticsSharedPreferences().resetCache = false
            result = true
        }

        return result
    }

    /**
     * 8.3 × 11.7 inches at 72 points per inch.
     */
    internal val PDF_PAGE_WIDTH = 597.6
    internal val PDF_PAGE_HEIGHT = 842.4
}
