/*
 * Dagger component for SplashActivity, built on ActivityComponent and SplashModule; inject() fills
 * its @Inject members.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.splash.SplashActivity;

import dagger.Component;

@Component(dependencies = ActivityComponent.class, modules = SplashModule.class)
public interface SplashComponent {

    void inject(SplashActivity activity);
}
