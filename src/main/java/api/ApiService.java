/*
 * Declares the remote HTTP endpoints as a Retrofit interface, and Retrofit generates the
 * implementation at runtime from the annotations. Each method is one POST request. Every method
 * except the two image uploads sends a form-encoded body; those two send multipart bodies. Many
 * methods carry the same gjp, deviceid and email fields alongside their own parameters. Each call
 * returns an RxJava 1 Observable, so the Retrofit instance needs an RxJava call adapter, and a
 * request goes out only when the Observable is subscribed. ResponseBody results are raw bodies for
 * the caller to parse, while Boolean and model results need a matching converter.
 */
package api;

import java.util.Map;

import model.AftesitResponse;
import model.EdukimetResponse;
import model.EksperiencatResponse;
import model.PersonalInfo;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {
    /**
     * Each map entry becomes one form field, so the caller chooses every field name, including gjp
     * or deviceid if the server expects them. Retrofit rejects a null map, a null key or a null
     * value.
     */
    @FormUrlEncoded
    @POST("Search/Kerko")
    Observable<ResponseBody> getSearched(@FieldMap Map<String, String> map);
    /**
     * This is the first of two getTopShpalljet overloads, and it posts three fixed fields to
     * Top/getShpalljet. The map overload posts to topshpallja/gettopshpalljen instead. Java picks
     * between them by argument types, so the same name reaches two different endpoints.
     */
    @FormUrlEncoded
    @POST("Top/getShpalljet")
    Observable<ResponseBody> getTopShpalljet(@Field("gjp")String gjp,
                                             @Field("deviceid") String deviceId,
                                             @Field("email")String email);
    /**
     * All registration fields come from the map, so adding or renaming one needs no change here,
     * only in the caller that builds the map.
     */
    @FormUrlEncoded
    @POST("Account/Register")
    Observable<ResponseBody> registerUser(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("Account/Login")
    Observable<ResponseBody> regularLogin(@Field("email")String email,
                                          @Field("password")String pass,
                                          @Field("deviceid")String deviceId,
                                          @Field("gjp")String gjp);
    /**
     * The Facebook login data is passed whole as a map, so the field names depend entirely on the
     * caller.
     */
    @FormUrlEncoded
    @POST("Account/FbUser")
    Observable<ResponseBody> facebookLogin(@FieldMap Map<String,String> map);
    /**
     * The category string is URL-encoded and substituted into the path, so passing "Vetura" posts
     * to Shpallje/Vetura. A null category makes Retrofit throw before any request is built.
     */
    @FormUrlEncoded
    @POST("Shpallje/{category}")
    Observable<ResponseBody> getDetail(@Path("category") String category,
                                       @Field("id")String id,
                                       @Field("gjp")String gjp,
                                       @Field("deviceid")String deviceid,
                                       @Field("email")String email);
    /**
     * This map-based overload sends only what the map holds, with no separate gjp or deviceid
     * parameters.
     */
    @FormUrlEncoded
    @POST("topshpallja/gettopshpalljen")
    Observable<ResponseBody> getTopShpalljet(@FieldMap Map<String,String> map);
    /**
     * Because the result is typed as Boolean, the converter must parse the whole body as a single
     * boolean. A body that does not parse fails the Observable with an error instead of emitting a
     * value.
     */
    @FormUrlEncoded
    @POST("BrilalorVideo/checkFacebookLogin")
    Observable<Boolean> checkFacebookLogin(@Field("fbAppId") String fbId,
                                                   @Field("provider")String provider,
                                                   @Field("gjp")String gjp);
    /**
     * This is also a Boolean result, converted the same way as checkFacebookLogin. It sends only
     * email and gjp.
     */
    @FormUrlEncoded
    @POST("Account/checkEmail")
    Observable<Boolean> checkEmail(@Field("email") String email,
                                        @Field("gjp")String gjp);
    /**
     * The url argument replaces the path entirely. A relative value resolves against the base URL,
     * and an absolute one bypasses it. A null url makes Retrofit throw.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> getKeywords(@Url String url,
                                              @Field("gjp")String gjp,
                                              @Field("email")String email,
                                              @Field("deviceid")String deviceid);
    /**
     * It takes the same six fields in the same order as getNextNews. The two methods differ only
     * in path, so a caller can page through a category by switching from this call to the
     * next-news call with the same arguments.
     */
    @FormUrlEncoded
    @POST("Lajmet/GetNews")
    Observable<ResponseBody> getNewsForCategory(@Field("instance")String instance,
                                                 @Field("category")String category,
                                                 @Field("gjp")String gjp,
                                                 @Field("deviceid")String deviceId,
                                                 @Field("email")String email,
                                                @Field("region")String region);
    /**
     * The search parameters for news come entirely from the map, just as in getSearched.
     */
    @FormUrlEncoded
    @POST("NewsSearch/KerkoLajme")
    Observable<ResponseBody> getSearchedNews(@FieldMap Map<String,String> map);
    /**
     * Same field list as getNewsForCategory, so the two can be called with the same arguments. A
     * null region or instance is dropped from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("Lajmet/getnextnews")
    Observable<ResponseBody> getNextNews(@Field("instance")String instance,
                                          @Field("category")String category,
                                          @Field("gjp")String gjp,
                                          @Field("deviceid")String deviceId,
                                          @Field("email")String email,
                                         @Field("region")String region);
    /**
     * It fetches one video by name, and getStupcVideo has the same shape on a different path. The
     * paginated list endpoints are separate methods.
     */
    @FormUrlEncoded
    @POST("Stream/getkafenevideonew")
    Observable<ResponseBody> getKafeneVideo(@Field("videoname")String videoName,
                                            @Field("deviceid")String deviceId,
                                            @Field("email")String email,
                                            @Field("gjp")String gjp);
    @FormUrlEncoded
    @POST("Stream/getkafeneserieswithpage")
    Observable<ResponseBody> getKafenejaVideos(@Field("deviceid") String deviceid,
                                               @Field("email") String email,
                                               @Field("gjp") String gjp,
                                               @Field("page") int pageNumber);
    /**
     * Same four fields and order as getKafeneVideo, so the two are interchangeable apart from the
     * endpoint.
     */
    @FormUrlEncoded
    @POST("Stream/getstupcatvideonew")
    Observable<ResponseBody> getStupcVideo(@Field("videoname")String videoName,
                                            @Field("deviceid")String deviceId,
                                            @Field("email")String email,
                                            @Field("gjp")String gjp);
    /**
     * Paginated like getKafenejaVideos, taking the page as an int after deviceid, email and gjp.
     */
    @FormUrlEncoded
    @POST("Stream/getstupcatserieswithpage")
    Observable<ResponseBody> getStupcatVideos(@Field("deviceid") String deviceid,
                                               @Field("email") String email,
                                               @Field("gjp") String gjp,
                                               @Field("page") int pageNumber);
    /**
     * Like the three listing calls after it, this puts every filter in the map. A filter that
     * should not be sent has to be left out of the map, because null values are rejected.
     */
    @FormUrlEncoded
    @POST("Puna/GetPunet")
    Observable<ResponseBody> getPunet(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST("Patundshmerit/GetPatundshmerit")
    Observable<ResponseBody> getPatundshmerit(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST("Vetura/GetVeturat")
    Observable<ResponseBody> getVeturat(@FieldMap Map<String,String> params);
    @FormUrlEncoded
    @POST("Celulare/GetCelularet")
    Observable<ResponseBody> getCelularet(@FieldMap Map<String,String> params);
    /**
     * Every bus-search parameter, including start and destination, is a separate named field. A
     * null argument is simply omitted from the form.
     */
    @FormUrlEncoded
    @POST("Autobus/getLinjat")
    Observable<ResponseBody> getBuses(@Field("gjp")String gjp,
                                      @Field("nisja")String nisja,
                                      @Field("destinacioni")String destinacioni,
                                      @Field("mobiletype")String mobiletype,
                                      @Field("deviceid")String deviceid,
                                      @Field("email")String email);
    /**
     * It sends the same three identifying fields as most calls, with no credentials beyond email.
     */
    @FormUrlEncoded
    @POST("Account/Logout")
    Observable<ResponseBody> logout(@Field("gjp") String gjp,
                                    @Field("email")String email,
                                    @Field("deviceid")String deviceid);
    /**
     * All fields come from the map, so the caller decides which identifier is sent.
     */
    @FormUrlEncoded
    @POST("Account/rikthe")
    Observable<ResponseBody> riktheFjalekalimin(@FieldMap Map<String,String> map);

    /**
     * Unlike most endpoints, the body is converted into a PersonalInfo object before it is
     * emitted. The three Resume getters that follow do the same with their own response types, so
     * a converter that can build these models must be installed.
     */
    @FormUrlEncoded
    @POST("Resume/personalinfoget")
    Observable<PersonalInfo> getPersonalInfo(@Field("email") String email,
                                             @Field("gjp") String gjp,
                                             @Field("deviceid") String deviceId);
    /**
     * The body is converted into an EdukimetResponse, using the same email, gjp and deviceid
     * fields as the other Resume getters.
     */
    @FormUrlEncoded
    @POST("Resume/educationGet")
    Observable<EdukimetResponse> getEdukimi(@Field("email") String email,
                                            @Field("gjp") String gjp,
                                            @Field("deviceid") String deviceid);
    @FormUrlEncoded
    @POST("Resume/experienceGet")
    Observable<EksperiencatResponse> getEksperiencat(@Field("email") String email,
                                                     @Field("gjp") String gjp,
                                                     @Field("deviceid") String deviceid);
    @FormUrlEncoded
    @POST("Resume/AftesitDheInteresatGet")
    Observable<AftesitResponse> getAftesite(@Field("email") String email,
                                            @Field("gjp") String gjp,
                                            @Field("deviceid") String deviceid);
    /**
     * Map entries are written first, then gjp and deviceid as separate fields, so the map need not
     * contain them. There is no email parameter, so any email field has to come through the map.
     */
    @FormUrlEncoded
    @POST("Resume/personalinfopost")
    Observable<ResponseBody> updatePersonalInfo(@FieldMap Map<String,String> map,
                                                @Field("gjp")String gjp,
                                                @Field("deviceid") String deviceId);
    @Multipart
    @POST("PostImages/uploadimage")
    Observable<ResponseBody> uploadImage(@Part MultipartBody.Part image,
                                         @Part("gjp")RequestBody gjp,
                                         @Part("deviceid") RequestBody deviceId,
                                         @Part("email") RequestBody email);
    /**
     * Same part layout as uploadImage; only the target path differs.
     */
    @Multipart
    @POST("PostImages/UploadResumeImage")
    Observable<ResponseBody> uploadResumeImage(@Part MultipartBody.Part image,
                                         @Part("gjp")RequestBody gjp,
                                         @Part("deviceid") RequestBody deviceId,
                                         @Part("email") RequestBody email);
    /**
     * There are two getQytetet overloads. This five-argument form takes a caller-supplied url and
     * a shteti field, and the four-argument form below posts term to Resume/QytetetAC. Since both
     * take only strings, the argument count alone decides which one runs.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> getQytetet(@Url String url,
                                        @Field("shteti")String shteti,
                                        @Field("gjp")String gjp,
                                        @Field("deviceid")String deviceId,
                                        @Field("email")String email);
    /**
     * The url is again caller-supplied. Here email comes before deviceid, unlike getQytetet just
     * above, so the arguments must follow this declaration's order.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> getModelet(@Url String url,
                                        @Field("lloji")String lloji,
                                        @Field("gjp")String gjp,
                                        @Field("email")String email,
                                        @Field("deviceid")String deviceId);
    /**
     * Its field order is gjp, term, email, deviceid. Several other AC lookups put deviceid before
     * email, and since all four are strings, swapping them compiles without complaint.
     */
    @FormUrlEncoded
    @POST("Resume/QytetetAC")
    Observable<ResponseBody> getQytetet(@Field("gjp")String gjp,
                                        @Field("term")String term,
                                        @Field("email")String email,
                                        @Field("deviceid")String deviceId);
    /**
     * As with updatePersonalInfo, map entries come first and gjp and deviceid are appended as
     * separate fields.
     */
    @FormUrlEncoded
    @POST("Resume/experiencepost")
    Observable<ResponseBody> updateEksperiencat(@FieldMap Map<String,String> map,
                                                @Field("gjp")String gjp,
                                                @Field("deviceid")String deviceId);

    /**
     * Same four fields as the other AC lookups, but in the order gjp, term, deviceid, email. Each
     * call site has to match the declaration it uses.
     */
    @FormUrlEncoded
    @POST("Resume/ShtetetAC")
    Observable<ResponseBody> getShtetet(@Field("gjp")String gjp,
                                        @Field("term")String term,
                                        @Field("deviceid")String deviceId,
                                        @Field("email")String email);

    @FormUrlEncoded
    @POST("Resume/DrejtimetAC")
    Observable<ResponseBody> getDrejtimet(@Field("gjp")String gjp,
                                          @Field("term")String term,
                                          @Field("deviceid")String deviceId,
                                          @Field("email")String email);
    @FormUrlEncoded
    @POST("Resume/PozitatAc")
    Observable<ResponseBody> getPozitat(@Field("gjp")String gjp,
                                        @Field("term")String term,
                                        @Field("deviceid")String deviceId,
                                        @Field("email")String email);
    /**
     * This is the write side of AftesitDheInteresat, with the same map-plus-gjp-plus-deviceid
     * layout as the other Resume post methods.
     */
    @FormUrlEncoded
    @POST("Resume/AftesitDheInteresatPost")
    Observable<ResponseBody> updateInteresat(@FieldMap Map<String,String> map,
                                                @Field("gjp")String gjp,
                                                @Field("deviceid")String deviceId);
    /**
     * It looks up skill suggestions for a term, with fields in the order gjp, term, deviceid,
     * email.
     */
    @FormUrlEncoded
    @POST("Resume/aftesitAC")
    Observable<ResponseBody> getAftesiteAC(@Field("gjp")String gjp,
                                           @Field("term")String term,
                                           @Field("deviceid")String deviceid,
                                           @Field("email")String email);

    @FormUrlEncoded
    @POST("Resume/InteresatAC")
    Observable<ResponseBody> getInteresat(@Field("gjp")String gjp,
                                           @Field("term")String term,
                                           @Field("deviceid")String deviceid,
                                           @Field("email")String email);
    /**
     * It writes education entries using the same map layout as the other Resume updates.
     */
    @FormUrlEncoded
    @POST("Resume/educationPost")
    Observable<ResponseBody> updateEdukimi(@FieldMap Map<String,String> map,
                                                @Field("gjp")String gjp,
                                                @Field("deviceid")String deviceId);
    /**
     * The id is an int sent under the capitalised field name Id, unlike the lowercase id used by
     * the ManageShpalljet calls. Retrofit sends field names exactly as written.
     */
    @FormUrlEncoded
    @POST("Resume/LargoEdukim")
    Observable<ResponseBody> removeEdukimi(@Field("gjp")String gjp,
                                           @Field("Id")int id,
                                           @Field("email")String email,
                                           @Field("deviceid")String deviceid);
    /**
     * Same shape as removeEdukimi: an int Id plus gjp, email and deviceid.
     */
    @FormUrlEncoded
    @POST("Resume/LargoExperience")
    Observable<ResponseBody> removeEksperience(@Field("gjp")String gjp,
                                               @Field("Id")int id,
                                               @Field("email")String email,
                                               @Field("deviceid")String deviceid);
    /**
     * The boolean is sent as the text true or false. The url comes from the caller, so one method
     * serves any filter endpoint.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> getFilters(@Url String url,
                                        @Field("onlyfacet")boolean onlyFacet,
                                        @Field("gjp")String gjp,
                                        @Field("email")String email,
                                        @Field("deviceid")String deviceid);
    /**
     * This posting method and the three after it take the listing fields in the map plus a
     * separate gjp, and nothing else. Any deviceid or email has to be a map entry.
     */
    @FormUrlEncoded
    @POST("PostCelulare/PostoCelulare")
    Observable<ResponseBody> postoCelular(@FieldMap Map<String,String> map,
                                                 @Field("gjp")String gjp);
    @FormUrlEncoded
    @POST("PostVetura/PostVeturen")
    Observable<ResponseBody> postoVetura(@FieldMap Map<String,String> map,
                                         @Field("gjp")String gjp);
    @FormUrlEncoded
    @POST("PostPune/postopunen")
    Observable<ResponseBody> postoPune(@FieldMap Map<String,String> map,
                                         @Field("gjp")String gjp);
    @FormUrlEncoded
    @POST("PostPatundshmeri/PostoPatundshmerine")
    Observable<ResponseBody> postoPatundshmeri(@FieldMap Map<String,String> map,
                                       @Field("gjp")String gjp);
    /**
     * Each Track endpoint below takes only a map and differs only in path, so the fields recorded
     * are whatever the caller puts in.
     */
    @FormUrlEncoded
    @POST("Track/trackWebSearch")
    Observable<ResponseBody> trackWebSearch(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("Track/trackWebClick")
    Observable<ResponseBody> trackWebClick(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("Track/trackCelulareSearch")
    Observable<ResponseBody> trackCelulareSearch(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("Track/trackCelulareClick")
    Observable<ResponseBody> trackCelulareClick(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("Track/trackAutobusaSearch")
    Observable<ResponseBody> trackBusSearch(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("Track/trackVeturaSearch")
    Observable<ResponseBody> trackVeturaSearch(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("Track/trackVeturaClick")
    Observable<ResponseBody> trackVeturaClick(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("Track/trackPuneSearch")
    Observable<ResponseBody> trackPuneSearch(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("Track/trackPuneClick")
    Observable<ResponseBody> trackPuneClick(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("Track/trackPatundshmeriSearch")
    Observable<ResponseBody> trackPatundshmeriSearch(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("Track/trackPatundshmeriClick")
    Observable<ResponseBody> trackPatundshmeriClick(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("Track/trackMotiClick")
    Observable<ResponseBody> trackMotiClicks(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("Track/trackLajmeSearch")
    Observable<ResponseBody> trackLajmeSearch(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("Track/trackLajmeClick")
    Observable<ResponseBody> trackLajmeClick(@FieldMap Map<String,String> map);
    /**
     * Coordinates are sent as strings, so their formatting and precision are whatever the caller
     * passes.
     */
    @FormUrlEncoded
    @POST("Top/getqytetinfromlocation")
    Observable<ResponseBody> getLocation(@Field("lat")String lat,
                                        @Field("lng") String lng,
                                        @Field("gjp")String gjp,
                                        @Field("deviceid")String deviceId,
                                        @Field("email")String email);
    @FormUrlEncoded
    @POST("Resume/PuneDhenesitAC")
    Observable<ResponseBody> getPunedhenesit(@Field("gjp")String gjp,
                                        @Field("term")String term,
                                        @Field("deviceid")String deviceId,
                                        @Field("email")String email);
    @FormUrlEncoded
    @POST("Resume/Profile")
    Observable<ResponseBody> getResumeProfile(@FieldMap Map<String,String> map);
    /**
     * The field names Q and d are sent in exactly that case, alongside the usual three identifying
     * fields.
     */
    @FormUrlEncoded
    @POST("Moti/getMotin")
    Observable<ResponseBody> getWeather(@Field("Q")String Q,
                                         @Field("d") String d,
                                         @Field("gjp")String gjp,
                                         @Field("deviceid")String deviceId,
                                        @Field("email")String email);
    /**
     * This and the two following methods take only a map, so the caller supplies gjp, deviceid and
     * email itself.
     */
    @FormUrlEncoded
    @POST("Autobus/getLidhjetPerOperatorFilter")
    Observable<ResponseBody> getOperatorLidhje(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("ShareTrack/SavePost")
    Observable<ResponseBody> promovoNeFacebook(@FieldMap Map<String,String> map);
    @FormUrlEncoded
    @POST("Autobus/Operator")
    Observable<ResponseBody> getOperatorInfo(@FieldMap Map<String,String> map);
    /**
     * The caller-supplied url selects which home news feed is fetched.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> getHomeNews(@Url String url,
                                         @Field("gjp")String gjp,
                                         @Field("email")String email,
                                         @Field("deviceid")String deviceId);
    /**
     * It combines a caller-supplied url with a term field, so one method serves autocomplete on
     * any endpoint.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> getAutoSuggestion(@Url String url,
                                               @Field("term")String term,
                                               @Field("gjp")String gjp,
                                               @Field("deviceid")String deviceId,
                                               @Field("email")String email);
    /**
     * This edit method and the three after it mirror the posting methods: map fields plus a
     * separate gjp only.
     */
    @FormUrlEncoded
    @POST("EditCelulare/editphone")
    Observable<ResponseBody> editoCelular(@FieldMap Map<String,String> map,
                                          @Field("gjp")String gjp);
    @FormUrlEncoded
    @POST("EditVetura/editcar")
    Observable<ResponseBody> editoVetura(@FieldMap Map<String,String> map,
                                          @Field("gjp")String gjp);
    @FormUrlEncoded
    @POST("EditPune/editjob")
    Observable<ResponseBody> editoPune(@FieldMap Map<String,String> map,
                                         @Field("gjp")String gjp);
    @FormUrlEncoded
    @POST("EditPatundshmeri/patundshmeriedit")
    Observable<ResponseBody> editoPatundshmeri(@FieldMap Map<String,String> map,
                                       @Field("gjp")String gjp);
    /**
     * The page is an int, sent as its decimal string.
     */
    @FormUrlEncoded
    @POST("ManageShpalljet/getshpalljet")
    Observable<ResponseBody> getOwnShpalljet(@Field("email")String email,
                                             @Field("page")int page,
                                             @Field("gjp")String gjp,
                                             @Field("deviceid") String deviceid);
    /**
     * This call and the two ManageShpalljet calls after it take the same six fields in the same
     * order. Those are vertikalja as an int, email, the listing id as a String, the page as an
     * int, gjp and deviceid. One set of arguments therefore fits any of the three actions.
     */
    @FormUrlEncoded
    @POST("ManageShpalljet/rifreskoShpalljen")
    Observable<ResponseBody> rifreskoShpalljen(@Field("vertikalja")int vertikalja,
                                               @Field("email")String email,
                                               @Field("id")String id,
                                               @Field("page")int page,
                                               @Field("gjp")String gjp,
                                               @Field("deviceid")String deviceid);
    /**
     * Same six fields as rifreskoShpalljen, posted to the delete path.
     */
    @FormUrlEncoded
    @POST("ManageShpalljet/fshijSHpalljen ")
    Observable<ResponseBody> fshijShpalljen(@Field("vertikalja")int vertikalja,
                                               @Field("email")String email,
                                               @Field("id")String id,
                                               @Field("page")int page,
                                               @Field("gjp")String gjp,
                                               @Field("deviceid")String deviceid);
    /**
     * Same six fields again, posted to the rikthe path.
     */
    @FormUrlEncoded
    @POST("ManageShpalljet/riktheShpalljen")
    Observable<ResponseBody> riktheShpalljen(@Field("vertikalja")int vertikalja,
                                               @Field("email")String email,
                                               @Field("id")String id,
                                               @Field("page")int page,
                                               @Field("gjp")String gjp,
                                               @Field("deviceid")String deviceid);
}
