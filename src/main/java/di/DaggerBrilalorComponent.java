/*
 * Wires the app's object graph: a Builder collects the three modules, the private constructor runs
 * initialize once, and each inject method hands its target to a members injector prepared there.
 * Providers are shared fields, so every injector that needs, for example, the preferences or an
 * API service reads from the same provider instance. Context, AppPreferences and the three named
 * ApiService providers are wrapped in DoubleCheck, so each yields one object for the component's
 * lifetime, while the UserLogin provider is not and calls the module again on each request. Two
 * targets have nothing to inject and go through a no-op injector.
 */
package di;

import adapters.FilterListAdapter;
import adapters.FilterListAdapter_MembersInjector;
import adapters.SearchedNewsAdapter;

import android.content.Context;

import api.ApiService;

import customviews.CustomAlert;
import customviews.CustomAlert_MembersInjector;
import customviews.ShareDialog;
import customviews.ShareDialog_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import fragments.BusLinesFragment;
import fragments.BusLinesFragment_MembersInjector;
import fragments.CarOptionsFragment;
import fragments.CarOptionsFragment_MembersInjector;
import fragments.CelularOptionsFragment;
import fragments.CelularOptionsFragment_MembersInjector;
import fragments.DetailFragment;
import fragments.DetailFragment_MembersInjector;
import fragments.FilterFragment;
import fragments.FilterFragment_MembersInjector;
import fragments.HomeFragment;
import fragments.HomeFragment_MembersInjector;
import fragments.LajmeFragment;
import fragments.LajmeFragment_MembersInjector;
import fragments.LeftMenuFragment;
import fragments.LeftMenuFragment_MembersInjector;
import fragments.MenaxhoShpalljetFragment;
import fragments.MenaxhoShpalljetFragment_MembersInjector;
import fragments.ModeletFragment;
import fragments.ModeletFragment_MembersInjector;
import fragments.MotiFragment;
import fragments.MotiFragment_MembersInjector;
import fragments.OperatorPage;
import fragments.OperatorPage_MembersInjector;
import fragments.PatundshmeriOptionsFragment;
import fragments.PatundshmeriOptionsFragment_MembersInjector;
import fragments.PostoCelularFragment;
import fragments.PostoCelularFragment_MembersInjector;
import fragments.PostoPatundshmeriFragment;
import fragments.PostoPatundshmeriFragment_MembersInjector;
import fragments.PostoPuneFragment;
import fragments.PostoPuneFragment_MembersInjector;
import fragments.PostoVeturaFragment;
import fragments.PostoVeturaFragment_MembersInjector;
import fragments.PuneOptionsFragment;
import fragments.PuneOptionsFragment_MembersInjector;
import fragments.SearchFragment;
import fragments.SearchFragment_MembersInjector;
import fragments.ShpalljetFragment;
import fragments.ShpalljetFragment_MembersInjector;
import fragments.VideoFragment;
import fragments.VideoFragment_MembersInjector;
import fragments.login.JoinStepTwo;
import fragments.login.JoinStepTwo_MembersInjector;
import fragments.login.RiktheFjalkalimin;
import fragments.login.RiktheFjalkalimin_MembersInjector;
import fragments.login.SignUpFragment;
import fragments.login.SignUpFragment_MembersInjector;
import fragments.resume.AftesiteFragment;
import fragments.resume.AftesiteFragment_MembersInjector;
import fragments.resume.EdukimiFragment;
import fragments.resume.EdukimiFragment_MembersInjector;
import fragments.resume.EksperiencaFragment;
import fragments.resume.EksperiencaFragment_MembersInjector;
import fragments.resume.PersonalInfo;
import fragments.resume.PersonalInfo_MembersInjector;
import fragments.resume.ProfileFragment;
import fragments.resume.ProfileFragment_MembersInjector;

import brilalor.com.RezymeProfileActivity;
import brilalor.com.RezymeProfileActivity_MembersInjector;
import brilalor.com.SplashActivity;
import brilalor.com.SplashActivity_MembersInjector;
import brilalor.com.UploadPicturesActivity;
import brilalor.com.UploadPicturesActivity_MembersInjector;

