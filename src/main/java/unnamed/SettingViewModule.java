/*
 * Supplies the given SettingActivity wherever a SettingView is injected; having no no-argument
 * constructor, it must be passed to the component builder.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.setting.SettingActivity;
import com.pellatec.smallcredit.ui.activities.setting.SettingView;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingViewModule {

    private final SettingActivity activity;

    public SettingViewModule(SettingActivity activity) {
        this.activity = activity;
    }

    @Provides
    SettingView provideView() {
        return activity;
    }
}
