package com.yandex.mobile.ads.common;

/** Stand-in for the ad network's SDK (not served here): an interstitial's request for one ad unit. */
public final class AdRequestConfiguration {

    public final String adUnitId;

    private AdRequestConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static final class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration(adUnitId);
        }
    }
}
