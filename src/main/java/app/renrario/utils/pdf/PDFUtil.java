/*
 * Renders a list of views into a PDF on an AsyncTask, one view per page, and reports the result to
 * a FileGeneratorListener. generatePDF starts GeneratePDFAsync, whose background step draws each
 * view onto a fixed-size page. It then saves the document to the given path, or to a new temp file
 * when no path is given. onPostExecute calls the success callback with the file, or the failure
 * callback with the caught exception.
 */
package app.renrario.utils.pdf;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.AsyncTask;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class PDFUtil {

    //Singleton instance
    private static PDFUtil sInstance;
    /**
     * Page size is in PostScript points, inches times 72. The int casts truncate 619.2 to 619 and
     * 972.0 to 972.
     */
    final static double PDF_PAGE_WIDTH = 8.6*72;
    final static double PDF_PAGE_HEIGHT = 13.5*72;

    private PDFUtil() {

    }

    /**
     * Creates the single instance lazily on the first call.
     */
    public static PDFUtil getInstance() {
        if (sInstance == null) {
            sInstance = new PDFUtil();
        }
        return sInstance;
    }

    public final void generatePDF(List<View> views, final String filePath, final FileGeneratorListener fileGeneratorListener, float scale) {
        new GeneratePDFAsync(views, filePath, fileGeneratorListener, scale).execute();

    }

    public static class GeneratePDFAsync extends AsyncTask<Void, Void, File> {

        private List<View> mContentViews;
        private String mFilePath;
        private FileGeneratorListener mListener;
        /**
         * Set by doInBackground on failure and passed by onPostExecute to the failure callback; it
         * stays null on success.
         */
        private Exception mException;
        private float mScale;

        GeneratePDFAsync(List<View> views, String filePath, FileGeneratorListener fileGeneratorListener, float scale) {
            mContentViews = views;
            mFilePath = filePath;
            mListener = fileGeneratorListener;
            mScale = scale;
        }

        @Override
        protected File doInBackground(Void... voids) {
            PdfDocument pdfDocument = null;
            try {
                pdfDocument = new PdfDocument();
                writePDFDocument(pdfDocument);
                return savePDFDocumentToStorage(pdfDocument, mFilePath);
            } catch (Exception e) {
                Timber.e(e);
                mException = e;
            } finally {
                if (pdfDocument != null) {
                    pdfDocument.close();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            if (file != null) {
                mListener.fileGenerationSuccess(file);
            } else {
                mListener.fileGenerationFailure(mException);
            }
        }

        private void writePDFDocument(PdfDocument pdfDocument) {
            for (int i = 0; i < mContentViews.size(); i++) {

                View content = mContentViews.get(i);

                // Page numbers are 1-based, so view i lands on page i + 1.
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder((int) PDF_PAGE_WIDTH, (int) PDF_PAGE_HEIGHT, i + 1).create();
                PdfDocument.Page page = pdfDocument.startPage(pageInfo);

                try {
                View v = content;
                Canvas canvas = page.getCanvas();
                // The canvas is scaled before measuring, so the view is laid out at the full page
                // size but drawn at mScale. A scale of 0.5 places it in the top-left quarter.
                canvas.scale(mScale, mScale);
                int convertWidth = canvas.getWidth();
                int convertHeight = canvas.getHeight();
                // EXACTLY specs force the view to the page size whatever its own layout params
                // say.
                v.measure(View.MeasureSpec.makeMeasureSpec(convertWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(convertHeight, View.MeasureSpec.EXACTLY));
                v.layout(0, 0, convertWidth, convertHeight);
                v.draw(canvas);
                } finally {
                    // The page is finished even if drawing throws, since PdfDocument will not
                    // start another page while one is still open.
                    pdfDocument.finishPage(page);
                }
            }
        }

        public static File savePDFDocumentToStorage(PdfDocument pdfDocument, String filePath) throws IOException {

            File file;
            if (filePath != null && !filePath.isEmpty()) {
                file = new File(filePath);
            } else {
                // A null or empty path falls back to a temp file in the default temp directory.
                // Its name starts with the current time in milliseconds and ends with the suffix
                // "pdf".
                Long tsLong = new Date().getTime();
                file = File.createTempFile(tsLong.toString(), "pdf");
            }

            File parentFile = file.getParentFile();
            boolean parentDirectoryExists = parentFile.exists();
            // Missing parent directories are created. If that fails, the IllegalStateException
            // escapes to doInBackground.
            if (!parentDirectoryExists) {
                boolean mkDir = parentFile.mkdirs();
                if (!mkDir) {
                    throw new IllegalStateException("Couldn't create directory: " + parentFile);
                }
            }

            boolean fileExists = file.exists();
            if (fileExists) {
                // fileExists ends up true only when an old file could not be deleted. The write
                // then goes over that file instead of creating a new one.
                fileExists = !file.delete();
            }

            FileOutputStream fos = null;

            try {
                boolean createFile = fileExists;
                if (!fileExists) {
                    createFile = file.createNewFile();
                }

                fileExists = createFile;

                // Writes only when the file is present, either left over or freshly created.
                if (fileExists) {
                    fos = new FileOutputStream(file);
                    pdfDocument.writeTo(fos);
                    fos.close();
                    // The document is closed here after a successful write.
                    pdfDocument.close();
                }
                return file;
            } catch (IOException e) {
                e.printStackTrace();
                // Closes a stream left open by a failed write, then rethrows so doInBackground
                // records the exception.
                if (fos != null) {
                    fos.close();
                }
                throw e;
            }
        }
    }

    private static class APINotSupportedException extends Exception {
        private String mErrorMessage;

        /**
         * The message is kept only for toString. No message is passed to Exception, so
         * getMessage() returns null.
         */
        public APINotSupportedException(String errorMessage) {
            mErrorMessage = errorMessage;
        }

        @Override
        public String toString() {
            return "APINotSupportedException{" +
                    "mErrorMessage='" + mErrorMessage + '\'' +
                    '}';
        }
    }
}
