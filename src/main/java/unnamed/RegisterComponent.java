/*
 * Dagger component that injects RegisterActivity from RegisterModule and ActivityComponent's
 * bindings.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.register.RegisterActivity;

import dagger.Component;

@Component(dependencies = ActivityComponent.class, modules = RegisterModule.class)
public interface RegisterComponent {

    void inject(RegisterActivity activity);
}
