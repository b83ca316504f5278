/*
 * Shows the last join step: a list filled by ChooseContentAdapter and a next button that leaves
 * the login screens for MainActivity. onCreateView inflates and binds the views. onViewCreated
 * relies on those bound fields to attach the click handler and set up the list. onResume updates
 * LoginHolder's title bar and logs analytics, as onCreateView also does under a different label.
 */
package fragments.login;

import adapters.ChooseContentAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import api.AnalyticsHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import brilalor.com.CustomFragment;
import brilalor.com.LoginHolder;
import brilalor.com.MainActivity;
import brilalor.com.R;

public class JoinStepFive extends CustomFragment {

    @Bind(R.id.iv_next) ImageView iv_next;
    @Bind(R.id.rv_choose_content) public RecyclerView rv_choose_content;
    LinearLayoutManager linearLayoutManager;
    /**
     * Null until onViewCreated builds it with the activity and this fragment.
     */
    ChooseContentAdapter chooseContentAdapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        content = inflater.inflate(R.layout.join_step_five_fragment, container,false);
        ButterKnife.bind(this, content);
        api.AnalyticsHelper.GATrack(getContext(), "Hapi 5 i login(JoinStepFive)");
        api.AnalyticsHelper.GAEvent(getContext(), "Hapi 5 i login(JoinStepFive)", "U hap");
        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        iv_next.setOnClickListener(onClick());

        // A fixed size lets RecyclerView skip a full layout pass when adapter items change.
        rv_choose_content.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_choose_content.setLayoutManager(linearLayoutManager);
        chooseContentAdapter = new ChooseContentAdapter(getActivity(), this);
        rv_choose_content.setAdapter(chooseContentAdapter);
    }

    private View.OnClickListener onClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.iv_next) {
                    // Uses LoginHolder.instance rather than the fragment's context and then
                    // finishes that activity, so the login screens close once MainActivity starts.
                    Intent i = new Intent(LoginHolder.instance, MainActivity.class);
                    startActivity(i);
                    LoginHolder.instance.finish();
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Step one passes 50, step three 60, step four 80 and this last step 100 to setTitleBar.
        LoginHolder.instance.setTitleBar("", 100);
        api.AnalyticsHelper.GATrack(getContext(), "Hapi 5 i login Fragment(JoinStepFive)");
        api.AnalyticsHelper.GAEvent(getContext(), "Hapi 5 i login Fragment(JoinStepFive)", "U hap");
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }
}
