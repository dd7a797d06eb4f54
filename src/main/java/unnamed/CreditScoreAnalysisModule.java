/*
 * Dagger module that binds the credit score analysis activity as the ICreditScoreAnalysisView for
 * whatever this component injects.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.creditScoreAnalysis.CreditScoreAnalysisActivity;
import com.pellatec.smallcredit.ui.activities.creditScoreAnalysis.ICreditScoreAnalysisView;

import dagger.Module;
import dagger.Provides;

@Module
public class CreditScoreAnalysisModule {

    private final CreditScoreAnalysisActivity activity;

    /**
     * The activity is held for the component's whole life, and the builder must be given this
     * module explicitly.
     */
    public CreditScoreAnalysisModule(CreditScoreAnalysisActivity activity) {
        this.activity = activity;
    }

    @Provides
    ICreditScoreAnalysisView provideView() {
        return activity;
    }
}
