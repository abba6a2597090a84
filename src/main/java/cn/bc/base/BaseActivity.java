/*
 * Base activity that keeps itself registered with MLAppManager while it is alive and runs backend
 * requests off the main thread. Every loadData overload ends in the five-argument form. That form
 * may show a progress dialog, runs message.getService().httpPost on a shared thread pool, and
 * posts the outcome back through a main-looper Handler, so dialog dismissal and callbacks happen
 * on the UI thread. A failure is toasted with the exception's message before the optional error
 * callback runs.
 */
package cn.bc.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.Toast;
import android.support.v4.app.FragmentActivity;

import cn.bc.http.IHttpResultError;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.ml.base.utils.MLAppManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BaseActivity extends FragmentActivity {

    /**
     * Shared by every BaseActivity; the cached pool adds a thread per concurrent request and
     * reuses idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and removing in onDestroy keeps MLAppManager's list to live activities,
        // so AppExit finishes only those.
        MLAppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        MLAppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Shows or hides the status bar; call it before super.onCreate.
     */
    protected void setSystemBar(boolean show) {
        // With FLAG_FULLSCREEN as the mask, show=true clears the flag and show=false sets it.
        getWindow().setFlags(show ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public BaseActivity getAty() {
        return this;
    }

    public Object getIntentData() {
        // Reads the Serializable extra "data" that MLAppManager.startActivity and
        // BaseFragment.startAct put; null when absent.
        return getIntent().getSerializableExtra("data");
    }

    public void startAct(Activity aty, Class<?> cls) {
        startAct(aty, cls, null);
    }

    public void startAct(Activity aty, Class<?> cls, Object data) {
        // -1 is below zero, so MLAppManager starts the activity without asking for a result.
        MLAppManager.startActivity(aty, cls, data, -1);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void loadData(Context context, MLHttpRequestMessage message, IHttpResultSuccess success) {
        loadData(context, null, message, success, null);
    }

    public void loadData(Context context, String progress, MLHttpRequestMessage message, IHttpResultSuccess success) {
        loadData(context, progress, message, success, null);
    }

    public void loadData(Context context, MLHttpRequestMessage message, IHttpResultSuccess success, IHttpResultError error) {
        loadData(context, null, message, success, error);
    }

    /**
     * Runs the message's service off the main thread and answers on it. A failure is shown and
     * handed to error, where one is given.
     */
    public void loadData(Context context, String progress, MLHttpRequestMessage message, IHttpResultSuccess success, IHttpResultError error) {
        // A null progress text means no dialog, which is why both callbacks below check dialog for
        // null.
        ProgressDialog dialog = progress == null ? null : ProgressDialog.show(context, null, progress);
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Object result;
            try {
                // Runs on a pool thread, so the service's blocking network call never stalls the
                // UI.
                result = message.getService().httpPost(message);
            } catch (Exception e) {
                // Posted to the main looper because Toast, the dialog and the callers' view
                // updates need the main thread.
                main.post(() -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    showMessage(e.getMessage());
                    if (error != null) {
                        error.error(message.getHttpType(), e);
                    }
                });
                // Returning here keeps success from also running after a failure.
                return;
            }
            main.post(() -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // success is called without a null check, so every caller must pass one.
                success.success(message.getHttpType(), result);
            });
        });
    }
}
