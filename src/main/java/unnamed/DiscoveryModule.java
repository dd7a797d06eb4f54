package unnamed;

import com.pellatec.smallcredit.ui.fragments.discovery.DiscoveryFragment;
import com.pellatec.smallcredit.ui.fragments.discovery.DiscoveryView;

import dagger.Module;
import dagger.Provides;

@Module
public class DiscoveryModule {

    private final DiscoveryFragment screen;

    public DiscoveryModule(DiscoveryFragment screen) {
        this.screen = screen;
    }

    @Provides
    DiscoveryView provideView() {
        return screen;
    }
}
