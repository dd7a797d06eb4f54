package net.tsz.afinal.http;

/**
 * Stand-in for afinal's AjaxCallBack (the afinal library cannot be had): the answer of a
 * FinalHttp request, called on the main thread. onSuccess gets the response body; onFailure the
 * error, the HTTP status (0 when no answer came) and a message.
 */
public abstract class AjaxCallBack<T> {

    /**
     * Only the two result hooks exist here; afinal's AjaxCallBack also has onStart and onLoading
     * progress hooks, which this FinalHttp never calls.
     */
    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
