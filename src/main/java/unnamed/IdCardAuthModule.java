/*
 * Dagger module that hands the ID card auth activity to whatever is injected with an
 * IdCardAuthView.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.id_card_auth.AuthIDCardActivity;
import com.pellatec.smallcredit.ui.activities.id_card_auth.IdCardAuthView;

import dagger.Module;
import dagger.Provides;

@Module
public class IdCardAuthModule {

    private final AuthIDCardActivity activity;

    /**
     * There is no no-argument constructor, so the builder must be given this module.
     */
    public IdCardAuthModule(AuthIDCardActivity activity) {
        this.activity = activity;
    }

    @Provides
    IdCardAuthView provideView() {
        return activity;
    }
}
