/*
 * Dagger component that injects the credit score analysis activity from its module and the
 * bindings of ActivityComponent.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.creditScoreAnalysis.CreditScoreAnalysisActivity;

import dagger.Component;

@Component(dependencies = ActivityComponent.class, modules = CreditScoreAnalysisModule.class)
public interface CreditScoreAnalysisComponent {

    void inject(CreditScoreAnalysisActivity activity);
}
