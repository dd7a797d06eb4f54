/*
 * Dagger component that injects PrivateCustomActivity from PrivateCustomModule and
 * ActivityComponent's bindings.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.privatecustom.PrivateCustomActivity;

import dagger.Component;

@Component(dependencies = ActivityComponent.class, modules = PrivateCustomModule.class)
public interface PrivateCustomComponent {

    void inject(PrivateCustomActivity screen);
}
