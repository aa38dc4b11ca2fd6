/*
 * Runs one background thread that writes queued output jobs by handing each job's aggregator to
 * every writer in that aggregator's list. Producers call put() to add jobs under the queue's own
 * lock, and notifyAll() wakes run(), which moves one job at a time into currentJob_ and writes it
 * outside the queue lock. clearAndSuspend() and resumeProcessing() switch whether new jobs are
 * accepted. pleaseStop() ends the loop and waits for the job in progress, and flushOnShutdown()
 * then writes whatever is left on the caller's thread. Whenever both locks are held, outputJobs_
 * is taken before currentJob_.
 */
package com.cisco.nfc.collector;

import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.collector.util.Queue;
import com.cisco.nfc.pw.PW;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/*
//
// Write output for each job in the queue.  Each job's aggregator is
// handed to its configured writers in turn.
//
*/
public class OutputProcessor extends Thread {
    /**
     * Creates the single instance lazily under the class lock. The thread is not started here, so
     * nothing queued is written until start() has been called on it.
     */
    public static OutputProcessor instance() { // singleton
	if (instance_ == null) {
	    synchronized (OutputProcessor.class) { 
		if (instance_ == null) {
		    instance_ = new OutputProcessor();
		}
	    }
	}
	return instance_;
    }

    /**
     * isLast is true only for the final writer in the aggregator's list: with three writers the
     * calls pass false, false, true.
     */
    public interface Writer { 
	void write(OutputJob job, boolean isLast);
    }

    /**
     * isPartial marks a job that may share its aggregator name with another job; duplicate
     * warnings are raised only when both jobs are complete.
     */
    public static class OutputJob {
	public final boolean isPartial;
        public final Aggregator aggregator;
        public OutputJob(Aggregator a, boolean partialOk) {
            aggregator = a;
	    isPartial = partialOk;
        }
        public OutputJob(Aggregator a) {
            aggregator = a;
	    isPartial = false; // by default: complete
        }
    }
    
    private OutputProcessor() { 
        setName ("OutputProcessor");
    }
    
    /**
     * Holding the queue lock, compares the new job first with the one being written, then with
     * each queued job, stopping at the first name match. A match only logs a warning and the job
     * is queued anyway. notifyAll() wakes run() if it is waiting on an empty queue. While
     * suspended, the job is dropped with a warning, and a failing logger is ignored so the failure
     * does not escape.
     */
    public void put (OutputJob outputJob) {
        if (isDebugEnabled_) logger_.debug ("debug", "put called");

        synchronized (outputJobs_) {
	    if (active_) {
		OutputJob inProgress = currentJob_.instance();
		boolean likelyDuplicate = false;
		if (inProgress != null) {
		    likelyDuplicate = warnIfDuplicateJob (inProgress, outputJob);
		}
		if (!likelyDuplicate) {
		    Iterator iter = outputJobs_.iterator();
		    while (iter.hasNext() && !likelyDuplicate) { 
			likelyDuplicate = warnIfDuplicateJob (
			    (OutputJob) iter.next(), outputJob);
		    }
		}
		outputJobs_.put (outputJob);
		outputJobs_.notifyAll();
	    } else { 
		try { 
		    logger_.warn ("debug", "discarding 1 additional output " +
				  "job");
		} catch (Throwable ignored) { 
		} // give up
	    }
	}

        if (isDebugEnabled_) logger_.debug ("debug", "put returning");
    }
    
