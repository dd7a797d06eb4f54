/*
 * Hands callbacks to the main thread: request() wraps a Runnable, and execute() posts it to a
 * Handler on the main looper, so it runs later rather than on the caller's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Inject;

/**
 * Runs the web view's data requests: execute() hands the request to the main thread, where the
 * page can take its answer.
 */
public class WebDataRepository {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Inject
    public WebDataRepository() {
    }

    public Request request(Runnable callback) {
        return new Request(callback);
    }

    public class Request {
        private final Runnable callback;

        Request(Runnable callback) {
            this.callback = callback;
        }

        public void execute() {
            // Each call posts again, so executing one Request twice runs its callback twice.
            mainHandler.post(callback);
        }
    }
}
