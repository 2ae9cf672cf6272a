// Stand-in for the app's API server (not available): login, register, SMS codes, user detail, phone binding, messages.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static apiserver.Store.i;
import static apiserver.Store.s;

class UserApi extends Api {
    UserApi(Store st) {
        super(st);
    }

    @Override
    String[] paths() {
        return new String[]{"user/login", "user/register", "sms/send", "user/detail", "user/bindphone", "user/msg/newmsg", "user/msg/list"};
    }

    @Override
    Object call(String path, Req r) throws Req.Refusal {
        switch (path) {
            case "user/login": return login(r);
            case "user/register": return register(r);
            case "sms/send": return sms(r);
            case "user/detail": return detail(r, r.needUser());
            case "user/msg/newmsg": return newMessages(r.needUser());
            case "user/msg/list": return messages(r);
            default: return bind(r);
        }
    }

    /** UserInfoResultBean {mem_id, username, nickname, portrait, mobile, myintegral, ptbcnt, selling, solt, bought, gold_convert_rate}. */
    private JsonObject detail(Req r, JsonObject u) {
        JsonObject o = new JsonObject();
        Store.copy(u, o, "mem_id", "username", "nickname", "myintegral", "ptbcnt");
        o.addProperty("mobile", s(u, "mobile"));
        o.addProperty("portrait", r.img(s(u, "portrait")));
        int selling = 0, sold = 0, bought = 0;
        for (JsonObject a : st.accounts) {
            if (s(a, "seller").equals(s(u, "username"))) {
                if (i(a, "status") == 2) selling++;
                if (i(a, "status") == 4) sold++;
            }
            if (s(a, "buyer").equals(s(u, "username"))) bought++;
        }
        o.addProperty("selling", selling);
        o.addProperty("solt", sold);
        o.addProperty("bought", bought);
        o.addProperty("gold_convert_rate", st.rate());
        return o;
    }

    /** MessageEvent {sys_newmsg, act_newmsg}: 2 = the user has unread system (type 1) / activity (type 2) messages, else 1. */
    private JsonObject newMessages(JsonObject u) {
        int[] flags = {1, 1, 1};
        for (JsonObject m : st.messages) {
            if (s(m, "username").equals(s(u, "username")) && !m.get("read").getAsBoolean()) flags[i(m, "type")] = 2;
        }
        JsonObject o = new JsonObject();
        o.addProperty("sys_newmsg", flags[1]);
        o.addProperty("act_newmsg", flags[2]);
        return o;
    }

    /** The user's messages, newest first: {count, list [{id, type, title, content, create_time}]}; those sent are now read. */
    private JsonObject messages(Req r) throws Req.Refusal {
        JsonObject u = r.needUser();
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonObject m : st.messages) {
            if (s(m, "username").equals(s(u, "username"))) all.add(m);
        }
        Collections.sort(all, Req.by("create_time", true));
        JsonObject page = r.page(all, 20);
        JsonArray list = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("list")) {
            JsonObject m = e.getAsJsonObject(), o = new JsonObject();
            Store.copy(m, o, "id", "type", "title", "content", "create_time");
            m.addProperty("read", true);
            list.add(o);
        }
        page.add("list", list);
        return page;
    }

    /** username (or mobile) + password; answers the user detail plus token. */
    private JsonObject login(Req r) throws Req.Refusal {
        String name = r.s("username", "mobile", "account");
        if (name.length() == 0) throw Req.no("请输入账号");
        JsonObject u = Store.find(st.users, "username", name);
        if (u == null) u = Store.find(st.users, "mobile", name);
        if (u == null) throw Req.no("用户不存在");
        if (!s(u, "password").equals(r.s("password", "pwd"))) throw Req.no("密码错误");
        JsonObject o = detail(r, u);
        o.addProperty("token", st.newToken(u));
        r.msg = "登录成功";
        return o;
    }

    /** username + password, or mobile + smscode + password (the mobile becomes the username); logs in. */
    private JsonObject register(Req r) throws Req.Refusal {
        String mobile = r.s("mobile");
        String name = mobile.length() > 0 ? mobile : r.s("username");
        String password = r.s("password", "pwd");
        if (mobile.length() == 0 && !name.matches("[A-Za-z0-9_]{4,16}")) throw Req.no("用户名需为4到16位字母或数字");
        if (Store.find(st.users, "username", name) != null || (mobile.length() > 0 && Store.find(st.users, "mobile", mobile) != null)) {
            throw Req.no(mobile.length() > 0 ? "该手机号已注册" : "用户名已存在");
        }
        if (password.length() < 6) throw Req.no("密码至少6位");
        if (mobile.length() > 0) checkCode(mobile, r.s("smscode", "code"));
        JsonObject u = new JsonObject();
        u.addProperty("mem_id", st.newId());
        u.addProperty("username", name);
        u.addProperty("password", password);
        u.addProperty("nickname", name);
        u.addProperty("mobile", mobile);
        u.addProperty("portrait", "head_" + name);
        u.addProperty("myintegral", 0);
        u.addProperty("ptbcnt", 0);
        st.users.add(u);
        JsonObject o = detail(r, u);
        o.addProperty("token", st.newToken(u));
        r.msg = "注册成功";
        return o;
    }

    private void checkCode(String mobile, String code) throws Req.Refusal {
        if (code.length() == 0 || !code.equals(st.sms.get(mobile))) throw Req.no("验证码错误");
        st.sms.remove(mobile);
    }

    /** smstype 1 = register (mobile must be new), 2 = login / reset (mobile must be known), others (4 bind) free. */
    private JsonObject sms(Req r) throws Req.Refusal {
        String mobile = r.s("mobile");
        if (!mobile.matches("1\\d{10}")) throw Req.no("请输入正确的手机号");
        boolean known = Store.find(st.users, "mobile", mobile) != null;
        if ("1".equals(r.s("smstype")) && known) throw Req.no("该手机号已注册");
        if ("2".equals(r.s("smstype")) && !known) throw Req.no("该手机号未注册");
        st.newSmsCode(mobile);
        r.msg = "验证码已发送";
        JsonObject o = new JsonObject();
        o.addProperty("mobile", mobile);
        o.addProperty("smstype", r.s("smstype"));
        return o;
    }

    private JsonObject bind(Req r) throws Req.Refusal {
        JsonObject u = r.needUser();
        String mobile = r.s("mobile");
        JsonObject other = Store.find(st.users, "mobile", mobile);
        if (other != null && other != u) throw Req.no("该手机号已绑定其他账号");
        checkCode(mobile, r.s("smscode", "code"));
        u.addProperty("mobile", mobile);
        r.msg = "绑定成功";
        return detail(r, u);
    }
}
