/*
 * Lets the user pick a point on a map and hands it back to PostoPatundshmeriFragment. onCreate
 * inflates the layout, records an analytics screen view and event, binds the views and requests
 * the map asynchronously. onMapReady then positions the camera and installs a click listener that
 * stores each tapped point in pickedLocation. The select button passes pickedLocation to the
 * fragment's static self instance and closes the activity, so before any tap the value it passes
 * is null.
 */
package brilalor.com;

import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import api.AnalyticsHelper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import fragments.PostoPatundshmeriFragment;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Null until onMapReady runs, so it must not be used earlier.
     */
    private GoogleMap mMap;
    @Bind(R.id.iv_menu)
    ImageView ivMenu;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.prl_menu_back_holder)
    PercentRelativeLayout prlMenuBackHolder;
    @Bind(R.id.iv_brilalor_logo)
    ImageView ivBrilalorLogo;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.bt_action)
    Button btAction;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.prl_title_holder)
    PercentRelativeLayout prlTitleHolder;
    @Bind(R.id.prl_holder)
    PercentRelativeLayout prlHolder;

    /**
     * Last point tapped on the map, overwritten on every tap. It stays null if the user never
     * taps.
     */
    LatLng pickedLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_location_activity);
        AnalyticsHelper.GATrack(this, "MapsActivity");
        AnalyticsHelper.GAEvent(this, "Harta ne patundshmeri(MapsActivity)", "U hap");
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        ButterKnife.bind(this);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Returns at once; onMapReady is called later, with this activity as the callback.
        mapFragment.getMapAsync(this);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("Zgjedhni lokacionin");
        ivBack.setVisibility(View.VISIBLE);

    }


    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * A click on the map places a single marker there and remembers it as the picked location;
     * the camera starts at a fixed position.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // clear runs before addMarker, so the earlier marker is removed and only the newly added
        // one stays on the map.
        mMap.setOnMapClickListener(latLng -> {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            pickedLocation = latLng;
            mMap.clear();
            mMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
            mMap.addMarker(markerOptions);
        });


        // moveCamera jumps straight to this fixed centre, then animateCamera zooms to level 15
        // from there.
        CameraUpdate center =
                CameraUpdateFactory.newLatLng(new LatLng(42.6629, 21.1655));
        CameraUpdate zoom = CameraUpdateFactory.zoomTo(15);

        mMap.moveCamera(center);
        mMap.animateCamera(zoom);

    }

    /**
     * Only the iv_back id is handled, and it closes the activity; any other view id falls through
     * and does nothing.
     */
    public void buttonsClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }

    }


    /**
     * Sends the current pickedLocation, possibly null, through the fragment's static self field,
     * then closes this screen.
     */
    @OnClick(R.id.select_location_button)
    void selectLocation() {
        PostoPatundshmeriFragment.self.setLocation(pickedLocation);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the same screen and event as onCreate each time the activity returns to the
        // foreground. On first launch this runs right after onCreate.
        AnalyticsHelper.GATrack(this, "MapsActivity");
        AnalyticsHelper.GAEvent(this, "Harta ne patundshmeri(MapsActivity)", "U hap");
    }
}
