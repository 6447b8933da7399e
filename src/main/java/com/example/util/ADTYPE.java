package com.example.util;

/**
 * The ad network that NativeAd loads from.
 */
public enum ADTYPE {
    ADMOB
}