    /**
     * Applies the same duplicate check to each job in turn, so a job is also compared with earlier
     * jobs from the same collection, since those are already queued. One notifyAll() follows the
     * whole batch. While suspended, the caller's collection is cleared as a side effect and
     * garbage collection is requested.
     */
    public void put (Collection outputJobCollection) {
        if (isDebugEnabled_) logger_.debug ("debug", "put called for " +
					    outputJobCollection.size() + 
					    " job(s)");
	// An empty collection returns before taking the lock and without logging a discard.
	if (outputJobCollection.size() == 0) {
	    return;
	}

	synchronized (outputJobs_) {
	    if (active_) {
		OutputJob inProgress = currentJob_.instance();
		Iterator iter = outputJobCollection.iterator();
		while (iter.hasNext()) {
		    OutputJob outputJob = (OutputJob) iter.next();
		    boolean likelyDuplicate = false;
		    if (inProgress != null) { 
			likelyDuplicate = warnIfDuplicateJob (inProgress, 
							      outputJob);
		    }
		    if (!likelyDuplicate) { 
			Iterator iter2 = outputJobs_.iterator();
			while (iter2.hasNext() && !likelyDuplicate) {
			    likelyDuplicate = 
				warnIfDuplicateJob ((OutputJob) iter2.next(), 
							   outputJob);
			}
		    }
		    outputJobs_.put (outputJob);
		}
		outputJobs_.notifyAll();
	    } else { 
		int n = outputJobCollection.size();
		outputJobCollection.clear();
		try { 
		    logger_.warn ("debug", "discarding " + n + 
				  " additional output " + (n == 1 ? "job" :
							   "jobs"));
		} catch (Throwable ignored) {
		} finally {
		    if (n > 0) { 
			Runtime.getRuntime().gc();
		    }
		}
	    }
	}

	if (isDebugEnabled_) logger_.debug ("debug", "put returning");
    }

    /**
     * Complete jobs for aggregators named "A" and "A" warn and return true. A partial "A" against
     * a complete "A" returns false without comparing names.
     */
    private boolean warnIfDuplicateJob (OutputJob job, OutputJob newJob) { 
	boolean duplicate = false; 
	if (!job.isPartial && !newJob.isPartial) {
	    duplicate = newJob.aggregator.getName().equals(
		job.aggregator.getName());
	}
	if (duplicate) { 
	    logger_.warn ("outputprocessor.duplicatejob", 
			  newJob.aggregator.getName()); 
	}
	return duplicate;
    }

    /**
     * Drops every queued job and refuses new ones until resumeProcessing(); a job already being
     * written is not touched. The count is read under the lock but logged after the lock is
     * released.
     */
    public void clearAndSuspend() { 
	int n;
	synchronized (outputJobs_) {
	    n = outputJobs_.size();
	    outputJobs_.clear();
	    active_ = false;
	}
	if (n > 0) { 
	    try { 
		logger_.warn ("debug", n + " queued output " + 
			      (n == 1 ? "job was" : "jobs were") + 
			      " removed before being written");
	    } catch (Throwable ignored) { 
	    } finally { 
		Runtime.getRuntime().gc();
	    }
	}
    }

    /**
     * Sets the flag under the queue lock, the same lock put() reads it under.
     */
    public void resumeProcessing() { 
	synchronized (outputJobs_) {
	    active_ = true;
	}
    }

