/*
 * Dagger component that injects CustomResultActivity from CustomResultModule and the bindings
 * ActivityComponent exposes.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.customresult.CustomResultActivity;

import dagger.Component;

@Component(dependencies = ActivityComponent.class, modules = CustomResultModule.class)
public interface CustomResultComponent {

    void inject(CustomResultActivity screen);
}
