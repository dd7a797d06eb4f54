/*
 * Dagger component for MyInfoActivity, built on ActivityComponent and UserModule; inject() fills
 * its @Inject members.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.user.MyInfoActivity;

import dagger.Component;

@Component(dependencies = ActivityComponent.class, modules = UserModule.class)
public interface UserComponent {

    void inject(MyInfoActivity activity);
}
