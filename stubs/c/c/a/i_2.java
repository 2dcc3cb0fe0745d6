// Stand-in for an image-loading library under its shrunk name i_2: hands on to Picasso. It loads
// http and file:// URLs, content Uris and plain absolute paths.
package c.c.a;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class i_2 {

    private final Picasso picasso;
    private RequestCreator request;

    private i_2(Picasso picasso) {
        this.picasso = picasso;
    }

    public static i_2 a(Activity activity) {
        return b(activity);
    }

    public static i_2 b(Context context) {
        return new i_2(Picasso.with(context));
    }

    public i_2 a(String path) {
        return a(path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path));
    }

    public i_2 a(Uri uri) {
        request = picasso.load(uri);
        return this;
    }

    public void a(ImageView view) {
        request.into(view);
    }
}
