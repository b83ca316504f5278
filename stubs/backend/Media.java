// Stand-in for the app's backend (test server): generated images and small HTML pages.
package backend;

import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * GET /img/<id>.png: a small PNG in a colour derived from the id; /img/<id>.svg the same as SVG
 * (weather icons). GET /page/...: a tiny HTML page (news articles show their title and text),
 * the target of the link fields in the data.
 */
public final class Media implements Area {
    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.prefix("/img/", this::image);
        router.prefix("/page/", this::page);
    }

    static Color colour(String id) {
        float hue = (id.hashCode() & 0xffff) / 65536f;
        return Color.getHSBColor(hue, 0.45f, 0.85f);
    }

    private Reply image(Request req) throws IOException {
        String name = req.path.substring(req.path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        String id = dot < 0 ? name : name.substring(0, dot);
        Color c = colour(id);
        if (name.toLowerCase().endsWith(".svg")) {
            String svg = String.format("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"64\" height=\"64\" viewBox=\"0 0 64 64\">"
                    + "<circle cx=\"32\" cy=\"32\" r=\"24\" fill=\"#%02x%02x%02x\"/></svg>", c.getRed(), c.getGreen(), c.getBlue());
            return Reply.bytes(200, "image/svg+xml", svg.getBytes(StandardCharsets.UTF_8));
        }
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int dark = c.darker().getRGB();
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, (x / 8 + y / 8) % 2 == 0 ? c.getRGB() : dark);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Reply.bytes(200, "image/png", out.toByteArray());
    }

    private Reply page(Request req) {
        String[] parts = req.path.split("/");
        String title = req.path.substring("/page/".length());
        String text = "";
        if (parts.length >= 4 && parts[2].equalsIgnoreCase("lajmi")) {
            for (JsonObject a : News.feed(store)) {
                if (J.str(a, "NId", "").equals(parts[3])) {
                    title = J.str(a, "Title", "");
                    text = J.str(a, "SubTitle", "") + " (" + J.str(a, "PortalName", "") + ", "
                            + News.shownDate(J.str(a, "DateTime", "")) + ")";
                }
            }
        }
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head>"
                + "<body><h2>" + esc(title) + "</h2><p>" + esc(text) + "</p></body></html>");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
