package unnamed;

import com.pellatec.smallcredit.ui.fragments.discovery.DiscoveryFragment;

import dagger.Component;

@Component(dependencies = ActivityComponent.class, modules = DiscoveryModule.class)
public interface DiscoveryComponent {

    void inject(DiscoveryFragment screen);
}
