// Stand-in for the phone's native PDF writer (the native part of android.graphics.pdf.PdfDocument),
// which Robolectric does not run; one of the phone's stand-ins of stubs/phone, which the start and the
// PDF tests register; for Robolectric's native graphics mode. Each page is drawn on a bitmap
// canvas of the page's size, the texts drawn on it are kept (TextCapture), and writeTo writes the
// finished pages as a plain PDF: one page object per page, with its texts as lines of text.
package phonesim;

import android.graphics.BaseCanvas;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowNativeBaseCanvas;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Starts each page on a raster canvas of the page's size, keeps the non-blank texts drawn on it by
 * canvas handle, moves them to the page lists in finishPage, and in nativeWriteTo writes only
 * those texts; unlike Android's native writer, which renders all that is drawn, shapes, images,
 * paints and text positions are lost.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /** Keeps each page's bitmap alive while its canvas draws on it, by canvas handle. */
    private static final Map<Long, Bitmap> bitmaps = new HashMap<>();

    @RealObject
    private PdfDocument real;
    private final List<PdfDocument.PageInfo> pageInfos = new ArrayList<>();
    private final List<List<String>> pageTexts = new ArrayList<>();

    @Implementation
    protected long nativeCreateDocument() {
        // A fixed handle, where the native call makes a new document; the document argument of the
        // native methods below is ignored.
        return 1L;
    }

    @Implementation
    protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        long nativeBitmap = ReflectionHelpers.callInstanceMethod(bitmap, "getNativeInstance");
        long canvas = ReflectionHelpers.callStaticMethod(Canvas.class, "nInitRaster",
                ClassParameter.from(long.class, nativeBitmap));
        bitmaps.put(canvas, bitmap);
        return canvas;
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        long canvas = ReflectionHelpers.getField(page.getCanvas(), "mNativeCanvasWrapper");
        List<String> texts = TextCapture.drawn.remove(canvas);
        pageInfos.add(page.getInfo());
        pageTexts.add(texts == null ? new ArrayList<>() : texts);
        bitmaps.remove(canvas);
        reflector(PdfDocumentReflector.class, real).finishPage(page);
    }

    /**
     * Empty, unlike the native call, which ends the page in the native document.
     */
    @Implementation
    protected void nativeFinishPage(long document) {
    }

    @Implementation
    protected void nativeClose(long document) {
    }

    /** Objects: 1 catalog, 2 page tree, 3 font, then a page and its content stream for each page. */
    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        // The chunk buffer is ignored; each text becomes its own line in 8-point Helvetica, 10
        // points further down the page than the one before, wherever it was drawn.
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pageInfos.size(); i++) kids.append(i == 0 ? "" : " ").append(4 + 2 * i).append(" 0 R");
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pageInfos.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int i = 0; i < pageInfos.size(); i++) {
            PdfDocument.PageInfo info = pageInfos.get(i);
            StringBuilder content = new StringBuilder();
            List<String> texts = pageTexts.get(i);
            for (int line = 0; line < texts.size(); line++) {
                content.append(line == 0 ? "" : "\n").append("BT /F1 8 Tf 10 ").append(info.getPageHeight() - 10 * (line + 1))
                        .append(" Td (").append(escape(texts.get(line))).append(") Tj ET");
            }
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + info.getPageWidth() + " " + info.getPageHeight()
                    + "] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + content.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n"
                    + content + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        out.write(pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    private static String escape(String text) {
        StringBuilder escaped = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '\\' || c == '(' || c == ')') escaped.append('\\');
            // Characters below 32 or above 255 become '?', where the native writer draws their
            // glyphs.
            escaped.append(c >= 32 && c <= 255 ? c : '?');
        }
        return escaped.toString();
    }

    /**
     * Robolectric's native canvas, drawing all as it does, and keeping the texts drawn on each
     * canvas, by canvas handle.
     */
    @Implements(value = BaseCanvas.class, callNativeMethodsByDefault = true)
    public static class TextCapture extends ShadowNativeBaseCanvas {
        static final Map<Long, List<String>> drawn = new HashMap<>();

        private static void keep(long canvas, String text) {
            if (!text.trim().isEmpty()) drawn.computeIfAbsent(canvas, c -> new ArrayList<>()).add(text);
        }

        /** The native method itself, as Robolectric binds it, for the methods that this shadow takes. */
        private static void drawNatively(String name, Object... args) {
            for (Method method : BaseCanvas.class.getDeclaredMethods()) {
                if (method.getName().equals("$$robo$$" + name + "$nativeBinding") && method.getParameterCount() == args.length
                        && method.getParameterTypes()[1].isInstance(args[1])) {
                    method.setAccessible(true);
                    try {
                        method.invoke(null, args);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    return;
                }
            }
        }

        @Implementation
        protected static void nDrawText(long canvas, char[] text, int index, int count, float x, float y, int flags, long paint) {
            keep(canvas, new String(text, index, count));
            drawNatively("nDrawText", canvas, text, index, count, x, y, flags, paint);
        }

        @Implementation
        protected static void nDrawText(long canvas, String text, int start, int end, float x, float y, int flags, long paint) {
            keep(canvas, text.substring(start, end));
            drawNatively("nDrawText", canvas, text, start, end, x, y, flags, paint);
        }

        @Implementation
        protected static void nDrawTextRun(long canvas, String text, int start, int end, int contextStart, int contextEnd,
                float x, float y, boolean isRtl, long paint) {
            keep(canvas, text.substring(start, end));
            drawNatively("nDrawTextRun", canvas, text, start, end, contextStart, contextEnd, x, y, isRtl, paint);
        }

        @Implementation
        protected static void nDrawTextRun(long canvas, char[] text, int index, int count, int contextIndex, int contextCount,
                float x, float y, boolean isRtl, long paint, long measuredText) {
            keep(canvas, new String(text, index, count));
            drawNatively("nDrawTextRun", canvas, text, index, count, contextIndex, contextCount, x, y, isRtl, paint, measuredText);
        }
    }

    @ForType(PdfDocument.class)
    interface PdfDocumentReflector {
        @Direct
        void finishPage(PdfDocument.Page page);
    }
}
