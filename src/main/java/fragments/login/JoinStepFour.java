/*
 * Fourth join step: the user enters a code in met_enter_code, and the next button moves on to
 * JoinStepFive in the login fragment holder. onCreateView inflates and binds the view before
 * onViewCreated attaches the click handler. onResume refreshes LoginHolder's title bar and logs
 * analytics.
 */
package fragments.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import api.AnalyticsHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;

import brilalor.com.CustomFragment;
import brilalor.com.LoginHolder;
import brilalor.com.R;

public class JoinStepFour extends CustomFragment {

    @Bind(R.id.met_enter_code) MaterialEditText met_enter_code;
    @Bind(R.id.iv_next) ImageView iv_next;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        content = inflater.inflate(R.layout.join_step_four_fragment, container,false);
        ButterKnife.bind(this, content);
        api.AnalyticsHelper.GATrack(getContext(), "Hapi 4 i login Fragment(JoinStepFour)");
        api.AnalyticsHelper.GAEvent(getContext(), "Hapi 4 i login Fragment(JoinStepFour)", "U hap");
        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked, so any text of one or more characters passes and the
                // code's format is not tested.
                if(met_enter_code.getText().length()>0) {
                    openFragment(new JoinStepFive(), R.id.rl_login_fragment_holder, false, true, true);
                } else {
                    // With an empty field the user stays on this step behind an error dialog.
                    showErrorDialog("", "", "", "");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The value 80 falls between step three's 60 and step five's 100.
        LoginHolder.instance.setTitleBar("", 80);
        api.AnalyticsHelper.GATrack(getContext(), "Hapi 4 i login Fragment(JoinStepFour)");
        api.AnalyticsHelper.GAEvent(getContext(), "Hapi 4 i login Fragment(JoinStepFour)", "U hap");
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

}
