/*
 * Supplies the activity it was built with as the AnalysisOfResultsView, so whatever receives that
 * view talks back to this same activity; each activity instance needs its own module.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.analysisofresults.AnalysisOfResultsActivity;
import com.pellatec.smallcredit.ui.activities.analysisofresults.AnalysisOfResultsView;

import dagger.Module;
import dagger.Provides;

@Module
public class AnalysisOfResultsModule {

    private final AnalysisOfResultsActivity activity;

    public AnalysisOfResultsModule(AnalysisOfResultsActivity activity) {
        this.activity = activity;
    }

    @Provides
    AnalysisOfResultsView provideView() {
        return activity;
    }
}
