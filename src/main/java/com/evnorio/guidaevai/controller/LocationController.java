/*
 * Keeps one app-wide device position, seeded from shared preferences or a fixed default point and
 * refreshed by fused location updates while an activity is resumed. init builds the single
 * instance and must run before getInstance. An activity then calls onResume to attach a listener
 * and start updates, and onPause to detach it and stop them. Each fix from the callback goes
 * through updatePositionIfChanged, which decides whether it counts as a move and stores it in the
 * fields and preferences; only then is the listener told. The latitude, longitude and accuracy
 * fields are shared by the callback, the distance check and the getters.
 */
package com.evnorio.guidaevai.controller;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;

import java.util.Objects;

public class LocationController {

    public final String TAG = LocationController.class.getSimpleName();

    public static final String LOCATION_PERMISSION_REQUEST =  "android.permission.ACCESS_FINE_LOCATION";

    private static LocationController instance;
    /**
     * Fallback point used until a first fix is accepted and stored. The exact equality checks in
     * updatePositionIfChanged and the getters rely on these values matching what readShared and
     * saveShared round-trip.
     */
    private final double DEFAULT_LATITUDE = 41.89475;
    private final double DEFAULT_LONGITUDE = 12.49331;
    private final float DEFAULT_ACCURACY = 14f;
    private final String TAG_LATITUDE = "LATITUDE";
    private final String TAG_LONGITUDE = "LONGITUDE";
    private final String TAG_ACCURACY = "ACCURACY";
    private final String TAG_LAST_UPDATE = "LAST_UPDATE";
    /**
     * The requested update period is 10000 ms, so the fastest interval derived from it is 5000 ms.
     */
    private final static long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private final static long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private SettingsClient settingsClient;
    private LocationSettingsRequest locationSettingsRequest;
    private FusedLocationProviderClient providerClient;
    private LocationListener locationListener;

    private SharedPreferences prefs;
    /**
     * Last accepted position, kept in step with the preferences by saveShared. The move test
     * compares new fixes against these fields, not against currentLocation.
     */
    private double latitude, longitude;
    private float accuracy;
    /**
     * Time of the last accepted fix in whole seconds; it is only written, by
     * updatePositionIfChanged and saveShared.
     */
    private long lastUpdate;
    /**
     * Most recent fix from the provider. It is replaced on every callback, even when the fix is
     * rejected, and starts as a point built from the stored coordinates.
     */
    private Location currentLocation;

