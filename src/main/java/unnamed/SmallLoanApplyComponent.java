/*
 * Dagger component for SmallLoanActivity: ActivityComponent's bindings plus SmallLoanApplyModule;
 * inject() fills the activity's @Inject members.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.smallLoan.SmallLoanActivity;

import dagger.Component;

@Component(dependencies = ActivityComponent.class, modules = SmallLoanApplyModule.class)
public interface SmallLoanApplyComponent {

    void inject(SmallLoanActivity activity);
}
