package cn.velmeno.partner.http.callback;

import com.squareup.okhttp.Request;

/**
 * runnable class intended to be used with UI thread
 *
 */
class FailureNotifier implements Runnable {
    private final HttpCallback callback;

    final NetworkManager manager;

    private final Request request;
    private final Exception exception;

    /**
     * Create an instance
     * @param callback
     * @param exception
     */
    FailureNotifier(NetworkManager manager, HttpCallback callback, Request request, Exception exception) {
        this.manager = manager;
        this.callback = callback;
        this.request = request;
        this.exception = exception;
    }

    @Override
    public void run() {
        // onFinish always follows onError, the same order as on the success path.
        callback.onError(request, exception);
        callback.onFinish();
    }
}
