// Stand-in for the app's API server (not available): customer-service info.
package apiserver;

import com.google.gson.JsonObject;

class SystemApi extends Api {
    SystemApi(Store st) {
        super(st);
    }

    @Override
    String[] paths() {
        return new String[]{"system/get_help_info"};
    }

    /** HelpInfoBean {tel, qq [..], service_time "9:00|18:00"}. */
    @Override
    Object call(String path, Req r) {
        JsonObject o = new JsonObject();
        Store.copy(st.seed.getAsJsonObject("help"), o, "tel", "qq", "service_time");
        return o;
    }
}
