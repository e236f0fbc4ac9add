/*
 * Immutable map item for one driving school: the clustering library reads its position, and the
 * name and address double as the title and snippet the ClusterItem interface asks for.
 */
package com.evnorio.guidaevai.data.models.noRealm;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * A driving school on the map, as an item of the marker clustering.
 */
public class SchoolMapMarker implements ClusterItem {

    private final int id;
    private final LatLng position;
    private final String name;
    private final String address;

    public SchoolMapMarker(int id, double latitude, double longitude, String name, String address) {
        this.id = id;
        // Built once so getPosition returns the same LatLng on every call rather than creating one
        // each time.
        this.position = new LatLng(latitude, longitude);
        this.name = name;
        this.address = address;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getSnippet() {
        return address;
    }
}
