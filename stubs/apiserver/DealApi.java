// Stand-in for the app's API server (not available): account trading (listings, my games and sub-accounts, selling); buying is billing and stays unpaid.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static apiserver.Store.arr;
import static apiserver.Store.i;
import static apiserver.Store.s;

class DealApi extends Api {
    DealApi(Store st) {
        super(st);
    }

    @Override
    String[] paths() {
        return new String[]{"deal/account/list", "deal/account/read", "deal/account/get_games", "deal/account/game_list",
                "deal/account/sell_list", "deal/account/buy_list", "deal/account/get_accounts", "deal/account/add",
                "deal/account/edit", "account/buy"};
    }

    @Override
    Object call(String path, Req r) throws Req.Refusal {
        switch (path) {
            case "deal/account/list": return list(r);
            case "deal/account/read": return read(r, listing(r.s("id")));
            case "deal/account/get_games": return myGames(r);
            case "deal/account/game_list": return gameList(r);
            case "deal/account/sell_list": return mine(r, "seller");
            case "deal/account/buy_list": return mine(r, "buyer");
            case "deal/account/get_accounts": return subAccounts(r);
            case "deal/account/add": return save(r, null);
            case "deal/account/edit": return save(r, listing(r.s("id")));
            default: return buy(r);
        }
    }

    private JsonObject listing(String id) throws Req.Refusal {
        JsonObject a = Store.find(st.accounts, "id", id);
        if (a == null) throw Req.no("商品不存在");
        return a;
    }

    /** ShopListBean.DataBean.ListBean; status 1 reviewing, 2 on sale, 3 off, 4 sold, 5 rejected. */
    private JsonObject bean(Req r, JsonObject a) {
        JsonObject o = new JsonObject();
        Store.copy(a, o, "id", "gameid", "mg_mem_id", "servername", "charge", "title", "description", "status", "create_time", "order_id", "payway");
        JsonObject g = st.game(s(a, "gameid"));
        JsonObject seller = Store.find(st.users, "username", s(a, "seller"));
        o.addProperty("gamename", s(g, "gamename"));
        o.addProperty("icon", r.img(s(g, "icon")));
        o.add("mem_id", seller.get("mem_id"));
        o.addProperty("nickname", s(seller, "nickname"));
        o.addProperty("total_price", String.format(Locale.US, "%.2f", Store.d(a, "total_price")));
        o.add("image", r.imgs(arr(a, "images")));
        return o;
    }

    /** Listing detail: is_self 1 = someone else's (buy shown), 2 = the viewer's own; order.is_buy / is_sell 2 = traded. */
    private JsonObject read(Req r, JsonObject a) {
        JsonObject o = bean(r, a);
        JsonObject u = r.user();
        String viewer = u == null ? "" : s(u, "username");
        o.addProperty("is_self", viewer.equals(s(a, "seller")) ? 2 : 1);
        JsonObject order = new JsonObject();
        order.addProperty("is_buy", viewer.length() > 0 && viewer.equals(s(a, "buyer")) ? 2 : 1);
        order.addProperty("is_sell", i(a, "status") == 4 ? 2 : 1);
        o.add("order", order);
        return o;
    }

