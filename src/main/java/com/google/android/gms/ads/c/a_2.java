package com.google.android.gms.ads.c;

/**
 * Seven consecutive int constants, s1 through s7, each one greater.
 */
public final class a_2 {
    public static final int s1 = 2131427367;
    public static final int s2 = 2131427368;
    public static final int s3 = 2131427369;
    public static final int s4 = 2131427370;
    public static final int s5 = 2131427371;
    public static final int s6 = 2131427372;
    public static final int s7 = 2131427373;
}
