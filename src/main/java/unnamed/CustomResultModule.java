/*
 * Dagger module that hands the custom result activity to whatever is injected with a
 * CustomResultView.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.customresult.CustomResultActivity;
import com.pellatec.smallcredit.ui.activities.customresult.CustomResultView;

import dagger.Module;
import dagger.Provides;

@Module
public class CustomResultModule {

    private final CustomResultActivity screen;

    /**
     * There is no no-argument constructor, so the builder must be given this module.
     */
    public CustomResultModule(CustomResultActivity screen) {
        this.screen = screen;
    }

    @Provides
    CustomResultView provideView() {
        return screen;
    }
}