    private LocationController(Context context) {

        readShared(context);
        // The initial Location carries only the stored coordinates and no accuracy, until a real
        // fix replaces it.
        currentLocation = new Location("colosseo");
        currentLocation.setLatitude(latitude);
        currentLocation.setLongitude(longitude);

        providerClient = LocationServices.getFusedLocationProviderClient(context);
        settingsClient = LocationServices.getSettingsClient(context);

        locationRequest = LocationRequest.create();
        locationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        // Rejected fixes still overwrite currentLocation, but the listener is called only when
        // updatePositionIfChanged accepts the fix.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                if (currentLocation != null) {
                    currentLocation = locationResult.getLastLocation();
                    boolean isNewPosition = updatePositionIfChanged();
                    if (locationListener != null) {
                        if (isNewPosition) {
                            locationListener.onLocationChanged(currentLocation);
                        }
                    }
                }
            }
        };

        // The settings request is built once from the same LocationRequest, so
        // startLocationUpdates can check device settings before each subscription.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.build();
    }

    /**
     * Once an instance exists, later calls are ignored, even if they pass a different context.
     */
    public static void init(Context context) {
        if (instance == null) {
            if (context != null) {
                instance = new LocationController(context);
            } else {
                throw new IllegalArgumentException("Non-null context required");
            }
        }
    }

    public static LocationController getInstance() {
        return Objects.requireNonNull(instance, "Call before LocationController : init(context)");
    }

    private boolean checkLocationPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public void setLocationListener(LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    /**
     * Pushes the cached location to the new listener right away, so it gets a value before any
     * fresh fix arrives.
     */
    public void onResume(@NonNull Activity activity, LocationListener locationListener) {
        this.locationListener = locationListener;
        if (locationListener != null) {
            locationListener.onLocationChanged(currentLocation);
        }
        startLocationUpdates(activity);
    }

    public void onPause(Activity activity) {
        // Clearing the listener first means callbacks arriving after this point are no longer
        // forwarded.
        this.locationListener = null;
        stopLocationUpdates((activity));
    }

    private void startLocationUpdates(@NonNull Activity activity) {
        // Updates start only if the device settings satisfy the request and fine location is
        // granted. A settings failure is only logged, and a missing permission skips the
        // subscription without notice. Looper.myLooper() is the looper of the thread that runs the
        // success listener.
        settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(activity, locationSettingsResponse -> {
                    if (checkLocationPermission(activity)) {
                        providerClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                    }
                })
                .addOnFailureListener(activity, e -> {
                    Log.e(TAG, e.getLocalizedMessage());
                });
    }

    private void stopLocationUpdates(@NonNull Activity activity) {
        providerClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener(activity, task -> {
                });
    }

    /**
     * Accepts a fix when the stored position is still the default, or when latitude, longitude or
     * accuracy differs and the truncated distance is over 2 km. In both cases accuracy must lie
     * strictly between 0.1 and 300. Example: a move of 2.9 km truncates to 2 and is rejected; a
     * move of 3.4 km gives 3 and is accepted with accuracy 20.
     */
    private boolean updatePositionIfChanged() {
        boolean update = false;
        if (currentLocation != null) {
            Double tempLatitude = currentLocation.getLatitude();
            Double tempLongitude = currentLocation.getLongitude();
            float tempAccuracy = currentLocation.getAccuracy();
            // An exact match on all three defaults means no fix has been stored yet, so any fix
            // within the accuracy bounds is taken.
            if ((latitude == DEFAULT_LATITUDE) && (longitude == DEFAULT_LONGITUDE) && (accuracy == DEFAULT_ACCURACY)) {
                update = true;
            } else {
                update = (tempLatitude != latitude ||
                        tempLongitude != longitude ||
                        tempAccuracy != accuracy)
                        && calculateDistanceFromStart(currentLocation.getLatitude(), currentLocation.getLongitude()) > 2;
            }
            update = update && (currentLocation.getAccuracy() > 0.1F && currentLocation.getAccuracy() < 300F);
            if (update) {
                latitude = tempLatitude;
                longitude = tempLongitude;
                accuracy = tempAccuracy;
                lastUpdate = System.currentTimeMillis() / 1000;
                saveShared();
            }
        }
        return update;
    }

    // Haversine distance in whole kilometres from the stored position
    private int calculateDistanceFromStart(Double latitude, Double longitude) {
        double erad = 6378.1;
        double fromLat = (Math.PI * this.latitude) / 180;
        double toLat = (Math.PI * latitude) / 180;
        double dlat = (Math.PI * (this.longitude - longitude)) / 180;
        double angularDistance = Math.asin(Math.sqrt(Math.pow(Math.sin((fromLat - toLat) / 2), 2) + Math.cos(fromLat) * Math.cos(toLat) * Math.pow(Math.sin(dlat / 2), 2)));
        // Truncates toward zero through the decimal text: 2.97 becomes "2.97", then "2", then 2.
        return Integer.parseInt(String.valueOf(((2 * angularDistance) * erad)).split("\\.")[0]);
    }

    private void readShared(Context context) {
        prefs = context.getSharedPreferences("location", Context.MODE_PRIVATE);
        // Coordinates are stored as strings, so they are parsed back here; the defaults apply when
        // a key is absent.
        this.latitude = Double.parseDouble(prefs.getString(TAG_LATITUDE, String.valueOf(DEFAULT_LATITUDE)));
        this.longitude = Double.parseDouble(prefs.getString(TAG_LONGITUDE, String.valueOf(DEFAULT_LONGITUDE)));
        this.accuracy = prefs.getFloat(TAG_ACCURACY,DEFAULT_ACCURACY);
        this.lastUpdate = prefs.getLong(TAG_LAST_UPDATE,0L);
    }

    private void saveShared() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(TAG_LATITUDE, String.valueOf(latitude));
        editor.putString(TAG_LONGITUDE, String.valueOf(longitude));
        editor.putFloat(TAG_ACCURACY, accuracy);
        editor.putLong(TAG_LAST_UPDATE, lastUpdate);
        editor.apply();
    }

    public Location getCurrentLocation() {
        return currentLocation;
    }

    /**
     * Returns 0 while the latitude still equals the default, which lets callers tell a stored fix
     * from the fallback point. getDefaultLatitude exposes the fallback itself.
     */
    public double getLatitude() {
        return (latitude == DEFAULT_LATITUDE ? 0: latitude);
    }

    public double getLongitude() {
        return (longitude == DEFAULT_LONGITUDE ? 0 : longitude);
    }

    public double getDefaultLatitude() {
        return DEFAULT_LATITUDE;
    }

    public double getDefaultLongitude() {
        return DEFAULT_LONGITUDE;
    }
}
