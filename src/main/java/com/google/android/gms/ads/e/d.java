package com.google.android.gms.ads.e;

/**
 * The ads SDK's rewarded video ad listener, under its shrunk name; a(b) hands over the reward.
 */
public interface d {
    void J();
    void N();
    void P();
    void T();
    void a(int arg1);
    void a(b arg1);
    void c();
    void d();
}
