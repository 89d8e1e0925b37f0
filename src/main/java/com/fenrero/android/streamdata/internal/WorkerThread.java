package com.fenrero.android.streamdata.internal;

import com.google.common.base.Preconditions;
import com.fenrero.android.log.Logger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Thread that execute received {@link Runnable}.
 * Each Runnable is executed in the same order they are {@link #enqueue(Runnable)}
 * Tasks are processed until thread is Interrupted. It can be interrupted using {@link #interrupt()}.
 * 
 * @see Thread
 * @see Runnable
 */
public final class WorkerThread extends Thread {
    private final BlockingQueue<Runnable> queue;

    /**
     * Build a new worker thread with given name
     * 
     * @param theName name of the thread
     */
    public WorkerThread(final String theName) {
        super(theName);
        queue = new LinkedBlockingQueue<Runnable>();
    }

    /**
     * Enqueue a new task to be executed by this
     * 
     * @param aTask task to execute
     */
    final void enqueue(final Runnable aTask) {
        Preconditions.checkNotNull(aTask, "aTask cannot be null");
        // The queue is unbounded, so add never blocks or rejects; tasks run one at a time in
        // insertion order.
        queue.add(aTask);
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Thread#run()
     */
    @Override
    public final void run() {
        boolean isRunning = true;
        while (isRunning) {
            try {
                // The two-second timeout only makes the loop wake up periodically; interruption is
                // what stops it.
                Runnable task = queue.poll(2, TimeUnit.SECONDS);
                if (task != null) {
                    // An unchecked exception thrown by a task is not caught here and ends the
                    // thread, dropping the queued tasks.
                    task.run();
                }
            } catch (InterruptedException e) {
                // Tasks still queued when interrupted are never run.
                isRunning = false;
            }
        }

        Logger.i(getName(), "Thread %s stopped", getName()); //$NON-NLS-1$
    }

}