import imagepicker.GaleryActivity;

import javax.inject.Provider;

import model.UserLogin;

import persistency.AppPreferences;

import utils.Klikimet;
import utils.Klikimet_MembersInjector;

public final class DaggerBrilalorComponent implements BrilalorComponent {
    /**
     * Memoized application Context; every provider that needs a Context reads through this one, so
     * the AppModule method runs at most once per component.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Memoized AppPreferences: the first get calls DataModule.provideSharedPreferences, and later
     * calls return that same instance.
     */
    private Provider<AppPreferences> provideSharedPreferencesProvider;

    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    /**
     * Memoized ApiService bound as withoutRxBus; most of the injectors below receive this one.
     */
    private Provider<ApiService> provideApiServiceWithoutBusProvider;

    private MembersInjector<JoinStepTwo> joinStepTwoMembersInjector;

    private MembersInjector<SignUpFragment> signUpFragmentMembersInjector;

    /**
     * Unscoped, so each get goes back to DataModule.provideUserLogin instead of returning a cached
     * object.
     */
    private Provider<UserLogin> provideUserLoginProvider;

    private MembersInjector<ShpalljetFragment> shpalljetFragmentMembersInjector;

    private MembersInjector<DetailFragment> detailFragmentMembersInjector;

    private MembersInjector<FilterFragment> filterFragmentMembersInjector;

    private MembersInjector<HomeFragment> homeFragmentMembersInjector;

    private MembersInjector<LajmeFragment> lajmeFragmentMembersInjector;

    private MembersInjector<MotiFragment> motiFragmentMembersInjector;

    private MembersInjector<SearchFragment> searchFragmentMembersInjector;

    /**
     * Memoized ApiService bound as "bus"; only the BusLinesFragment injector receives it.
     */
    private Provider<ApiService> provideApiBusServiceWithoutBusProvider;

    private MembersInjector<BusLinesFragment> busLinesFragmentMembersInjector;

    private MembersInjector<VideoFragment> videoFragmentMembersInjector;

    private MembersInjector<CustomAlert> customAlertMembersInjector;

    private MembersInjector<FilterListAdapter> filterListAdapterMembersInjector;

    private MembersInjector<LeftMenuFragment> leftMenuFragmentMembersInjector;

    private MembersInjector<ModeletFragment> modeletFragmentMembersInjector;

    /**
     * Memoized ApiService bound as "image", a separate instance from the "bus" one even though
     * ApiModule builds both the same way. The Posto*, MenaxhoShpalljet, UploadPictures,
     * resume-package (except ProfileFragment) and ShareDialog targets receive it.
     */
    private Provider<ApiService> provideImageUploadApiProvider;

    private MembersInjector<PostoCelularFragment> postoCelularFragmentMembersInjector;

    private MembersInjector<PostoVeturaFragment> postoVeturaFragmentMembersInjector;

    private MembersInjector<PostoPatundshmeriFragment> postoPatundshmeriFragmentMembersInjector;

    private MembersInjector<PostoPuneFragment> postoPuneFragmentMembersInjector;

    private MembersInjector<MenaxhoShpalljetFragment> menaxhoShpalljetFragmentMembersInjector;

    private MembersInjector<UploadPicturesActivity> uploadPicturesActivityMembersInjector;

    private MembersInjector<PersonalInfo> personalInfoMembersInjector;

    private MembersInjector<EdukimiFragment> edukimiFragmentMembersInjector;

    private MembersInjector<EksperiencaFragment> eksperiencaFragmentMembersInjector;

    private MembersInjector<AftesiteFragment> aftesiteFragmentMembersInjector;

    private MembersInjector<ShareDialog> shareDialogMembersInjector;

    private MembersInjector<Klikimet> klikimetMembersInjector;

    private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

    private MembersInjector<RezymeProfileActivity> rezymeProfileActivityMembersInjector;

    private MembersInjector<CarOptionsFragment> carOptionsFragmentMembersInjector;

    private MembersInjector<CelularOptionsFragment> celularOptionsFragmentMembersInjector;

    private MembersInjector<PatundshmeriOptionsFragment>
            patundshmeriOptionsFragmentMembersInjector;

