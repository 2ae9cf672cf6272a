// Stand-in for the app's API server (not available): one request's params, user and paging, plus the refusal and HTML reply types.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class Req {
    final Store st;
    final Map<String, String> p;
    final String host;
    String msg = "成功";

    Req(Store st, Map<String, String> p, String host) {
        this.st = st;
        this.p = p;
        this.host = host;
    }

    /** A param, trimmed; the first of several names that is present. */
    String s(String... names) {
        for (String n : names) {
            String v = p.get(n);
            if (v != null && v.trim().length() > 0) return v.trim();
        }
        return "";
    }

    int i(String name, int def) {
        try {
            return Integer.parseInt(s(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A filter param: empty and "0" mean no filter. */
    boolean has(String name) {
        String v = s(name);
        return v.length() > 0 && !"0".equals(v);
    }

    JsonObject user() {
        return st.userByToken(p.get("token"));
    }

    JsonObject needUser() throws Refusal {
        JsonObject u = user();
        if (u == null) throw new Refusal(1002, "请先登录");
        return u;
    }

    String img(String name) {
        if (name == null || name.length() == 0 || name.startsWith("http")) return name;
        try {
            return "http://" + host + "/img/" + URLEncoder.encode(name, "UTF-8") + ".png";
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    JsonArray imgs(JsonArray names) {
        JsonArray a = new JsonArray();
        for (JsonElement e : names) a.add(img(e.getAsString()));
        return a;
    }

    String url(String path) {
        return "http://" + host + "/api/" + path;
    }

    /** {count, list} of one page of all, by params page (from 1) and offset (page size). */
    JsonObject page(List<JsonObject> all, int defOffset) {
        int page = Math.max(1, i("page", 1));
        int offset = Math.min(100, Math.max(1, i("offset", defOffset)));
        JsonArray list = new JsonArray();
        for (int k = (page - 1) * offset; k < all.size() && k < page * offset; k++) list.add(all.get(k));
        JsonObject o = new JsonObject();
        o.addProperty("count", all.size());
        o.add("list", list);
        return o;
    }

    static Comparator<JsonObject> by(final String key, final boolean desc) {
        return new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = Double.compare(Store.d(a, key), Store.d(b, key));
                return desc ? -c : c;
            }
        };
    }

    static Refusal no(String msg) {
        return new Refusal(400, msg);
    }

    static class Refusal extends Exception {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Html {
        final String body;

        Html(String title, String content) {
            body = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + content + "</body></html>";
        }
    }
}
