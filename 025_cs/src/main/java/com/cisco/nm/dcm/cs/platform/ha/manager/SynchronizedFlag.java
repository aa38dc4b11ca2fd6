package com.cisco.nm.dcm.cs.platform.ha.manager;

/**
 * Utility class to handle setting or clearing a binary flag.  The flag
 * is false unless another starting value is given.
 */
class SynchronizedFlag {

    /**
     * Current flag state.
     */
    protected boolean flag;


    /**
     * Default constructor initializes flag state to cleared or false.
     */
    public SynchronizedFlag() {
        flag = false;
    }


    /**
     * Constructor initializes flag state to the given value.
     *
     * @param flag starting setting, true for set/high else false
     */
    public SynchronizedFlag(boolean flag) {
        this.flag = flag;
    }


    /**
     * Query the current setting for the flag.
     */
    public synchronized boolean getFlag() {
        // The flag is read under the lock, so it sees the latest value set by
        // another thread.
        return flag;
    }


    /**
     * Switch the flag to the not set state.
     *
     * @see #setFlag(boolean);
     */
    public synchronized void clearFlag() {
        setFlag(false);
    }


    /**
     * Switch the flag to the set state.
     *
     * @see #setFlag(boolean);
     */
    public synchronized void setFlag() {
        setFlag(true);
    }


    /**
     * Switch the flag to either the cleared or set state.
     *
     * @see #getFlag
     */
    public synchronized void setFlag(boolean flag) {
        this.flag = flag;
        // Waking every waiter lets each one recheck the state it is waiting for.
        notifyAll();
    }


    /**
     * Block until flag has been set.
     */
    public void waitForFlag() {
        waitForFlag(true);
    }


    /**
     * Block until flag state equals specified value.
     *
     * @param flag state of flag when returning (true for set, false for clear)
     */
    public synchronized void waitForFlag(boolean flag) {
        // The loop rechecks the state after every wakeup. Interrupts are ignored, so only a
        // matching state ends the wait.
        while (this.flag != flag) {
            try {
                wait();
            }
            catch (Exception ex) {
            }
        }
    }


    /**
     * Block until flag is set, then atomically and synchronously,
     * clear the flag and return.
     *
     * @see clearFlag
     * @see #waitForFlag
     */
    public synchronized void clearFlagWhenSet() {
        // The lock is held throughout, apart from the wait itself, so no other setter can act
        // between the wait and the clear.
        waitForFlag(true);
        clearFlag();
    }


    /**
     * Block until flag is clear, then atomically and synchronously,
     * set the flag and return.
     *
     * @see setFlag
     * @see #waitForFlag
     */
    public synchronized void setFlagWhenClear() {
        // The lock is held across the check and the set, so only one caller can take a clear flag.
        waitForFlag(false);
        setFlag();
    }


    /**
     * Convert this flag value to a string.
     *
     * @return string representation true or false
     */
    public String toString() {
        return String.valueOf(flag);
    }

}
