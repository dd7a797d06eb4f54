/*
 * Dagger module that binds HelpCenterFaqClassifyInfoActivity as the FaqClassifyInfoView for
 * whatever this component injects.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.helpcenter.HelpCenterFaqClassifyInfoActivity;
import com.pellatec.smallcredit.ui.activities.helpcenter.FaqClassifyInfoView;

import dagger.Module;
import dagger.Provides;

@Module
public class FaqClassifyInfoModule {

    private final HelpCenterFaqClassifyInfoActivity activity;

    /**
     * There is no no-argument constructor, so the component's builder must be handed this module.
     */
    public FaqClassifyInfoModule(HelpCenterFaqClassifyInfoActivity activity) {
        this.activity = activity;
    }

    @Provides
    FaqClassifyInfoView provideView() {
        return activity;
    }
}
