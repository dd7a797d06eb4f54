package unnamed;

import com.pellatec.smallcredit.ui.activities.easeWebview.EaseWebViewActivity;
import com.pellatec.smallcredit.ui.activities.easeWebview.IEaseWebView;

import dagger.Module;
import dagger.Provides;

@Module
public class EaseWebViewModule {

    private final EaseWebViewActivity activity;

    public EaseWebViewModule(EaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Provides
    IEaseWebView provideView() {
        return activity;
    }
}
