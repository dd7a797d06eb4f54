/*
 * Dagger module that hands the login activity to whatever is injected with a LoginView.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.login.LoginActivity;
import com.pellatec.smallcredit.ui.activities.login.LoginView;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    private final LoginActivity activity;

    /**
     * There is no no-argument constructor, so the builder must be given this module.
     */
    public LoginModule(LoginActivity activity) {
        this.activity = activity;
    }

    @Provides
    LoginView provideView() {
        return activity;
    }
}
