// Stand-in for an ads SDK class under its shrunk name e.b_2, which the interface e.d_2 names.
package com.google.android.gms.ads.e;

public class b_2 {
}
