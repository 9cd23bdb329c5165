// Stand-in for AdMob's legacy InterstitialAd (members obfuscated): loads without network, shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String id;
    private boolean loaded;

    public InterstitialAd(Context c) {}

    public void a(String unitId) { id = unitId; }

    public void a(AdRequest r) {
        if (id == null) throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
        loaded = true;
    }

    public boolean a() { return loaded; }

    public void b() { loaded = false; }
}
