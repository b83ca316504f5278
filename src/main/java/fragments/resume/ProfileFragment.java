/*
 * Once its view exists, this fragment posts the user's email, the static key and the device id to
 * the resume profile endpoint off the main thread, and renders the answer on the main thread. A
 * parsed RezymeProfile without a resume only changes the info text and the button label. One with
 * a resume shows the name and email and fills the pinned-section list. A failed request hides the
 * progress view and shows an error text; on HTTP 401 it also sends the user to login. The button
 * opens KrijoResumeActivity and closes the host activity.
 */
package fragments.resume;

import adapters.RezymeProfileList;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import api.ApiService;
import api.ServiceFactory;

import brilalor.com.Brilalor;
import brilalor.com.CustomFragment;
import brilalor.com.KrijoResumeActivity;
import brilalor.com.R;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import model.RezymeProfile;
import model.UserLogin;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import utils.HelperFunctions;

/**
 * Loads the user's resume from Resume/Profile and lists it; the button opens the resume editor.
 */
public class ProfileFragment extends CustomFragment {

    @Inject
    @Named("withoutRxBus")
    ApiService apiService;

    @Inject
    UserLogin userLogin;

    PinnedSectionListView rezymeList;
    TextView tvRezymeInfo;
    Button btKrijoResume;
    View progress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        content = inflater.inflate(R.layout.profile_fragment, container, false);
        ((Brilalor) getActivity().getApplication()).getComponent().inject(this);
        rezymeList = (PinnedSectionListView) content.findViewById(R.id.rezyme_list);
        tvRezymeInfo = (TextView) content.findViewById(R.id.tv_rezyme_info);
        btKrijoResume = (Button) content.findViewById(R.id.bt_krijo_resume);
        progress = content.findViewById(R.id.rezyme_progress);
        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btKrijoResume.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), KrijoResumeActivity.class));
            // AftesiteFragment opens a fresh profile screen after saving.
            getActivity().finish();
        });
        getProfile();
    }

    private void getProfile() {
        HashMap<String, String> map = new HashMap<>();
        // Requires a logged-in user: if getUser() returns null, this line throws
        // NullPointerException.
        map.put("email", userLogin.getUser().getEmail());
        map.put("gjp", ServiceFactory.BRILALOR_KEY);
        // Reads ANDROID_ID again instead of using the cached static field.
        map.put("deviceid", ServiceFactory.getDeviceId(getContext()));
        apiService.getResumeProfile(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    progress.setVisibility(View.GONE);
                    // A failure in reading or parsing the body is only logged; the progress view
                    // is already hidden, and the texts stay as the layout set them.
                    try {
                        showProfile(RezymeProfile.parseObject(new JSONObject(responseBody.string())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    progress.setVisibility(View.GONE);
                    tvRezymeInfo.setText("Resumeja nuk mund të ngarkohet.");
                    // Stays 0 when the error is not an HttpException, because the failed cast is
                    // swallowed, so only a real 401 response leads to the login redirect.
                    int code = 0;
                    try {
                        code = ((HttpException) throwable).code();
                    } catch (Exception e) {

                    }
                    if (code == 401)
                        HelperFunctions.goLogin(getContext());
                });
    }

    private void showProfile(RezymeProfile profile) {
        // When kaRezyme is false, only the texts change and the list is never given an adapter.
        if (!profile.kaRezyme) {
            tvRezymeInfo.setText("Nuk keni krijuar ende resumenë.");
            btKrijoResume.setText("Krijo resumenë");
            return;
        }
        tvRezymeInfo.setText(profile.personalInfo.getPName() + " " + profile.personalInfo.getPLastName()
                + "\n" + profile.personalInfo.getPEmail());
        btKrijoResume.setText("Ndrysho resumenë");
        RezymeProfileList adapter = new RezymeProfileList(getActivity());
        // The whole profile goes to RezymeProfileList as a single item at index 0; that adapter
        // decides how it is split into rows.
        adapter.addItem(profile, 0);
        rezymeList.setAdapter(adapter);
    }
}
