/*
 * Sends a HandlerManager request with one message code again and again at random intervals between
 * min and max, on a single java.util.Timer thread. Each task reschedules itself after requesting.
 * reset cancels the timer, swaps in a new one and starts the chain again.
 */
package com.mi.utils;

import android.util.Log;

import com.game.service.HandlerManager;

import java.util.Timer;
import java.util.TimerTask;

public class MyTimer {

    private Timer timer;
    /**
     * Read by each fired task before it requests and reschedules. reset clears it before
     * cancelling, and the three-argument schedule sets it again.
     */
    private boolean shouldContinue = true;

    public MyTimer() {
        timer = new Timer();
    }

    public synchronized void schedule(final long min, final long max, final int what) {
        // The delay comes from ActivityUtil.getRandomLong; for example, min 1000 and max 5000 give
        // a wait somewhere between those values in milliseconds.
        long delay = ActivityUtil.getRandomLong(min, max);
        shouldContinue = true;
        final Timer owner = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (MyTimer.this) {
                    // A task of a timer that reset has replaced ends its chain here.
                    if (shouldContinue && owner == timer) {  // 检查条件
                        HandlerManager.getInstance().requestOneHandler(what);
                        schedule(min, max, what);  // 递归调用
                    }
                }
            }
        }, delay);
    }
    /**
     * Fires once after a fixed delay, then hands over to the random-interval chain, which from
     * then on checks shouldContinue.
     */
    public synchronized void schedule(long delay,final long min, final long max, final int what) {
        final Timer owner = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.e("----------","ddd");
                synchronized (MyTimer.this) {
                    if (owner == timer) {
                        HandlerManager.getInstance().requestOneHandler(what);
                        schedule(min, max, what);  // 递归调用
                    }
                }
            }
        }, delay);
    }

    public synchronized void reset(long min, long max, int what) {
        shouldContinue = false;
        // A cancelled Timer accepts no new tasks, so a fresh one is needed before rescheduling.
        timer.cancel();
        // 重新创建一个新的Timer
        timer = new Timer();
        schedule(min, max, what);
    }
}
