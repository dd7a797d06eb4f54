package unnamed;

import com.pellatec.smallcredit.ui.activities.helpcenter.HelpCenterActivity;
import com.pellatec.smallcredit.ui.activities.helpcenter.HelpCenterView;

import dagger.Module;
import dagger.Provides;

@Module
public class HelpCenterModule {

    private final HelpCenterActivity activity;

    public HelpCenterModule(HelpCenterActivity activity) {
        this.activity = activity;
    }

    @Provides
    HelpCenterView provideView() {
        return activity;
    }
}
