/*
 * Dagger component that injects the help center FAQ classify info activity from its module and
 * ActivityComponent's bindings.
 */
package unnamed;

import com.pellatec.smallcredit.ui.activities.helpcenter.HelpCenterFaqClassifyInfoActivity;

import dagger.Component;

@Component(dependencies = ActivityComponent.class, modules = FaqClassifyInfoModule.class)
public interface FaqClassifyInfoComponent {

    void inject(HelpCenterFaqClassifyInfoActivity activity);
}
