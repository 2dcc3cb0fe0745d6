// Stand-in for the ads SDK's VideoController (l under its own name).
package com.google.android.gms.ads;

public class VideoController extends l {

    public void setVideoLifecycleCallbacks(l.a_2 callbacks) {
        a(callbacks);
    }
}
