/*
 * Dagger component that injects BindBankActivity from BindBankModule and the bindings
 * ActivityComponent exposes.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.bind_bank.BindBankActivity;

import dagger.Component;

@Component(dependencies = ActivityComponent.class, modules = BindBankModule.class)
public interface BindBankComponent {

    void inject(BindBankActivity activity);
}