    // Output thread, blocks until output data is available
    public void run() {
        try {
            if (isDebugEnabled_) logger_.debug ("outputprocessor.running");
            setPriority (Thread.MAX_PRIORITY - 1);
	    
            // The inner loop waits until a job is queued or a stop is requested. A wakeup or
            // interrupt that leaves the queue empty loops back to wait again.
            while (keepRunning_) {
		synchronized (outputJobs_) {
		    while (keepRunning_) {
			if (outputJobs_.isEmpty()) { 
			    try { 
				if (isDebugEnabled_) {
				    logger_.debug ("debug", "waiting for jobs");
				}
				outputJobs_.wait();
			    } catch (InterruptedException ignored) { 
				if (isDebugEnabled_) {
				    logger_.debug ("debug", "output thread " +
						   "interrupted on output " +
						   "job queue");
				}
			    }
			} 
			if (isDebugEnabled_) { 
			    logger_.debug ("debug", "wait returned, found " + 
					   outputJobs_.size() + " jobs");
			}
			// The job moves from the queue into currentJob_ while both locks are held, so put()
			// always sees it either queued or in progress and its duplicate check covers it.
			if (keepRunning_ && !outputJobs_.isEmpty()) {
			    synchronized (currentJob_) {
				currentJob_.set ((OutputJob) 
						 outputJobs_.get());
			    }
			    break;
			}
		    }
                }
		// Writing happens after the queue lock is released, so put() can keep enqueueing during a
		// long write. If the inner loop ended because keepRunning_ went false, no job is set and
		// the outer loop exits.
		if (currentJob_.isSet()) { 
		    try {
			outputCurrentJob();
		    } finally {
			// Skipped once stopping, because pleaseStop() holds the queue lock while it waits on
			// currentJob_. Taking that lock here would stall until its wait timed out.
			if (keepRunning_) { 
			    // Collect garbage only once no more jobs are queued
			    int n;
			    synchronized (outputJobs_) {
				n = outputJobs_.size();
			    }
			    if (n == 0) {
				logger_.debug ("debug", "output " +
					       "complete, starting " +
					       "garbage collection");
				Runtime.getRuntime().gc();
				logger_.debug ("debug", "garbage collection " +
					       "complete");
			    } else {
				logger_.debug ("debug", "skipping garbage " +
					       "collection, " + n + " more " +
					       "jobs");
			    }
			}
			// Clearing and notifying under currentJob_'s lock is what releases pleaseStop() from
			// its wait. It runs even when writing threw.
			synchronized (currentJob_) {
			    currentJob_.clear();
			    currentJob_.notifyAll();
			}
		    }
		}
            }
        } catch (Throwable t) {
            try {
		logger_.fatal ("outputprocessor.unexpectedexception.fatal", 
			       t.toString(), t); 
            } catch (Throwable ignored) {
	    } finally {
		PW.exitAndRestart(); // pseudo-recovery: die, then restart
	    }		
        }
        if (isDebugEnabled_) logger_.debug ("trace", "output processor stopped");
    }
    
    /**
     * Throws IllegalStateException while the thread is alive. Otherwise it writes each remaining
     * job on the caller's thread, in queue order.
     */
    public void flushOnShutdown() {
        // Write out any remaining job data
        if (isAlive()) {
            throw new IllegalStateException();
        }
        if (!outputJobs_.isEmpty()) {
            logger_.info ("outputprocessor.flushonshutdown");
            while (!outputJobs_.isEmpty()) {
                currentJob_.set ((OutputJob) outputJobs_.get());

		// Shutdown: write all pending data
                outputCurrentJob(); 
            }
        }
    }
    
    //--------------------------------------------------------------------------
    // Private methods
    //--------------------------------------------------------------------------
    
    private void outputCurrentJob() {
        // Returns without writing when the aggregator's device map is empty. An OutOfMemoryError
        // from one writer skips the remaining writers for this job, and any other Throwable is
        // logged and swallowed, so callers' loops carry on to the next job.
        try {
            if (currentJob_.instance().aggregator.getDeviceToAggBufMap() .size() == 0) {
                if (isDebugEnabled_) logger_.debug ("outputprocessor.nodatatowrite",
                                   currentJob_.instance().aggregator.getName());
            } else {
                if (isDebugEnabled_) logger_.debug ("trace", "calling doPostAggregationProcessing " +
					"for " + currentJob_.instance().aggregator.getName());

                if (currentJob_.instance().aggregator.isPostAggregationProcessingRequired()) {
                    currentJob_.instance().aggregator.doPostAggregationProcessing();
                }

                // Hand the job to each of the aggregator's writers
              	if (isDebugEnabled_) logger_.debug ("trace", "writing " + 
						    currentJob_.instance().aggregator.getName() + 
						    ", isPartial=" + currentJob_.instance().isPartial);
		try { 
		    List writers = currentJob_.instance().aggregator.getWriters();
		    for (int i = 0; i < writers.size(); i++) {
			Writer writer = (Writer) writers.get(i);
			writer.write (currentJob_.instance(), 
					   (i == writers.size()-1));
		    }
		} catch (OutOfMemoryError oome) { 
		    try { 
			logger_.error ("outputprocessor.writingjob.outofmemory",
				       currentJob_.instance().aggregator.getName());
		    } catch (Throwable ignored) {
		    }
		}
            }
        } catch (Throwable t) {
            try {
                logger_.error ("outputprocessor.unexpectedexception", t.toString(), t);
            } catch (Throwable ignored) {
	    }
        }
    }

