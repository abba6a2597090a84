package cn.bc.base;

import android.app.Application;

public class APP extends Application {

    /**
     * The backend's address, the one setting that every request and every URL the code names goes
     * through. It defaults to the production server; -Dxzauto.server points it elsewhere.
     */
    private static final String SERVER = System.getProperty("xzauto.server", "http://203.0.113.10:8080/");

    private static APP instance;
    private static String cityId;
    private static String cityName;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static APP getInstance() {
        return instance;
    }

    /**
     * Moves a URL the code names, or a bare path, onto the configured server.
     */
    public static String url(String url) {
        return SERVER + url.replaceFirst("^https?://[^/]+/", "");
    }

    public static String getCityId() {
        return cityId;
    }

    public static void setCityId(String cityId) {
        APP.cityId = cityId;
    }

    public static String getCityName() {
        return cityName;
    }

    public static void setCityName(String cityName) {
        APP.cityName = cityName;
    }
}
