/*
 * Dagger component that injects CreditScoresFragment from CreditScoresModule and the bindings
 * ActivityComponent exposes.
 */
package unnamed;

import com.pellatec.smallcredit.ui.fragments.credit.CreditScoresFragment;

import dagger.Component;

@Component(dependencies = ActivityComponent.class, modules = CreditScoresModule.class)
public interface CreditScoresComponent {

    void inject(CreditScoresFragment fragment);
}
