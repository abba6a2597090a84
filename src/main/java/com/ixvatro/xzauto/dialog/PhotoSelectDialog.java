/*
 * Shows a full-screen dialog with no title and three buttons: pick an image, take a photo, or
 * cancel. The caller registers an OnResultListener with setResultListener. The image button
 * reports 0 and the take-photo button reports 1; cancel reports nothing. Each button closes the
 * dialog.
 */
package com.ixvatro.xzauto.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatro.xzauto.R;

public class PhotoSelectDialog extends DialogFragment {

    /**
     * Optional; when no listener is set, the buttons still dismiss the dialog.
     */
    private OnResultListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_select_dialog, container, false);
        ButterKnife.bind(this, view);
        Window window = getDialog().getWindow();
        // A transparent background (color 0) and a MATCH_PARENT size let the inflated layout fill
        // and draw the whole screen.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @OnClick({R.id.photo_select_btn_image, R.id.photo_select_btn_take, R.id.photo_select_btn_cancel})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.photo_select_btn_image:
                if (null != listener) {
                    // The result codes are 0 for the image button and 1 for take-photo; the
                    // listener is called before dismiss.
                    listener.onResult(0);
                }
                dismiss();
                break;
            case R.id.photo_select_btn_take:
                if (null != listener) {
                    listener.onResult(1);
                }
                dismiss();
                break;
            case R.id.photo_select_btn_cancel:
                dismiss();
                break;
        }
    }

    public void setResultListener(OnResultListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the choice as 0 or 1, as sent from OnClick; it is not called on cancel.
     */
    public interface OnResultListener {
        void onResult(int result);
    }
}