    private MembersInjector<PuneOptionsFragment> puneOptionsFragmentMembersInjector;

    private MembersInjector<OperatorPage> operatorPageMembersInjector;

    private MembersInjector<RiktheFjalkalimin> riktheFjalkaliminMembersInjector;

    /**
     * Only reachable through Builder.build, which has already filled in all three modules; the
     * assert is checked only when Java assertions are enabled.
     */
    private DaggerBrilalorComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every provider is assigned before any injector or factory that takes it, because create
     * captures the reference passed at that moment. Moving a provider assignment below its first
     * use would hand that consumer null. For example, the preferences factory needs
     * provideContextProvider, so the Context provider comes first.
     */
    private void initialize(final Builder builder) {

        this.provideContextProvider
                = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

        // Built from the memoized Context provider, so the single AppPreferences is created from
        // the application object.
        this.provideSharedPreferencesProvider =
                DoubleCheck.provider(
                        DataModule_ProvideSharedPreferencesFactory.create(
                                builder.dataModule, provideContextProvider));

        this.splashActivityMembersInjector =
                SplashActivity_MembersInjector.create(provideSharedPreferencesProvider);

        this.provideApiServiceWithoutBusProvider =
                DoubleCheck.provider(
                        ApiModule_ProvideApiServiceWithoutBusFactory.create(builder.apiModule));

        // Injectors only store their providers; nothing is fetched or built until inject runs on a
        // target.
        this.joinStepTwoMembersInjector =
                JoinStepTwo_MembersInjector.create(
                        provideApiServiceWithoutBusProvider, provideSharedPreferencesProvider);

        this.signUpFragmentMembersInjector =
                SignUpFragment_MembersInjector.create(
                        provideApiServiceWithoutBusProvider, provideSharedPreferencesProvider);

        // Matches the unscoped provideUserLogin: the raw factory is stored, so two injections can
        // receive two different user objects.
        this.provideUserLoginProvider =
                DataModule_ProvideUserLoginFactory.create(builder.dataModule, provideContextProvider);

        this.shpalljetFragmentMembersInjector =
                ShpalljetFragment_MembersInjector.create(
                        provideApiServiceWithoutBusProvider,
                        provideUserLoginProvider,
                        provideSharedPreferencesProvider);

        this.detailFragmentMembersInjector =
                DetailFragment_MembersInjector.create(
                        provideApiServiceWithoutBusProvider, provideUserLoginProvider);

        this.filterFragmentMembersInjector =
                FilterFragment_MembersInjector.create(
                        provideApiServiceWithoutBusProvider, provideUserLoginProvider);

        this.homeFragmentMembersInjector =
                HomeFragment_MembersInjector.create(
                        provideApiServiceWithoutBusProvider, provideUserLoginProvider);

        this.lajmeFragmentMembersInjector =
                LajmeFragment_MembersInjector.create(
                        provideApiServiceWithoutBusProvider, provideUserLoginProvider);

        this.motiFragmentMembersInjector =
                MotiFragment_MembersInjector.create(
                        provideApiServiceWithoutBusProvider, provideUserLoginProvider);

        this.searchFragmentMembersInjector =
                SearchFragment_MembersInjector.create(
                        provideApiServiceWithoutBusProvider, provideUserLoginProvider);

        this.provideApiBusServiceWithoutBusProvider =
                DoubleCheck.provider(
                        ApiModule_ProvideApiBusServiceWithoutBusFactory.create(builder.apiModule));

        // The only injector that takes both the "bus" and withoutRxBus services, together with
        // preferences and the user object.
        this.busLinesFragmentMembersInjector =
                BusLinesFragment_MembersInjector.create(
                        provideApiBusServiceWithoutBusProvider,
                        provideApiServiceWithoutBusProvider,
                        provideSharedPreferencesProvider,
                        provideUserLoginProvider);

        this.videoFragmentMembersInjector =
                VideoFragment_MembersInjector.create(
                        provideApiServiceWithoutBusProvider, provideUserLoginProvider);

        this.customAlertMembersInjector =
                CustomAlert_MembersInjector.create(
                        provideSharedPreferencesProvider,
                        provideUserLoginProvider,
                        provideApiServiceWithoutBusProvider);

        this.filterListAdapterMembersInjector =
                FilterListAdapter_MembersInjector.create(
                        provideUserLoginProvider, provideApiServiceWithoutBusProvider);

        this.leftMenuFragmentMembersInjector =
                LeftMenuFragment_MembersInjector.create(provideSharedPreferencesProvider);

        this.modeletFragmentMembersInjector =
                ModeletFragment_MembersInjector.create(provideApiServiceWithoutBusProvider);

        // Third independent memoized service; its first get runs provideImageUploadApi, which
        // builds its own bus-style Retrofit service.
        this.provideImageUploadApiProvider =
                DoubleCheck.provider(
                        ApiModule_ProvideImageUploadApiFactory.create(builder.apiModule));

        this.postoCelularFragmentMembersInjector =
                PostoCelularFragment_MembersInjector.create(
                        provideImageUploadApiProvider, provideSharedPreferencesProvider);

        this.postoVeturaFragmentMembersInjector =
                PostoVeturaFragment_MembersInjector.create(
                        provideImageUploadApiProvider, provideSharedPreferencesProvider);

        this.postoPatundshmeriFragmentMembersInjector =
                PostoPatundshmeriFragment_MembersInjector.create(
                        provideImageUploadApiProvider, provideSharedPreferencesProvider);

        this.postoPuneFragmentMembersInjector =
                PostoPuneFragment_MembersInjector.create(
                        provideImageUploadApiProvider, provideSharedPreferencesProvider);

        this.menaxhoShpalljetFragmentMembersInjector =
                MenaxhoShpalljetFragment_MembersInjector.create(
                        provideImageUploadApiProvider, provideSharedPreferencesProvider);

        this.uploadPicturesActivityMembersInjector =
                UploadPicturesActivity_MembersInjector.create(
                        provideImageUploadApiProvider, provideUserLoginProvider);

        // PersonalInfo and the three resume targets after it all get the image service plus the
        // user object and preferences, unlike ProfileFragment, which uses withoutRxBus.
        this.personalInfoMembersInjector =
                PersonalInfo_MembersInjector.create(
                        provideImageUploadApiProvider,
                        provideUserLoginProvider,
                        provideSharedPreferencesProvider);

        this.edukimiFragmentMembersInjector =
                EdukimiFragment_MembersInjector.create(
                        provideImageUploadApiProvider,
                        provideUserLoginProvider,
                        provideSharedPreferencesProvider);

        this.eksperiencaFragmentMembersInjector =
                EksperiencaFragment_MembersInjector.create(
                        provideImageUploadApiProvider,
                        provideUserLoginProvider,
                        provideSharedPreferencesProvider);

        this.aftesiteFragmentMembersInjector =
                AftesiteFragment_MembersInjector.create(
                        provideImageUploadApiProvider,
                        provideUserLoginProvider,
                        provideSharedPreferencesProvider);

        this.shareDialogMembersInjector =
                ShareDialog_MembersInjector.create(
                        provideImageUploadApiProvider, provideUserLoginProvider);

        this.klikimetMembersInjector =
                Klikimet_MembersInjector.create(
                        provideApiServiceWithoutBusProvider, provideUserLoginProvider);

        this.profileFragmentMembersInjector =
                ProfileFragment_MembersInjector.create(
                        provideApiServiceWithoutBusProvider, provideUserLoginProvider);

        this.rezymeProfileActivityMembersInjector =
                RezymeProfileActivity_MembersInjector.create(
                        provideApiServiceWithoutBusProvider, provideUserLoginProvider);

        this.carOptionsFragmentMembersInjector =
                CarOptionsFragment_MembersInjector.create(
                        provideApiServiceWithoutBusProvider, provideUserLoginProvider);

        this.celularOptionsFragmentMembersInjector =
                CelularOptionsFragment_MembersInjector.create(
                        provideApiServiceWithoutBusProvider, provideUserLoginProvider);

        this.patundshmeriOptionsFragmentMembersInjector =
                PatundshmeriOptionsFragment_MembersInjector.create(
                        provideApiServiceWithoutBusProvider, provideUserLoginProvider);

        this.puneOptionsFragmentMembersInjector =
                PuneOptionsFragment_MembersInjector.create(
                        provideApiServiceWithoutBusProvider, provideUserLoginProvider);

        this.operatorPageMembersInjector =
                OperatorPage_MembersInjector.create(
                        provideApiServiceWithoutBusProvider, provideUserLoginProvider);

        // Last assignment; no method in this class reassigns these fields after initialize, so the
        // injectors stay fixed for the component's lifetime.
        this.riktheFjalkaliminMembersInjector =
                RiktheFjalkalimin_MembersInjector.create(provideApiServiceWithoutBusProvider);
    }

