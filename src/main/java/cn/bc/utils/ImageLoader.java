/*
 * Loads remote images into views through Picasso, with one placeholder for loading, failure and
 * empty addresses.
 */
package cn.bc.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ixvatro.xzauto.R;
import com.squareup.picasso.Picasso;

public class ImageLoader {

    /**
     * Loads url into imageView; an empty url shows the placeholder.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // An empty url is turned into null, which Picasso treats as no image, so the placeholder
        // shows.
        Picasso.with(context).load(TextUtils.isEmpty(url) ? null : url)
                .placeholder(R.mipmap.place_image).error(R.mipmap.place_image).into(imageView);
    }
}
