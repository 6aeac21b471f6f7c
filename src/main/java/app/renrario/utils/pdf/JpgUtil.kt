/*
 * Renders a list of views into one tall JPEG file. generateJpg starts an AsyncTask whose
 * background step measures and draws each view into its own bitmap, stacks them top to bottom on a
 * white canvas, compresses the result and writes it to the given path. Back on the main thread the
 * listener receives the file, or, when null comes back, the exception stored by the background
 * step.
 */
package app.renrario.utils.pdf

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.AsyncTask
import android.view.View
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date

class JpgUtil private constructor() {

    companion object {
        val instance: JpgUtil by lazy { JpgUtil() }

        private const val PDF_PAGE_WIDTH = 597.6
        private const val PDF_PAGE_HEIGHT = 842.4
    }


    fun generateJpg(contentViews: List<View>, filePath: String?, listener: FileGeneratorListener) {
        GenerateJpgAsync(contentViews, filePath, listener).execute();
    }

    /**
     * Each task runs once; generateJpg creates a new one for every call.
     */
    class GenerateJpgAsync(private val mContentViews: List<View>, private var mFilePath: String?, private val listener: FileGeneratorListener) : AsyncTask<Void?, Void?, File?>() {
        private var exception: Exception? = null;
        override fun doInBackground(vararg params: Void?): File? {
            return try {
                val pdfBitmap = viewsToImage(mContentViews)
                savePDFDocumentToStorage(pdfBitmap, mFilePath)
            } catch (e: Exception) {
                Timber.e(e);
                // Stored in a field because onPostExecute receives only the result, so this is how
                // the failure cause reaches the listener.
                exception = e
                null
            }
        }

        override fun onPostExecute(savedPDFFile: File?) {
            super.onPostExecute(savedPDFFile)
            if (savedPDFFile != null) {
                listener.fileGenerationSuccess(savedPDFFile)
            } else {
                listener.fileGenerationFailure(exception);
            }
        }
        private fun viewsToImage(items: List<View>): Bitmap {
            // create bitmaps for each page
            val bitmaps: MutableList<Bitmap> = ArrayList(items.size)
            for (view in items) {
                // UNSPECIFIED lets each view take its natural size, which becomes the size of its
                // bitmap.
                view.measure(
                        View.MeasureSpec.UNSPECIFIED,
                        View.MeasureSpec.UNSPECIFIED)
                val bitmap = Bitmap.createBitmap(
                        view.measuredWidth,
                        view.measuredHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // Lays the view out to the bitmap bounds so that draw fills it.
                view.layout(0, 0, canvas.width, canvas.height)
                view.draw(canvas)
                bitmaps.add(bitmap)
            }

            // find out width and total height
            var width = 0
            var height = 0
            for (bitmap in bitmaps) {
                // Width is that of the widest page and height is the sum of all pages. Pages of
                // 600x800 and 500x900 give 600x1700, with a white strip to the right of the
                // narrower page. An empty list gives 0x0, which createBitmap rejects, so the task
                // reports failure.
                width = Math.max(width, bitmap.width)
                height += bitmap.height
            }

            // create bitmap to use for canvas drawing
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // draw a background color
            canvas.drawColor(Color.WHITE)

            // draw bitmaps on canvas
            var top = 0f
            for (bmp in bitmaps) {
                canvas.drawBitmap(bmp, 0f, top, null)
                // Each page starts where the previous one ended, with no gap.
                top += bmp.height.toFloat()
            }
            return bitmap
        }
        fun Int.toPx(): Int {
            return (this * Resources.getSystem().displayMetrics.density).toInt()
        }
        companion object {
            fun savePDFDocumentToStorage(bitmap: Bitmap?, mFilePath: String?): File {
                // A null or empty path falls back to a temp file named from the current time in
                // milliseconds.
                val pdfFile = if (mFilePath != null && !mFilePath.isEmpty()) {
                    File(mFilePath)
                } else {
                    File.createTempFile(Date().time.toString(), "pdf")
                }
                val parentFile = pdfFile.parentFile!!
                // Missing parent directories are created; if that fails, the thrown exception ends
                // in the failure callback.
                if (!parentFile.exists()) if (!parentFile.mkdirs()) {
                    throw IllegalStateException("Couldn't create directory: $parentFile")
                }

                // Delete the file if it already exists
                if (pdfFile.exists()) {
                    pdfFile.delete()
                }
                val bos = ByteArrayOutputStream()
                // Quality 100 is the highest JPEG setting, and the whole image is encoded in
                // memory before the file is opened.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, bos)

                bos.close()

                val fileOutputStream = FileOutputStream(pdfFile)
                fileOutputStream.use {
                    it.write(bos.toByteArray())
                }
                return pdfFile
            }
        }
    }
}
