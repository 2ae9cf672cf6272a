// Stand-in for the app's API server (not available): gift lists and claiming gift codes; coupons.
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static apiserver.Store.arr;
import static apiserver.Store.s;

class GiftApi extends Api {
    GiftApi(Store st) {
        super(st);
    }

    @Override
    String[] paths() {
        return new String[]{"gift/list", "gift/detail", "user/gift/add", "user/gift/list", "coupon/detail"};
    }

    @Override
    Object call(String path, Req r) throws Req.Refusal {
        switch (path) {
            case "gift/list": {
                List<JsonObject> all = new ArrayList<JsonObject>();
                for (JsonObject g : st.gifts) {
                    if (!r.has("gameid") || r.s("gameid").equals(s(g, "gameid"))) all.add(bean(st, r, g, r.user()));
                }
                return r.page(all, 20);
            }
            case "gift/detail":
                return bean(st, r, gift(r), r.user());
            case "user/gift/add":
                return claim(r);
            case "coupon/detail": {
                JsonObject c = Store.find(st.coupons, "id", r.s("couponid"));
                if (c == null) throw Req.no("代金券不存在");
                return c;
            }
            default: {
                JsonObject u = r.needUser();
                List<JsonObject> all = new ArrayList<JsonObject>();
                for (Map.Entry<String, String> c : st.claims.entrySet()) {
                    if (c.getKey().startsWith(s(u, "username") + "|")) {
                        all.add(0, bean(st, r, Store.find(st.gifts, "giftid", c.getKey().substring(c.getKey().indexOf('|') + 1)), u));
                    }
                }
                return r.page(all, 20);
            }
        }
    }

    private JsonObject gift(Req r) throws Req.Refusal {
        JsonObject g = Store.find(st.gifts, "giftid", r.s("giftid"));
        if (g == null) throw Req.no("礼包不存在");
        return g;
    }

    static int remain(Store st, JsonObject gift) {
        int n = 0;
        for (JsonElement code : arr(gift, "codes")) if (!st.claims.containsValue(code.getAsString())) n++;
        return n;
    }

    /** GiftListItem {giftid, gameid, gamename, icon, giftname, content, total, remain, starttime, endtime, giftcode (the viewer's, if claimed)}. */
    static JsonObject bean(Store st, Req r, JsonObject g, JsonObject viewer) {
        JsonObject o = new JsonObject();
        Store.copy(g, o, "giftid", "gameid", "giftname", "content", "starttime", "endtime");
        JsonObject game = st.game(s(g, "gameid"));
        o.addProperty("gamename", s(game, "gamename"));
        o.addProperty("icon", r.img(s(game, "icon")));
        o.addProperty("total", arr(g, "codes").size());
        o.addProperty("remain", remain(st, g));
        String code = viewer == null ? null : st.claims.get(s(viewer, "username") + "|" + s(g, "giftid"));
        if (code != null) o.addProperty("giftcode", code);
        return o;
    }

    /** One unused code per user and gift; claiming again answers the same code. */
    private JsonObject claim(Req r) throws Req.Refusal {
        JsonObject u = r.needUser();
        JsonObject g = gift(r);
        String key = s(u, "username") + "|" + s(g, "giftid");
        if (st.claims.containsKey(key)) {
            r.msg = "您已领取过该礼包";
            return bean(st, r, g, u);
        }
        for (JsonElement code : arr(g, "codes")) {
            if (!st.claims.containsValue(code.getAsString())) {
                st.claims.put(key, code.getAsString());
                r.msg = "领取成功";
                return bean(st, r, g, u);
            }
        }
        throw Req.no("礼包已领完");
    }
}
