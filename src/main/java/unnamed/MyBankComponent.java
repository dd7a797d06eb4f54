/*
 * Dagger component that injects MyBankActivity from MyBankModule and ActivityComponent's bindings.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.bank.MyBankActivity;

import dagger.Component;

@Component(dependencies = ActivityComponent.class, modules = MyBankModule.class)
public interface MyBankComponent {

    void inject(MyBankActivity activity);
}
