package com.google.android.gms.ads.e;

/**
 * Implementers must supply all eight methods, including both overloads of a.
 */
public interface d_2 {
    void J();
    void N();
    void P();
    void T();
    void a(int arg1);
    void a(b_2 arg1);
    void c();
    void d();
}
