/*
 * Runs the forgot-password screen. On creation it shows the loader and asks ApiRequests for an SSO
 * client token, and the token callback stores a bearer value and enables the button. A tap
 * validates the address, refuses an address already sent from this screen, and requests a reset
 * only once that token exists. The reset callback shows the outcome, leaves the screen on success
 * and hides the loader. TOKEN and the emails list are the state shared between these steps.
 */
package fragments.login;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import api.ApiService;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import brilalor.com.CustomFragment;
import brilalor.com.Brilalor;
import brilalor.com.LoginHolder;
import brilalor.com.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.inject.Named;

import model.TokenResponseModel;

import remote.ApiInterface;
import remote.ApiRequests;

import utils.HelperFunctions;

/**
 * Implements both ApiRequests callback interfaces, so the token reply and the reset reply arrive
 * in this fragment.
 */
public class RiktheFjalkalimin extends CustomFragment implements ApiInterface.SSOResetPassword, ApiInterface.SSOToken{

    @Bind(R.id.rikthetxt) TextView riktheTxt;
    @Bind(R.id.rikthetxt2) TextView riktheTxt2;
    @Bind(R.id.getEmail) EditText getEmail;
    @Bind(R.id.iv_back) ImageView iv_back;
    @Bind(R.id.riktheBtn) Button riktheBtn;
    @Bind(R.id.resetLayout) PercentRelativeLayout resetLayout;
    @Inject @Named("withoutRxBus") ApiService apiService;
    /**
     * Holds the addresses already submitted while this fragment instance lives; a repeat is
     * refused with a toast before any request is made.
     */
    private ArrayList<String> emails;
    ApiRequests apiRequests;
    /**
     * Holds the access token with a "Bearer " prefix once the token call succeeds. It is null
     * until then, and sendRequestToAPI sends nothing while it is null.
     */
    private String TOKEN;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        content = inflater.inflate(R.layout.rikthe_fjalekalimin,container,false);
        ButterKnife.bind(this, content);
        ((Brilalor) getActivity().getApplication()).getComponent().inject(this);
        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HelperFunctions.setFont(riktheTxt,"Light.ttf",getContext());
        HelperFunctions.setFont(riktheTxt2,"Light.ttf",getContext());
        Typeface custom_font = Typeface.createFromAsset(getContext().getAssets(),  "fonts/Roboto-Light.ttf");
        getEmail.setTypeface(custom_font);
        iv_back.setVisibility(View.VISIBLE);
        emails = new ArrayList<>();
        // Hides the title holder of the static LoginHolder instance for this screen.
        LoginHolder.instance.prl_title_holder.setVisibility(View.GONE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        resetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelperFunctions.hideKeyboard(getActivity());
            }
        });
        riktheBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loader is shown before validation, and each early exit below hides it again.
                // The sending path leaves it for onCompletedSSOResetPassword to hide.
                brilalorLoader(true);
                if(isValidEmail(getEmail.getText().toString())){
                    for (String em : emails) {
                        if(em.equals(getEmail.getText().toString())){
                            Toast.makeText(getContext(), "Ju tashmë keni pranuar email-in.", Toast.LENGTH_SHORT).show();
                            getEmail.setText("");
                            brilalorLoader(false);
                            return;
                        }
                    }
                    // The address is recorded before the request goes out, so it counts as sent
                    // even if the request later fails.
                    emails.add(getEmail.getText().toString());
                    sendRequestToAPI(getEmail.getText().toString());
                    getEmail.setText("");
                }else{
                    brilalorLoader(false);

                    Toast.makeText(getContext(), "Email adresa jo valide!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Showing loader while we wait the reply from sso
        brilalorLoader(true);
        HelperFunctions.hideKeyboard(getActivity());
        apiRequests = new ApiRequests();
        // Both callbacks are registered before the token request starts.
        apiRequests.setOnSSOToken(this);
        apiRequests.setOnSSOResetPassword(this);
        apiRequests.getSSOClientToken(getContext(),"reset_app_token@app.example");
    }

    /**
     * Registers the reset callback again, then calls resetPassword only when TOKEN is set.
     */
    public void sendRequestToAPI(String email){
        // Calling Reset Password Method from ApiRequests
        apiRequests.setOnSSOResetPassword(this);
        if(TOKEN!=null){
            apiRequests.resetPassword(email,TOKEN);
        }

    }

    @Override
    public void onCompletedSSOToken(boolean status, TokenResponseModel token, String error) {
        if(status){
            // For example, an access token abc becomes the value "Bearer abc".
            TOKEN="Bearer "+token.user_accesToken;
            riktheBtn.setEnabled(true);
            brilalorLoader(false);
        }else{
            brilalorLoader(false);
            // getContext() is null once the fragment is detached, so the error toast is skipped
            // then.
            if (getContext() != null)
                Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isValidEmail(String email) {
        final String  ePattern = "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$";
        Pattern p = Pattern.compile(ePattern);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    @Override
    public void onCompletedSSOResetPassword(boolean status, JsonObject jsonResponse, String error) {
        // When status is false, the only action is hiding the loader below; the error string is
        // not shown.
        if(status){
            boolean success = false;
            String message ="";
            try{
                // A read failure is only logged. success keeps whatever was read before the
                // failure, so the branch below follows that value.
                success = jsonResponse.get("Success").getAsBoolean();
                message = jsonResponse.get("Message").getAsString();
            }catch (Exception e){
                e.printStackTrace();
            }
            if(success){
                android.widget.Toast.makeText(getContext(), "Ju do të pranoni një email për rikthim të fjalëkalimit", Toast.LENGTH_LONG).show();
                try {
                    // Any exception from popping the back stack is swallowed.
                    getFragmentManager().popBackStack();
                }catch (Exception e){

                }
            }else{
                android.widget.Toast.makeText(getContext(),message, Toast.LENGTH_LONG).show();
            }

        }
        // Runs for every reply, so the loader shown by the button is hidden once the reset answer
        // arrives.
        brilalorLoader(false);
    }
}
