/*
 * Dagger module that hands the personal status activity to whatever is injected with a
 * PersonalStatusView.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.personalstatus.PersonalStatusActivity;
import com.pellatec.smallcredit.ui.activities.personalstatus.PersonalStatusView;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonalStatusModule {

    private final PersonalStatusActivity activity;

    /**
     * There is no no-argument constructor, so the component's builder must be given this module.
     */
    public PersonalStatusModule(PersonalStatusActivity activity) {
        this.activity = activity;
    }

    @Provides
    PersonalStatusView provideView() {
        return activity;
    }
}
