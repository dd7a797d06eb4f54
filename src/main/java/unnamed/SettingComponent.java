/*
 * Dagger component for SettingActivity: ActivityComponent's bindings plus SettingViewModule;
 * inject() fills the activity's @Inject members.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.setting.SettingActivity;

import dagger.Component;

@Component(dependencies = ActivityComponent.class, modules = SettingViewModule.class)
public interface SettingComponent {

    void inject(SettingActivity activity);
}
