package xyz.valtevo.tv.utils.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

/**
 * The app's binding adapters, called statically by the generated BindingImpl classes.
 */
public class DataBindingComponent {

    /**
     * Loads the image at url into the view with Glide; a null url clears it.
     */
    @BindingAdapter("imageUrl")
    public static void setImageUrl(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    /**
     * VISIBLE when visible, else GONE.
     */
    @BindingAdapter("visibleOrGone")
    public static void setVisibleOrGone(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
