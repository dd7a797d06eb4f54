/*
 * Dagger component that injects HomeStartupActivity from HomeStartupModule and ActivityComponent's
 * exposed bindings.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.homestartup.HomeStartupActivity;

import dagger.Component;

@Component(dependencies = ActivityComponent.class, modules = HomeStartupModule.class)
public interface HomeStartupComponent {

    void inject(HomeStartupActivity activity);
}
