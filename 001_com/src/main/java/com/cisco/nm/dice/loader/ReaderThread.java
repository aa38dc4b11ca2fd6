/*
 * Runs one background thread that takes ReaderOp items from a FIFO queue and executes them one at
 * a time until Loader signals shutdown. enqueueDynarchives turns a comma-separated archive list
 * into one ReaderOp per entry, resolved against the codebase, and queues them all before waking
 * the thread. Each ReaderOp opens its stream while being queued, so the network work starts in the
 * caller's thread.
 */
package com.cisco.nm.dice.loader;

import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

public class ReaderThread extends Thread {
    private static final boolean DEBUG = false;

    public ReaderThread() {
    }

    public void run() {
        while (!Loader._ShuttingDown) {
            ReaderOp rop = dequeue();
	    if (rop != null) {
	        String sn = rop.toString();
	        if (Loader._Verbose) {
        	    System.out.println("ReaderThread: loading "+sn);
	        }
                long t0 = System.currentTimeMillis();
		try {
	            rop.execute(this);
		} catch (Exception ex) {
		    ex.printStackTrace();
		}
		if (Loader._Verbose) {
        	    System.out.println("ReaderThread: loaded "+sn+" in "+
			(System.currentTimeMillis() - t0) + " msecs");
		}
	    }
	}
    }

    /**
     * Shared with ReaderOp.execute, which checks its size to decide when loading is complete.
     */
    Vector _ropQueue = new Vector();

    synchronized void enqueueDynarchives(URL codebase, String dynarchives,
	    	SgzReader sgzReader) throws Exception {
	StringTokenizer st = new StringTokenizer(dynarchives, ",");
	while (st.hasMoreTokens()) {
    	    ReaderOp rop = new ReaderOp(
		new URL(codebase, st.nextToken().trim()),
		sgzReader);
	    _ropQueue.addElement(rop);
        }
        notifyAll();
    }

    synchronized void enqueue(ReaderOp rop) {
	_ropQueue.addElement(rop);
        notifyAll();
    }

    private synchronized ReaderOp dequeue() {
        // Waits until an enqueue call or Loader.destroy wakes it; null is returned only once
        // shutdown is flagged.
        while (!Loader._ShuttingDown) {
            if (_ropQueue.size() > 0) {
                ReaderOp rop = (ReaderOp)_ropQueue.elementAt(0);
                _ropQueue.removeElementAt(0);
                if (rop != null) {
                    return rop;
                }
            }
            try {
                wait();
            }
            catch(InterruptedException twacek) {
            }
        }
        return null;
    }
}
