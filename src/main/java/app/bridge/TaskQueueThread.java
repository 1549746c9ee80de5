/*
 * Worker thread that drains ScheduledTask items from a shared blocking queue for a TaskScheduler.
 * It first takes a permit from the scheduler's semaphore, then runs tasks one at a time, setting
 * thread priority per task. When the queue is empty it waits up to 30 seconds on its own lock;
 * wakeUp notifies that lock so a producer can end the wait early. If the queue is still empty
 * after the wait, or run exits by exception, shutdown releases the permit, notifies waiters on the
 * scheduler lock and clears the scheduler's reference to this thread.
 */
package app.bridge;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

import com.google.android.gms.common.internal.Preconditions;

public final class TaskQueueThread extends Thread {
    public final TaskScheduler scheduler;
    /**
     * Read and written only under the scheduler lock; it makes shutdown release the permit and
     * clear the scheduler slot just once.
     */
    public boolean terminated = false;
    public final Object lock;
    public final BlockingQueue taskQueue;

    public TaskQueueThread(TaskScheduler scheduler, String name, BlockingQueue taskQueue) {
        super();
        this.scheduler = scheduler;
        Preconditions.checkNotNull(taskQueue);
        this.lock = new Object();
        this.taskQueue = taskQueue;
        setName(name);
    }

    public final void wakeUp() {
        synchronized (this.lock) {
            this.lock.notifyAll();
        }
    }

    public final void shutdown() {
        synchronized (this.scheduler.lock) {
            if (!this.terminated) {
                this.scheduler.permits.release();
                this.scheduler.lock.notifyAll();
                TaskScheduler taskScheduler = this.scheduler;
                // Clears whichever scheduler slot holds this thread; a thread found in neither
                // slot is only logged.
                if (this == taskScheduler.workerThread) {
                    taskScheduler.workerThread = null;
                } else if (this == taskScheduler.networkThread) {
                    taskScheduler.networkThread = null;
                } else {
                    AppLogger appLogger = taskScheduler.appMeasurement.logger;
                    AppMeasurementImpl.ensureInitialized(appLogger);
                    appLogger.warning.log("Current scheduler thread is neither worker nor network");
                }
                this.terminated = true;
            }
        }
    }

    public final void onInterrupted(InterruptedException e) {
        AppLogger appLogger = this.scheduler.appMeasurement.logger;
        AppMeasurementImpl.ensureInitialized(appLogger);
        String name = getName();
        String valueOf = String.valueOf(name);
        appLogger.error.logWithValue(valueOf.length() != 0 ? valueOf.concat(" was interrupted") : new String(" was interrupted"), e);
    }

    @Override  // java.lang.Thread
    public final void run() {
        boolean acquired = false;
        // Retries until a permit is obtained; an interrupt is logged and does not end the wait.
        while (!acquired) {
            try {
                this.scheduler.permits.acquire();
                acquired = true;
            } catch (InterruptedException e) {
                onInterrupted(e);
            }
        }
        try {
            // The priority at start is what tasks marked keepPriority are restored to, even after
            // an earlier task lowered it.
            int startPriority = Process.getThreadPriority(Process.myTid());
            while (true) {
                ScheduledTask scheduledTask = (ScheduledTask) this.taskQueue.poll();
                if (scheduledTask != null) {
                    // Tasks that do not keep the thread's priority run in the background
                    int i = 10;
                    if (scheduledTask.keepPriority) {
                        i = startPriority;
                    }
                    Process.setThreadPriority(i);
                    scheduledTask.run();
                } else {
                    synchronized (this.lock) {
                        // Re-checking under the same lock that wakeUp holds means a notify cannot
                        // slip in between this check and the wait and be missed.
                        if (this.taskQueue.peek() == null) {
                            this.scheduler.getClass();
                            try {
                                this.lock.wait(30000L);
                            } catch (InterruptedException e2) {
                                onInterrupted(e2);
                            }
                        }
                    }
                    // Exit once the queue is still empty after the idle wait
                    synchronized (this.scheduler.lock) {
                        // The emptiness check and shutdown both run under the scheduler lock,
                        // which shutdown reacquires reentrantly.
                        if (this.taskQueue.peek() == null) {
                            shutdown();
                            return;
                        }
                    }
                }
            }
        } finally {
            // Also runs after the normal return and when a task throws; the terminated flag makes
            // a second call do nothing.
            shutdown();
        }
    }
}
