package com.cisco.nm.uid.engine;

import com.cisco.nm.uid.engine.base.LogMsg;

/**     This class creates an application thread capable of running an instance 
 *   of BaseThreadData in a loop. 
 *   It blocks on a SyncQueue.get() waiting for a pointer to a BaseThreadData
 *  instance, 
 *    When available, it get the object, performs its action, and posts the<br> 
 *   some reply data to an outgoing SyncQueue.
 */
public class BaseThread extends Thread
{
/**
 * Requests travel to the service thread through "in" and replies come back through "out". Each
 * queue holds one item at a time.
 */
protected   SyncQueue in = new SyncQueue() ;
protected   SyncQueue out = new SyncQueue() ;
    /** Indicates not executing, allocated but IDLE */
public static final int IDLE = 0 ;
    /** Indicates executing, or more data available  */
public static final int BUSY = 1 ;
    /** Indicates thread end */
public static final int DONE = 2 ;
    /**
     * This is only for reporting. It is set to BUSY on each request and to DONE on a DONE or ERROR
     * reply, and never goes back to IDLE.
     */
    private int state = IDLE ;
    /**
     * An int-returning getState() would clash with Thread.getState(), hence the different name.
     */
    public int getState_2() { return state ; }

    /** Applications use this function to send BaseThreadData to the service thread.
     *  This call will block if the service thread is currently busy processing 
     *   the last packet. 
     *  This call will also block until the service is done processing.
     *  @param data The application send an instantition of BaseThreadData<br> 
     *   to be executed by the service thread */
    public synchronized BaseThreadData startAction( BaseThreadData data )
    {
        state = BUSY ;
        LogMsg.debug( this, "BaseThread/App: Sending Message to start execution" ) ;
        in.put( data ) ;
        LogMsg.debug( this, "BaseThread/App: Waiting for response") ;
        // This blocks until perform() puts a reply on "out" or the queue is stopped, so every
        // request taken must produce a reply.
        BaseThreadData response = (BaseThreadData) out.get() ;
        LogMsg.debug( this, "BaseThread/App: Received response") ;
        checkDone( response ) ;
        return response ;
    }   
    private void checkDone( BaseThreadData response )
    {
        // DONE and ERROR end the exchange. The pool then stops this thread and drops its entries.
        if ( response.command == BaseThreadData.DONE || response.command == BaseThreadData.ERROR )
        {
            state = DONE ;
            LogMsg.debug( this, "Checking Status : Done");
        }
        else   LogMsg.debug( this, "Checking Status : Busy");
    }
    /*
     * The main function to run the thread. Read the command object from the SyncQueue and 
     * perform the operation.
     */
    public void run()
    {
        BaseThreadData data = null ;
        // in.get() returns null only after stop(), so the loop runs until stopService().
        while ( (data = (BaseThreadData) in.get()) != null )
        {
            LogMsg.debug( this, new StringBuffer().append("BaseThread/Svc: Received command:").append(data).toString() ) ;
            state = BUSY ;
            try
            {
                data.perform(in, out) ;
            }
            catch ( RuntimeException e )
            {
                LogMsg.debug( this, new StringBuffer().append("BaseThread/Svc: perform failed:").append(e).toString() ) ;
                data.command = BaseThreadData.ERROR ;
                out.put( data ) ;
            }
        }
        LogMsg.debug( this, "BaseThread/Svc: Received null command, exiting") ;
    }
    /** stops the service thread, closes the queue objects <br>
     *   and does things neccessary to clean up the object for garbage collection. */    
    public void stopService()
    {
        // Stopping both queues wakes the service thread blocked in in.get() and any caller blocked
        // in out.get().
        in.stop() ;
        out.stop() ;   
        LogMsg.debug( this, "BaseThread.stopService: Stop completed");
    }
}
