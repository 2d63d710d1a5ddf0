package stubserver;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Files: the OSS-style upload (PUT /oss/bucket/key, then GET at the same URL), the STS-token call
 * that tells the app where to upload (ossEndpoint = base + "oss", domain = base + "oss/huanma/", so
 * the app's domain + objectKey is where the file is served), the update download, plain pages for
 * the H5 links this server hands out (/web/name), the agreements as rich text (api/agreement), and
 * the seed's pictures (/img/name.png: a plain placeholder, one solid colour per name).
 */
final class Files {
    private static final String BUCKET = "huanma";
    private final Map<String, byte[]> stored = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();

    Files(StubServer s) {
        s.post("hmkj/huanma-config/openapi/aliyun/getStsToken", q -> {
            User u = q.user();
            String dir = q.s("fileDir", "publish");
            return Json.obj("ossEndpoint", s.url() + "oss", "domain", s.url() + "oss/" + BUCKET + "/",
                    "accessKeyId", "stub-" + u.id, "accessKeySecret", "stub", "securityToken", Long.toHexString(s.nextId()),
                    "fileKey", "_" + dir + "_" + u.id + "_" + s.nextId());
        });
        s.route("PUT", "oss/**", q -> {
            if (q.rest.isEmpty() || q.raw.length == 0) return StubServer.Reply.error(400, "400", "empty upload");
            stored.put(q.rest, q.raw);
            String type = q.headers.getFirst("Content-Type");
            types.put(q.rest, type == null || type.startsWith("application/json") ? "image/jpeg" : type);
            return new StubServer.Reply(200, "text/plain", new byte[0]);
        });
        s.get("oss/**", q -> {
            byte[] b = stored.get(q.rest);
            return b == null ? StubServer.Reply.error(404, "404", "no such object") : new StubServer.Reply(200, types.get(q.rest), b);
        });
        s.get("img/**", q -> new StubServer.Reply(200, "image/png", placeholder(q.rest)));
        s.get("web/**", q -> new StubServer.Reply(200, "text/html; charset=UTF-8",
                ("<html><head><meta charset=\"utf-8\"><title>" + q.rest + "</title></head><body><h1>" + q.rest
                        + "</h1></body></html>").getBytes(StandardCharsets.UTF_8)));
        s.get("download/**", q -> new StubServer.Reply(200, "application/vnd.android.package-archive",
                ("stub package " + q.rest).getBytes(StandardCharsets.UTF_8)));
        // an agreement by id as the bean reads it: {title, content} without the envelope
        s.get("api/agreement", q -> {
            JsonObject a = Json.find(Json.list(s.seed.getAsJsonArray("agreements")), "id", q.s("id"));
            if (a == null) throw StubServer.fail("协议不存在");
            return StubServer.Reply.json(200, Json.obj("title", Json.s(a, "title"), "content", Json.s(a, "content")));
        });
    }

    /** A 64x64 PNG of one colour picked from the name. */
    private static byte[] placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
