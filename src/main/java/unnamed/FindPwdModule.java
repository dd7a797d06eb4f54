package unnamed;

import com.pellatec.smallcredit.ui.activities.findpassword.FindPwdActivity;
import com.pellatec.smallcredit.ui.activities.findpassword.FindPwdView;

import dagger.Module;
import dagger.Provides;

@Module
public class FindPwdModule {

    private final FindPwdActivity activity;

    public FindPwdModule(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Provides
    FindPwdView provideView() {
        return activity;
    }
}
