/*
 * Builds the Retrofit ApiService, a shared Gson and a database session once, in the constructor.
 * Its @Provides methods return those same instances every time, so every injection through one
 * component shares one object of each kind.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.db.DaoMaster;
import com.pellatec.smallcredit.modules.db.DaoSession;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * App-wide objects, made once: the module instance lives as long as the app's component.
 */
@Module
public class AppModule {

    private final Application application;
    private final Gson gson = new Gson();
    private final ApiService apiService;
    private final DaoSession daoSession;

    public AppModule(Application application) {
        this.application = application;
        // The same Gson instance backs Retrofit's converter and is also provided for injection, so
        // the app's JSON handling uses one set of settings.
        this.apiService = new Retrofit.Builder()
                .baseUrl(ServerConfig.API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ApiService.class);
        // Opens or creates smallcredit.db when the module is constructed, on the calling thread,
        // so building the module does disk work.
        this.daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(application, "smallcredit.db", null)
                .getWritableDatabase()).newSession();
    }

    @Provides
    ApiService provideApiService() {
        return apiService;
    }

    @Provides
    Gson provideGson() {
        return gson;
    }

    @Provides
    DaoSession provideDaoSession() {
        return daoSession;
    }
}
