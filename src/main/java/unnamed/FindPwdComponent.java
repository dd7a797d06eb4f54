package unnamed;

import com.pellatec.smallcredit.ui.activities.findpassword.FindPwdActivity;

import dagger.Component;

@Component(dependencies = ActivityComponent.class, modules = FindPwdModule.class)
public interface FindPwdComponent {

    void inject(FindPwdActivity activity);
}
