package com.yandex.mobile.ads.common;

/** Stand-in for the ad network's SDK (not served here): why a load failed. */
public final class AdRequestError {

    private final String description;

    public AdRequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
