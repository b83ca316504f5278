/*
 * Dagger module that supplies three singleton ApiService instances, told apart by @Named
 * qualifiers. The withoutRxBus one comes from createRetrofitService, while "bus" and "image" both
 * come from createRetrofitBusService with the same base address but remain separate instances.
 */
package di;

import api.ApiService;
import api.ServiceFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public final class ApiModule {

    private static final String BASE_URL = "https://api.app.example/api/";

    @Provides
    @Named("withoutRxBus")
    @Singleton
    ApiService provideApiServiceWithoutBus() {
        return ServiceFactory.createRetrofitService(ApiService.class, BASE_URL);
    }

    @Provides
    @Named("bus")
    @Singleton
    ApiService provideApiBusServiceWithoutBus() {
        return ServiceFactory.createRetrofitBusService(ApiService.class, BASE_URL);
    }

    @Provides
    @Named("image")
    @Singleton
    ApiService provideImageUploadApi(){
        return ServiceFactory.createRetrofitBusService(ApiService.class, BASE_URL);
    }
}
