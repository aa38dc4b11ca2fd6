package com.cisco.nm.dcm.cs.platform.doe;

/**
 * Subscribes to id/type and buffers each delivered event in a queue, so callers can pull events
 * synchronously.
 */
class DOE_Receiver
{
    public DOE_Receiver(DOE doe, String id, String type) {
        this.doe = doe;
        DOE.DOEException except = null;
        
        try {
            subscription = doe.subscribe(id, type, new RecvEventListener());
        } catch (DOE.DOEException.IO e) {
            except = e;
        } catch (DOE.DOEException.InvalidID e) {
            except = e;
        }
        // If subscribing fails, the error is logged and rethrown unchecked, so no receiver is
        // created.
        if (except != null) {
            doe.doeCore.logger.error("DOE_Receiver CTOR: "+except);
            subscription = null;
            throw new RuntimeException("DOE_Receiver CTOR: " + except, except);
        }
    } 

    private class RecvEventListener implements DOE.EventListener {
		public void call(DOE.Event ev) {
            pcq.put(ev);
		}
    }

    /**
     * Blocks until an event is queued. Calling this after close() throws NullPointerException,
     * because pcq is null then.
     */
    public DOE.Event receive () {
        // consume next event from queue. Block until an event is received.
        return (DOE.Event)pcq.get();
    }

    public DOE.Event receive (int msecs) {
        // consume next event from queue with given timeout.
        // Block until an event is received or timeout elapses.
        return (DOE.Event) pcq.get(msecs);
    }

    /**
     * Synchronized and idempotent: after the first call, subscription is null, so a repeat call
     * from finalize is harmless.
     */
    public synchronized void close() {
        if (subscription==null) {
            return;
        }
        doe.unsubscribe(subscription);
        subscription = null;
        pcq = null;
    }

    protected void finalize() {
        close();
    }
    
    private PCQueue  pcq = new PCQueue();
    private DOE doe;
    private DOE.Subscription    subscription;
}
