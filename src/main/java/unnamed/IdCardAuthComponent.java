/*
 * Dagger component that injects AuthIDCardActivity from IdCardAuthModule and the bindings
 * ActivityComponent exposes.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.id_card_auth.AuthIDCardActivity;

import dagger.Component;

@Component(dependencies = ActivityComponent.class, modules = IdCardAuthModule.class)
public interface IdCardAuthComponent {

    void inject(AuthIDCardActivity activity);
}
