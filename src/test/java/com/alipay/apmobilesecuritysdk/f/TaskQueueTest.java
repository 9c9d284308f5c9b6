/*
 * Checks that TaskQueue's singleton runs added Runnables in the order they were added, one at a
 * time, on a worker thread other than the caller's. It also checks that a task behind a throwing
 * one still runs, and that a task added just as the worker finds the queue empty is not lost.
 * queueBlockingTask keeps the worker inside a first task until release is counted down, so later
 * adds pile up behind it. awaitWorkerEnd polls the worker field until it is null. JUnit makes a
 * new instance for each test, so each test gets fresh latches and a fresh ran list.
 */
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
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class TaskQueueTest {
    /**
     * Tasks append on the worker thread while the test thread reads, so the list is synchronized;
     * its order is the order in which tasks ran.
     */
    private final List<String> ran = Collections.synchronizedList(new ArrayList<>());
    /**
     * started tells the test the first task has begun; release lets that task return.
     */
    private final CountDownLatch started = new CountDownLatch(1);
    private final CountDownLatch release = new CountDownLatch(1);

    /**
     * The first task holds the worker until release, so the tasks behind it queue up while the
     * worker is inside a task (the queue's list is not shared with the worker's reads then).
     */
    private void queueBlockingTask() throws InterruptedException {
        TaskQueue.getInstance().add(() -> {
            ran.add("first");
            started.countDown();
            try {
                // Bounded at 10 s so a failing test cannot hold the worker for ever; the result is
                // ignored.
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        });
        // The later adds must happen while the worker is inside this task, so the test waits until
        // it has started.
        assertTrue(started.await(10, TimeUnit.SECONDS));
    }

    private static void awaitWorkerEnd() throws InterruptedException {
        // Polls every 10 ms for up to 10 s, then asserts, so a worker that never ends fails the
        // test instead of hanging it.
        long end = System.currentTimeMillis() + 10000;
        while (TaskQueue.getInstance().worker != null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertEquals(null, TaskQueue.getInstance().worker);
    }

    @Test
    public void tasksRunInQueueOrderOneAtATimeOffTheCallingThread() throws Exception {
        AtomicInteger running = new AtomicInteger();
        AtomicInteger most = new AtomicInteger();
        List<Thread> threads = Collections.synchronizedList(new ArrayList<>());
        queueBlockingTask();
        for (String name : new String[]{"second", "third"}) {
            TaskQueue.getInstance().add(() -> {
                // Each task raises running and keeps the highest value seen; if two tasks
                // overlapped, most would reach 2.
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
        // The tasks ran off the test thread, and both on one thread.
        assertNotEquals(Thread.currentThread(), threads.get(0));
        assertEquals(threads.get(0), threads.get(1));
    }

    @Test
    public void afterATaskThrowsTheRestRunOnANewWorker() throws Exception {
        queueBlockingTask();
        TaskQueue.getInstance().add(() -> {
            throw new IllegalStateException("task fails");
        });
        TaskQueue.getInstance().add(() -> ran.add("behind the failure"));
        release.countDown();
        awaitWorkerEnd();
        // The throwing task adds nothing, so only the first task and the one behind it appear, and
        // nothing is left queued.
        assertEquals(Arrays.asList("first", "behind the failure"), ran);
        assertTrue(TaskQueue.getInstance().tasks.isEmpty());
    }

    /** A task queued just after the worker found the queue empty, before the worker ended. */
    @Test
    public void aTaskQueuedAsTheWorkerEndsStillRuns() throws Exception {
        // TaskQueue is a singleton shared by all tests, so the real list is kept and put back in
        // finally.
        LinkedList<Runnable> queue = TaskQueue.getInstance().tasks;
        // The first time the worker sees this list empty, isEmpty adds a task from another thread
        // and waits up to 2 s for that add, placing the add between the worker's empty check and
        // its end. The bounded join lets the worker go on even if the add cannot finish meanwhile.
        TaskQueue.getInstance().tasks = new LinkedList<Runnable>() {
            private boolean queued;

            @Override
            public boolean isEmpty() {
                boolean empty = super.isEmpty();
                // Only on the worker thread and only once, so the test thread's own calls and the
                // worker's later checks behave as a plain list.
                if (empty && !queued && Thread.currentThread() == TaskQueue.getInstance().worker) {
                    queued = true;
                    Thread late = new Thread(() -> TaskQueue.getInstance().add(() -> ran.add("late")));
                    late.start();
                    try {
                        late.join(2000);
                    } catch (InterruptedException ignored) {
                    }
                }
                // Returns the answer from before the late add, so the worker carries on as if the
                // queue were empty.
                return empty;
            }
        };
        try {
            TaskQueue.getInstance().add(() -> ran.add("first"));
            long end = System.currentTimeMillis() + 10000;
            // Waits up to 10 s for both tasks to run.
            while (ran.size() < 2 && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            assertEquals(Arrays.asList("first", "late"), ran);
            awaitWorkerEnd();
        } finally {
            TaskQueue.getInstance().tasks = queue;
        }
    }
}
