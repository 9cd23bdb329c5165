// Stand-in for AdMob's AdRequest and its Builder (build() obfuscated as a()).
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {}

    public static final class Builder {
        public AdRequest a() { return new AdRequest(); }
    }
}
