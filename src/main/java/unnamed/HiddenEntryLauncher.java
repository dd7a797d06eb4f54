/*
 * Shows build information in a long toast: the version name, the channel and
 * ServerConfig.API_HOST, each on its own line.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.pellatec.smallcredit.util.AppUtil;

/**
 * The hidden entry behind the login logo: shows what this build is and which server it talks to.
 */
public class HiddenEntryLauncher {

    public static void launch(Context context) {
        // API_HOST is fixed when ServerConfig loads, so this shows the system-property override
        // only if it was set before that class was first used.
        String info = "版本 " + AppUtil.getInstance().getVersionName(context) + "\n渠道 " + AppUtil.getInstance().getChannel()
                + "\n服务器 " + ServerConfig.API_HOST;
        Toast.makeText(context, info, Toast.LENGTH_LONG).show();
    }
}
