/*
 * Supplies the given MyInfoActivity as the MessageCallback binding, so whatever injects a
 * MessageCallback reports back to that screen.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.user.MyInfoActivity;
import com.pellatec.smallcredit.ui.activities.user.MessageCallback;

import dagger.Module;
import dagger.Provides;

@Module
public class UserModule {

    private final MyInfoActivity activity;

    public UserModule(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Provides
    MessageCallback provideView() {
        return activity;
    }
}
