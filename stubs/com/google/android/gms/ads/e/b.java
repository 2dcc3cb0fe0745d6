// Stand-in for the ads SDK's reward item under its shrunk name e.b, which the listener e.d names.
package com.google.android.gms.ads.e;

public class b {
}
