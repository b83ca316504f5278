// Stand-in for the app's backend (test server): pictures and small HTML pages.
package backend;

import com.google.gson.JsonObject;

/**
 * GET /img/<id>.png (or .svg, the weather icons): the picture the store holds for the id, uploaded
 * or a seed file of data/img; 404 for an id it does not hold. GET /page/...: a tiny HTML page (news
 * articles show their title and text), the target of the link fields in the data.
 */
public final class Media implements Area {
    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.prefix("/img/", this::image);
        router.prefix("/page/", this::page);
    }

    private Reply image(Request req) {
        String name = req.path.substring(req.path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        Object[] picture = store.picture(dot < 0 ? name : name.substring(0, dot));
        return picture == null ? Reply.notFound() : Reply.bytes(200, (String) picture[0], (byte[]) picture[1]);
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
