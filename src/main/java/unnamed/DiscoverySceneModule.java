package unnamed;

import com.pellatec.smallcredit.ui.activities.discoverymodule.DiscoverySceneActivity;
import com.pellatec.smallcredit.ui.activities.discoverymodule.DiscoveryView;

import dagger.Module;
import dagger.Provides;

@Module
public class DiscoverySceneModule {

    private final DiscoverySceneActivity screen;

    public DiscoverySceneModule(DiscoverySceneActivity screen) {
        this.screen = screen;
    }

    @Provides
    DiscoveryView provideView() {
        return screen;
    }
}
