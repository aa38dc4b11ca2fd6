package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.dice.DiceException;

import java.text.MessageFormat;

/**
* TCP policies.
*/
public class TCPPolicy extends Policy {

    /**
     * All ranges are inclusive and are checked only by the isValid and validate methods, never by
     * the setters. The SYN and MSS defaults equal their maximum; the FIN wait default equals its
     * minimum.
     */
    public static final int SYN_TIMEOUT_DEFAULT = 75;
    public static final int SYN_TIMEOUT_MIN = 5;
    public static final int SYN_TIMEOUT_MAX = 75;

    public static final int MSS_DEFAULT = 1460;
    public static final int MSS_MIN = 256;
    public static final int MSS_MAX = 1460;

    public static final int REASSEMBLY_TIMEOUT_DEFAULT = 60;
    public static final int REASSEMBLY_TIMEOUT_MIN = 0;
    public static final int REASSEMBLY_TIMEOUT_MAX = 960;

    public static final int INACTIVITY_TIMEOUT_DEFAULT = 600;
    public static final int INACTIVITY_TIMEOUT_MIN = 0;
    public static final int INACTIVITY_TIMEOUT_MAX = 960;

    public static final int FIN_WAIT_TIMEOUT_DEFAULT = 75;
    public static final int FIN_WAIT_TIMEOUT_MIN = 75;
    public static final int FIN_WAIT_TIMEOUT_MAX = 600;

    public static final int RX_BUFFER_LIMIT_DEFAULT = 32768;
    public static final int RX_BUFFER_LIMIT_MIN = 8192;
    /**
     * 262144, the same upper bound as the Tx buffer limit.
     */
    public static final int RX_BUFFER_LIMIT_MAX = 256 * 1024;

    public static final int TX_BUFFER_LIMIT_DEFAULT = 65536;
    public static final int TX_BUFFER_LIMIT_MIN = 8192;
    public static final int TX_BUFFER_LIMIT_MAX = 256 * 1024;

    public static final int DELAYED_ACK_THRESHOLD_DEFAULT = 2;
    public static final int DELAYED_ACK_THRESHOLD_MIN = 1;
    public static final int DELAYED_ACK_THRESHOLD_MAX = 10;

    public static final int DELAYED_ACK_TIMEOUT_DEFAULT = 200;
    public static final int DELAYED_ACK_TIMEOUT_MIN = 50;
    public static final int DELAYED_ACK_TIMEOUT_MAX = 500;

    /**
     * These defaults are not assigned to the fields below; those fields stay null until a setter
     * is called.
     */
    public static final ForcedACKState FORCED_ACK_ENABLED_DEFAULT = ForcedACKState.ENABLED;
    public static final NaglingState NAGLING_ENABLED_DEFAULT = NaglingState.ENABLED;
    public static final TOSAction TOS_CARRYOVER_DEFAULT = TOSAction.IGNORE;

    String	_name;
    int             _mss = MSS_DEFAULT;
    int             _synTimeout = SYN_TIMEOUT_DEFAULT;
    int             _inactivityTimeout = INACTIVITY_TIMEOUT_DEFAULT;
    int             _reassemblyTimeout = REASSEMBLY_TIMEOUT_DEFAULT;
    int             _finwaitTimeout = FIN_WAIT_TIMEOUT_DEFAULT;
    int             _buffershareRx = RX_BUFFER_LIMIT_DEFAULT;
    int             _buffershareTx = TX_BUFFER_LIMIT_DEFAULT;
    /**
     * Unlike the int fields, these start null, and the validate methods accept null as not
     * configured.
     */
    Integer         _delayedACKThreshold;
    Integer         _delayedACKTimeoutInSecs;
    NaglingState    _naglingState;
    ForcedACKState  _forcedACKState;
    TOSAction       _tosAction;

    /**
     * Leaves _name null, so getName and toString return null on an instance built this way.
     */
    TCPPolicy() { super(null, PolicyType.TCP); }

    /**
     * Creates a TCP policy.
     * @param name The name of the TCP policy.
     */
    public TCPPolicy (String name) {
	super(name, PolicyType.TCP);
	// Kept here as well as passed to the base class; getName and toString read only this copy.
	_name = name;
    }

    /**
     * Returns the name of this TCP policy.
     * @return The name of this TCP policy.
     */
    public String getName() { return _name; }

    /**
     * Returns the maximum segment size (MSS).
     * @return The maximum segment size (MSS).
     */
    public int getMss() {
		return _mss;
	}

    /**
     * Returns the SYN timeout.
     * @return The SYN timeout.
     */
    public int getSynTimeout() {
		return _synTimeout;
	}