    /**
     * Each inject method runs the matching injector, which reads its providers at that moment.
     * Injecting the same target again re-reads them, so unscoped values such as UserLogin are
     * fetched afresh while memoized ones stay the same object.
     */
    @Override
    public void inject(SplashActivity splashActivity) {
        splashActivityMembersInjector.injectMembers(splashActivity);
    }

    @Override
    public void inject(JoinStepTwo joinStepTwo) {
        joinStepTwoMembersInjector.injectMembers(joinStepTwo);
    }

    @Override
    public void inject(SignUpFragment signUpFragment) {
        signUpFragmentMembersInjector.injectMembers(signUpFragment);
    }

    @Override
    public void inject(ShpalljetFragment shpalljetFragment) {
        shpalljetFragmentMembersInjector.injectMembers(shpalljetFragment);
    }

    @Override
    public void inject(DetailFragment detailFragment) {
        detailFragmentMembersInjector.injectMembers(detailFragment);
    }

    @Override
    public void inject(FilterFragment filterFragment) {
        filterFragmentMembersInjector.injectMembers(filterFragment);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
        homeFragmentMembersInjector.injectMembers(homeFragment);
    }

    @Override
    public void inject(LajmeFragment lajmeFragment) {
        lajmeFragmentMembersInjector.injectMembers(lajmeFragment);
    }

