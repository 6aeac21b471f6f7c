/*
 * Builds diary export pages from the daily sessions and hands them to a file generator, calling
 * completion only after it reports a non-null file. createPDF renders up to three recent months
 * and writes them to the cache directory, as one stacked JPEG when isUserHardford is true and as a
 * PDF otherwise. createPreviewPdf renders one page for the month of start plus one day into a
 * fixed preview PDF. Failures and null files are only logged, so completion does not run in those
 * cases.
 */
package app.renrario.utils.pdf

import android.content.Context
import android.view.View
import app.renrario.R
import app.renrario.extensions.getString
import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import app.renrario.model.DiaryTreatmentSession
import app.renrario.views.pdf.HartfordDiaryExportPDFPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime
import type.SessionTypeEnum
import java.io.File
import java.util.Locale

class DiarySessionsPDFCreator(private val start: ZonedDateTime, private val sessions: List<DiaryTreatmentSession>, private val isUserFemaleOrUndefined: Boolean, private val isUserHardford: Boolean, private val userFullName: String?, private val userCountryCode: String?) {

    fun createPDF(context: Context, locale: Locale, completion: () -> Unit) {
        // Sessions of any other type are dropped before paging.
        val dailySessions = sessions.filter { session -> session.data.sessionType == SessionTypeEnum.DAILY }
        // Launched on the main dispatcher, so the page views are constructed on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
                val pdfPages = createHartfordPdf(context, dailySessions)
            val callback = object : FileGeneratorListener {
                override fun fileGenerationSuccess(savedFile: File?) {
                    savedFile?.let {
                        completion()
                    } ?: run {
                        logE(LogCategory.System, "PDF File is null")
                    }
                }

                override fun fileGenerationFailure(exception: Exception?) {
                    logE(LogCategory.System, exception)
                }
            }
                if (isUserHardford) {
                    val file = File(context.cacheDir, "${getString(R.string.diary_summary)}.jpg")
                    // JpgUtil stacks all pages into a single image; when no month holds sessions
                    // the page list is empty and the listener reports failure.
                    JpgUtil.instance.generateJpg(pdfPages, file.path, callback)
                } else {
                    val file = File(context.cacheDir, "${getString(R.string.diary_summary)}.pdf")
                    // The last argument is the reciprocal of screen density, for example 0.5 on a
                    // density 2.0 screen.
                    PDFUtil.getInstance().generatePDF(pdfPages, file.path, callback, 1.0f / context.resources.displayMetrics.density)
                }
            }
    }

    fun createPreviewPdf(context: Context, completion: () -> Unit) {
        val dailySessions = sessions.filter { session -> session.data.sessionType == SessionTypeEnum.DAILY }
        // Adding one day moves start forward, so a start of 31 January at 23:00 previews February.
        val currentMonth = start.toLocalDateTime().plusDays(1)
        val currentMonthSessions = dailySessions.filter { session -> session.data.startTime.month == currentMonth.month }
        val pdfPages = mutableListOf<View>()
        // The preview always has exactly one page, even when that month has no sessions.
        pdfPages.add(HartfordDiaryExportPDFPage(context).apply {
            setData(userFullName, currentMonth, currentMonthSessions, userCountryCode)
        })
        val callback = object : FileGeneratorListener {
            override fun fileGenerationSuccess(savedFile: File?) {
                savedFile?.let {
                    completion()
                } ?: run {
                    logE(LogCategory.System, "Preview PDF File is null")
                }
            }

            override fun fileGenerationFailure(exception: Exception?) {
                logE(LogCategory.System, exception)
            }
        }
        val file = File(context.cacheDir, "$PREVIEW_FILE_NAME.pdf")
        PDFUtil.getInstance().generatePDF(pdfPages, file.path, callback, 1.0f / context.resources.displayMetrics.density)
    }

    // One page per month that has sessions, for the current month and the two before it
    private fun createHartfordPdf(context: Context, dailySessions: List<DiaryTreatmentSession>): MutableList<View> {
        // Offsets 0, 1 and 2 count back from the current clock time, not from start. In March this
        // gives March, February and January. Months with no sessions yield null and are dropped,
        // so the list holds zero to three pages.
        return (0..2).mapNotNull {
            val diaryMonth = LocalDateTime.now().minusMonths(it.toLong())
            val monthSessions = dailySessions.filter { session -> session.data.startTime.month == diaryMonth.month }
            if (monthSessions.isNotEmpty()) HartfordDiaryExportPDFPage(context).apply {
                setData(userFullName, diaryMonth, monthSessions, userCountryCode)
            } else null
        }.toMutableList()
    }
}
