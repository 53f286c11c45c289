/*
 * Stand-in for the outside ad service, which is not rebuilt here; it shows no ads.
 * Sizes for a rectangle ad.
 */
package com.dordetro.sdk;

public enum MagnetMRectSize {
    SIZE_160_600,
    SIZE_180_150,
    SIZE_300_250,
    SIZE_300_600,
    SIZE_320_50,
    SIZE_468_60,
    SIZE_728_90
}
