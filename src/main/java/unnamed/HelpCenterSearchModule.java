package unnamed;

import com.pellatec.smallcredit.ui.activities.helpcenter.HelpCenterSearchActivity;
import com.pellatec.smallcredit.ui.activities.helpcenter.HelpCenterSearchView;

import dagger.Module;
import dagger.Provides;

@Module
public class HelpCenterSearchModule {

    private final HelpCenterSearchActivity activity;

    public HelpCenterSearchModule(HelpCenterSearchActivity activity) {
        this.activity = activity;
    }

    @Provides
    HelpCenterSearchView provideView() {
        return activity;
    }
}