    @Override
    public void inject(MotiFragment motiFragment) {
        motiFragmentMembersInjector.injectMembers(motiFragment);
    }

    @Override
    public void inject(SearchFragment searchFragment) {
        searchFragmentMembersInjector.injectMembers(searchFragment);
    }

    @Override
    public void inject(BusLinesFragment busLinesFragment) {
        busLinesFragmentMembersInjector.injectMembers(busLinesFragment);
    }

    @Override
    public void inject(VideoFragment videoFragment) {
        videoFragmentMembersInjector.injectMembers(videoFragment);
    }

    /**
     * The parameter name differs from the type, but this is the CustomAlert injector, which
     * supplies preferences, the user object and the withoutRxBus service.
     */
    @Override
    public void inject(CustomAlert bottomAlert) {
        customAlertMembersInjector.injectMembers(bottomAlert);
    }

    @Override
    public void inject(FilterListAdapter filterListAdapter) {
        filterListAdapterMembersInjector.injectMembers(filterListAdapter);
    }

    @Override
    public void inject(LeftMenuFragment leftSliderFragment) {
        leftMenuFragmentMembersInjector.injectMembers(leftSliderFragment);
    }

    /**
     * GaleryActivity has no injected members here, so a no-op injector is used and the call leaves
     * the activity unchanged.
     */
    @Override
    public void inject(GaleryActivity galeryActivity) {
        MembersInjectors.<GaleryActivity>noOp().injectMembers(galeryActivity);
    }

    @Override
    public void inject(ModeletFragment modeletFragment) {
        modeletFragmentMembersInjector.injectMembers(modeletFragment);
    }

    @Override
    public void inject(PostoCelularFragment postoCelularFragment) {
        postoCelularFragmentMembersInjector.injectMembers(postoCelularFragment);
    }

    @Override
    public void inject(PostoVeturaFragment postoVeturaFragment) {
        postoVeturaFragmentMembersInjector.injectMembers(postoVeturaFragment);
    }

    @Override
    public void inject(PostoPatundshmeriFragment postoPatundshmeriFragment) {
        postoPatundshmeriFragmentMembersInjector.injectMembers(postoPatundshmeriFragment);
    }

