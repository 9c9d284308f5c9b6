package com.alipay.apmobilesecuritysdk.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class TaskQueueTest {
    private final List<String> ran = Collections.synchronizedList(new ArrayList<>());
    private final CountDownLatch started = new CountDownLatch(1);
    private final CountDownLatch release = new CountDownLatch(1);

    /**
     * The first task holds the worker until release, so the tasks behind it queue up while the
     * worker is inside a task (the queue's list is not shared with the worker's reads then).
     */
    private void queueBlockingTask() throws InterruptedException {
        b.a().a(() -> {
            ran.add("first");
            started.countDown();
            try {
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        });
        assertTrue(started.await(10, TimeUnit.SECONDS));
    }

    private static void awaitWorkerEnd() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (b.a().b != null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertEquals(null, b.a().b);
    }

    @Test
    public void tasksRunInQueueOrderOneAtATimeOffTheCallingThread() throws Exception {
        AtomicInteger running = new AtomicInteger();
        AtomicInteger most = new AtomicInteger();
        List<Thread> threads = Collections.synchronizedList(new ArrayList<>());
        queueBlockingTask();
        for (String name : new String[]{"second", "third"}) {
            b.a().a(() -> {
                most.accumulateAndGet(running.incrementAndGet(), Math::max);
                threads.add(Thread.currentThread());
                ran.add(name);
                running.decrementAndGet();
            });
        }
        release.countDown();
        awaitWorkerEnd();
        assertEquals(Arrays.asList("first", "second", "third"), ran);
        assertEquals(1, most.get());
        assertNotEquals(Thread.currentThread(), threads.get(0));
        assertEquals(threads.get(0), threads.get(1));
    }

    @Test
    public void afterATaskThrowsTheRestWaitForTheNextQueuedTask() throws Exception {
        queueBlockingTask();
        b.a().a(() -> {
            throw new IllegalStateException("task fails");
        });
        b.a().a(() -> ran.add("behind the failure"));
        release.countDown();
        awaitWorkerEnd();
        assertEquals(Collections.singletonList("first"), ran);
        assertTrue(b.a().c.size() == 1);

        b.a().a(() -> ran.add("next"));
        awaitWorkerEnd();
        assertEquals(Arrays.asList("first", "behind the failure", "next"), ran);
    }
}
