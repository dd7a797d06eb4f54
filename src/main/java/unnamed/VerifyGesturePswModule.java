/*
 * Supplies the given VerifyGesturePswActivity as the VerifyGesturePswView binding; because the
 * constructor needs that activity, the component builder must be handed an instance.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.verifyGesturePsw.VerifyGesturePswActivity;
import com.pellatec.smallcredit.ui.activities.verifyGesturePsw.VerifyGesturePswView;

import dagger.Module;
import dagger.Provides;

@Module
public class VerifyGesturePswModule {

    private final VerifyGesturePswActivity activity;

    public VerifyGesturePswModule(VerifyGesturePswActivity activity) {
        this.activity = activity;
    }

    @Provides
    VerifyGesturePswView provideView() {
        return activity;
    }
}
