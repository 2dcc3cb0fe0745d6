// Stand-in for the ads SDK's AdRequest (d_2 under its own name).
package com.google.android.gms.ads;

public class AdRequest extends d_2 {

    public static class Builder extends d_2.a_2 {

        @Override
        public AdRequest a() {
            return new AdRequest();
        }

        public AdRequest build() {
            return a();
        }
    }
}
