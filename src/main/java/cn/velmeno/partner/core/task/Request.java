/*
 * Lets callers build image requests with a listener; the constructor passes everything to the
 * image Request.
 */
package cn.velmeno.partner.core.task;

/**
 * A request for the image queue.
 */
public abstract class Request<T> extends cn.velmeno.partner.image.request.Request<T> {

    public Request(int method, String url, EmptyViewRetryListener listener) {
        super(method, url, listener);
    }
}
