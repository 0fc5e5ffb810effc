// Stand-in for com.drake.engine.databinding.GlideDataBindingComponent of the Engine library
// (com.github.liangjingkanji:Engine), which no registry serves. Only loadImageWithHolder is used.
package com.drake.engine.databinding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class GlideDataBindingComponent {

    private GlideDataBindingComponent() {
    }

    /**
     * Loads url into v with Glide; either drawable may be null.
     */
    public static void loadImageWithHolder(ImageView v, String url, Drawable placeholder, Drawable error) {
        Glide.with(v).load(url).placeholder(placeholder).error(error).into(v);
    }
}
