/*
 * Injects AnalysisOfResultsActivity, taking app-wide objects from ActivityComponent and the view
 * from AnalysisOfResultsModule.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.analysisofresults.AnalysisOfResultsActivity;

import dagger.Component;

@Component(dependencies = ActivityComponent.class, modules = AnalysisOfResultsModule.class)
public interface AnalysisOfResultsComponent {

    void inject(AnalysisOfResultsActivity activity);
}
