package unnamed;

import com.pellatec.smallcredit.ui.activities.easeWebview.EaseWebViewActivity;

import dagger.Component;

@Component(dependencies = ActivityComponent.class, modules = EaseWebViewModule.class)
public interface EaseWebViewComponent {

    void inject(EaseWebViewActivity activity);
}
