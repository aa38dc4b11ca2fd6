package com.cisco.nm.uid.engine;

import java.io.Serializable;

		/** Single-slot synchronized hand-off queue.
		 * 
		 * get() is only called on one thread.
		 * put() is only called from one thread.
		 */


public class SyncQueue implements Serializable
    {
    /**
     * Holds one value. available is true while it is unread.
     */
    private Object data ;
    private boolean available = false ;
    private boolean	stopping = false ;


    public synchronized Object get()
	{
        // Loops because wait() can wake with no value. Interrupts are ignored, so only a value or
        // stop() ends the wait.
        while( ! available && !stopping )
            try { wait() ; } catch( InterruptedException e ){}    // there is no value
        available = false ;                 // there is no value NOW
        // Wakes a put() waiting for the slot to empty.
        notifyAll() ;                       // this is "n:n"
        // After stop() this is always null, even if a value is held, and BaseThread.run() exits on
        // that null.
        if ( stopping ) return null ;
        else    return data ;
	}
    
	public synchronized void put(Object data)
	{
        while( available && !stopping )
            try { wait() ; } catch( InterruptedException e ){}   // there is a value
        // After stop(), a put value is dropped without notice.
        if ( !stopping ) 
        {
            this.data = data ;              // here's the value
            available = true ;              // there is NOW
            notifyAll() ;                       // this is "n:n"
        }
	}
    /** the following public functions are used to melt the logjam
     * when two sequential putData/get event occured without an intervening
     * get/putData event. */

    /** this function stops the accept events on this queue, in the event that
     * a put event occurs twice before a get event occurs between the two. 
     * the boolean allows the base classes of this class to check for a non
     * terminable event */
    public synchronized void stop() { stopping = true ; notifyAll() ; }
    /** @return whether this class has been signalled to stop accepting events */
    public synchronized boolean isStopping() { return stopping ; }
    /** @return whether this collection as an object it holds */
    public synchronized boolean isAvailable() { return available ; }
    /** discards the current data posted on this collection and sets state
     * accordingly */
    public synchronized void clear(){data=null;available=false;notifyAll();}
}
