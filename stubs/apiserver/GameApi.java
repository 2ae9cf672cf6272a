// Stand-in for the app's API server (not available): home feed, game lists and detail, comments, news.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static apiserver.Store.arr;
import static apiserver.Store.i;
import static apiserver.Store.s;

class GameApi extends Api {
    GameApi(Store st) {
        super(st);
    }

    @Override
    String[] paths() {
        return new String[]{"homepage", "game/speciallist", "game/list", "game/detail", "game/commentlist",
                "game/comment", "game/commentlike", "news/list", "news/webdetail/"};
    }

    @Override
    Object call(String path, Req r) throws Req.Refusal {
        switch (path) {
            case "homepage": return homepage(r);
            case "game/speciallist": return specials(r);
            case "game/list": return r.s("server").equals("2") ? servers(r) : games(r);
            case "game/detail": return bean(st, r, game(r), true);
            case "game/commentlist": return commentList(r);
            case "game/comment": return comment(r);
            case "game/commentlike": return like(r);
            case "news/list": return newsList(r);
            default: return newsPage(r);
        }
    }

    private JsonObject game(Req r) throws Req.Refusal {
        JsonObject g = st.game(r.s("gameid"));
        if (g == null) throw Req.no("游戏不存在");
        return g;
    }

    /** A game as the app's GameBean; detail adds serlist, msg, giftlist and the booking fields. */
    static JsonObject bean(Store st, Req r, JsonObject g, boolean detail) {
        JsonObject o = new JsonObject();
        Store.copy(g, o, "gameid", "gamename", "oneword", "size", "type", "typeid", "mem_rate", "downcnt", "bookcount", "packagename", "desc");
        o.addProperty("icon", r.img(s(g, "icon")));
        o.add("image", r.imgs(arr(g, "image")));
        JsonObject score = new JsonObject();
        score.addProperty("total_score", score(st, g));
        o.add("total_score", score);
        int gifts = 0, selling = 0;
        for (JsonObject gift : st.gifts) if (s(gift, "gameid").equals(s(g, "gameid"))) gifts++;
        for (JsonObject a : st.accounts) if (s(a, "gameid").equals(s(g, "gameid")) && i(a, "status") == 2) selling++;
        o.addProperty("giftcnt", gifts);
        o.addProperty("count", selling);
        o.addProperty("downlink", "http://" + r.host + "/files/" + s(g, "gameid") + ".apk");
        if (detail) {
            JsonArray ser = new JsonArray();
            for (JsonObject sv : sorted(arr(g, "servers"))) ser.add(server(sv));
            o.add("serlist", ser);
            JsonArray msg = new JsonArray();
            for (JsonObject n : st.news) {
                if (!s(n, "gameid").equals(s(g, "gameid"))) continue;
                JsonObject m = new JsonObject();
                Store.copy(n, m, "id", "title");
                msg.add(m);
            }
            o.add("msg", msg);
            JsonArray giftlist = new JsonArray();
            for (JsonObject gift : st.gifts) if (s(gift, "gameid").equals(s(g, "gameid"))) giftlist.add(GiftApi.bean(st, r, gift, r.user()));
            o.add("giftlist", giftlist);
            Store.copy(g, o, "gift_explain", "draw_time", "useMethod", "draw_status");
        }
        return o;
    }

