/*
 * Shows a full-screen list of CkaMendonBrilalor items in a vertical RecyclerView, read from the
 * Serializable "array" intent extra. The list's CMGJAdapter also drives the sticky header
 * decoration. Tapping the background layout or the close icon calls onBackPressed, which finishes
 * with a fade-out. Analytics are reported in onCreate and again on each onResume.
 */
package brilalor.com;

import adapters.CMGJAdapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import api.AnalyticsHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import java.util.ArrayList;

import javax.inject.Inject;

import model.CkaMendonBrilalor;

import persistency.AppPreferences;

/**
 * Full-screen overlay listing the CkaMendonBrilalor items passed in the "array" extra, with sticky
 * headers.
 */
public class CMGJActivity extends Activity {

    @Inject AppPreferences appPreferences;

    @Bind(R.id.iv_close)
    ImageView iv_close;
    @Bind(R.id.parent)
    PercentRelativeLayout parent;
    @Bind(R.id.rv_cmgj)
    RecyclerView rv_cmgj;

    ArrayList<CkaMendonBrilalor> cmgjArrayList = new ArrayList<>();
    CMGJAdapter cmgjAdapter;

    private StickyHeaderDecoration decor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmgj_fragment);
        // Must follow setContentView, since binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);

        AnalyticsHelper.GATrack(this,"Qka mendon Brilalor(CMGJActivity)");
        AnalyticsHelper.GAEvent(this,"Qka mendon Brilalor","U kliku");

        // From Lollipop on, the layout extends under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        parent.setOnClickListener(onClick());
        iv_close.setOnClickListener(onClick());

        if (getIntent() != null) {
            // The cast is unchecked, so the extra must hold an ArrayList of CkaMendonBrilalor.
            cmgjArrayList = (ArrayList<CkaMendonBrilalor>) getIntent().getSerializableExtra("array");
        }

        rv_cmgj.setHasFixedSize(true);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_cmgj.setLayoutManager(linearLayoutManager);

        cmgjAdapter = new CMGJAdapter(this, cmgjArrayList);
        // The decoration takes its header views from the same adapter as the list, so both see the
        // same items.
        decor = new StickyHeaderDecoration(cmgjAdapter);
        // Index 0 places the header decoration first among the list's decorations.
        rv_cmgj.addItemDecoration(decor, 0);
        rv_cmgj.setAdapter(cmgjAdapter);
    }

    View.OnClickListener onClick(){
        return v -> {onBackPressed();};
    }

    @Override
    public void onBackPressed() {
        finish();
        // An enter animation of 0 means the screen underneath appears without animation while this
        // one fades out.
        overridePendingTransition(0,android.R.anim.fade_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.GATrack(this,"Qka mendon Brilalor(CMGJActivity)");
        AnalyticsHelper.GAEvent(this,"Qka mendon Brilalor","U kliku");
    }
}
