/*
 * Shows the values of one phone-listing filter option in the list inherited from ModeletFragment,
 * using the same layout as the car options. Modeli and Rajoni always fetch from the server with
 * llojiSelektuar. Shteti, LlojiShpalljes and Lloji read a static FiltersModel cache, which
 * getFilters fills when it is empty. Here injection happens in onViewCreated, after the superclass
 * call and the analytics. getFilters builds its model from the static
 * ShpalljetFragment.CURRENT_TYPE, which onViewCreated sets to "Celulare".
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

import model.FiltersModel;
import model.UserLogin;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The lint check is suppressed because framework re-creation uses the empty constructor, which
 * loses llojiSelektuar and currentOption; onViewCreated takes them back from the saved state.
 */
@SuppressLint("ValidFragment")
public class CelularOptionsFragment extends ModeletFragment {
	
	public String currentOption;
	String llojiSelektuar;
	@Inject
	UserLogin userLogin;
	/**
	 * This static cache is separate from CarOptionsFragment's and holds a FiltersModel. Once
	 * filled, it serves every later CelularOptionsFragment.
	 */
	public static FiltersModel filtersModel;
	
	
	public CelularOptionsFragment() {
		
	}
	
	public CelularOptionsFragment(String currentOption) {
		this.currentOption = currentOption;
	}

	public CelularOptionsFragment(String currentOption, String llojiSelektuar) {
		this.currentOption = currentOption;
		this.llojiSelektuar = llojiSelektuar;
	}
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (llojiSelektuar == null && savedInstanceState != null) {
			llojiSelektuar = savedInstanceState.getString("llojiSelektuar");
		}
		if (currentOption == null && savedInstanceState != null) {
			currentOption = savedInstanceState.getString("currentOption");
		}
		AnalyticsHelper.GATrack(getContext(), "CelularOptions Fragment");
		AnalyticsHelper.GAEvent(getContext(),"CelularOptions Fragment","U hap");
		// Injection must finish before the requests below, because each one reads apiService and
		// userLogin.getUser().
		if (userLogin == null){
			((Brilalor) getActivity().getApplication()).getComponent().inject(this);
		}

		// Set before any request because getFilters passes CURRENT_TYPE into the FiltersModel
		// constructor.
		ShpalljetFragment.CURRENT_TYPE = "Celulare";
		tvTitle.setText(currentOption);
		adapter.setCurrentFilter(currentOption);
		// With the cache present, options are matched ignoring case. An option outside these five
		// sends no request and leaves the list unchanged.
		if(filtersModel != null) {
			if (currentOption.equalsIgnoreCase("Modeli")) {
				getModelet("celulare/modelperlloj", llojiSelektuar);
			} else if (currentOption.equalsIgnoreCase("Rajoni")) {
				getQytetet("PostCelulare/QytetetPerShtet", llojiSelektuar);
			} else if (currentOption.equalsIgnoreCase("Shteti")) {
				currentArray = filtersModel.getShtetetArray();
				adapter.setModeletArray(currentArray);
			} else if(currentOption.equalsIgnoreCase("LlojiShpalljes")) {
				currentArray = filtersModel.getLlojetShpallesArray();
				adapter.setModeletArray(currentArray);
			} else if(currentOption.equalsIgnoreCase("Lloji")) {
				currentArray = filtersModel.getLlojetArray();
				adapter.setModeletArray(currentArray);
			}
		} else {
			// The switch below matches case exactly, unlike the cached branch. So "modeli" with no
			// cache goes to getFilters, while with a cache it would load models.
			showBrilalorLoader();
			// Only Modeli and Rajoni get their own request; every other option loads the
			// full filter set.
			switch (currentOption) {
				case "Modeli":
					getModelet("celulare/modelperlloj", llojiSelektuar);
					break;
				case "Rajoni":
					getQytetet("PostCelulare/QytetetPerShtet", llojiSelektuar);
					break;
				default:
					getFilters();
					break;
			}
		}
		
	}

	private void getFilters() {
		// Takes the whole filter set from Celulare/GetCelularet and reads the same email and
		// device id as the other requests.
		apiService.getFilters("Celulare/GetCelularet", true, ServiceFactory.BRILALOR_KEY, userLogin.getUser().getEmail(), ServiceFactory.getDeviceId(getContext()))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(new Func1<ResponseBody, Observable<FiltersModel>>() {
					@Override
					public Observable<FiltersModel> call(ResponseBody responseBody) {
						try {
							// Here the loader is hidden inside flatMap, before parsing, so a read
							// or parse failure has already hidden it. The success handler below
							// does not hide it again.
							hideBrilalorLoader();
							JSONArray jsonElements = new JSONArray(responseBody.string());
							// CURRENT_TYPE is read when the response arrives, not when the request
							// starts. If another screen changed it in between, the model is built
							// with that new value.
							FiltersModel filtersModel = new FiltersModel(jsonElements, ShpalljetFragment.CURRENT_TYPE);
							return Observable.just(filtersModel);
						} catch (JSONException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
						// A read or parse failure turns into an error here and goes to the error
						// handler.
						throw new NullPointerException();
					}
				})
				.subscribe(filtersModel -> {
					// Writes the static cache, so the next CelularOptionsFragment skips the
					// request.
					this.filtersModel = filtersModel;
					// Only three options are handled. Any other key still pushes the unchanged
					// currentArray to the adapter.
					switch (currentOption) {
						case "LlojiShpalljes":
							currentArray = filtersModel.getLlojetShpallesArray();
							break;
						case "Lloji":
							currentArray = filtersModel.getLlojetArray();
							break;
						case "Shteti":
							currentArray = filtersModel.getShtetetArray();
							break;

					}
					adapter.setModeletArray(currentArray);
				}, throwable -> {
					hideBrilalorLoader();
					throwable.printStackTrace();
				});
		}

	public void getModelet(String url, String lloji){
		apiService.getModelet(url, lloji, ServiceFactory.BRILALOR_KEY, userLogin.getUser().getEmail(), ServiceFactory.getDeviceId(getContext()))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(responseBody -> {
					try {
						// The loader is hidden first, so it disappears even if the JSON fails to
						// parse. The list then keeps its old content.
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

	@Override
	public boolean handleBackPressed() {
		return false;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must match the ones read in onViewCreated.
		outState.putString("llojiSelektuar", llojiSelektuar);
		outState.putString("currentOption", currentOption);
	}

	public void getQytetet(String url, String lloji) {
		// The device id comes before the email here, as in CarOptionsFragment.getQytetet and
		// unlike getModelet.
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
		// onViewCreated also logs these, so the first showing records the screen twice.
		AnalyticsHelper.GATrack(getContext(), "CelularOptions Fragment");
		AnalyticsHelper.GAEvent(getContext(),"CelularOptions Fragment","U hap");
	}
}
