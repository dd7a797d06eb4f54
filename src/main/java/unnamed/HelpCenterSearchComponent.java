package unnamed;

import com.pellatec.smallcredit.ui.activities.helpcenter.HelpCenterSearchActivity;

import dagger.Component;

@Component(dependencies = ActivityComponent.class, modules = HelpCenterSearchModule.class)
public interface HelpCenterSearchComponent {

    void inject(HelpCenterSearchActivity activity);
}
