package com.yandex.mobile.ads.common;

/** Stand-in for the ad network's SDK (not served here): a banner's ad request. */
public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
