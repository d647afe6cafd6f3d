package cn.velmeno.partner.http.callback;

/**
 * runnable class intended to be used with UI thread
 *
 */
class SuccessNotifier implements Runnable {
    private final HttpCallback callback;

    final NetworkManager manager;

    private final Object data;

    /**
     * Create a new instance
     * @param callback
     * @param data
     */
    SuccessNotifier(NetworkManager manager, HttpCallback callback, Object data) {
        this.manager = manager;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        //noinspection unchecked
        callback.onSuccess(data);
        callback.onFinish();
    }
}
