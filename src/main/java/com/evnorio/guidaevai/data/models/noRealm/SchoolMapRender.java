/*
 * Draws school markers on a Google map through the maps-utils clustering renderer. A single item
 * gets its marker title from getName and its snippet from getAddress. A group gets a bitmap from
 * the IconGenerator with a number as its label. The constructor sets up that generator once and
 * every cluster render reuses it, which is why its padding is set again before each icon.
 */
package com.evnorio.guidaevai.data.models.noRealm;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.evnorio.guidaevai.R;

public class SchoolMapRender  extends DefaultClusterRenderer<SchoolMapMarker> {

    private IconGenerator mClusterIconGenerator;

    public SchoolMapRender(Context context, GoogleMap map, ClusterManager<SchoolMapMarker> clusterManager) {
        super(context, map, clusterManager);
        Drawable clusterIcon = ContextCompat.getDrawable(context, R.drawable.ic_lens_orange500_48dp);
        mClusterIconGenerator = new IconGenerator(context);
        mClusterIconGenerator.setBackground(clusterIcon);
        mClusterIconGenerator.setTextAppearance(context, R.style.TextMapApparance);
    }

    @Override
    protected void onBeforeClusterItemRendered(SchoolMapMarker item, MarkerOptions markerOptions) {
        markerOptions.title(item.getName());
        markerOptions.snippet(item.getAddress());
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<SchoolMapMarker> cluster, MarkerOptions markerOptions) {
        int leftPadding;
        int size = cluster.getSize();
        // La misura del padding viene calcolata in base alla denominazione del Cluster
        if(size < 10) leftPadding = 40;
        else leftPadding = 30;
        // IconGenerator padding runs left, top, right, bottom: one-digit clusters get 40 on the
        // left and larger ones 30, with a fixed 20 on top.
        mClusterIconGenerator.setContentPadding(leftPadding,20,0,0);
        // Integer division makes the increase move in steps of hundreds: 99 stays 99, 150 gives
        // 150 + 1*35 = 185, and 250 gives 250 + 2*35 = 320; below 100 the label equals the cluster
        // size.
        int resize = size + size/100*35;
        // The text drawn on the icon is the adjusted number from the line above, not the raw
        // cluster size.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mClusterIconGenerator.makeIcon(String.valueOf(resize))));
    }

    @Override
    protected void onClusterItemRendered(SchoolMapMarker clusterItem, Marker marker) {
        // Adds no behaviour; this method and the two listener setters below only call the
        // superclass.
        super.onClusterItemRendered(clusterItem, marker);
    }

    @Override
    public void setOnClusterInfoWindowClickListener(ClusterManager.OnClusterInfoWindowClickListener<SchoolMapMarker> listener) {
        super.setOnClusterInfoWindowClickListener(listener);
    }

    @Override
    public void setOnClusterItemInfoWindowClickListener(ClusterManager.OnClusterItemInfoWindowClickListener<SchoolMapMarker> listener) {
        super.setOnClusterItemInfoWindowClickListener(listener);
    }

}
