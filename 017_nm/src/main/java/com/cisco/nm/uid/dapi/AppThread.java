/*
 * Runs application work on a thread started from a servlet request thread, and passes control
 * between the two through three SyncQueue objects. start must be called on a thread that has an
 * entry in BaseThreadPool.threadDataBots. It reads the dialog id from the request, registers the
 * thread in Engine._outstandingAppThreads and remembers the caller. The application thread asks
 * for control with getUIControl, the request thread grants it in wakeUpThread and then waits until
 * releaseUIControl is called, and destroy unregisters the thread.
 */
package com.cisco.nm.uid.dapi;

import com.cisco.nm.uid.engine.BaseThreadData;
import com.cisco.nm.uid.engine.BaseThreadPool;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.SyncQueue;
import com.cisco.nm.uid.engine.base.LogMsg;

import javax.servlet.ServletRequest;

public class AppThread extends Thread
{
    public  AppThread() {
        super();
    }

    public  AppThread(Runnable target) {
         super(target);

    }

    public  AppThread(Runnable target, String name) {
      super(target, name);

    }

    public  AppThread(String name) {
      super(name);
    }
    public  AppThread(ThreadGroup group, Runnable target) {
      super(group, target);
    }
    public  AppThread(ThreadGroup group, Runnable target, String name) {
      super(group, target, name);
    }
    public  AppThread(ThreadGroup group, String name) {
      super(group, name);
    }
    public void start() {
        BaseThreadData data = (BaseThreadData)BaseThreadPool.threadDataBots.get( Thread.currentThread());
        // A missing DialogId leaves _dialogId at -1; a non-numeric value makes parseInt throw
        // NumberFormatException before the thread is registered or started.
        String strDlgId = ((ServletRequest)data._request).getParameter("DialogId");
        if(strDlgId != null)
            _dialogId = Integer.parseInt(strDlgId);

        // Register this thread among the outstanding application threads.
        Engine._outstandingAppThreads.put(getName(), this);
        LogMsg.debug(this, "Base Thread = " + Thread.currentThread());
        // Set before super.start so the new thread sees the caller through getRequestThread as
        // soon as it runs.
        _requestThread = Thread.currentThread();
        super.start();
    }
    public boolean getUIControl(int timeout) {
        LogMsg.debug(this, "CALLING GETUIControl...............");
        // The request is queued under the same lock that wakeUpThread holds while it checks
        // DPReqControl, so a request is either seen by that check or made after the UIControl
        // token was cleared, and then it waits for the next wakeUpThread.
        synchronized(this) { 
          DPReqControl.put(Thread.currentThread()); 
        }
        UIControl.get(); 
        LogMsg.debug(this,"COMING BACK from the getUIControl() with true" );
        return true;
    }
    public void wakeUpThread( Thread requestThread)
    {
        boolean reqAvailable = false;

        _requestThread = requestThread;
        UIControl.put(requestThread);
        // Gives the application thread 200 ms to post a control request before the check below; a
        // request posted later waits for the next wakeUpThread.
        try { Thread.sleep(200);} catch (Exception ex) { ex.printStackTrace(); };

        synchronized(this){
          reqAvailable = DPReqControl.isAvailable();
          if(!reqAvailable)
            UIControl.clear(); }
        if(reqAvailable)
        {
          LogMsg.debug(this,"Out Object is available from wake up thread" );
          // Consumes the request so that a later wakeUpThread does not see it again.
          DPReqControl.get();
          LogMsg.debug(this,"Waiting for the DP Thread to wake this one" );
          // Wait until the other thread calls releaseUIControl.
          DPRelControl.get();
          LogMsg.debug(this,"Coming out of WAkeUPThread" );
        }
        else
        {
          LogMsg.debug(this, "Clearing in queue in wakeUpThread" );
          // No control request arrived, so the token put above was removed under the same lock as the
          // check and not left for a later getUIControl.
          LogMsg.debug(this, "Cleared in queue in wakeUpThread" );
        }
        LogMsg.debug(this,"COMING BACK from the wakeUpThread " );
    }

    public boolean getUIControl( ) {
        return getUIControl(-1);
    }

    public void releaseUIControl() {
        // Wakes the thread waiting in wakeUpThread.

        LogMsg.debug(this,"In ReleaseUIControl");

        DPRelControl.put(Thread.currentThread());
        LogMsg.debug(this,"Coming out of ReleaseUIControl");
    }

    public void destroy() {
        Engine._outstandingAppThreads.remove(getName());
        LogMsg.debug(this,"Stoppping some uncompleted and handing threads");
        UIControl.stop();
        DPReqControl.stop();
        DPRelControl.stop();
        LogMsg.debug(this,"Removed the Thread" + getName());
    }

    public Thread getRequestThread()   { return _requestThread; }

    /**
     * Stays -1 unless start found a DialogId parameter.
     */
    public int _dialogId = -1;
    private Thread _requestThread = null;
    protected SyncQueue UIControl = new SyncQueue(),
	    DPReqControl = new SyncQueue(),
	    DPRelControl = new SyncQueue();

}
