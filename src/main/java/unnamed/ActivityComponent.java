/*
 * A Dagger component over AppModule that exposes ApiService, Gson and DaoSession, so components
 * that depend on it can inject those three objects.
 */
package unnamed;

import com.google.gson.Gson;
import com.pellatec.smallcredit.modules.apis.ApiService;
import com.pellatec.smallcredit.modules.db.DaoSession;

/**
 * The app-wide component, built once by SmallCreditApp. Screen components depend on it.
 */
@dagger.Component(modules = AppModule.class)
public interface ActivityComponent {

    ApiService apiService();

    Gson gson();

    DaoSession daoSession();
}
