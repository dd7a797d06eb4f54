/*
 * Dagger module that hands the home startup activity to whatever is injected with a
 * HomeStartupView.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.homestartup.HomeStartupActivity;
import com.pellatec.smallcredit.ui.activities.homestartup.HomeStartupView;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeStartupModule {

    private final HomeStartupActivity activity;

    /**
     * There is no no-argument constructor, so the component's builder must be given this module.
     */
    public HomeStartupModule(HomeStartupActivity activity) {
        this.activity = activity;
    }

    @Provides
    HomeStartupView provideView() {
        return activity;
    }
}
