// Stand-in for an image-loading library: hands on to Picasso, whose load(String).into(ImageView)
// the callers use.
package image.loading.library;

import android.content.Context;

import com.squareup.picasso.Picasso;

public final class ImageLoader {

    public static Picasso with(Context context) {
        return Picasso.with(context);
    }
}
