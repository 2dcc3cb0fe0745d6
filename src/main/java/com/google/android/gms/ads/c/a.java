package com.google.android.gms.ads.c;

/**
 * The ads SDK's resource ids s1 to s7, under its shrunk name.
 */
public final class a {
    public static final int s1 = 2131427367;
    public static final int s2 = 2131427368;
    public static final int s3 = 2131427369;
    public static final int s4 = 2131427370;
    public static final int s5 = 2131427371;
    public static final int s6 = 2131427372;
    public static final int s7 = 2131427373;
}
