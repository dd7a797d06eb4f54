/*
 * Dagger component that injects LoginActivity from LoginModule and ActivityComponent's bindings.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.login.LoginActivity;

import dagger.Component;

@Component(dependencies = ActivityComponent.class, modules = LoginModule.class)
public interface LoginComponent {

    void inject(LoginActivity activity);
}
