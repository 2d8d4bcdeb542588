// Stand-in for the Baidu Search SDK (native): a masstransit route result.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class MassTransitRouteResult extends SearchResult {
}
