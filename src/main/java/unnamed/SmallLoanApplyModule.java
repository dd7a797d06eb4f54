/*
 * Supplies the given SmallLoanActivity wherever a SmallLoanView is injected; as its constructor
 * takes the activity, the component builder must receive an instance.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.smallLoan.SmallLoanActivity;
import com.pellatec.smallcredit.ui.activities.smallLoan.SmallLoanView;

import dagger.Module;
import dagger.Provides;

@Module
public class SmallLoanApplyModule {

    private final SmallLoanActivity activity;

    public SmallLoanApplyModule(SmallLoanActivity activity) {
        this.activity = activity;
    }

    @Provides
    SmallLoanView provideView() {
        return activity;
    }
}
