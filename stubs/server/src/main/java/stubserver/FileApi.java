// Stand-in for the company's file host (part of stubs/server): GET and HEAD of the data files under
// files/ (firmware images, translations, videos, images, consent documents, help and buy links),
// with byte ranges. In text files, {{server}} stands for this server's own address.
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers GET and HEAD for a file resource, with the media type taken from its extension and
 * {{server}} filled in for text and JSON; a single byte range is served as 206 or refused as 416,
 * and a missing, malformed or empty Range header gets the whole file.
 */
final class FileApi {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");
    private static final Map<String, String> TYPES = Map.of("json", "application/json; charset=utf-8",
        "txt", "text/plain; charset=utf-8", "html", "text/html; charset=utf-8", "png", "image/png",
        "mp4", "video/mp4", "cyacd", "application/octet-stream");

    void handle(StubServer.Call call) throws IOException {
        if (!call.method.equals("GET") && !call.method.equals("HEAD")) throw new StubServer.Reply(405, "METHOD_NOT_ALLOWED", "GET a file");
        if (call.path.contains("..") || call.path.endsWith("/")) throw new StubServer.Reply(404, "NOT_FOUND", call.path);
        byte[] data = StubServer.resource(call.path);
        if (data == null) throw new StubServer.Reply(404, "NOT_FOUND", call.path);
        String name = call.path.substring(call.path.lastIndexOf('/') + 1);
        // Pages without an extension (the localized help links) are HTML.
        String type = name.contains(".") ? TYPES.getOrDefault(name.substring(name.lastIndexOf('.') + 1), "application/octet-stream") : TYPES.get("html");
        if (type.startsWith("text/") || type.startsWith("application/json")) {
            data = new String(data, StandardCharsets.UTF_8).replace("{{server}}", call.base).getBytes(StandardCharsets.UTF_8);
        }
        call.exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = call.header("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m == null || !m.matches() || (m.group(1).isEmpty() && m.group(2).isEmpty())) {
            call.send(200, type, data);
            return;
        }
        long length = data.length;
        long start;
        long end;
        if (m.group(1).isEmpty()) {
            start = Math.max(0, length - Long.parseLong(m.group(2)));
            end = length - 1;
        } else {
            start = Long.parseLong(m.group(1));
            end = m.group(2).isEmpty() ? length - 1 : Math.min(Long.parseLong(m.group(2)), length - 1);
        }
        if (start >= length || start > end) {
            call.exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
            call.send(416, null, null);
            return;
        }
        call.exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + length);
        call.send(206, type, Arrays.copyOfRange(data, (int) start, (int) end + 1));
    }
}
