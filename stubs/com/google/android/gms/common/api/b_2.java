package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' API exception under its shortened name; only its simple name
 * is read.
 */
public class b_2 extends Exception {
}
