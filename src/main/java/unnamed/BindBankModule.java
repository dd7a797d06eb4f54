/*
 * Dagger module that hands the bind-bank activity to whatever is injected with a BindBankView.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.bind_bank.BindBankActivity;
import com.pellatec.smallcredit.ui.activities.bind_bank.BindBankView;

import dagger.Module;
import dagger.Provides;

@Module
public class BindBankModule {

    private final BindBankActivity activity;

    /**
     * There is no no-argument constructor, so the component's builder must be given this module.
     */
    public BindBankModule(BindBankActivity activity) {
        this.activity = activity;
    }

    @Provides
    BindBankView provideView() {
        return activity;
    }
}
