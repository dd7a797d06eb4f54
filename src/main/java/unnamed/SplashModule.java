/*
 * Supplies the given SplashActivity as the SplashView binding; the component builder must receive
 * an instance, since the constructor needs the activity.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.splash.SplashActivity;
import com.pellatec.smallcredit.ui.activities.splash.SplashView;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashModule {

    private final SplashActivity activity;

    public SplashModule(SplashActivity activity) {
        this.activity = activity;
    }

    @Provides
    SplashView provideView() {
        return activity;
    }
}
