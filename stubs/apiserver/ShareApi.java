// Stand-in for the app's API server (not available): invite/share detail and share rewards.
package apiserver;

import com.google.gson.JsonObject;

import static apiserver.Store.i;
import static apiserver.Store.s;

class ShareApi extends Api {
    ShareApi(Store st) {
        super(st);
    }

    @Override
    String[] paths() {
        return new String[]{"share/detail", "share/notify", "share/page/"};
    }

    @Override
    Object call(String path, Req r) throws Req.Refusal {
        if (path.equals("share/page/")) {
            JsonObject u = Store.find(st.users, "mem_id", r.s("_id"));
            return new Req.Html(s(share(), "title"), "<p>" + s(share(), "sharetext") + "</p><p>邀请人：" + s(u, "nickname") + "</p>");
        }
        JsonObject u = r.needUser();
        if (path.equals("share/notify")) {
            if (!r.s("shareid").equals(s(u, "mem_id"))) throw Req.no("分享信息无效");
            int reward = i(share(), "reward");
            u.addProperty("sharetotal", i(u, "sharetotal") + reward);
            st.logPoints(u, 1, "分享奖励", reward);
            r.msg = "分享成功，获得" + reward + "积分";
        }
        return detail(r, u);
    }

    private JsonObject share() {
        return st.seed.getAsJsonObject("share");
    }

    /** ShareResultBean.DateBean {shareid, title, sharetext, url, sharetotal, memcnt, itg{rebate}}. */
    private JsonObject detail(Req r, JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("shareid", s(u, "mem_id"));
        Store.copy(share(), o, "title", "sharetext");
        o.addProperty("url", r.url("share/page/" + s(u, "mem_id")));
        o.addProperty("sharetotal", "" + i(u, "sharetotal"));
        o.addProperty("memcnt", "" + i(u, "memcnt"));
        JsonObject itg = new JsonObject();
        itg.add("rebate", share().get("rebate"));
        o.add("itg", itg);
        return o;
    }
}
