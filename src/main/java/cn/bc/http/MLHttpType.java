/*
 * Lists each backend call by its server path; BaseHttpService resolves the path against the
 * configured server through APP.url.
 */
package cn.bc.http;

public class MLHttpType {

    public enum RequestType {
        LOGIN("lollipop/user/login"),
        SEND_CODE("lollipop/user/sendCode"),
        REGISTER("lollipop/user/register"),
        PASSWORDMANAGE("lollipop/user/passwordManage"),
        USERINFO("lollipop/user/userInfo"),
        BUSERINFO("lollipop/buser/userInfo"),
        CITY("lollipop/city/list"),
        BIZKIND("lollipop/biz/kind"),
        BIZKINDALLHOT("lollipop/biz/kindAllHot"),
        CARTYPE("lollipop/biz/carType"),
        ADVERTISE("lollipop/advertise/list"),
        BIZINFORMATION_XZAUTO("lollipop/biz/information"),
        GET_MAIN_ICON("lollipop/main/icon"),
        GET_HOME_NUMBER("lollipop/main/number"),
        BIZDETAIL("lollipop/biz/detail"),
        BIZPICTURE("lollipop/biz/picture"),
        BIZCOLLECT("lollipop/biz/collect"),
        BIZPHONE("lollipop/biz/phone"),
        INTERACT_MINE("lollipop/interact/mine"),
        INTERACT_COLLECTED("lollipop/interact/collected"),
        INTERACT_DETAIL("lollipop/interact/detail"),
        INTERACT_PRAISE("lollipop/interact/praise"),
        INTERACT_COLLECT("lollipop/interact/collect"),
        INTERACT_REPORT("lollipop/interact/report"),
        INTERACT_DELETE("lollipop/interact/delete"),
        INTERACT_COMMENT("lollipop/interact/comment"),
        INTERACT_ADD("lollipop/interact/add"),
        BRELASEPRODUCT("lollipop/buser/releaseProduct"),
        ADDADVANTAGE("lollipop/advantage/add"),
        COMIT_FEEDBACK("lollipop/feedback/commit"),
        ADDSECONDCAR("lollipop/second/add");

        /**
         * Relative with no leading slash, because APP.url appends it directly to a server address
         * ending in "/". For example, LOGIN becomes the server address followed by
         * "lollipop/user/login".
         */
        public final String path;

        RequestType(String path) {
            this.path = path;
        }
    }
}