    private static List<JsonObject> sorted(JsonArray servers) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonElement e : servers) l.add(e.getAsJsonObject());
        Collections.sort(l, Req.by("starttime", false));
        return l;
    }

    /** StartServerInfo: status "1" = opened, "2" = not yet. */
    private static JsonObject server(JsonObject sv) {
        JsonObject o = new JsonObject();
        Store.copy(sv, o, "serid", "sername");
        o.addProperty("starttime", s(sv, "starttime"));
        o.addProperty("status", Long.parseLong(s(sv, "starttime")) <= System.currentTimeMillis() / 1000 ? "1" : "2");
        return o;
    }

    /** Average comment score (1..5, one decimal); the seed's score when there are no comments. */
    static double score(Store st, JsonObject g) {
        int n = 0, sum = 0;
        for (JsonObject c : st.comments) {
            if (s(c, "gameid").equals(s(g, "gameid"))) {
                n++;
                sum += i(c, "score");
            }
        }
        return n == 0 ? Store.d(g, "score") : Math.round(sum * 10.0 / n) / 10.0;
    }

    private JsonObject homepage(Req r) {
        JsonObject o = new JsonObject();
        o.add("hometopper", ads(r, st.tops));
        o.add("texthome", ads(r, st.texts));
        List<JsonObject> fresh = new ArrayList<JsonObject>();
        for (JsonObject g : st.games) if (i(g, "isnew") == 1) fresh.add(bean(st, r, g, false));
        Collections.sort(fresh, Req.by("bookcount", true));
        JsonObject ng = new JsonObject();
        ng.addProperty("count", fresh.size());
        JsonArray list = new JsonArray();
        for (JsonObject g : fresh) list.add(g);
        ng.add("list", list);
        o.add("newgame", ng);
        return o;
    }

    /** AdImage {name, content, type "1" web / "2" game / "3" gift / "4" coupon, url, target, image}. */
    private static JsonObject ads(Req r, List<JsonObject> ads) {
        JsonArray list = new JsonArray();
        for (JsonObject a : ads) {
            JsonObject o = new JsonObject();
            Store.copy(a, o, "name", "content", "target");
            o.addProperty("type", s(a, "type"));
            o.addProperty("url", s(a, "url").length() == 0 || s(a, "url").startsWith("http") ? s(a, "url") : r.url(s(a, "url")));
            o.addProperty("image", r.img(s(a, "image")));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    private JsonObject specials(Req r) {
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonObject sp : st.specials) {
            JsonObject o = new JsonObject();
            Store.copy(sp, o, "id", "title", "icon_app_id");
            o.addProperty("image", r.img(s(sp, "image")));
            JsonArray list = new JsonArray();
            for (JsonElement id : arr(sp, "games")) list.add(bean(st, r, st.game(id.getAsString()), false));
            JsonObject gl = new JsonObject();
            gl.addProperty("count", list.size());
            gl.add("list", list);
            o.add("game_list", gl);
            all.add(o);
        }
        return r.page(all, 5);
    }

    /** Filters: head_type 1 downloads / 2 sales / 3 searches (ranking: games with a count, most first), type (typeid or tag), specialid, keyword. */
    private JsonObject games(Req r) {
        List<JsonObject> all = new ArrayList<JsonObject>();
        JsonObject special = r.has("specialid") ? Store.find(st.specials, "id", r.s("specialid")) : null;
        String[] sorts = {"", "downcnt", "paycnt", "searchcnt"};
        int head = r.i("head_type", 0);
        for (JsonObject g : st.games) {
            if (head > 0 && head < sorts.length && Store.d(g, sorts[head]) <= 0) continue;
            String type = r.s("type");
            if (r.has("type") && !type.equals(s(g, "typeid")) && !("," + s(g, "type") + ",").contains("," + type + ",")) continue;
            if (r.has("keyword") && !s(g, "gamename").contains(r.s("keyword"))) continue;
            if (r.has("specialid") && (special == null || !arr(special, "games").contains(g.get("gameid")))) continue;
            all.add(g);
        }
        if (head > 0 && head < sorts.length) Collections.sort(all, Req.by(sorts[head], true));
        List<JsonObject> beans = new ArrayList<JsonObject>();
        for (JsonObject g : all) beans.add(bean(st, r, g, false));
        return r.page(beans, 20);
    }

    /** server=2: one row per server opening (game fields + serid, sername, starttime, status); server_type 1 today, 2 later, 3 before today. */
    private JsonObject servers(Req r) {
        long today = Store.midnight();
        int type = r.i("server_type", 1);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject g : st.games) {
            if (r.has("gameid") && !r.s("gameid").equals(s(g, "gameid"))) continue;
            for (JsonObject sv : sorted(arr(g, "servers"))) {
                long t = Long.parseLong(s(sv, "starttime"));
                int when = t < today ? 3 : t < today + 86400 ? 1 : 2;
                if (when != type) continue;
                JsonObject o = bean(st, r, g, false);
                JsonObject info = server(sv);
                for (String k : info.keySet()) o.add(k, info.get(k));
                rows.add(o);
            }
        }
        Collections.sort(rows, Req.by("starttime", type == 3));
        return r.page(rows, 20);
    }

    private JsonObject commentList(Req r) throws Req.Refusal {
        JsonObject g = game(r);
        JsonObject viewer = r.user();
        List<JsonObject> list = new ArrayList<JsonObject>();
        int[] stars = new int[6];
        for (JsonObject c : st.comments) {
            if (!s(c, "gameid").equals(s(g, "gameid"))) continue;
            list.add(comment(r, c, viewer));
            stars[Math.max(1, Math.min(5, i(c, "score")))]++;
        }
        Collections.sort(list, Req.by("create_time", true));
        JsonObject o = r.page(list, 10);
        o.addProperty("total_score", score(st, g));
        for (int k = 1; k <= 5; k++) o.addProperty("star" + k, list.isEmpty() ? 0 : Math.round(stars[k] * 100.0 / list.size()) / 100.0);
        return o;
    }

    /** Comment {gc_id, gameid, username, portrait, cont, score, create_time (s), status 2 = liked by the viewer else 0, likecnt}. */
    private JsonObject comment(Req r, JsonObject c, JsonObject viewer) {
        JsonObject o = new JsonObject();
        Store.copy(c, o, "gc_id", "gameid", "cont", "score", "create_time");
        JsonObject author = Store.find(st.users, "username", s(c, "username"));
        o.addProperty("username", author == null ? s(c, "username") : s(author, "nickname"));
        o.addProperty("portrait", r.img(author == null ? "head_" + s(c, "username") : s(author, "portrait")));
        o.addProperty("status", viewer != null && st.likes.contains(s(viewer, "username") + "|" + s(c, "gc_id")) ? 2 : 0);
        int n = 0;
        for (String l : st.likes) if (l.endsWith("|" + s(c, "gc_id"))) n++;
        o.addProperty("likecnt", n);
        return o;
    }

    private JsonObject comment(Req r) throws Req.Refusal {
        JsonObject u = r.needUser();
        JsonObject g = game(r);
        if (r.s("content").length() == 0) throw Req.no("评论内容不能为空");
        int score = r.i("score", 0);
        if (score < 1 || score > 5) throw Req.no("请先选择1到5星的评分");
        JsonObject c = new JsonObject();
        c.addProperty("gc_id", st.newId());
        c.add("gameid", g.get("gameid"));
        c.addProperty("username", s(u, "username"));
        c.addProperty("score", score);
        c.addProperty("cont", r.s("content"));
        c.addProperty("create_time", System.currentTimeMillis() / 1000);
        st.comments.add(c);
        r.msg = "发表成功";
        return comment(r, c, u);
    }

    /** The app sends type 1 to cancel a like (its comment status was 2) and type 0 to like. */
    private JsonObject like(Req r) throws Req.Refusal {
        JsonObject u = r.needUser();
        JsonObject c = Store.find(st.comments, "gc_id", r.s("commentid"));
        if (c == null) throw Req.no("评论不存在");
        String key = s(u, "username") + "|" + s(c, "gc_id");
        if ("1".equals(r.s("type"))) {
            st.likes.remove(key);
            r.msg = "已取消";
        } else {
            st.likes.add(key);
            r.msg = "已点赞";
        }
        return comment(r, c, u);
    }

    private JsonObject newsList(Req r) {
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonObject n : st.news) {
            if (r.has("catalog") && !r.s("catalog").equals(s(n, "catalog"))) continue;
            if (r.has("gameid") && !r.s("gameid").equals(s(n, "gameid"))) continue;
            JsonObject o = new JsonObject();
            Store.copy(n, o, "id", "gameid", "catalog", "catalogname", "title", "summary", "create_time");
            JsonObject g = st.game(s(n, "gameid"));
            o.addProperty("gamename", s(g, "gamename"));
            o.addProperty("image", r.img(s(n, "image")));
            o.addProperty("url", r.url("news/webdetail/" + s(n, "id")));
            all.add(o);
        }
        Collections.sort(all, Req.by("create_time", true));
        return r.page(all, 20);
    }

    private Req.Html newsPage(Req r) {
        JsonObject n = Store.find(st.news, "id", r.s("_id"));
        if (n == null) return new Req.Html("资讯不存在", "<p>该资讯不存在或已删除。</p>");
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(s(n, "create_time")) * 1000));
        return new Req.Html(s(n, "title"), "<p>" + s(n, "catalogname") + " · " + date + "</p>" + s(n, "content"));
    }
}
