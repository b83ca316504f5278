/*
 * Shows the values of one car-listing filter option, named by currentOption, in the list inherited
 * from ModeletFragment. Modeli and Rajoni always fetch from the server, passing llojiSelektuar.
 * Every other option reads the static CarProperties cache filtersModel, and getFilters fills that
 * cache first when it is empty. Each result is stored in currentArray and handed to
 * adapter.setModeletArray on the main thread. The loader is shown only on the uncached path. Both
 * option strings are saved in onSaveInstanceState and restored in onViewCreated.
 */
package fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import api.AnalyticsHelper;
import api.ServiceFactory;

import brilalor.com.Brilalor;

import java.io.IOException;

import javax.inject.Inject;

import model.CarProperties;
import model.FiltersModel;
import model.UserLogin;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@SuppressLint("ValidFragment")
public class CarOptionsFragment extends ModeletFragment {
	
	/**
	 * Each picker keeps its own option; a fragment the framework rebuilds takes it back from its
	 * saved state.
	 */
	public String currentOption;
	/**
	 * Passed unchanged as the lloji argument of getModelet and getQytetet. It stays null when
	 * neither the constructor nor the saved state supplies it.
	 */
	String llojiSelektuar;

	/**
	 * Read as userLogin.getUser().getEmail() by all three request methods, so injection must have
	 * happened before any of them runs.
	 */
	@Inject
	UserLogin userLogin;
	/**
	 * The cache is static, so it is shared by every CarOptionsFragment and outlives this one. Once
	 * any getFilters call succeeds, later fragments skip the request.
	 */
	public static CarProperties filtersModel;

	/**
	 * The framework rebuilds the fragment through this constructor, which leaves both option
	 * strings null until onViewCreated reads the saved state.
	 */
	public CarOptionsFragment() {
		
	}
	
	public CarOptionsFragment(String currentOption) {
		this.currentOption = currentOption;
	}

	public CarOptionsFragment(String currentOption, String llojiSelektuar) {
		this.currentOption = currentOption;
		this.llojiSelektuar = llojiSelektuar;
	}
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Injection happens before the view exists because onViewCreated starts requests that use
		// apiService and userLogin. The null check avoids injecting a second time.
		if (userLogin == null){
			((Brilalor) getActivity().getApplication()).getComponent().inject(this);
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The bundle is used only when the field is null, so values passed to a constructor take
		// priority over saved state.
		if (llojiSelektuar == null && savedInstanceState != null) {
			llojiSelektuar = savedInstanceState.getString("llojiSelektuar");
		}
		if (currentOption == null && savedInstanceState != null) {
			currentOption = savedInstanceState.getString("currentOption");
		}
		AnalyticsHelper.GATrack(getContext(), "CarOptions Fragment");
		AnalyticsHelper.GAEvent(getContext(),"CarOptions Fragment","U hap");
		// CURRENT_TYPE is a static field in ShpalljetFragment, so this write stays in effect for
		// other screens after this one closes.
		ShpalljetFragment.CURRENT_TYPE = "Vetura";
		tvTitle.setText(currentOption);
		adapter.setCurrentFilter(currentOption);
		if(filtersModel != null) {
			// Modeli and Rajoni are matched ignoring case, but the switch below matches case
			// exactly. For example, "viti" falls through every case and leaves currentArray as it
			// was, while "Viti" loads the years.
			if (currentOption.equalsIgnoreCase("Modeli")) {
				getModelet("vetura/modelperlloj", llojiSelektuar);
			} else if (currentOption.equalsIgnoreCase("Rajoni")) {
				getQytetet("PostVetura/QytetetPerShtet", llojiSelektuar);
			} else {
				// The same eight cases appear again in getFilters. Adding an option means updating
				// both switches.
				switch (currentOption) {
					case "LlojiShpalljes":
						currentArray = filtersModel.getLlojetShpallesArray();
						break;
					case "Lloji":
						currentArray = filtersModel.getLlojetArray();
						break;
					case "Viti":
						currentArray = filtersModel.getVitetArray();
						break;
					case "Kilometrazha":
						currentArray = filtersModel.getKmNgaArray();
						break;
					case "LendaDjegse":
						currentArray = filtersModel.getLendetDjegseArray();
						break;
					case "Marsh":
						currentArray = filtersModel.getMarshetArray();
						break;
					case "targa":
						currentArray = filtersModel.getTargatArray();
						break;
					case "Shteti":
						currentArray = filtersModel.getShtetetArray();
						break;
				}
				adapter.setModeletArray(currentArray);
			}
		} else {
			// This is the only branch that shows the loader. In the cached branch, getModelet and
			// getQytetet still hide it when they finish.
			showBrilalorLoader();
			// With no cache, Rajoni gets its own request. An unknown option goes through getFilters
			// and ends up showing whatever currentArray already held.
			if (currentOption.equalsIgnoreCase("Modeli"))
				getModelet("vetura/modelperlloj", llojiSelektuar);
			else if (currentOption.equalsIgnoreCase("Rajoni"))
				getQytetet("PostVetura/QytetetPerShtet", llojiSelektuar);
			else
				getFilters();
		}
	}

