package com.cisco.nm.util;

//##################################################################################################

/**
 * DefaultProgress is a class for a standard implementation of the Progress interface, ProgressIf.  The default
 * implementation simply logs progress info.
 */
public class DefaultProgress implements ProgressIf {
    private long _stepSum;
    private long _futureStep;
    private boolean _quiet;

    /**
     * Set the quiet flag, if we're running in quiet mode, turn off output.
     */
    public DefaultProgress setQuiet(boolean f) {
	_quiet=f;
	// Returns this so the call can be chained.
	return this;
    }

    private void println(String s) {
	if (!_quiet) {
	    Log.println(2, s);
	}
    }

    /**
     * Initialize the class with the total expected step sum
     */
    public void init(long futureStep) {
	println("Progress.init("+futureStep+")");
	_futureStep=futureStep;
    }

    /**
     * Clear the progress
     */
    public void clear() {
	println("Progress.clear()");
    }

    /**
     * Start the progress, set counters to 0
     */
    public void start() {
	println("Progress.start()");
	// Only the step count is reset; the total from init is kept.
	_stepSum=0;
    }

    /**
     * expect this progress to take msecs
     */
    public void expectTimeout(long msecs) {
	println("Progress.expect("+msecs+")");
    }

    /**
     * progress was made in the amount thisStep
     */
    public void next(long thisStep) {
	_stepSum += thisStep;
	println("Progress.next("+thisStep+") --> "+percentage());
    }

    /**
     * convenience function, equivalent to next(1)
     */
    public void next() {
	_stepSum += 1;
	println("Progress.next() --> "+percentage());
    }

    /**
     * finished
     */
    public void exit() {
	println("Progress.exit()");
    }

    /**
     * error, warning, etc. are just logged
     */
    public void info(String msg) {
	println("Progress.into("+msg+")");
    }

    private String percentage() {
	// Integer share of steps done out of the total from init; 3 of 8 gives "37%". init must first
	// set a nonzero total, since the long division throws ArithmeticException on 0.
	return ""+(int)(100*_stepSum/_futureStep)+"%";
    }
}
