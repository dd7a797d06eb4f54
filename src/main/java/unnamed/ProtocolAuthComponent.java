/*
 * Dagger component that injects ProtocolAuthActivity from ProtocolAuthModule and
 * ActivityComponent's exposed bindings.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.empower.ProtocolAuthActivity;

import dagger.Component;

@Component(dependencies = ActivityComponent.class, modules = ProtocolAuthModule.class)
public interface ProtocolAuthComponent {

    void inject(ProtocolAuthActivity activity);
}