	private void getFilters() {
		// Because observeOn comes before flatMap, the response body is read and parsed on the main
		// thread.
		apiService.getFilters("PostVetura/getProperties", true, ServiceFactory.BRILALOR_KEY, userLogin.getUser().getEmail(), ServiceFactory.getDeviceId(getContext()))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(new Func1<ResponseBody, Observable<CarProperties>>() {
					@Override
					public Observable<CarProperties> call(ResponseBody responseBody) {
						try {

							JSONArray jsonElements = new JSONArray(responseBody.string());
							CarProperties filtersModel = new CarProperties(jsonElements);
							return Observable.just(filtersModel);
						} catch (JSONException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
						// A parse or read failure turns into an error here and goes to the error
						// handler, which hides the loader.
						throw new NullPointerException();
					}
				})
				.subscribe(filtersModel -> {
					// On success the loader is hidden before the list is filled. Failures reach
					// the error handler below instead.
					hideBrilalorLoader();
					// Although written through this, the assignment sets the static cache, so
					// every later CarOptionsFragment sees it.
					this.filtersModel = filtersModel;
					switch (currentOption) {
						case "LlojiShpalljes":
							currentArray = filtersModel.getLlojetShpallesArray();
							break;
						case "Lloji":
							currentArray = filtersModel.getLlojetArray();
							break;
						case "Viti":
							currentArray = filtersModel.getVitetArray();
							break;
						case "Kilometrazha":
							currentArray = filtersModel.getKmNgaArray();
							break;
						case "LendaDjegse":
							currentArray = filtersModel.getLendetDjegseArray();
							break;
						case "Marsh":
							currentArray = filtersModel.getMarshetArray();
							break;
						case "targa":
							currentArray = filtersModel.getTargatArray();
							break;
						case "Shteti":
							currentArray = filtersModel.getShtetetArray();
							break;
					}
					adapter.setModeletArray(currentArray);
				}, throwable -> {
					// On failure the list and the cache are left untouched; only the loader is
					// hidden.
					hideBrilalorLoader();
					throwable.printStackTrace();
				});
	}

	public void getModelet(String url, String lloji) {
		// The result goes into a throwaway FiltersModel and is never cached, so every visit to
		// Modeli sends a new request.
		apiService.getModelet(url, lloji, ServiceFactory.BRILALOR_KEY, userLogin.getUser().getEmail(), ServiceFactory.getDeviceId(getContext()))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(responseBody -> {
					// The loader is hidden before parsing starts, so it goes away even if the JSON
					// fails. A parse failure is only printed, and the list keeps its old content.
					try {
						hideBrilalorLoader();
						JSONArray jsonElements = new JSONArray(responseBody.string());
						FiltersModel filtersModel = new FiltersModel();
						filtersModel.setModeletArray(jsonElements);
						currentArray = filtersModel.getModeletArray();
						adapter.setModeletArray(filtersModel.getModeletArray());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}, throwable -> {
					hideBrilalorLoader();
					throwable.printStackTrace();
				});
	}

	public void getQytetet(String url, String lloji) {
		// Unlike getModelet and getFilters, this call passes the device id before the email. Keep
		// this order aligned with ApiService.getQytetet when changing either one.
		apiService.getQytetet(url, lloji, ServiceFactory.BRILALOR_KEY, ServiceFactory.getDeviceId(getContext()), userLogin.getUser().getEmail())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(responseBody -> {
					try {
						hideBrilalorLoader();
						JSONArray jsonElements = new JSONArray(responseBody.string());
						FiltersModel filtersModel = new FiltersModel();
						filtersModel.setRajonetArray(jsonElements);
						currentArray = filtersModel.getRajonetArray();
						adapter.setModeletArray(filtersModel.getRajonetArray());
					} catch (Exception e) {
						e.printStackTrace();
					}

				}, throwable -> {
					hideBrilalorLoader();
					throwable.printStackTrace();
				});
	}

	@Override
	public void onResume() {
		super.onResume();
		// onViewCreated logs the same screen and event, so the first showing of the fragment
		// records them twice.
		AnalyticsHelper.GATrack(getContext(), "CarOptions Fragment");
		AnalyticsHelper.GAEvent(getContext(),"CarOptions Fragment","U hap");
	}

	@Override
	public boolean handleBackPressed() {
		// Returning false reports the back press as not handled here.
		return false;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// These keys must match the ones read in onViewCreated, or a rebuilt fragment gets null
		// options.
		super.onSaveInstanceState(outState);
		outState.putString("llojiSelektuar", llojiSelektuar);
		outState.putString("currentOption", currentOption);
	}
}
