/*
 * Base fragment whose helpers start activities with a "data" extra and forward requests to the
 * hosting activity's loader. The loadData overloads cast getActivity() to BaseActivity, so the
 * host must be one and the fragment must be attached when they are called.
 */
package cn.bc.base;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.ml.base.utils.MLAppManager;

import java.io.Serializable;

/**
 * A fragment hosted by a BaseActivity, whose loader it uses.
 */
public class BaseFragment extends Fragment {

    public Fragment getFragment() {
        return this;
    }

    public void startAct(Fragment fragment, Class<?> cls) {
        startAct(fragment, cls, null);
    }

    public void startAct(Fragment fragment, Class<?> cls, Object data) {
        MLAppManager.startActivity(fragment.getActivity(), cls, data, -1);
    }

    /**
     * Unlike the three-argument form, this starts from the fragment, so the result comes back to
     * the fragment's onActivityResult. data must be Serializable or null, or the cast throws
     * ClassCastException.
     */
    public void startAct(Fragment fragment, Class<?> cls, Object data, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), cls);
        intent.putExtra("data", (Serializable) data);
        fragment.startActivityForResult(intent, requestCode);
    }

    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void loadData(Context context, MLHttpRequestMessage message, IHttpResultSuccess success) {
        ((BaseActivity) getActivity()).loadData(context, message, success);
    }

    public void loadData(Context context, String progress, MLHttpRequestMessage message, IHttpResultSuccess success) {
        ((BaseActivity) getActivity()).loadData(context, progress, message, success);
    }
}
