/*
 * Dagger module that hands the credit scores fragment to whatever is injected with a
 * CreditScoresView.
 */
package unnamed;

import com.pellatec.smallcredit.ui.fragments.credit.CreditScoresFragment;
import com.pellatec.smallcredit.ui.fragments.credit.CreditScoresView;

import dagger.Module;
import dagger.Provides;

@Module
public class CreditScoresModule {

    private final CreditScoresFragment fragment;

    /**
     * A fragment rather than an activity is bound, so the builder must receive this instance.
     */
    public CreditScoresModule(CreditScoresFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    CreditScoresView provideView() {
        return fragment;
    }
}
