/*
 * Stand-in for the media side of the app's back end, which can't be had: HLS streams worked out
 * from streams.json (served only to requests that carry a Referer, as the app's WebviewControl
 * refetches them), small generated PNG images, and the static pages under data/www.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

final class Media {

    private static final Map<String, String> TYPES = Map.of("html", "text/html; charset=utf-8",
            "js", "text/javascript; charset=utf-8", "css", "text/css; charset=utf-8", "png", "image/png");

    private Media() {
    }

    /** streams/NAME.m3u8 is the playlist of NAME; streams/NAME-N.ts its segment N. */
    static void stream(HttpExchange ex, String file, Map<String, JsonObject> streams) throws IOException {
        String referer = ex.getRequestHeaders().getFirst("Referer");
        if (referer == null || referer.isBlank()) {
            StandInServer.send(ex, 403, "text/plain; charset=utf-8", "403 Forbidden".getBytes(UTF_8));
            return;
        }
        boolean playlist = file.endsWith(".m3u8");
        int cut = playlist ? file.length() - 5 : file.endsWith(".ts") ? file.lastIndexOf('-') : -1;
        JsonObject s = cut > 0 ? streams.get(file.substring(0, cut)) : null;
        if (s == null) {
            notFound(ex);
            return;
        }
        int segments = s.get("segments").getAsInt();
        int duration = s.get("duration").getAsInt();
        if (playlist) {
            StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:")
                    .append(duration).append("\n#EXT-X-MEDIA-SEQUENCE:0\n");
            for (int i = 0; i < segments; i++) {
                m3u8.append("#EXTINF:").append(duration).append(".0,\n")
                        .append(file, 0, cut).append('-').append(i).append(".ts\n");
            }
            if (!s.get("live").getAsBoolean()) m3u8.append("#EXT-X-ENDLIST\n");
            StandInServer.send(ex, 200, "application/vnd.apple.mpegurl", m3u8.toString().getBytes(UTF_8));
            return;
        }
        String n = file.substring(cut + 1, file.length() - 3);
        if (!n.matches("\\d{1,6}") || Integer.parseInt(n) >= segments) {
            notFound(ex);
            return;
        }
        // One MPEG-TS null packet: sync byte 0x47, PID 0x1FFF, then stuffing.
        byte[] packet = new byte[188];
        Arrays.fill(packet, (byte) 0xFF);
        packet[0] = 0x47;
        packet[1] = 0x1F;
        packet[3] = 0x10;
        StandInServer.send(ex, 200, "video/mp2t", packet);
    }

    /** A 32x32 square whose colour comes from the path, so each logo or thumbnail differs. */
    static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = path.hashCode() & 0xFFFFFF;
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 32; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The file of data/www at that path, if there is one. */
    static void file(HttpExchange ex, Path www, String path) throws IOException {
        Path p = www.resolve(path.substring(1)).normalize();
        String type = TYPES.get(path.substring(path.lastIndexOf('.') + 1));
        if (!p.startsWith(www) || !Files.isRegularFile(p) || type == null) {
            notFound(ex);
        } else {
            StandInServer.send(ex, 200, type, Files.readAllBytes(p));
        }
    }

    private static void notFound(HttpExchange ex) throws IOException {
        StandInServer.send(ex, 404, "text/plain; charset=utf-8", "404 Not Found".getBytes(UTF_8));
    }
}
