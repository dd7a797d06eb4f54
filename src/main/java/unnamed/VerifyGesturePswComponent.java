/*
 * Dagger component for VerifyGesturePswActivity, built on ActivityComponent and
 * VerifyGesturePswModule; inject() fills the activity's @Inject members.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.verifyGesturePsw.VerifyGesturePswActivity;

import dagger.Component;

@Component(dependencies = ActivityComponent.class, modules = VerifyGesturePswModule.class)
public interface VerifyGesturePswComponent {

    void inject(VerifyGesturePswActivity activity);
}
