/*
 * Third join step: the user types a phone number, and the next button moves on to JoinStepFour in
 * the login fragment holder. onCreateView inflates and binds the views, which must happen before
 * onViewCreated reads iv_next and met_phone_number. onResume refreshes LoginHolder's title bar and
 * logs analytics.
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

public class JoinStepThree extends CustomFragment {

    @Bind(R.id.met_phone_number) MaterialEditText met_phone_number;
    @Bind(R.id.iv_next) ImageView iv_next;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        content = inflater.inflate(R.layout.join_step_three_fragment, container,false);
        ButterKnife.bind(this, content);
        api.AnalyticsHelper.GATrack(getContext(), "Hapi 3 i login Fragment(JoinStepThree)");
        api.AnalyticsHelper.GAEvent(getContext(), "Hapi 3 i login Fragment(JoinStepThree)", "U hap");
        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any non-empty text passes, and the number is neither format-checked nor stored
                // here before step four opens.
                if(met_phone_number.getText().length()>0) {
                    openFragment(new JoinStepFour(), R.id.rl_login_fragment_holder, false, true, true);
                } else {
                    showErrorDialog("", "", "", "");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The value 60 follows step one's 50 and comes before step four's 80.
        LoginHolder.instance.setTitleBar("", 60);
        api.AnalyticsHelper.GATrack(getContext(), "Hapi 3 i login Fragment(JoinStepThree)");
        api.AnalyticsHelper.GAEvent(getContext(), "Hapi 3 i login Fragment(JoinStepThree)", "U hap");
    }

    /**
     * Returns false on every back press, whatever the field holds.
     */
    @Override
    public boolean handleBackPressed() {
        return false;
    }
}
