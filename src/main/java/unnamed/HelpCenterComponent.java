package unnamed;

import com.pellatec.smallcredit.ui.activities.helpcenter.HelpCenterActivity;

import dagger.Component;

@Component(dependencies = ActivityComponent.class, modules = HelpCenterModule.class)
public interface HelpCenterComponent {

    void inject(HelpCenterActivity activity);
}
