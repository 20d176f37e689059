// Stand-in for the AMap search SDK: a geocoding answer. Only reverse geocoding is offered, so none
// is made; the listener interface names the type.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