    @Override
    public void inject(PostoPuneFragment postoPuneFragment) {
        postoPuneFragmentMembersInjector.injectMembers(postoPuneFragment);
    }

    @Override
    public void inject(MenaxhoShpalljetFragment menaxhoShpalljetFragment) {
        menaxhoShpalljetFragmentMembersInjector.injectMembers(menaxhoShpalljetFragment);
    }

    @Override
    public void inject(UploadPicturesActivity uploadPicturesActivity) {
        uploadPicturesActivityMembersInjector.injectMembers(uploadPicturesActivity);
    }

    @Override
    public void inject(PersonalInfo personalInfo) {
        personalInfoMembersInjector.injectMembers(personalInfo);
    }

    @Override
    public void inject(EdukimiFragment edukimiFragment) {
        edukimiFragmentMembersInjector.injectMembers(edukimiFragment);
    }

    @Override
    public void inject(EksperiencaFragment eksperiencaFragment) {
        eksperiencaFragmentMembersInjector.injectMembers(eksperiencaFragment);
    }

    @Override
    public void inject(AftesiteFragment aftesiteFragment) {
        aftesiteFragmentMembersInjector.injectMembers(aftesiteFragment);
    }

    @Override
    public void inject(ShareDialog shareDialog) {
        shareDialogMembersInjector.injectMembers(shareDialog);
    }

    @Override
    public void inject(Klikimet klikimet) {
        klikimetMembersInjector.injectMembers(klikimet);
    }

    /**
     * Same no-op path as GaleryActivity: the interface accepts SearchedNewsAdapter but no fields
     * are set on it.
     */
    @Override
    public void inject(SearchedNewsAdapter searchedNewsAdapter) {
        MembersInjectors.<SearchedNewsAdapter>noOp().injectMembers(searchedNewsAdapter);
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
        profileFragmentMembersInjector.injectMembers(profileFragment);
    }

    @Override
    public void inject(RezymeProfileActivity rezymeProfileActivity) {
        rezymeProfileActivityMembersInjector.injectMembers(rezymeProfileActivity);
    }

    @Override
    public void inject(CarOptionsFragment carOptionsFragment) {
        carOptionsFragmentMembersInjector.injectMembers(carOptionsFragment);
    }

    @Override
    public void inject(CelularOptionsFragment celularOptionsFragment) {
        celularOptionsFragmentMembersInjector.injectMembers(celularOptionsFragment);
    }

    @Override
    public void inject(PatundshmeriOptionsFragment patundshmeriOptionsFragment) {
        patundshmeriOptionsFragmentMembersInjector.injectMembers(patundshmeriOptionsFragment);
    }

    @Override
    public void inject(PuneOptionsFragment puneOptionsFragment) {
        puneOptionsFragmentMembersInjector.injectMembers(puneOptionsFragment);
    }

    @Override
    public void inject(OperatorPage operatorPage) {
        operatorPageMembersInjector.injectMembers(operatorPage);
    }

    @Override
    public void inject(RiktheFjalkalimin riktheFjalkalimin) {
        riktheFjalkaliminMembersInjector.injectMembers(riktheFjalkalimin);
    }

    /**
     * Collects modules before the component exists. AppModule is mandatory because it carries the
     * application, while DataModule and ApiModule fall back to fresh instances.
     */
    public static final class Builder {
        private DataModule dataModule;

        private AppModule appModule;

        private ApiModule apiModule;

        private Builder() {
        }

        /**
         * Each call creates a new component whose DoubleCheck providers are separate, so these
         * singletons are per component, not per process.
         */
        public BrilalorComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // Defaults are stored back into the Builder, so a second build reuses the same
            // DataModule and ApiModule objects, including DataModule's preferences field.
            if (dataModule == null) {
                this.dataModule = new DataModule();
            }
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            return new DaggerBrilalorComponent(this);
        }

        /**
         * Preconditions.checkNotNull rejects a null module here, so the error surfaces at this
         * call rather than later inside initialize.
         */
        public Builder dataModule(DataModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        /**
         * The one setter build cannot do without; calling it again replaces the earlier module.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }
    }
}