    /** On-sale listings; filters gameid, keyword; sort add_time (default) / price_desc / price_asc. */
    private JsonObject list(Req r) {
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonObject a : st.accounts) {
            if (i(a, "status") != 2) continue;
            if (r.has("gameid") && !r.s("gameid").equals(s(a, "gameid"))) continue;
            if (r.has("keyword") && !(s(a, "title") + s(st.game(s(a, "gameid")), "gamename")).contains(r.s("keyword"))) continue;
            all.add(a);
        }
        String sort = r.s("sort");
        Collections.sort(all, sort.startsWith("price") ? Req.by("total_price", sort.equals("price_desc")) : Req.by("create_time", true));
        List<JsonObject> beans = new ArrayList<JsonObject>();
        for (JsonObject a : all) beans.add(bean(r, a));
        return r.page(beans, 10);
    }

    /** The user's listings (sell_list; status is SaleOutFragment's tab: 1 not sold, i.e. reviewing / on sale / off / rejected,
     * 2 sold) or purchases (buy_list). */
    private JsonObject mine(Req r, String role) throws Req.Refusal {
        JsonObject u = r.needUser();
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonObject a : st.accounts) {
            if (!s(a, role).equals(s(u, "username"))) continue;
            if (r.has("status") && (i(a, "status") == 4) != "2".equals(r.s("status"))) continue;
            all.add(a);
        }
        Collections.sort(all, Req.by("create_time", true));
        List<JsonObject> beans = new ArrayList<JsonObject>();
        for (JsonObject a : all) beans.add(read(r, a));
        return r.page(beans, 10);
    }

    /** MyGameBean.DataBean.ListBean {gameid, gamename, icon, oneword, typeid, typename (the game's first tag), count (accounts on sale)}. */
    private JsonObject gameRow(Req r, JsonObject g) {
        JsonObject b = GameApi.bean(st, r, g, false);
        JsonObject o = new JsonObject();
        Store.copy(b, o, "gameid", "gamename", "icon", "oneword", "typeid", "count");
        o.addProperty("typename", s(b, "type").split(",")[0]);
        return o;
    }

    /** The games the user plays ("我最近在玩"). */
    private JsonObject myGames(Req r) throws Req.Refusal {
        JsonObject u = r.needUser();
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonElement id : arr(u, "games")) all.add(gameRow(r, st.game(id.getAsString())));
        return r.page(all, 100);
    }

    private JsonObject gameList(Req r) {
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonObject g : st.games) if (g.has("typeid") && (!r.has("typeid") || r.s("typeid").equals(s(g, "typeid")))) all.add(gameRow(r, g));
        return r.page(all, 20);
    }

    /** The user's sub-accounts (MyAccountBean.DataBean.ListBean {id, mg_mem_id, gameid, gamename, charge, servername, roleInfo{servername}, selling 1/0}); filter gameid. */
    private JsonObject subAccounts(Req r) throws Req.Refusal {
        JsonObject u = r.needUser();
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonElement e : arr(u, "subaccounts")) {
            JsonObject sa = e.getAsJsonObject();
            if (r.has("gameid") && !r.s("gameid").equals(s(sa, "gameid"))) continue;
            JsonObject o = new JsonObject();
            Store.copy(sa, o, "mg_mem_id", "gameid", "charge", "servername");
            o.add("id", sa.get("mg_mem_id"));
            o.addProperty("gamename", s(st.game(s(sa, "gameid")), "gamename"));
            JsonObject role = new JsonObject();
            role.addProperty("servername", s(sa, "servername"));
            o.add("roleInfo", role);
            o.addProperty("selling", onSale(s(sa, "mg_mem_id"), null) ? 1 : 0);
            all.add(o);
        }
        return r.page(all, 20);
    }

    private boolean onSale(String mgMemId, JsonObject except) {
        for (JsonObject a : st.accounts) {
            if (a != except && s(a, "mg_mem_id").equals(mgMemId) && (i(a, "status") == 1 || i(a, "status") == 2)) return true;
        }
        return false;
    }

    /** add (old == null) or edit: gameid, mg_mem_id, servername, price, title, description, images (JSON array text; entries that are
     * not http URLs, e.g. local photo paths, become generated pictures). Goes on sale at once. */
    private JsonObject save(Req r, JsonObject old) throws Req.Refusal {
        JsonObject u = r.needUser();
        if (old != null && !s(old, "seller").equals(s(u, "username"))) throw Req.no("不能编辑他人的商品");
        if (old != null && i(old, "status") != 2 && i(old, "status") != 5) throw Req.no("该商品当前状态不可编辑");
        String gameid = r.has("gameid") ? r.s("gameid") : s(old, "gameid");
        String mg = r.has("mg_mem_id") ? r.s("mg_mem_id") : s(old, "mg_mem_id");
        if (st.game(gameid) == null) throw Req.no("游戏不存在");
        JsonObject sub = null;
        for (JsonElement e : arr(u, "subaccounts")) {
            JsonObject sa = e.getAsJsonObject();
            if (s(sa, "mg_mem_id").equals(mg) && s(sa, "gameid").equals(gameid)) sub = sa;
        }
        if (sub == null) throw Req.no("请选择要出售的小号");
        if (onSale(mg, old)) throw Req.no("该小号已在出售中");
        double price;
        try {
            price = Double.parseDouble(r.has("price") ? r.s("price") : s(old, "total_price"));
        } catch (NumberFormatException e) {
            price = 0;
        }
        if (price <= 0) throw Req.no("请输入正确的价格");
        String title = r.has("title") ? r.s("title") : s(old, "title");
        if (title.length() == 0) throw Req.no("请输入标题");
        JsonArray images = old == null ? new JsonArray() : arr(old, "images");
        if (r.s("images").length() > 0) {
            try {
                images = JsonParser.parseString(r.s("images")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw Req.no("图片格式错误");
            }
        }
        JsonObject a = old != null ? old : new JsonObject();
        if (old == null) {
            a.addProperty("id", st.newId());
            a.addProperty("seller", s(u, "username"));
            st.accounts.add(a);
        }
        JsonArray shown = new JsonArray();
        for (JsonElement e : images) {
            String img = e.getAsString();
            shown.add(img.startsWith("http") || img.startsWith("acc_") ? img : "acc_" + s(a, "id") + "_" + (shown.size() + 1));
        }
        a.addProperty("gameid", Integer.parseInt(gameid));
        a.addProperty("mg_mem_id", mg);
        a.addProperty("servername", r.has("servername") ? r.s("servername") : s(sub, "servername"));
        a.add("charge", sub.get("charge"));
        a.addProperty("total_price", price);
        a.addProperty("title", title);
        a.addProperty("description", r.has("description") ? r.s("description") : s(old, "description"));
        a.add("images", shown);
        a.addProperty("status", 2);
        a.addProperty("create_time", System.currentTimeMillis() / 1000);
        r.msg = old == null ? "发布成功" : "修改成功";
        return read(r, a);
    }

    /** Billing stand-in: shows the order and always stays unpaid; the listing is never sold here. */
    private Object buy(Req r) throws Req.Refusal {
        JsonObject u = r.needUser();
        JsonObject a = Store.find(st.accounts, "id", r.s("id", "accountid", "account_id"));
        if (a == null) return new Req.Html("确认订单", "<p>商品不存在</p>");
        if (s(a, "seller").equals(s(u, "username"))) return new Req.Html("确认订单", "<p>不能购买自己的商品</p>");
        if (i(a, "status") != 2) return new Req.Html("确认订单", "<p>该商品已售出或已下架</p>");
        return new Req.Html("确认订单", "<p>" + s(a, "title") + "</p><p>游戏：" + s(st.game(s(a, "gameid")), "gamename")
                + "</p><p>价格：¥" + String.format(Locale.US, "%.2f", Store.d(a, "total_price"))
                + "</p><p id=\"pay_status\">支付状态：未支付</p><p>支付服务暂不可用，订单未支付。</p>");
    }
}
