/*
 * Dagger component that injects PersonalStatusActivity from PersonalStatusModule and
 * ActivityComponent's bindings.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.personalstatus.PersonalStatusActivity;

import dagger.Component;

@Component(dependencies = ActivityComponent.class, modules = PersonalStatusModule.class)
public interface PersonalStatusComponent {

    void inject(PersonalStatusActivity activity);
}
