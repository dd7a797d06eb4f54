/*
 * Two-step permission check: request() maps a type code to a platform permission and returns a
 * Request, and subscribe() on it resolves once through the callback. A granted permission answers
 * at once. Otherwise, when the context is a FragmentActivity, a window-less RequestFragment is
 * added and asks the user, and its result callback removes the fragment and passes the answer on.
 * Any other context is answered false without asking.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

/**
 * Asks for a run-time permission and tells the callback whether it is granted. A permission not yet
 * granted is requested from the user through a window-less fragment of the screen, which receives
 * the answer.
 */
public class PermissionHelper {

    /** The address book. */
    public static final int CONTACTS = 2;

    public interface Callback {
        void onResult(boolean granted);
    }

    /**
     * Only CONTACTS is accepted; any other code throws IllegalArgumentException, so a new type
     * needs a branch here.
     */
    public static Request request(Context context, int type) {
        if (type != CONTACTS) {
            throw new IllegalArgumentException("unknown permission type " + type);
        }
        return new Request(context, Manifest.permission.READ_CONTACTS);
    }

    public static class Request {
        private final Context context;
        private final String permission;

        Request(Context context, String permission) {
            this.context = context;
            this.permission = permission;
        }

        public void subscribe(Callback callback) {
            // Already granted: the callback runs synchronously, before subscribe returns, and no
            // fragment is added.
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                callback.onResult(true);
            } else if (context instanceof FragmentActivity) {
                RequestFragment fragment = new RequestFragment();
                fragment.callback = callback;
                ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                        .add(fragment, "permission").commitNowAllowingStateLoss();
                // The request code is always 1; the result handler ignores it and reads only the
                // first result.
                fragment.requestPermissions(new String[]{permission}, 1);
            } else {
                // Plain contexts cannot host the fragment, so the answer is false even if the user
                // would allow it.
                callback.onResult(false);
            }
        }
    }

    public static class RequestFragment extends Fragment {
        Callback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty grantResults, which the platform gives when the request is interrupted,
            // counts as denied.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            // The fragment removes itself before the callback runs, so each subscribe leaves no
            // fragment behind once answered.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) {
                callback.onResult(granted);
            }
        }
    }
}
