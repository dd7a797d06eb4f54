package unnamed;

import com.pellatec.smallcredit.ui.activities.discoverymodule.DiscoverySceneActivity;

import dagger.Component;

@Component(dependencies = ActivityComponent.class, modules = DiscoverySceneModule.class)
public interface DiscoverySceneComponent {

    void inject(DiscoverySceneActivity screen);
}
