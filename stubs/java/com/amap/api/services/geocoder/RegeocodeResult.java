/*
 * Stand-in for the AMap search SDK (not served): the app asks for no reverse geocoding, so this
 * result is never filled.
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
