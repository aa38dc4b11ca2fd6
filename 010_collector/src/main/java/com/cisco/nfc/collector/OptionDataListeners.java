package com.cisco.nfc.collector;

import com.cisco.nfc.collector.logging.NFCLogger;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This class maintains the current list of listeners for option data for the
 * special option cases.
 * 
 */
public class OptionDataListeners {

    /**
     * Set of listeners for the different option data cases. Synchronized when
     * accessed so any methods that access it must be synchronized.
     */
    private final Set listeners_ = new HashSet();

    /**
     * NFC logger.
     */
    private final NFCLogger logger_ = (NFCLogger) NFCLogger
            .getLogger(getClass());

    /**
     * Indicates whether debug logging is turned on.
     */
    private final boolean isDebugEnabled_ = logger_.isDebugEnabled();

    /**
     * Singleton maintained for this class.
     */
    private static OptionDataListeners instance_ = null;

    /**
     * Access the Singleton for this class.
     * 
     * @return Singleton instance for this class.
     */
    public static OptionDataListeners instance() {
        // Double-checked lazy creation; the lock is taken only while no instance exists yet.
        if (instance_ == null) {
            synchronized (OptionDataListeners.class) {
                if (instance_ == null)
                    instance_ = new OptionDataListeners();
            }
        }
        return instance_;
    }

    /**
     * Singleton constructor.
     */
    private OptionDataListeners() {
        // do nothing here
    }

    /**
     * Notify callbacks for any options that match, as listeners.
     * 
     * @param packet Packet that is being interpreted
     * @param iterator DataFlowIterator for the incoming option
     * @exception com.cisco.nfc.collector.Interpreter.NDEFormatException Parse
     *                error if option data not as expected.
     */
    public synchronized void onOptionData(Packet packet,
            Interpreter.OptionDataFlowIterator iterator)
            throws Interpreter.NDEFormatException {
        // Listeners are called while this object is locked, so add or remove from another thread
        // waits until every callback returns.
        Iterator listenersIt = listeners_.iterator();
        while (listenersIt.hasNext()) {
            OptionDataListener listener = (OptionDataListener) listenersIt
                    .next();
            try {
                // reset iterator for fresh read
                iterator.reset();
                listener.onOptionData(packet, iterator);
            }
            catch (Throwable t) {
                // catch anything serious that happens (to make sure other
                // listeners can process)
                String msg = "error during option data processing (" + listener
                        + "): " + t;
                // only log the stack trace for RuntimeExceptions since other
                // exceptions are most likely caused by data problems (not
                // system failures)
                if (t instanceof RuntimeException) {
                    logger_.error("noprop", msg, t);
                }
                else {
                    logger_.error("noprop", msg);
                }
            }
        } // end while listenersIt.next()
    }

    /**
     * Add an <code>OptionDataListener</code> to the internal list of services
     * listening on option data events.
     * 
     * @param listener The <code>OptionDataListener</code> to add.
     */
    public synchronized void add(OptionDataListener listener) {
        if (isDebugEnabled_) {
            logger_.debug("optdatalisteners.add", listener.getClass()
                    .getName());
        }
        // The set is a HashSet, so adding the same listener twice has no effect and it is notified
        // once.
        listeners_.add(listener);
    }

    /**
     * Remove an <code>OptionDataListener</code> from the internal list of
     * services listening on option data events.
     * 
     * @param listener The <code>OptionDataListener</code> to remove.
     */
    public synchronized void remove(OptionDataListener listener) {
        if (isDebugEnabled_) {
            logger_.debug("optdatalisteners.remove", listener.getClass()
                    .getName());
        }
        listeners_.remove(listener);
    }

}
