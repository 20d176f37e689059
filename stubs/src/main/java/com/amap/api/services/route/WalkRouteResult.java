// Stand-in for the AMap search SDK: only drive routes are computed, so none is made; RouteSearch's
// listener interface names the type.
package com.amap.api.services.route;

public class WalkRouteResult {
}
