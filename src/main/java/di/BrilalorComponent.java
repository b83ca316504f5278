/*
 * Declares the singleton-scoped Dagger component assembled from DataModule, AppModule and
 * ApiModule. Each inject overload fills the @Inject fields of one class: adapters, dialogs,
 * fragments, activities and the utils class Klikimet. The option fragments reach it with
 * ((Brilalor) getActivity().getApplication()).getComponent() and call inject(this) when their
 * userLogin field is still null. That call must run before any code that reads the injected
 * fields.
 */
package di;

import adapters.FilterListAdapter;
import adapters.SearchedNewsAdapter;

import customviews.CustomAlert;
import customviews.ShareDialog;

import dagger.Component;

import fragments.BusLinesFragment;
import fragments.CarOptionsFragment;
import fragments.CelularOptionsFragment;
import fragments.DetailFragment;
import fragments.FilterFragment;
import fragments.HomeFragment;
import fragments.LajmeFragment;
import fragments.LeftMenuFragment;
import fragments.MenaxhoShpalljetFragment;
import fragments.ModeletFragment;
import fragments.MotiFragment;
import fragments.OperatorPage;
import fragments.PatundshmeriOptionsFragment;
import fragments.PostoCelularFragment;
import fragments.PostoPatundshmeriFragment;
import fragments.PostoPuneFragment;
import fragments.PostoVeturaFragment;
import fragments.PuneOptionsFragment;
import fragments.SearchFragment;
import fragments.ShpalljetFragment;
import fragments.VideoFragment;
import fragments.login.JoinStepTwo;
import fragments.login.RiktheFjalkalimin;
import fragments.login.SignUpFragment;
import fragments.resume.AftesiteFragment;
import fragments.resume.EdukimiFragment;
import fragments.resume.EksperiencaFragment;
import fragments.resume.PersonalInfo;
import fragments.resume.ProfileFragment;

import brilalor.com.RezymeProfileActivity;
import brilalor.com.SplashActivity;
import brilalor.com.UploadPicturesActivity;

import imagepicker.GaleryActivity;

import javax.inject.Singleton;

import utils.Klikimet;

@Singleton
@Component(modules = {DataModule.class, AppModule.class, ApiModule.class})
public interface BrilalorComponent {

    // Dagger chooses the overload by the argument's static type. An overload fills the fields of
    // that exact type and of its supertypes, but not fields that only a subclass declares.
    void inject(FilterListAdapter filterListAdapter);

    void inject(SearchedNewsAdapter searchedNewsAdapter);

    void inject(CustomAlert customAlert);

    void inject(ShareDialog shareDialog);

    void inject(BusLinesFragment busLinesFragment);

    // CarOptionsFragment gets its own overload. Its injector sets both the userLogin field it
    // declares and the apiService field it inherits.
    void inject(CarOptionsFragment carOptionsFragment);

    void inject(CelularOptionsFragment celularOptionsFragment);

    void inject(DetailFragment detailFragment);

    void inject(FilterFragment filterFragment);

    void inject(HomeFragment homeFragment);

    void inject(LajmeFragment lajmeFragment);

    void inject(LeftMenuFragment leftMenuFragment);

    void inject(MenaxhoShpalljetFragment menaxhoShpalljetFragment);

    // ModeletFragment has an overload separate from its subclasses. A CarOptionsFragment or
    // CelularOptionsFragment passed to it typed as ModeletFragment would not get its own
    // userLogin.
    void inject(ModeletFragment modeletFragment);

    void inject(MotiFragment motiFragment);

    void inject(OperatorPage operatorPage);

    void inject(PatundshmeriOptionsFragment patundshmeriOptionsFragment);

    void inject(PostoCelularFragment postoCelularFragment);

    void inject(PostoPatundshmeriFragment postoPatundshmeriFragment);

    void inject(PostoPuneFragment postoPuneFragment);

    void inject(PostoVeturaFragment postoVeturaFragment);

    void inject(PuneOptionsFragment puneOptionsFragment);

    void inject(SearchFragment searchFragment);

    void inject(ShpalljetFragment shpalljetFragment);

    void inject(VideoFragment videoFragment);

    void inject(JoinStepTwo joinStepTwo);

    void inject(RiktheFjalkalimin riktheFjalkalimin);

    void inject(SignUpFragment signUpFragment);

    void inject(AftesiteFragment aftesiteFragment);

    void inject(EdukimiFragment edukimiFragment);

    void inject(EksperiencaFragment eksperiencaFragment);

    void inject(PersonalInfo personalInfo);

    void inject(ProfileFragment profileFragment);

    void inject(RezymeProfileActivity rezymeProfileActivity);

    void inject(SplashActivity splashActivity);

    void inject(UploadPicturesActivity uploadPicturesActivity);

    void inject(GaleryActivity imagePicker);

    void inject(Klikimet klikimet);
}
