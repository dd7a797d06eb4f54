/*
 * Dagger module that hands the register activity to whatever is injected with a RegisterView.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.register.RegisterActivity;
import com.pellatec.smallcredit.ui.activities.register.RegisterView;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterModule {

    private final RegisterActivity activity;

    /**
     * There is no no-argument constructor, so the builder must be given this module.
     */
    public RegisterModule(RegisterActivity activity) {
        this.activity = activity;
    }

    @Provides
    RegisterView provideView() {
        return activity;
    }
}
