package com.cisco.nm.util;

/**
 * Default progress class that logs operations to Log in verbosity level 2.
 */
public class DefaultProgress implements ProgressIf {
	private long _stepSum, _futureStep;
	private boolean _quiet;

	/**
	 * Sets quiet mode on/off.
	 * 
	 * @param f
	 *            true means: no output is generated.
	 * @return this DefaultProgress (for re-use)
	 */
	public DefaultProgress setQuiet(boolean f) {
		_quiet = f;
		return this;
	}

	private void println(String s) {
		if (!_quiet)
			Log.println(2, s);
	}

	/**
	 * Stage init.
	 * 
	 * @param futureStep
	 *            Expected sum of step calls to next.
	 */
	public void init(long futureStep) {
		println("Progress.init(" + futureStep + ")");
		// The step sum is not reset here, only in start.
		_futureStep = futureStep;
	}

	/** Stage clear. */
	public void clear() {
		println("Progress.clear()");
	}

	/** Stage start. */
	public void start() {
		println("Progress.start()");
		// Resets only the sum. The expected total from init is kept.
		_stepSum = 0;
	}

	/**
	 * Hints what timeout is expected perform the next operation.
	 * 
	 * @param msecs
	 *            number of milliseconds for the next operation.
	 */
	public void expectTimeout(long msecs) {
		println("Progress.expect(" + msecs + ")");
	}

	/**
	 * Applies the next step.
	 * 
	 * @param thisStep
	 *            step size
	 */
	public void next(long thisStep) {
		_stepSum += thisStep;
		println("Progress.next(" + thisStep + ") --> " + percentage());
	}

	/** Applies the next step. */
	public void next() {
		_stepSum += 1;
		println("Progress.next() --> " + percentage());
	}

	/** Stage exit. */
	public void exit() {
		println("Progress.exit()");
	}

	/**
	 * Show an text message
	 * 
	 * @param msg
	 *            text message
	 */
	public void info(String msg) {
		println("Progress.into(" + msg + ")");
	}

	private String percentage() {
		// Integer division: 3 of 8 steps gives "37%". Without init with a nonzero futureStep, "?%"
		// is shown.
		if (_futureStep == 0)
			return "?%";
		return (int) (100 * _stepSum / _futureStep) + "%";
	}

}
