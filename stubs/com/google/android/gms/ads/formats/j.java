// Stand-in for the ads SDK's UnifiedNativeAd under its shrunk name j: an ad with no content, each
// asset getter null.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.l;

public class j {

    /** Advertiser. */
    public String a() {
        return null;
    }

    /** Body. */
    public String b() {
        return null;
    }

    /** Call to action. */
    public String c() {
        return null;
    }

    /** Headline. */
    public String d() {
        return null;
    }

    /** Icon. */
    public b_2 e() {
        return null;
    }

    /** Price. */
    public String g() {
        return null;
    }

    /** Star rating. */
    public Double h() {
        return null;
    }

    /** Store. */
    public String i() {
        return null;
    }

    /** Video controller. */
    public l j() {
        return new l();
    }

    /** An image asset. */
    public abstract static class b_2 {
        public abstract Drawable a();
    }

    /** Told of each loaded ad. */
    public interface a_2 {
        void a(j nativeAd);
    }
}
