// Stand-in for the app's API server (not available): points shop, exchanges, points records, points to coins, daily sign-in.
package apiserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static apiserver.Store.i;
import static apiserver.Store.s;

class ShopApi extends Api {
    ShopApi(Store st) {
        super(st);
    }

    @Override
    String[] paths() {
        return new String[]{"goods/list", "goods/detail", "user/goods/add", "user/goods/list",
                "discount_account/score_record_list", "discount_account/user_account_exchange", "user/sign/detail", "user/sign/add"};
    }

    @Override
    Object call(String path, Req r) throws Req.Refusal {
        switch (path) {
            case "goods/list": {
                List<JsonObject> all = new ArrayList<JsonObject>();
                for (JsonObject g : st.goods) if (!r.has("is_real") || r.s("is_real").equals(s(g, "is_real"))) all.add(bean(r, g));
                return r.page(all, 20);
            }
            case "goods/detail": return bean(r, goods(r));
            case "user/goods/add": return exchange(r);
            case "user/goods/list": {
                JsonObject u = r.needUser();
                List<JsonObject> all = new ArrayList<JsonObject>();
                for (JsonObject o : st.orders) {
                    if (!s(o, "username").equals(s(u, "username"))) continue;
                    if (r.has("is_real") && !r.s("is_real").equals(s(o, "is_real"))) continue;
                    all.add(order(r, o));
                }
                return r.page(all, 20);
            }
            case "discount_account/score_record_list": return records(r);
            case "user/sign/detail": return sign(r.user());
            case "user/sign/add": {
                JsonObject u = r.needUser();
                if (signedToday(u)) throw Req.no("今天已经签到过了，明天再来吧");
                int reward = i(st.seed.getAsJsonObject("sign"), "integral");
                st.logPoints(u, 1, "每日签到", reward);
                r.msg = "签到成功，获得" + reward + "积分";
                return sign(u);
            }
            default: return coins(r);
        }
    }

    private JsonObject goods(Req r) throws Req.Refusal {
        JsonObject g = Store.find(st.goods, "goodsid", r.s("goodsid"));
        if (g == null) throw Req.no("商品不存在");
        return g;
    }

    /** Goods {goodsid, goodsname, original_img, integral, remain, is_real 1 virtual / 2 physical, goods_content (HTML)}. */
    private static JsonObject bean(Req r, JsonObject g) {
        JsonObject o = new JsonObject();
        Store.copy(g, o, "goodsid", "goodsname", "integral", "remain", "is_real", "goods_content");
        o.addProperty("original_img", r.img(s(g, "original_img")));
        return o;
    }

    /** ExchangeRecordData.ListBean {order_id, goodsid, goodsname, original_img, integral (total), num, is_real, shippingstatus 1 not shipped / 2 shipped, realname, mobile, address, note, create_time}. */
    private static JsonObject order(Req r, JsonObject o) {
        JsonObject b = new JsonObject();
        Store.copy(o, b, "order_id", "goodsid", "goodsname", "integral", "num", "is_real", "shippingstatus", "realname", "mobile", "address", "note", "create_time");
        b.addProperty("original_img", r.img(s(o, "original_img")));
        return b;
    }

    /** goodsid; physical goods also num, mobile, address, realname. Takes integral * num points and num from stock. */
    private JsonObject exchange(Req r) throws Req.Refusal {
        JsonObject u = r.needUser();
        JsonObject g = goods(r);
        boolean real = i(g, "is_real") == 2;
        int num = r.i("num", 1);
        if (num < 1) throw Req.no("请输入正确的兑换数量");
        if (real && (r.s("mobile").length() == 0 || r.s("address").length() == 0 || r.s("realname").length() == 0)) {
            throw Req.no("请填写收货人、手机号和地址");
        }
        if (i(g, "remain") < num) throw Req.no("库存不足");
        int cost = i(g, "integral") * num;
        if (i(u, "myintegral") < cost) throw Req.no("积分不足，需要" + cost + "积分，当前" + i(u, "myintegral") + "积分");
        g.addProperty("remain", i(g, "remain") - num);
        JsonObject log = st.logPoints(u, 2, "兑换商品", cost);
        log.addProperty("goodsname", s(g, "goodsname"));
        JsonObject o = new JsonObject();
        o.addProperty("order_id", "JF" + st.newId());
        o.addProperty("username", s(u, "username"));
        Store.copy(g, o, "goodsid", "goodsname", "original_img", "is_real");
        o.addProperty("integral", cost);
        o.addProperty("num", num);
        o.addProperty("shippingstatus", real ? 1 : 2);
        o.addProperty("realname", r.s("realname"));
        o.addProperty("mobile", r.s("mobile"));
        o.addProperty("address", r.s("address"));
        o.addProperty("note", real ? "待发货" : "已发放到账户");
        o.addProperty("create_time", System.currentTimeMillis() / 1000);
        st.orders.add(0, o);
        r.msg = "兑换成功";
        return bean(r, g);
    }

    /** type 1: points earned {id, type (text), give_integral, create_time}; type 2: points spent {id, type, integral, ptb_cnt or goodsname, create_time}. */
    private JsonObject records(Req r) throws Req.Refusal {
        JsonObject u = r.needUser();
        int kind = r.i("type", 1);
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonObject p : st.points) {
            if (!s(p, "username").equals(s(u, "username")) || i(p, "kind") != kind) continue;
            JsonObject o = new JsonObject();
            Store.copy(p, o, "id", "type", "give_integral", "integral", "ptb_cnt", "goodsname", "create_time");
            all.add(o);
        }
        return r.page(all, 20);
    }

    /** SignInActivity.SignIn {signed 2 = signed in today / 1 not yet, integral (points a sign-in gives), rules, myintegral (signed in users)}. */
    private JsonObject sign(JsonObject u) {
        JsonObject o = new JsonObject();
        Store.copy(st.seed.getAsJsonObject("sign"), o, "integral", "rules");
        o.addProperty("signed", u != null && signedToday(u) ? 2 : 1);
        if (u != null) o.addProperty("myintegral", i(u, "myintegral"));
        return o;
    }

    private boolean signedToday(JsonObject u) {
        long midnight = Store.midnight();
        for (JsonObject p : st.points) {
            if (s(p, "username").equals(s(u, "username")) && "每日签到".equals(s(p, "type"))
                    && Store.d(p, "create_time") >= midnight) return true;
        }
        return false;
    }

    /** ptbcnt = coins wanted; costs ptbcnt * gold_convert_rate points. */
    private JsonObject coins(Req r) throws Req.Refusal {
        JsonObject u = r.needUser();
        int want = r.i("ptbcnt", 0);
        if (want <= 0) throw Req.no("请输入正确的兑换数量");
        long cost = (long) want * st.rate();
        if (i(u, "myintegral") < cost) throw Req.no("积分不足，需要" + cost + "积分，当前" + i(u, "myintegral") + "积分");
        JsonObject log = st.logPoints(u, 2, "兑换平台币", (int) cost);
        log.addProperty("ptb_cnt", want);
        u.addProperty("ptbcnt", i(u, "ptbcnt") + want);
        JsonObject o = new JsonObject();
        o.addProperty("ptb_cnt", want);
        o.addProperty("integral", cost);
        o.addProperty("ptbcnt", i(u, "ptbcnt"));
        o.addProperty("myintegral", i(u, "myintegral"));
        r.msg = "兑换成功";
        return o;
    }
}
