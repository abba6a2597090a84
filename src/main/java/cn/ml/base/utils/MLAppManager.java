package cn.ml.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities so that they can be closed together.
 */
public class MLAppManager {

    private static final MLAppManager INSTANCE = new MLAppManager();

    private final List<Activity> activities = new ArrayList<>();

    public static MLAppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void AppExit(Context context) {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * Starts cls with data as the Serializable extra "data"; a requestCode of 0 or more asks for a
     * result.
     */
    public static void startActivity(Activity activity, Class<?> cls, Object data, int requestCode) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("data", (Serializable) data);
        if (requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }
}
