// Stand-in for the app's API server (not available): the in-memory data of one server, loaded from seed.json.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

class Store {
    final long now = System.currentTimeMillis() / 1000;
    final JsonObject seed;
    final List<JsonObject> games, gifts, comments, news, specials, tops, texts, goods, accounts, users, orders, points, messages, coupons;
    final Map<String, String> tokens = new HashMap<String, String>();
    final Map<String, String> sms = new HashMap<String, String>();
    final Map<String, String> claims = new LinkedHashMap<String, String>();
    final Set<String> likes = new HashSet<String>();
    private final Random random = new Random(20170101);
    private int nextId = 5000;

    Store() {
        seed = load();
        long midnight = midnight();
        games = list("games");
        gifts = list("gifts");
        comments = list("comments");
        news = list("news");
        specials = list("specials");
        tops = list("hometopper");
        texts = list("texthome");
        goods = list("goods");
        accounts = list("accounts");
        users = list("users");
        orders = list("orders");
        points = list("points");
        messages = list("messages");
        coupons = list("coupons");
        for (String name : seed.keySet()) {
            if (seed.get(name).isJsonArray()) times(seed.getAsJsonArray(name), midnight);
        }
        for (JsonObject c : comments) {
            for (JsonElement u : arr(c, "likes")) likes.add(u.getAsString() + "|" + s(c, "gc_id"));
        }
        for (JsonObject g : gifts) {
            for (JsonElement e : arr(g, "claimed")) {
                JsonObject cl = e.getAsJsonObject();
                claims.put(s(cl, "username") + "|" + s(g, "giftid"), s(cl, "code"));
            }
        }
    }

    private static JsonObject load() {
        try {
            InputStream in = Store.class.getResourceAsStream("/apiserver/seed.json");
            if (in == null) {
                String path = System.getProperty("apiserver.seed", "stubs/apiserver/seed.json");
                File f = new File(path);
                if (!f.exists()) f = new File("/work/main/stubs/apiserver/seed.json");
                in = Files.newInputStream(f.toPath());
            }
            try {
                return JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            throw new IllegalStateException("apiserver seed.json not readable", e);
        }
    }

    static long midnight() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /** Seed times are relative: "ago" = hours before start-up, "day"/"hour" = calendar day from today. */
    private void times(JsonArray a, long midnight) {
        for (JsonElement e : a) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject();
            if (o.has("ago")) o.addProperty("create_time", now - (long) (o.get("ago").getAsDouble() * 3600));
            if (o.has("day")) o.addProperty("starttime", midnight + o.get("day").getAsLong() * 86400 + (long) (o.get("hour").getAsDouble() * 3600));
            for (String k : o.keySet()) {
                if (o.get(k).isJsonArray()) times(o.getAsJsonArray(k), midnight);
            }
        }
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        if (seed.has(name)) for (JsonElement e : seed.getAsJsonArray(name)) l.add(e.getAsJsonObject());
        return l;
    }

    int newId() {
        return ++nextId;
    }

    String newToken(JsonObject user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, s(user, "username"));
        return t;
    }

    String newSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(mobile, code);
        return code;
    }

    JsonObject userByToken(String token) {
        return token == null ? null : find(users, "username", tokens.get(token));
    }

    JsonObject game(String id) {
        return find(games, "gameid", id);
    }

    int rate() {
        return i(seed.getAsJsonObject("share"), "gold_convert_rate");
    }

    /** Adds a points entry: kind 1 = earned (give_integral), kind 2 = spent (integral). */
    JsonObject logPoints(JsonObject user, int kind, String type, int amount) {
        JsonObject p = new JsonObject();
        p.addProperty("id", newId());
        p.addProperty("username", s(user, "username"));
        p.addProperty("kind", kind);
        p.addProperty("type", type);
        p.addProperty(kind == 1 ? "give_integral" : "integral", amount);
        p.addProperty("create_time", System.currentTimeMillis() / 1000);
        points.add(0, p);
        user.addProperty("myintegral", i(user, "myintegral") + (kind == 1 ? amount : -amount));
        return p;
    }

    static JsonObject find(List<JsonObject> l, String key, String val) {
        if (val == null) return null;
        for (JsonObject o : l) if (val.equals(s(o, key))) return o;
        return null;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k).deepCopy());
    }

    static JsonArray arr(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }
}