    /**
     * Clears keepRunning_ and wakes run(). If a job is being written, it waits up to 120000 ms for
     * run() to clear it. It then joins for 2000 ms, interrupts a thread that is still alive, joins
     * for another 2000 ms, and logs an error if the thread has still not stopped.
     */
    public void pleaseStop() {
        if (isDebugEnabled_) logger_.debug ("trace", "pleaseStop called");

        synchronized (outputJobs_) {
            if (isDebugEnabled_) logger_.debug ("debug", "pleaseStop: calling notifyAll on outputJobs_...");
            keepRunning_ = false;
            outputJobs_.notifyAll();
            
            synchronized (currentJob_) {
                if (currentJob_.isSet()) { 
		    try { 
			if (isDebugEnabled_) {
			    logger_.debug ("debug", "pleaseStop: waiting for " + 
					   "current job to complete...");
			}
			int timeout = 120000;  // 2 minutes
			// wait() releases only currentJob_'s lock; the queue lock stays held throughout.
			currentJob_.wait (timeout);
		    } catch (InterruptedException ignored) {
		    } finally { 
			if (currentJob_.isSet()) { 
			    logger_.error ("outputprocessor.jobfailedtocomplete",
					   currentJob_.instance().aggregator.getName());
			} else { 
			    if (isDebugEnabled_) {
				logger_.debug ("debug", "pleaseStop: " + 
					       "current job is complete");
			    }
			}
		    }
		} else {
		    if (isDebugEnabled_) {
			logger_.debug ("debug", "pleaseStop: no current output " +
				       "job in progress");
		    }
		}
            }
        }

        try { 
            if (isDebugEnabled_) logger_.debug ("debug", "pleaseStop: waiting for output thread...");
            int timeout = 2000;  // 2 seconds
            join (timeout);
        } catch (InterruptedException ignored) { 
        } finally { 
            // The join() should have done it!
            if (isAlive()) { 
                if (isDebugEnabled_) {
                    logger_.debug ("debug", "pleaseStop: output thread " +
				   "failed to stop, interrupting");
                }
                try {
                    interrupt();
                } catch (Throwable ignored) {
                } finally { 
                    try { 
                        join (2000);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
            if (isAlive()) { 
                logger_.error ("outputprocessor.failedtostop");
            } else { 
                if (isDebugEnabled_) {
                    logger_.debug ("trace", "pleaseStop: output thread stopped");
                }
            }
        }
    }
    
    /**
     * Reads the size without taking the queue lock here, so the count can already be out of date
     * when returned.
     */
    public int numJobsWaiting() {
        return outputJobs_.size();
    }

    //--------------------------------------------------------------------------
    // Private data
    //--------------------------------------------------------------------------
    
    private static OutputProcessor instance_ = null;        // singleton

    /**
     * Serves as the wait/notifyAll monitor between put(), run() and pleaseStop(), and as the guard
     * for active_ and keepRunning_ updates.
     */
    private final Queue outputJobs_ = new Queue();          // sync's on itself
    
    // The job being written; pleaseStop() waits on it for completion.
    private final OutputJobHolder currentJob_ = new OutputJobHolder(); 
                                        
    private boolean keepRunning_ = true;    // keep running from while(keepRunning_)
    private boolean active_ = true;         // accepting jobs (false while suspended)

    private final NFCLogger logger_;
    private final boolean isDebugEnabled_;

    //--------------------------------------------------------------------------

    // A wrapper so that the output job reference can be synchronized
    private static class OutputJobHolder {
        private OutputJob job_ = null;
        
        /**
         * Each method locks the holder itself, the same monitor run() and pleaseStop() wait and
         * notify on, so a read sees the latest set() or clear().
         */
        public synchronized OutputJob instance() {
            return job_;
        }
        
        public synchronized void set (OutputJob job) {
            job_ = job;
        }
        
        public synchronized boolean isSet() {
            return job_ != null;
        }
        
        public synchronized void clear() {
            job_ = null;
        }
    }

    {
	// The instance initializer runs before the constructor body, so the logger exists before
	// setName(). The debug flag is read once and never refreshed.
	logger_ = (NFCLogger) NFCLogger.getLogger (getClass());
	isDebugEnabled_ = logger_.isDebugEnabled(); // use sparingly
    }
}