    /**
     * Returns the inactivity timeout.
     * @return The inactivity timeout.
     */
    public int getInactivityTimeout() {
		return _inactivityTimeout;
	}

    /**
     * Returns the reassembly timeout.
     * @return The reassembly timeout.
     */
    public int getReassemblyTimeout() {
		return _reassemblyTimeout;
	}

    /**
     * Returns the FIN wait timeout.
     * @return The FIN wait timeout.
     */
    public int getFinwaitTimeout() {
		return _finwaitTimeout;
	}

    /**
     * Returns the Rx buffer limit.
     * @return The Rx buffer limit.
     */
    public int getBuffershareRx() {
		return _buffershareRx;
	}

    /**
     * Returns the Tx buffer limit.
     * @return The Tx buffer limit.
     */
    public int getBuffershareTx() {
		return _buffershareTx;
	}

    /**
     * Returns the delayed ACK threshold.
     * @return The delayed ACK threshold.
     */
    public Integer getDelayedACKThreshold() {
		return _delayedACKThreshold;
	}

    /**
     * Returns the delayed ACK timeout.
     * @return The delayed ACK timeout.
     */
    public Integer getDelayedACKTimeout() {
	return _delayedACKTimeoutInSecs;
    }

    /**
     * Returns the forced ACK state.
     * @return The forced ACK state.
     */
    public ForcedACKState getForcedACKState() {
	return _forcedACKState;
    }

    /**
     * Returns the Nagling state for this TCP policy
     * @return The Nagling state
     */
    public NaglingState getNaglingState() {
	return _naglingState;
    }

    /**
     * Returns the TOS action.
     * @return The TOS action.
     */
    public TOSAction getTOSAction() {
	return _tosAction;
    }

    public String toString () {
	return _name;
    }

    /**
     * Returns normally for a valid value and otherwise throws DiceException: 255 fails, while 256
     * and 1460 pass.
     */
    public static void isValidMss (int value)
	throws DiceException {

	if ((value < MSS_MIN) || (value > MSS_MAX)) {
            // The bounds are passed as strings so MessageFormat prints them without locale
            // grouping, for example 262144 rather than 262,144.
            throw new DiceException(
               MessageFormat.format(
				   "Invalid maximum segment size (MSS).\nA valid value is a number from {0} to {1}.",
                   new String [] { Integer.toString(MSS_MIN ),
                                   Integer.toString(MSS_MAX ) }));
        }
    }

    public static void isValidSynTimeout (int value)
	throws DiceException {
        // Only 5 to 75 pass, so the default of 75 is itself the upper limit.
        if ((value < SYN_TIMEOUT_MIN) || (value > SYN_TIMEOUT_MAX)) {
            throw new DiceException(
                MessageFormat.format(
					"Invalid SYN timeout.\nA valid value is a number from {0} to {1}.",
                    new String [] {	Integer.toString(SYN_TIMEOUT_MIN ),
                                    Integer.toString(SYN_TIMEOUT_MAX ) }));
        }
    }

    public static void isValidInactivityTimeout (int value)
	throws DiceException {
        // Zero is accepted, as is any value up to 960.
        if ((value < INACTIVITY_TIMEOUT_MIN) ||
            (value > INACTIVITY_TIMEOUT_MAX)) {
            throw new DiceException(
                MessageFormat.format(
					"Invalid inactivity timeout.\nA valid value is a number from {0} to {1}.",
                    new String [] {
						Integer.toString( INACTIVITY_TIMEOUT_MIN ),
                        Integer.toString( INACTIVITY_TIMEOUT_MAX ) }));
        }
    }

    public static void isValidReassemblyTimeout (int value)
	throws DiceException {

        // Zero is accepted; the default of 60 lies inside 0 to 960.
        if ((value < REASSEMBLY_TIMEOUT_MIN) ||
            (value > REASSEMBLY_TIMEOUT_MAX)) {
            throw new DiceException(
                MessageFormat.format(
					"Invalid reassembly timeout.\nA valid value is a number from {0} to {1}.",
                    new String [] {
						Integer.toString( REASSEMBLY_TIMEOUT_MIN ),
                        Integer.toString( REASSEMBLY_TIMEOUT_MAX ) }));
        }
    }

    public static void isValidFinwaitTimeout (int value)
	throws DiceException
	{
	// Only 75 to 600 pass, so the default of 75 is the smallest accepted value.
	if ((value < FIN_WAIT_TIMEOUT_MIN) ||
	    (value > FIN_WAIT_TIMEOUT_MAX))
	    throw
		new DiceException(
	    MessageFormat.format(
	     "Invalid FIN Wait timeout.\nA valid value is a number from {0} to {1}.",
	      new String [] { Integer.toString(FIN_WAIT_TIMEOUT_MIN ),
		Integer.toString(FIN_WAIT_TIMEOUT_MAX ) }));
	}

