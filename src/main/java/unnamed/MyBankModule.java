/*
 * Dagger module that hands the my-bank activity to whatever is injected with a MyBankView.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.bank.MyBankActivity;
import com.pellatec.smallcredit.ui.activities.bank.MyBankView;

import dagger.Module;
import dagger.Provides;

@Module
public class MyBankModule {

    private final MyBankActivity activity;

    /**
     * There is no no-argument constructor, so the builder must be given this module.
     */
    public MyBankModule(MyBankActivity activity) {
        this.activity = activity;
    }

    @Provides
    MyBankView provideView() {
        return activity;
    }
}
