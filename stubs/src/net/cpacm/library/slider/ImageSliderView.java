/*
 * Stand-in for the cpacm banner library, which is not served here: one slide, an image with a
 * title that its click listener reads.
 */
package net.cpacm.library.slider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class ImageSliderView {

    private final ImageView imageView;
    private String pageTitle;

    public ImageSliderView(Context context) {
        imageView = new ImageView(context);
    }

    public ImageSliderView empty(int resId) {
        imageView.setImageResource(resId);
        return this;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public View getView() {
        return imageView;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setOnSliderClickListener(OnSliderClickListener listener) {
        imageView.setOnClickListener(v -> listener.onSliderClick(this));
    }

    public interface OnSliderClickListener {
        void onSliderClick(ImageSliderView slider);
    }
}
