/*
 * Throttles commands on a private handler thread. While calls arrive faster than the delay, only
 * the newest queued command runs, once per delay window. queueCommand hops onto that thread, and
 * internalQueueCommand then either runs the command now or arms the single pending check.
 * runCommand posts the command, stamps the time and disarms the check. The very first command runs
 * at once, and release ends the thread, so it must be the last call.
 */
package app.renrario.utils;

import android.os.Handler;
import android.os.HandlerThread;

import timber.log.Timber;

/**
 * Executes commands but allows at most one command per 'delay' mSeconds.
 *
 */
public class TimedCommand {

    /**
     * Static counter that gives each instance's thread a distinct name, such as TimedCommand1 and
     * then TimedCommand2.
     */
    private static int msThreadId = 0;
    private final long mDelay;
    private Handler mHandler;
    private final HandlerThread mHandlerThread;
    /**
     * Created once so that postDelayed and removeCallbacks refer to the same Runnable instance.
     */
    private final Runnable mWaitRunnable;
    /**
     * Newest queued command. When the pending check fires only this one runs, so earlier commands
     * queued in the same window are dropped.
     */
    private Runnable mLastRunnable;
    private long mLastExecutionTime;
    private boolean mIsScheduled = false;

    public TimedCommand(long delay) {
        mDelay = delay;
        mHandlerThread = new HandlerThread("TimedCommand"+ ++msThreadId);
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        mWaitRunnable = this::checkForCommandAndExecute;
    }

    public void queueCommand(Runnable runnable) {
        mHandler.post(() -> internalQueueCommand(runnable));
    }

    private synchronized void internalQueueCommand(Runnable runnable) {
        Timber.v("queue command called");

        if (mLastRunnable == null) {
            Timber.v("queue command called - empty last command");
            runCommand(runnable);
            mLastRunnable = runnable;
        } else {
            mLastRunnable = runnable;
            long delay = System.currentTimeMillis() - mLastExecutionTime;
            // Adds 20% slack. With a delay of 1000 ms, a command arriving 1100 ms after the last
            // run is deferred, while one arriving at 1300 ms runs now.
            long inexactDelay = (long) (mDelay * 1.2);
            Timber.v("queue command called - delay = " + delay + " inexact = " + inexactDelay);
            if (delay < inexactDelay) {
                // Only one check is ever pending. Later commands just replace mLastRunnable and
                // use the timer that is already set.
                if (!mIsScheduled) {
                    Timber.v("queue command called - schedule for future");
                    //Too soon. schedule for later
                    mHandler.postDelayed(mWaitRunnable, mDelay);
                    mIsScheduled = true;
                } else {
                    Timber.v("queue command called - schedule no change in time");
                }
            } else {
                Timber.v("queue command called - running now");

                // enough time has elapsed, execute this runnable.
                mHandler.removeCallbacks(mWaitRunnable);
                // removeCallbacks dropped any pending check; runCommand clears
                // mIsScheduled to match.
                runCommand(runnable);
            }
        }
    }

    /**
     * Posts the command rather than calling it, so it runs on the handler thread after the current
     * message finishes.
     */
    private synchronized void runCommand(Runnable wait) {
        Timber.v("queue command called - executing command time = %s", System.currentTimeMillis());
        mLastExecutionTime = System.currentTimeMillis();
        mHandler.post(wait);
        mIsScheduled = false;
    }

    private synchronized void checkForCommandAndExecute() {
        Timber.v("checkForCommandAndExecute time = %s", System.currentTimeMillis());
        runCommand(mLastRunnable);
    }

    public void release() {
        mHandlerThread.quitSafely();
        mHandler = null;
    }
}
