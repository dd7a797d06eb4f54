/*
 * Dagger module that hands the protocol auth activity to whatever is injected with a
 * ProtocolAuthView.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.empower.ProtocolAuthActivity;
import com.pellatec.smallcredit.ui.activities.empower.ProtocolAuthView;

import dagger.Module;
import dagger.Provides;

@Module
public class ProtocolAuthModule {

    private final ProtocolAuthActivity activity;

    /**
     * There is no no-argument constructor, so the builder must be given this module.
     */
    public ProtocolAuthModule(ProtocolAuthActivity activity) {
        this.activity = activity;
    }

    @Provides
    ProtocolAuthView provideView() {
        return activity;
    }
}
