/*
 * Dagger module that hands the private custom activity to whatever is injected with a
 * PrivateCustomView.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.privatecustom.PrivateCustomActivity;
import com.pellatec.smallcredit.ui.activities.privatecustom.PrivateCustomView;

import dagger.Module;
import dagger.Provides;

@Module
public class PrivateCustomModule {

    private final PrivateCustomActivity screen;

    /**
     * There is no no-argument constructor, so the builder must be given this module.
     */
    public PrivateCustomModule(PrivateCustomActivity screen) {
        this.screen = screen;
    }

    @Provides
    PrivateCustomView provideView() {
        return screen;
    }
}
