/*
 * Runs the second sign-up step: it checks the email, password and confirmation as they are typed,
 * registers the account when the next image is tapped, then logs in and opens MainActivity. The
 * inner TextWatcher drives live hints. A valid email starts checkEmail, whose dot animation in
 * drawDots runs until the availability reply clears the shared drawDots flag. A tap goes to
 * registerUser, then to doLogin only on an accountcreated reply, then to startMainActivity. Name
 * and birth date are read from static fields of JoinStepOne, so that step must have filled them
 * first.
 */
package fragments.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import api.AnalyticsHelper;
import api.ApiService;
import api.ServiceFactory;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;

import brilalor.com.CustomFragment;
import brilalor.com.Brilalor;
import brilalor.com.LoginHolder;
import brilalor.com.MainActivity;
import brilalor.com.R;

import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import model.UserLogin;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import persistency.AppPreferences;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class JoinStepTwo extends CustomFragment {

	/**
	 * The named qualifier selects the withoutRxBus ApiService binding. The availability check,
	 * registration and login all use it.
	 */
	@Inject @Named("withoutRxBus") ApiService apiService;
	public @Bind(R.id.met_email) MaterialEditText met_email;
	public @Bind(R.id.met_password) MaterialEditText met_password;
	public @Bind(R.id.met_confirm_password) MaterialEditText met_confirm_password;
	@Bind(R.id.iv_next) ImageView iv_next;

	@Inject AppPreferences appPreferences;
	/**
	 * Shared by checkEmail and drawDots. While it is true, each animation tick schedules the next
	 * one; the delayed availability result sets it to false, which ends the loop.
	 */
	boolean drawDots = true;
	/**
	 * Kept only so onDestroy can unsubscribe the login call; the registration and email-check
	 * subscriptions are not stored.
	 */
	private Subscription loginSubscription;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Views are bound and dependencies injected here, before onViewCreated runs, because the
		// listeners set there use both.
		content = inflater.inflate(R.layout.join_step_two_fragment, container, false);
		ButterKnife.bind(this, content);
		((Brilalor) getActivity().getApplication()).getComponent().inject(this);
		AnalyticsHelper.GATrack(getContext(), "Hapi 2 i login Fragment(JoinStepTwo)");
		AnalyticsHelper.GAEvent(getContext(), "Hapi 2 i login Fragment(JoinStepTwo)", "U hap");
		return content;
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Only the email and confirmation fields get watchers, so editing just the password field
		// does not refresh the match hint.
		met_email.addTextChangedListener(new TextWatcher(met_email));
		met_confirm_password.addTextChangedListener(new TextWatcher(met_confirm_password));

		// The ImageView acts as the "next" button
		iv_next.setOnClickListener((v) -> {
			// Checks run in order: all three fields are non-empty, the email matches
			// Patterns.EMAIL_ADDRESS, and the confirmation equals the password exactly. The first
			// check that fails shows the error dialog, and registerUser runs only when all three
			// pass.
			if (met_email.length() > 0 && met_password.length() > 0 && met_confirm_password.length() > 0) {
				if (Patterns.EMAIL_ADDRESS.matcher(met_email.getText()).matches()) {
					if (met_confirm_password.getText().toString().equals(met_password.getText().toString())) {
						registerUser();
					} else {
						showErrorDialog("", "", "", "");
					}
				} else {
					showErrorDialog("", "", "", "");
				}
			}
			else {
				showErrorDialog("", "", "", "");
			}
		});
	}

	/**
	 * Clears the helper text, restarts the dots, and asks the API about the entered address. The
	 * reply is handled on the main thread, and a true reply selects the first message below.
	 */
	void checkEmail(){
		met_email.setHelperText("");
		drawDots = true;
		drawDots(1);

		// Check email availability
		apiService.checkEmail(met_email.getText().toString(), ServiceFactory.BRILALOR_KEY)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(aBoolean -> {
					// The 1000 ms delay keeps the dots running for one more second after the
					// reply. drawDots is cleared before the text is set, so any tick still pending
					// does nothing and cannot overwrite the result.
					new Handler().postDelayed(() -> {

						drawDots = false;

						if (aBoolean) {
							met_email.setHelperText("Email nuk \u00ebsht\u00eb i lir\u00eb");
						} else {
							met_email.setHelperText("Email \u00ebsht\u00eb i lir\u00eb");
						}

					}, 1000);
				}, throwable -> {
					// Errors are only logged; no helper text is set for them.
					throwable.printStackTrace();
				});
	}

	/**
	 * Shows the loader and posts the sign-up form. The form is built from this step's fields,
	 * JoinStepOne's static values and the device id.
	 */
	void registerUser() {
		brilalorLoader(true);

		HashMap<String, String> registerMap = new HashMap<>();

		registerMap.put("gjp", ServiceFactory.BRILALOR_KEY);
		registerMap.put("email", getEmail());
		registerMap.put("password", getPasswrod());
		registerMap.put("emri", JoinStepOne.EMRI);
		registerMap.put("mbiemri", JoinStepOne.MBIEMRI);
		registerMap.put("shteti", "k");
		registerMap.put("qyteti", "Prishtine");
		registerMap.put("datlindja", JoinStepOne.DATLINDA);
		registerMap.put("deviceid", ServiceFactory.getDeviceId(getContext()));
		registerMap.put("mobiletype", "ios");

		apiService.registerUser(registerMap)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(responseBody -> {
					try {
						// The loader is hidden before parsing, so it is gone even when parsing
						// throws, because the catch only logs.
						brilalorLoader(false);

						// The body is read as a JSON array whose first element is a string; for
						// example, ["accountcreated"] in any letter case leads to doLogin. Any
						// other first element is shown as the dialog message.
						String message = new JSONArray(responseBody.string()).getString(0);

						if (message.equalsIgnoreCase("accountcreated")){
							doLogin();
						} else {
							showErrorDialog("Gabim!", message, "OK", "");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}, (throwable) -> {
					// A failed request only hides the loader; no message is shown.
					brilalorLoader(false);
		});
	}

	/**
	 * Logs in with the same email and password that were just registered. Any error from the
	 * request or from the flatMap parsing ends in the toast branch.
	 */
	private void doLogin() {

		brilalorLoader(true);

		loginSubscription = apiService.regularLogin(getEmail(), getPasswrod(), ServiceFactory.getDeviceId(getContext()), ServiceFactory.BRILALOR_KEY)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(new Func1<ResponseBody, Observable<UserLogin>>() {
					@Override
					public Observable<UserLogin> call(ResponseBody responseBody) {
						try {
							JSONArray jsonElements = new JSONArray(responseBody.string());
							Gson gson = new Gson();
							UserLogin user = gson.fromJson(String.valueOf(jsonElements.optJSONObject(0)), UserLogin.class);
							// Stores the whole array text, not only its first object, before the
							// subscriber receives the user.
							saveUser(jsonElements.toString());
							return Observable.just(user);
						} catch (IOException e) {
							e.printStackTrace();
							// A read or parse failure ends the chain with an error, which shows
							// the wrong-credentials toast.
							return Observable.error(e);
						} catch (JSONException e) {
							e.printStackTrace();
							return Observable.error(e);
						}
					}
				})
				.subscribe((UserLogin l) -> {
					// Only the email is saved separately here, because the full JSON was already
					// stored inside the flatMap.
					appPreferences.saveUserEmail(l.getUser().getEmail());
					brilalorLoader(false);
					startMainActivity();
				}, (Throwable t) -> {
					brilalorLoader(false);
					Toast.makeText(getActivity(), "Emaili ose fjalëkalimi nuk është i saktë.", Toast.LENGTH_LONG).show();
					t.printStackTrace();
				});
	}

	/**
	 * Starting MainActivity and then finishing the host activity removes it from the back stack,
	 * and this fragment goes with it.
	 */
	private void startMainActivity() {
		Intent i = new Intent(getActivity(), MainActivity.class);
		getActivity().startActivity(i);
		getActivity().finish();
	}

	void saveUser(String user) {
		appPreferences.saveUser(user);
	}

	/**
	 * Cycles the email helper text through one, two and three dots every 250 ms (1 -> 2 -> 3 ->
	 * 1), and each tick posts the next. The stage number is captured by the lambda, so each posted
	 * tick knows which frame to draw. A tick that finds drawDots false posts nothing further.
	 */
	void drawDots(int i) {
		new Handler().postDelayed(() -> {
			if (drawDots) {
				if (i == 1) {
					met_email.setHelperText(".  ");
					drawDots(2);
				}
				if (i == 2) {
					met_email.setHelperText(".  .  ");
					drawDots(3);
				}
				if (i == 3) {
					met_email.setHelperText(".  .  .");
					drawDots(1);
				}
			}

		}, 250);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Updates the title bar through the static LoginHolder instance each time this step is
		// shown again.
		LoginHolder.instance.setTitleBar("", 100);
		AnalyticsHelper.GATrack(getContext(), "Hapi 2 i login Fragment(JoinStepTwo)");
		AnalyticsHelper.GAEvent(getContext(), "Hapi 2 i login Fragment(JoinStepTwo)", "U hap");
	}

	/*
	* Handle back press while step two of the registration
	*/
	@Override
	public boolean handleBackPressed() {
		// Only hides the loader; the false result goes back to the caller of handleBackPressed,
		// which decides what the back press does.
		brilalorLoader(false);
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Null until doLogin has run. Unsubscribing keeps a login still in flight from reaching
		// its callbacks after the fragment is gone.
		if (loginSubscription != null) {
			loginSubscription.unsubscribe();
		}
	}

	private String getEmail() {
		return met_email.getText().toString();
	}

	private String getPasswrod() {
		return met_password.getText().toString();
	}

	/**
	 * A single watcher class that branches on the id of the view it was created for; only
	 * onTextChanged does any work.
	 */
	public class TextWatcher implements android.text.TextWatcher {

		private View view;

		public TextWatcher(View view) {
			this.view = view;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (view.getId() == R.id.met_email) {
				if (met_email.getText().length() > 0) {
					if (Patterns.EMAIL_ADDRESS.matcher(met_email.getText()).matches()) {
						// Each change that leaves a valid address calls checkEmail again, which
						// restarts the availability request.
						met_email.setHelperTextColor(getResources().getColor(R.color.brilalor_color));

						checkEmail();

					} else {
						met_email.setHelperTextColor(getResources().getColor(android.R.color.holo_red_light));
						// An invalid non-empty address shows the red message without calling the
						// API.
						met_email.setHelperText("Email \u00ebsht\u00eb jo valid");
					}
				} else {
					met_email.setHelperText("");
				}
			}
			if (view.getId() == R.id.met_confirm_password) {
				if (met_confirm_password.getText().length() > 0) {
					// The comparison is exact and case-sensitive; for example, abC against abc
					// shows the red mismatch message.
					if (met_confirm_password.getText().toString().equals(met_password.getText().toString())){
						met_confirm_password.setHelperTextColor(getResources().getColor(R.color.brilalor_color));
						met_confirm_password.setHelperText("Fjal\u00ebkalimet p\u00ebrputhen");
					} else {
						met_confirm_password.setHelperTextColor(getResources().getColor(android.R.color.holo_red_light));
						met_confirm_password.setHelperText("Fjal\u00ebkalimet nuk p\u00ebrputhen");
					}
				} else {
					met_confirm_password.setHelperText("");
				}
			}
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	}
}
