/*
 * Saves the user, city and avatar in the "xzauto" preferences, the user and city as Gson JSON
 * strings. The user and city are read back into UserData and CityData.
 */
package cn.bc.utils;

import android.content.SharedPreferences;

import cn.bc.base.APP;

import com.google.gson.Gson;
import com.ixvatro.xzauto.model.CityData;
import com.ixvatro.xzauto.model.UserData;

/**
 * The user, city and avatar kept between starts, in the app's SharedPreferences.
 */
public class MLAppDiskCache {

    private static final Gson GSON = new Gson();

    private static SharedPreferences preferences() {
        // Mode 0 is MODE_PRIVATE. This needs APP.onCreate to have run, since it goes through
        // APP.getInstance().
        return APP.getInstance().getSharedPreferences("xzauto", 0);
    }

    public static UserData getUser() {
        // With nothing stored the string is null, and Gson's fromJson returns null for it, so
        // getUser gives null before the first setUser.
        return GSON.fromJson(preferences().getString("user", null), UserData.class);
    }

    public static void setUser(UserData user) {
        // apply writes in the background, so the value reads back at once but may not be on disk
        // yet.
        preferences().edit().putString("user", GSON.toJson(user)).apply();
    }

    public static CityData getCity() {
        return GSON.fromJson(preferences().getString("city", null), CityData.class);
    }

    public static void setCity(CityData city) {
        preferences().edit().putString("city", GSON.toJson(city)).apply();
    }

    public static void setAvatar(String avatar) {
        preferences().edit().putString("avatar", avatar).apply();
    }
}
