// Stand-in for android-maps-utils' ClusterItem (com.google.maps.android.clustering): the library sits
// on the Google Maps API, whose MapView needs the Google Play services runtime that Robolectric does
// not have. Written from the app's calls only: what an item on the map gives the clustering.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
