/*
 * Holds process-wide lease settings as static fields with getters and setters: the default
 * duration, a renew duration factor and offset, and the logger name used when they change. Setters
 * log at verbose level and warn about a factor above 1 or a positive offset, but store the value
 * anyway. toString formats a Lease for log lines.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;

class DOE_Lease {

	/**
	 * 61 * 1000 = 61000. DOE_LeaseDelegateImpl copies this once when that class initializes, so
	 * later calls to defaultDuration(long) don't change its cap.
	 */
	static private long defaultDuration = 61 * 1000;

	/** sets the default logging id */
    static public void defaultLoggerId(String defaultLoggerId) {
        DOE_Lease.defaultLoggerId = defaultLoggerId;
    }

	/** returns the default logging id, defaults to "Lease" */
    static public String defaultLoggerId() {
        return(defaultLoggerId);
	}

	/** sets the default lease duration */
    static public void defaultDuration(long defaultDuration) {
		// The logger is looked up by the current defaultLoggerId on each call, so a changed id
		// applies to later setter calls.
		Logger logger = Logger.getLogger(defaultLoggerId);
        if(logger.isLogEnabled(Level.Verbose))
			logger.verbose("setting DEFAULT DURATION to " + defaultDuration);

        DOE_Lease.defaultDuration = defaultDuration;
	}

	/** returns the default lease duration */
    static public long defaultDuration() {
        return(defaultDuration);
	}

    static public void renewDurationFactor(double renewDurationFactor) {
        Logger logger = Logger.getLogger(defaultLoggerId);
        // This warning goes to DOE.eprintln instead of the logger.
        if(renewDurationFactor > 1)
            DOE.eprintln("WARNING: renewDurationFactor being set to unlikely value: " + renewDurationFactor);

        if(logger.isLogEnabled(Level.Verbose))
            logger.verbose("setting DURATION FACTOR to " + renewDurationFactor);

        DOE_Lease.renewDurationFactor = renewDurationFactor;
    }

    /** Returns the renew duration factor */
    static public double renewDurationFactor() {
        return(renewDurationFactor);
    }

    static private double renewDurationFactor = .76;

    static public void renewDurationOffset(long renewDurationOffset) {

        Logger logger = Logger.getLogger(defaultLoggerId);

        if(renewDurationOffset > 0)
            logger.warning("Lease renewDurationOffset being set to unlikely value: " + renewDurationOffset);

        if(logger.isLogEnabled(Level.Verbose))
            logger.verbose("setting DURATION OFFSET to " + renewDurationOffset);

        DOE_Lease.renewDurationOffset = renewDurationOffset;
    }

    /** Returns the renew duration offset */
    static public long renewDurationOffset() {
        return(renewDurationOffset);
    }

    static private long renewDurationOffset = -1001;


	/** debugging methods */
	static public String toString(Lease lease) {
		// Reads grp and id directly, so a null lease throws NullPointerException.
		return("[lease: " + lease.grp + " " + lease.id + "]");
	}

    static private String defaultLoggerId = "Lease";

}
