/*
 * Checks the task package's executors and BackgroundTask under Robolectric. The serial executor
 * must run tasks one after another in the order given. The parallel executor, once every pool
 * thread is busy, must start the newest waiting task first. A BackgroundTask must do its work off
 * the main thread and hand the result to onPostExecute. Tasks write start and end marks into one
 * shared list, so any overlap or reordering shows in the recorded sequence.
 */
package cn.velmeno.partner.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ExecutorTest {
    /**
     * Synchronized because worker threads append to it. Each test reads it only after its latch
     * reaches zero.
     */
    private final List<String> order = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Marks start and end with a 20 ms sleep between them. Two overlapping tasks would therefore
     * interleave their marks, e.g. a+ b+ a- b-.
     */
    private Runnable record(final String name, final CountDownLatch done) {
        return () -> {
            order.add(name + "+");
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
            order.add(name + "-");
            done.countDown();
        };
    }

    @Test
    public void serialRunsOneAtATimeInOrder() throws Exception {
        SerialExecutor executor = new SerialExecutor();
        CountDownLatch done = new CountDownLatch(3);
        for (String name : new String[]{"a", "b", "c"}) {
            executor.execute(record(name, done));
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("a+", "a-", "b+", "b-", "c+", "c-"), order);
    }

    @Test
    public void parallelRunsNewestWaitingTaskFirst() throws Exception {
        ParallelExecutor executor = new ParallelExecutor();
        // The test takes defaultPoolSize as the parallel pool's thread count, so these blockers
        // occupy every thread and a, b and c must wait in the queue.
        int pool = BackgroundTask.defaultPoolSize;
        final Semaphore hold = new Semaphore(0);
        final CountDownLatch busy = new CountDownLatch(pool);
        for (int i = 0; i < pool; i++) {
            executor.execute(() -> {
                busy.countDown();
                hold.acquireUninterruptibly();
            });
        }
        // Waits until every blocker has really started, so none of a, b or c can slip onto a free
        // thread.
        assertTrue(busy.await(5, TimeUnit.SECONDS));
        CountDownLatch done = new CountDownLatch(3);
        for (String name : new String[]{"a", "b", "c"}) {
            executor.execute(record(name, done));
        }
        // One permit frees one thread. It takes the waiting tasks one by one, so the marks never
        // interleave and their order shows which task the queue hands out first.
        hold.release();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Releases the blockers still parked on the other pool threads.
        hold.release(pool);
        assertEquals(Arrays.asList("c+", "c-", "b+", "b-", "a+", "a-"), order);
    }

    @Test
    public void backgroundTaskHandsResultToMainThread() throws Exception {
        final Thread[] worker = new Thread[1];
        final String[] result = new String[1];
        new BackgroundTask<String, Void, String>() {
            @Override
            protected String doInBackground(String... params) {
                worker[0] = Thread.currentThread();
                return params[0] + "!";
            }

            @Override
            protected void onPostExecute(String s) {
                result[0] = s;
            }
        }.execute("hi");
        // The result is posted to the main looper, which Robolectric runs only when idled. The
        // loop idles and waits up to 500 × 10 ms, or 5 s.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals("hi!", result[0]);
        assertNotSame(Looper.getMainLooper().getThread(), worker[0]);
    }
}
