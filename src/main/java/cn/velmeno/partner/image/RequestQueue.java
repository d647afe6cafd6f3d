/*
 * Schedules image requests across worker threads. The constructor starts one CacheDispatcher
 * reading cacheQueue and QueueConfig.networkPoolSize NetworkDispatchers reading networkQueue.
 * enqueue sends non-cacheable requests straight to the network queue. For cacheable ones, it lets
 * only the first request per cache key into the cache queue and parks later duplicates in
 * waitingRequests. finish moves those parked duplicates into the cache queue together.
 * currentRequests holds each request from enqueue until finish.
 */
package cn.velmeno.partner.image;

import cn.velmeno.partner.image.request.CacheDispatcher;
import cn.velmeno.partner.image.request.NetworkDispatcher;
import cn.velmeno.partner.image.request.QueueConfig;
import cn.velmeno.partner.image.request.Request;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 图片请求队列
 */
public class RequestQueue {
	/**
	 * A key with a null value means one request for that key is in flight and none are waiting. A
	 * non-null queue holds the waiting duplicates.
	 */
	private final Map<String, Queue<Request<?>>> waitingRequests = new HashMap<String, Queue<Request<?>>>();
	/**
	 * Each enqueue takes the next value, starting at 1, and stores it on the request through
	 * setSequence.
	 */
	private final AtomicInteger sequenceGenerator = new AtomicInteger();
	private final Set<Request<?>> currentRequests = new HashSet<Request<?>>();
	private final PriorityBlockingQueue<Request<?>> cacheQueue = new PriorityBlockingQueue<Request<?>>();
	private final PriorityBlockingQueue<Request<?>> networkQueue = new PriorityBlockingQueue<Request<?>>();
	private final NetworkDispatcher[] networkDispatchers;
	private QueueConfig config;
	private CacheDispatcher cacheDispatcher;

	public RequestQueue() {
		this(null);
	}

	public RequestQueue(QueueConfig configuration) {
		config = configuration == null ? new QueueConfig() : configuration;
		// The queue registers itself with the config's listener before any dispatcher thread
		// starts.
		config.queueListener.register(this);
		networkDispatchers = new NetworkDispatcher[QueueConfig.networkPoolSize];
		startDispatchers();
	}

	public void add(Request<?> request) {
		request.setConfig(config);
		enqueue(request);
	}

	public QueueConfig getConfig() {
		return config;
	}

	private void startDispatchers() {
		// Quits any dispatchers already stored in the fields before new ones are created. On the
		// call from the constructor, all of them are still null.
		stopDispatchers();

		cacheDispatcher = new CacheDispatcher(cacheQueue, networkQueue, config);
		cacheDispatcher.start();

		for (int i = 0; i < networkDispatchers.length; i++) {
			NetworkDispatcher networkDispatcher = new NetworkDispatcher(networkQueue, config.delivery, QueueConfig.retryLimit, config.cache);
			networkDispatchers[i] = networkDispatcher;
			networkDispatcher.start();
		}
	}

	private void stopDispatchers() {
		if (cacheDispatcher != null) {
			cacheDispatcher.quit();
		}

		for (NetworkDispatcher networkDispatcher : networkDispatchers) {
			if (networkDispatcher != null) {
				networkDispatcher.quit();
			}
		}
	}

	public <T> Request<?> enqueue(Request<?> request) {
		// If the request already has a dispatcher, that dispatcher's quit is called before the
		// request is queued again.
		if (request.getDispatcher() != null) {
			request.getDispatcher().quit();
		}

		request.setRequestQueue(this);

		synchronized (currentRequests) {
			currentRequests.add(request);
		}

		request.setSequence(sequenceGenerator.incrementAndGet());

		if (!request.shouldCache()) {
			networkQueue.add(request);
		} else {
			synchronized (waitingRequests) {
				String cacheKey = request.getCacheKey();

				if (waitingRequests.containsKey(cacheKey)) {
					Queue<Request<?>> requests = waitingRequests.get(cacheKey);

					// The first duplicate finds the null marker, so a new list is created here.
					// For example, three requests for key k leave one in cacheQueue and two in
					// this list.
					if (requests == null) {
						requests = new LinkedList<Request<?>>();
					}

					requests.add(request);
					waitingRequests.put(cacheKey, requests);
				} else {
					waitingRequests.put(cacheKey, null);

					cacheQueue.add(request);
				}
			}
		}

		return request;
	}

	public void finish(Request<?> request) {
		synchronized (currentRequests) {
			currentRequests.remove(request);
		}

		// Only cacheable requests were tracked in waitingRequests. Removing the key also clears
		// the in-flight marker, so the next enqueue for that key goes straight to cacheQueue.
		if (request.shouldCache()) {
			synchronized (waitingRequests) {
				String cacheKey = request.getCacheKey();
				Queue<Request<?>> waitingRequests = this.waitingRequests.remove(cacheKey);

				if (waitingRequests != null) {
					// All waiting duplicates are released at once. A null value, meaning there
					// were no duplicates, adds nothing.
					cacheQueue.addAll(waitingRequests);
				}
			}
		}

	}
}
