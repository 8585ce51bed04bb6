/*
 * Runs a background idle timer that sends the user back to the login screen. Every two seconds the
 * loop compares the time since the last recorded activity with the period. Once that gap is
 * exceeded, it launches the login activity in a fresh task and ends itself through the shared stop
 * flag. Other code keeps the session alive by touching the last-used time, or ends the loop early
 * by setting the stop flag.
 */
package com.norneto.maximusflexi.session;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.norneto.maximusflexi.ApplicationLogin;

public class Waiter extends Thread{
    private volatile long lastUsed;
    private long period;
    private volatile boolean stop;
    private Context mContext;
    private final  static String TAG=Waiter.class.getName();
    synchronized void requestStop() {
        this.stop = true;
    }

    synchronized void touchLastUsed() {
        lastUsed = System.currentTimeMillis();
    }

    Waiter(Context context, long period) {
        this.period = period;
        this.stop = false;
        this.mContext=context;
    }

    public synchronized void closeThread (){

        requestStop();

    }

    public synchronized void forceInterrupt(){
        interrupt();
    }

    @Override
    public void run() {
        touchLastUsed();
        while (true) {

            // The gap is measured before the sleep, so the check acts on a value about two seconds
            // old. For example, with a period of 300000 ms, a measured gap of 300001 ms logs the
            // user out on that pass.
            long idle = System.currentTimeMillis() - lastUsed;

            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {

                // An interrupt only cuts the current sleep short. The loop keeps running until the
                // stop flag is set.
                Log.d(TAG,"Waiter interrupted!");
            }

            if(idle > this.period){

                Intent i = new Intent(mContext.getApplicationContext(), ApplicationLogin.class);
                // NEW_TASK lets the activity start from a context that is not an activity.
                // CLEAR_TASK removes the activities already in that task.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                // finish current activity and start new
                mContext.startActivity(i);

                Log.d(TAG,"Log out user");

                requestStop();
            }

            if (stop) {
                Log.d(TAG,"Finishing Waiter thread");
                break;
            }
        }
    }

    public synchronized void setPeriod(long period) {
        this.period = period;
    }

    /**
     * This only clears the stop flag. It does not start the thread, and a run loop that has
     * already ended stays ended.
     */
    public synchronized void startThread() {
        stop=false;
    }
}
