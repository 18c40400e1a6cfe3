package com.yandex.mobile.ads.common;

/** Stand-in for the ad network's SDK (not served here): data of an ad impression; the stand-in reports none. */
public interface ImpressionData {
}
