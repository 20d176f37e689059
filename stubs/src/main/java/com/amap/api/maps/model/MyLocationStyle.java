// Stand-in for the AMap SDK: style of the my-location dot, which is not drawn here; the app only
// declares a field of this type.
package com.amap.api.maps.model;

public class MyLocationStyle {
}
