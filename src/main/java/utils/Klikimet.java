/*
 * Sends search and click tracking requests to the backend. Each entry point adds the user's email,
 * the coordinates from StaticFields and the device id to the caller's map, then starts a new
 * thread that picks an ApiService call by a type string and subscribes to it. The request runs on
 * the RxJava io scheduler and is observed on the Android main thread. No result is used: each
 * chain's flatMap throws on the response, so the chain ends in an empty error handler.
 */
package utils;

import android.app.Activity;
import android.content.Context;

import api.ApiService;
import api.ServiceFactory;
import api.StaticFields;

import brilalor.com.Brilalor;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import model.NewsResponse;
import model.UserLogin;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class Klikimet {
    /**
     * The Activity passed to the constructor, kept for the device-id lookup.
     */
    Context ctx;
    public Klikimet(Activity actv) {
        // apiService has no initializer, so it is null on every construction and injection always
        // runs; the application object must be a Brilalor or the cast throws ClassCastException.
        if(apiService==null)
            ((Brilalor)actv.getApplication()).getComponent().inject(this);
        this.ctx = actv;
    }

    @Inject @Named("withoutRxBus") ApiService apiService;
    /**
     * Source of the email; a missing user or any failure reading it falls back to an empty string.
     */
    @Inject UserLogin userLogin;

    /**
     * The map updates run on the caller's thread, so the caller's map gains lat, lon, email and
     * deviceid before this returns, overwriting any entries with the same names.
     */
    public void ruajKerkimin(final HashMap<String, String> map, final String Type) {

        String email;
        try {
            email = userLogin.getUser().getEmail();
        } catch (Exception e) {
            email = "";
        }
        map.put("lat", StaticFields.latitude);
        map.put("lon", StaticFields.longditude);
        map.put("email", email);
        map.put("deviceid", ServiceFactory.getDeviceId(ctx));

        // The thread only builds and subscribes; subscribeOn moves the HTTP call to the io
        // scheduler, so the thread ends right after subscribing.
        Thread mThread = new Thread() {
            @Override
            public void run() {
                try {
                    // Types handled here are WebSearch, NewsSearch, Vetura, Celulare,
                    // Patundshmeri, Pune and Autobus. Any other value sends nothing, and a null
                    // Type throws inside the switch and is caught below.
                    switch (Type) {
                        // The web case key is "WebSearch" here but "Search" in ruajKlikimin, so
                        // callers must pass the string that matches the method.
                        case "WebSearch":
                            // Every case has the same chain shape; only the ApiService method
                            // differs.
                            apiService.trackWebSearch(map)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMap(new Func1<ResponseBody, Observable<NewsResponse>>() {
                                        @Override
                                        public Observable<NewsResponse> call(ResponseBody responseBody) {
                                            // Every response body is turned into an exception, so
                                            // the success lambda below never runs and each call
                                            // ends in the empty error lambda.
                                            throw  new NullPointerException();
                                        }
                                    })
                                    .subscribe(newsResponse -> {

                                    }, throwable -> {

                                    });
                            break;
                        case "NewsSearch":
                            apiService.trackLajmeSearch(map)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMap(new Func1<ResponseBody, Observable<NewsResponse>>() {
                                        @Override
                                        public Observable<NewsResponse> call(ResponseBody responseBody) {
                                            throw  new NullPointerException();
                                        }
                                    })
                                    .subscribe(newsResponse -> {

                                    }, throwable -> {

                                    });
                            break;
                        case "Vetura":
                            apiService.trackVeturaSearch(map)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMap(new Func1<ResponseBody, Observable<NewsResponse>>() {
                                        @Override
                                        public Observable<NewsResponse> call(ResponseBody responseBody) {
                                            throw  new NullPointerException();
                                        }
                                    })
                                    .subscribe(newsResponse -> {

                                    }, throwable -> {

                                    });
                            break;
                        case "Celulare":
                            apiService.trackCelulareSearch(map)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMap(new Func1<ResponseBody, Observable<NewsResponse>>() {
                                        @Override
                                        public Observable<NewsResponse> call(ResponseBody responseBody) {
                                            throw  new NullPointerException();
                                        }
                                    })
                                    .subscribe(newsResponse -> {

                                    }, throwable -> {

                                    });
                            break;
                        case "Patundshmeri":
                            apiService.trackPatundshmeriSearch(map)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMap(new Func1<ResponseBody, Observable<NewsResponse>>() {
                                        @Override
                                        public Observable<NewsResponse> call(ResponseBody responseBody) {
                                            throw  new NullPointerException();
                                        }
                                    })
                                    .subscribe(newsResponse -> {

                                    }, throwable -> {

                                    });
                            break;
                        case "Pune":
                            apiService.trackPuneSearch(map)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMap(new Func1<ResponseBody, Observable<NewsResponse>>() {
                                        @Override
                                        public Observable<NewsResponse> call(ResponseBody responseBody) {
                                            throw  new NullPointerException();
                                        }
                                    })
                                    .subscribe(newsResponse -> {

                                    }, throwable -> {

                                    });
                            break;
                            // Bus searches exist only in this method; ruajKlikimin has no matching
                            // case.
                            case "Autobus":
                                apiService.trackBusSearch(map)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .flatMap(new Func1<ResponseBody, Observable<NewsResponse>>() {
                                            @Override
                                            public Observable<NewsResponse> call(ResponseBody responseBody) {
                                                throw  new NullPointerException();
                                            }
                                        })
                                        .subscribe(newsResponse -> {

                                        }, throwable -> {

                                        });
                                break;


                    }
                }catch(Exception ex){
                    // Only exceptions thrown while building or subscribing reach here; request
                    // failures go to the error lambdas instead.
                    ex.printStackTrace();
                }
            }
        };
        // Returns immediately; the caller is not told whether the request was sent.
        mThread.start();

    }

    /**
     * Unlike ruajKerkimin, the email lookup and map updates happen on the new thread. The keys
     * therefore appear in the caller's map only some time after this returns, and the caller
     * should not read or change the map meanwhile.
     */
    public void ruajKlikimin(final HashMap<String, String> map, final String Type){
        Thread mThread = new Thread() {
            @Override
            public void run() {
                String email;
                try {
                    email = userLogin.getUser().getEmail();
                }catch (Exception e){
                    email = "";
                }
                // The map updates sit inside the try, so an exception from any of them is printed,
                // the switch is skipped and nothing is sent.
                try {
                    map.put("lat", StaticFields.latitude);
                    map.put("lon", StaticFields.longditude);
                    map.put("email", email);
                    map.put("deviceid", ServiceFactory.getDeviceId(ctx));
                    // Types handled are Search, NewsSearch, Vetura, Celulare, Patundshmeri, Pune
                    // and Moti; each delegates to the public method for the same subject, and an
                    // unknown Type sends nothing.
                    switch (Type) {
                        case "Search":
                            ruajKlikiminWebSearch(map);
                            break;
                        case "NewsSearch":
                            ruajKlikiminNewsSearch(map);
                            break;
                        case "Vetura":
                            ruajKlikiminVetura(map);
                            break;
                        case "Celulare":
                            ruajKlikiminCelulare(map);
                            break;
                        case "Patundshmeri":
                            ruajKlikiminPatundshmeri(map);
                            break;
                        case "Pune":
                            ruajKlikiminPune(map);
                            break;
                        // Moti clicks exist only here; ruajKerkimin has no Moti case.
                        case "Moti":
                            ruajKlikiminMoti(map);
                            break;

                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                }

            }
        };
        mThread.start();
    }


    /**
     * Public and callable directly. Called that way it adds no lat, lon, email or deviceid, so the
     * map is sent as given. It also subscribes on the calling thread, with the request itself on
     * the io scheduler.
     */
    public void ruajKlikiminWebSearch(HashMap<String,String> map){
        apiService.trackWebClick(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ResponseBody, Observable<NewsResponse>>() {
                    @Override
                    public Observable<NewsResponse> call(ResponseBody responseBody) {
                        throw  new NullPointerException();
                    }
                })
                .subscribe(newsResponse -> {

                }, throwable -> {

                });
    }
    /**
     * Posts the map through trackLajmeClick; chosen by the "NewsSearch" type in ruajKlikimin.
     */
    public void ruajKlikiminNewsSearch(HashMap<String,String> map){
        apiService.trackLajmeClick(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ResponseBody, Observable<NewsResponse>>() {
                    @Override
                    public Observable<NewsResponse> call(ResponseBody responseBody) {
                        throw  new NullPointerException();
                    }
                })
                .subscribe(newsResponse -> {

                }, throwable -> {

                });
    }

    /**
     * Posts the map through trackVeturaClick, the "Vetura" case; like the others, it returns
     * before the request completes and reports nothing back.
     */
    public void ruajKlikiminVetura(HashMap<String,String> map){
        apiService.trackVeturaClick(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ResponseBody, Observable<NewsResponse>>() {
                    @Override
                    public Observable<NewsResponse> call(ResponseBody responseBody) {
                        throw  new NullPointerException();
                    }
                })

                .subscribe(newsResponse -> {

                }, throwable -> {

                });
    }

    /**
     * Posts the map through trackCelulareClick, the "Celulare" case.
     */
    public void ruajKlikiminCelulare(HashMap<String,String> map){
        apiService.trackCelulareClick(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ResponseBody, Observable<NewsResponse>>() {
                    @Override
                    public Observable<NewsResponse> call(ResponseBody responseBody) {
                        throw  new NullPointerException();
                    }
                })
                .subscribe(newsResponse -> {

                }, throwable -> {

                });
    }
    /**
     * Posts the map through trackPatundshmeriClick, the "Patundshmeri" case.
     */
    public void ruajKlikiminPatundshmeri(HashMap<String,String> map){
        apiService.trackPatundshmeriClick(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ResponseBody, Observable<NewsResponse>>() {
                    @Override
                    public Observable<NewsResponse> call(ResponseBody responseBody) {
                        throw  new NullPointerException();
                    }
                })
                .subscribe(newsResponse -> {

                }, throwable -> {

                });
    }

    /**
     * Posts the map through trackPuneClick, the "Pune" case.
     */
    public void ruajKlikiminPune(HashMap<String,String> map){
        apiService.trackPuneClick(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ResponseBody, Observable<NewsResponse>>() {
                    @Override
                    public Observable<NewsResponse> call(ResponseBody responseBody) {
                        throw  new NullPointerException();
                    }
                })
                .subscribe(newsResponse -> {

                }, throwable -> {

                });
    }

    /**
     * Posts the map through trackMotiClicks, the "Moti" case; h is the same map the dispatcher
     * filled.
     */
    public void ruajKlikiminMoti(HashMap<String,String> h){
        apiService.trackMotiClicks(h)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<ResponseBody, Observable<NewsResponse>>() {
                    @Override
                    public Observable<NewsResponse> call(ResponseBody responseBody) {
                        // As in every chain here, the thrown exception routes the outcome to the
                        // empty error lambda, so a failed request and a successful one look the
                        // same to the app.
                        throw  new NullPointerException();
                    }
                })
                .subscribe(newsResponse -> {

                }, throwable -> {

                });

    }
}