    public static void isValidBuffershareRx (int value)
	throws DiceException {
        // Accepts 8192 to 262144; the default of 32768 lies inside this range.
        if ((value < RX_BUFFER_LIMIT_MIN) ||
            (value > RX_BUFFER_LIMIT_MAX)) {
            throw new DiceException(
                MessageFormat.format(
					"Invalid Rx buffer share.\nA valid value is a number from {0} to {1}.",
                    new String [] { Integer.toString( RX_BUFFER_LIMIT_MIN ),
                                    Integer.toString( RX_BUFFER_LIMIT_MAX)}));
        }
    }

    public static void isValidBuffershareTx (int value)
	throws DiceException {
        // Accepts 8192 to 262144; the default of 65536 lies inside this range.
        if ((value < TX_BUFFER_LIMIT_MIN) ||
            (value > TX_BUFFER_LIMIT_MAX)) {
            throw new DiceException(
                MessageFormat.format("Invalid Tx buffer share.\nA valid value is a number from {0} to {1}.",
                    new String [] { Integer.toString( TX_BUFFER_LIMIT_MIN ),
                        Integer.toString( TX_BUFFER_LIMIT_MAX) }));
        }
    }

    /**
     * Validate a delayed ACK threshold value.  An detailed error message
     * will be supplied in the <b>DiceException</b> on failure.
     *
     * @param threshold The delayed ACK threshold value
     * @exception DiceException The error details.
     */
    public static void validateDelayedACKThreshold(Integer threshold)
	throws DiceException
	{
	// Null passes, matching the unset state of the field.
	if (threshold == null) {
	    return;
	}
	final int value = threshold.intValue();

	if ((value < DELAYED_ACK_THRESHOLD_MIN)
	    || (value > DELAYED_ACK_THRESHOLD_MAX))
	    throw
		new DiceException(
	 MessageFormat.format("Invalid Delayed ACK threshold.\nA valid value is a number from {0} to {1}.",
	  new String[]{Integer.toString(DELAYED_ACK_THRESHOLD_MIN),
	   Integer.toString(DELAYED_ACK_THRESHOLD_MAX)}));
	}

    /**
     * Validate a delayed ACK timeout value.  An detailed error message will
     * be supplied in the <b>DiceException</b> on failure.
     *
     * @param timeout The delayed ACK timeout value
     * @exception DiceException The error details.
     */
    public static void validateDelayedACKTimeout(Integer timeout)
	throws DiceException
	{
	// Null passes, matching the unset state of the field.
	if (timeout == null) {
		return;
	}
	final int value = timeout.intValue();

	if ((value < DELAYED_ACK_TIMEOUT_MIN)
			|| (value > DELAYED_ACK_TIMEOUT_MAX))
	    throw
		new DiceException(
			MessageFormat.format(
				"Invalid Delayed ACK timeout.\nA valid value is a number from {0} to {1}.",
			 new String[]{Integer.toString(DELAYED_ACK_TIMEOUT_MIN),
					Integer.toString(DELAYED_ACK_TIMEOUT_MAX)}));
	}

    /**
     * Setters store the value as given with no range check; callers validate first with the
     * matching isValid or validate method.
     */
    public void setMss(int value) {
        _mss = value;
    }
    public void setSynTimeout(int value) {
        _synTimeout = value;
    }
    public void setInactivityTimeout(int value) {
        _inactivityTimeout = value;
    }
    public void setReassemblyTimeout(int value) {
        _reassemblyTimeout = value;
    }
    public void setFinwaitTimeout(int value) {
        _finwaitTimeout = value;
    }
    public void setBuffershareRx(int value) {
        _buffershareRx = value;
    }
    public void setBuffershareTx(int value) {
        _buffershareTx = value;
    }
    /**
     * Null clears the threshold back to the unset state.
     */
    public void setDelayedACKThreshold (Integer threshold) {
        _delayedACKThreshold = threshold;
    }

    public void setDelayedACKTimeout (Integer timeout) {
        _delayedACKTimeoutInSecs = timeout;
    }

    public void setForcedACKState (ForcedACKState forcedACKState) {
        _forcedACKState = forcedACKState;
    }

    public void setNaglingState (NaglingState naglingState) {
        _naglingState = naglingState;
    }

    public void setTOSAction (TOSAction tosAction) {
        _tosAction = tosAction;
    }

}
