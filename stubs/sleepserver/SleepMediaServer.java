/*
 * Replacement for the sleep-sound media server (the app names a remote host that no run or test
 * may call). Plain JDK HTTP server on this machine serving placeholder media for the paths the app
 * asks, under /app/AlarmClock/:
 *   sounds/NAME.ogg      a short generated tone (Ogg Vorbis made with sox when sox is installed,
 *                        otherwise 16-bit PCM WAV bytes generated here), pitch taken from NAME
 *   icon_sound/NAME.jpg  a plain coloured square, colour taken from NAME
 *   gif/sleep.gif        a plain dark picture
 * The app reads its address from DataSource.BASE_URL (system property "sleep.media.base", default
 * http://127.0.0.1:8089/app/AlarmClock/).
 * Start: java stubs/sleepserver/SleepMediaServer.java [port]   (port defaults to 8089)
 */
package sleepserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class SleepMediaServer {
    private static final String ROOT = "/app/AlarmClock/";
    private static final Map<String, byte[]> cache = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(ROOT, SleepMediaServer::handle);
        server.start();
        System.out.println("Sleep media server on http://127.0.0.1:" + port + ROOT);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(ROOT.length());
        String type = null;
        byte[] body = null;
        try {
            if (path.startsWith("sounds/") && path.endsWith(".ogg")) {
                body = cache.computeIfAbsent(path, p -> tone(name(p)));
                type = body.length > 4 && body[0] == 'O' ? "audio/ogg" : "audio/wav";
            } else if (path.startsWith("icon_sound/") && path.endsWith(".jpg")) {
                body = cache.computeIfAbsent(path, p -> picture(new Color(Math.abs(name(p).hashCode()) & 0xffffff), "jpg"));
                type = "image/jpeg";
            } else if (path.equals("gif/sleep.gif")) {
                body = cache.computeIfAbsent(path, p -> picture(new Color(0x1a237e), "gif"));
                type = "image/gif";
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static String name(String path) {
        return path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.'));
    }

    /** Three seconds of a sine tone whose pitch (200-500 Hz) comes from the sound's name. */
    private static byte[] tone(String name) {
        int hz = 200 + Math.abs(name.hashCode() % 300);
        try {
            Process sox = new ProcessBuilder("sox", "-n", "-r", "22050", "-c", "1", "-t", "ogg", "-",
                    "synth", "3", "sine", String.valueOf(hz), "vol", "0.3", "fade", "0.1", "3", "0.1").start();
            try (InputStream in = sox.getInputStream()) {
                byte[] ogg = in.readAllBytes();
                if (sox.waitFor() == 0 && ogg.length > 0) return ogg;
            }
        } catch (IOException | InterruptedException e) {
            // no sox here: fall back to WAV
        }
        int rate = 22050;
        int samples = rate * 3;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        wav.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 0.3 * Short.MAX_VALUE));
        }
        return wav.array();
    }

    private static byte[] picture(Color color, String format) {
        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 256; x++) {
            for (int y = 0; y < 256; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, format, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return out.toByteArray();
    }
}
