/*
 * Shows the selected hole on a Google map that only code can move, and streams the device location
 * to the host activity. onStart asks for fine and coarse location permission and, once both are
 * held, requests the map. onMapReady configures the map and connects a GoogleApiClient, whose
 * onConnected reads the last location and starts updates. Each location update and each
 * onHoleSelected call clears the map and redraws the player marker, hole marker, hazard markers
 * and player-to-hole line, then turns the camera along the hole. The host must implement
 * MapCallback, which receives every distance update.
 */
package com.renratix.outings.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.SphericalUtil;
import com.renratix.outings.R;
import com.renratix.outings.interfaces.MapCallback;
import com.renratix.outings.objects.CourseObject;
import com.renratix.outings.objects.HazardObject;
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

public class CourseMapFragment extends SupportMapFragment implements

        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener ,
        GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnMapLongClickListener,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnMarkerClickListener,OnMapReadyCallback ,
        LocationListener {


    /**
     * Request code sent with the permission request; onRequestPermissionsResult re-checks the
     * permissions directly instead of comparing it.
     */
    public static final int REQUEST_CODE_LOCATION_PERMISSION = 101;
    private GoogleMap mGoogleMap;
    private GoogleApiClient mGoogleApiClient;
    private Location mCurrentLocation;
    private CourseObject mCourse;
    private HoleObject selectedHoleObject;


    int mapWidth;
    int mapHeight;
    private MapCallback mapCallback;
    public static final int ZOOM_PADDING = 1;
    //Available map types.
    private final int[] MAP_TYPES = {GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_NORMAL, GoogleMap.MAP_TYPE_HYBRID, GoogleMap.MAP_TYPE_TERRAIN, GoogleMap.MAP_TYPE_NONE};
    //Index value of above mapTypes
    private int curMapTypeIndex = 0;

    public CourseMapFragment() {
    }

    /**
     * The course travels as a Serializable argument under "extra_course".
     */
    public static CourseMapFragment newInstance(CourseObject object) {
        CourseMapFragment fragment = new CourseMapFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_course", object);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Records the screen size in pixels as the map size.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        mapHeight = displayMetrics.heightPixels;
        mapWidth = displayMetrics.widthPixels;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        /*
         * Loads the map if permission was granted, otherwise closes the screen
         */
        if (checkRequiredPermissions()) {
            // Re-checks both permissions rather than reading grantResults, so a partial grant
            // counts as a refusal.
            getMapAsync(this);
        } else {
            Toast.makeText(getActivity(),"Permission required to use this feature.",Toast.LENGTH_SHORT).show();
            // Without both permissions the whole host activity is closed, not only this fragment.
            getActivity().finish();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach, so every later mapCallback call can rely on a host listener.
        if (context instanceof MapCallback) {
            mapCallback = (MapCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start; because onStop disconnects the location client, getMapAsync here
        // leads onMapReady to build and connect a new one.
        if (!checkRequiredPermissions()) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),Manifest.permission.ACCESS_COARSE_LOCATION)) {
                requestPermissions(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},REQUEST_CODE_LOCATION_PERMISSION);
            } else {
                requestPermissions(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},REQUEST_CODE_LOCATION_PERMISSION);
            }
        } else {
            getMapAsync(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();

        // A client still connecting is disconnected too, so a connection begun in onMapReady is
        // not left pending.
        if (mGoogleApiClient != null && (mGoogleApiClient.isConnected() || mGoogleApiClient.isConnecting())) {
            mGoogleApiClient.disconnect();
        }

    }

    private boolean checkRequiredPermissions() {
        // Fine and coarse location must both be granted; either one missing counts as no
        // permission.
        return (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;

        // A new client per ready map; location work waits for onConnected.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        mGoogleApiClient.connect();

        initListeners(googleMap);

        if (mGoogleMap != null) {
            // curMapTypeIndex 0 selects satellite from MAP_TYPES.
            mGoogleMap.setMapType(MAP_TYPES[curMapTypeIndex]);
            mGoogleMap.setTrafficEnabled(false);
            // Reached only after checkRequiredPermissions has passed in onStart or
            // onRequestPermissionsResult.
            mGoogleMap.setMyLocationEnabled(true);
            mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
            // With scroll and zoom gestures off, the camera moves only through adjustCamera.
            mGoogleMap.getUiSettings().setScrollGesturesEnabled(false);
            mGoogleMap.getUiSettings().setZoomGesturesEnabled(false);

            // Draws a hole chosen before the map was ready, which onHoleSelected stored before
            // returning early; with none chosen yet it returns again.
            onHoleSelected(selectedHoleObject);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // May be null when the device has no recent fix; then nothing is drawn or reported until
        // the first update.
        mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (mCurrentLocation != null) {
            // With no hole selected, getStartLatLng returns null and addStartMarker skips the
            // marker.
            addStartMarker(getStartLatLng());
            mapCallback.updateDistance(new LatLng(mCurrentLocation.getLatitude(),mCurrentLocation.getLongitude()));
        }

        // Called whether or not a last location exists, so updates start in both cases.
        startLocationClientRequest();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onLocationChanged(Location location) {

        // The host is told first, then the stored location changes, then the map is redrawn from
        // it.
        mapCallback.updateDistance(new LatLng(location.getLatitude(), location.getLongitude()));
        this.mCurrentLocation = location;
        // A full redraw: the map is cleared and every marker and line is rebuilt for each update.
        onHoleSelected(selectedHoleObject);

    }

    public void onHoleSelected(HoleObject hole) {
        // Stored before the readiness check, so a hole chosen early is drawn by onMapReady.
        selectedHoleObject = hole;
        if (mGoogleMap == null || selectedHoleObject == null) {
            return;
        }
        // Clearing removes the previous player marker, line and hazards; everything below re-adds
        // them.
        mGoogleMap.clear();

        Log.v("CourseFragment", "Selected Hole:" + selectedHoleObject.getCenterLatitude() + "," + selectedHoleObject.getCenterLongitude());
        LatLng holePosition = new LatLng(selectedHoleObject.getLatitude(), selectedHoleObject.getLongitude());
        // Device position when known, otherwise the hole's tail point.
        LatLng currentPosition = getStartLatLng();
        // The tail point is the camera's from point; adjustCamera centers between it and the hole.
        LatLng midPoint = new LatLng(selectedHoleObject.getTailLatitude(), selectedHoleObject.getTailLongitude());

        if (currentPosition == null) {
            currentPosition = new LatLng(0, 0);
        }
        addStartMarker(currentPosition);
        addHoleMarker(holePosition);
        showHazards();
        drawLine(currentPosition, holePosition, ContextCompat.getColor(getActivity(), R.color.green_light));
        adjustCamera(midPoint, holePosition);
    }

    public void drawLine(LatLng startPoint, LatLng endPoint, int color) {
        PolylineOptions polyLineOptions = new PolylineOptions()
                .add(startPoint, endPoint)
                .width(7)
                .color(color);
        mGoogleMap.addPolyline(polyLineOptions);
    }

    public void drawDashedLine(LatLng pointA, LatLng pointB, int color) {
        LatLng tmpPt = pointA;
        double steps = 0;

        double dLat = pointB.latitude - pointA.latitude;
        double dLng = pointB.longitude - pointA.longitude;

        // The piece count scales with zoom: at zoom 16 the span is cut into 128 pieces, each 1/128
        // of the latitude and longitude difference.
        float currentZoom = mGoogleMap.getCameraPosition().zoom;
        steps = (currentZoom * 8);
        dLat /= steps;
        dLng /= steps;

        for (int i = 0; i < steps; i++) {
            LatLng startPoint = tmpPt;
            // Every piece after the first starts a quarter of the way in, so it draws the last
            // three quarters and leaves a quarter gap before it; the first piece starts exactly at
            // pointA.
            if (i > 0) {
                startPoint = new LatLng(tmpPt.latitude + (dLat * 0.25), tmpPt.longitude + (0.25 * dLng));
            }
            mGoogleMap.addPolyline(new PolylineOptions()
                    .add(startPoint)
                    .add(new LatLng(tmpPt.latitude + dLat, tmpPt.longitude + dLng))
                    .color(color)
                    .width(7));
            // Advances by a whole piece regardless of the gap, so pieces stay evenly spaced.
            tmpPt = new LatLng(tmpPt.latitude + dLat, tmpPt.longitude + dLng);
        }
    }

    private void addStartMarker(LatLng position) {
        if (position != null) {
            MarkerOptions options = new MarkerOptions().position(position);
            options.title(getAddressFromLatLng(position));
            options.icon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getResources(), R.drawable.ic_map_player)));
            mGoogleMap.addMarker(options);
        }
    }

    private void showHazards() {
        // The hazards list is cast through a raw ArrayList so its elements can be read as
        // HazardObject.
        for (HazardObject hazard : (ArrayList<HazardObject>) (ArrayList) selectedHoleObject.getHazards()) {
            LatLng latLng = new LatLng(Double.valueOf(hazard.getLatitude()), Double.valueOf(hazard.getLongitude()));
            MarkerOptions options = new MarkerOptions().position(latLng);
            options.title("--");
            mGoogleMap.addMarker(options);
        }
    }

    private void addHoleMarker(LatLng position) {
        MarkerOptions options = new MarkerOptions().position(position);
        options.title(getAddressFromLatLng(position));
        options.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.drawable.map_hole)));
        // Anchors the icon at its horizontal center and three quarters down, so that point sits on
        // the hole coordinate.
        options.anchor(0.5f, 0.75f);
        mGoogleMap.addMarker(options);
    }

    private void adjustCamera(LatLng from, LatLng to) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(from);
        builder.include(to);
        builder.build();

        // Each hole carries its own zoom; it is unboxed below, so a null zoom throws.
        Float zoomLevel = selectedHoleObject.getAndroidZoom();
        LatLng midPoint = Utils.midPoint(from.latitude, from.longitude, to.latitude, to.longitude);
        // Heading from tail to hole in degrees clockwise from north, used as the bearing so the
        // hole points up the screen; e.g. a hole due east of the tail gives 90.
        float rotate = (float) SphericalUtil.computeHeading(from,to);


        Log.v("CourseMapFragment", "Zoom Level: " + zoomLevel + ", Target: " + midPoint + ", Bearing: " + rotate);
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .zoom(zoomLevel)
                .target(midPoint)
                .bearing(rotate)
                .build());
        mGoogleMap.animateCamera(cu);

    }

    private LatLng getStartLatLng() {
        LatLng currentLocation = null;
        // Null when no hole is selected; otherwise the device location wins over the hole's tail
        // point.
        if (selectedHoleObject != null) {
            currentLocation = new LatLng(selectedHoleObject.getLatitude(), selectedHoleObject.getLongitude());
            currentLocation = new LatLng(selectedHoleObject.getTailLatitude(), selectedHoleObject.getTailLongitude());
            if (mCurrentLocation != null) {
                currentLocation = new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
            }
        }
        return currentLocation;
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMapLongClick(LatLng latLng) {

    }

    private String getAddressFromLatLng(LatLng latLng) {
        new Geocoder(getActivity());
        return "";
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        marker.showInfoWindow();

        // Returning true consumes the click, so the map's default camera move on marker click does
        // not happen; the info window is opened above instead.
        return true;
    }

    private boolean startLocationClientRequest() {
        // Only a connected client can register; returns false otherwise, which onConnected
        // ignores.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationRequest mLocationRequest = LocationRequest.create();
            // Asks for updates at most every 500 ms, only after a move of at least 1 metre, at
            // high accuracy.
            long updateInterval = 500;
            mLocationRequest.setInterval(updateInterval);
            mLocationRequest.setFastestInterval(updateInterval);
            mLocationRequest.setSmallestDisplacement(1f);

            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Updates arrive in onLocationChanged because this fragment is the listener.
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
            return true;
        }

        return false;
    }

    /**
     * Sets callback handlers
     */
    private void initListeners(GoogleMap googleMap) {
        googleMap.setOnMarkerClickListener(this);
        googleMap.setOnMapLongClickListener(this);
        googleMap.setOnInfoWindowClickListener(this);
        googleMap.setOnMapClickListener(this);
    }
}
