/*
 * Acts as one of several child reporters sharing a ProgressAggregator, forwarding progress calls
 * to its single receiver. start and exit use the active-child count, so the receiver starts with
 * the first active child and exits when none remain active. Every call except clear and info marks
 * the aggregator not clear, so clear reaches the receiver once between other calls.
 */
package com.cisco.nm.util;

public class AggregatingChildProgress implements ProgressIf {
	String _key;
	ProgressAggregator _aggregator;
	long _lastFutureStep = 0;
	boolean _progressIsActive;

	AggregatingChildProgress(String key, ProgressAggregator aggregator) {
		_key = key;
		_aggregator = aggregator;
	}

	public synchronized void init(long futureStep) {
		_lastFutureStep = futureStep;
		long futureStepSum = 0;
		// The sum includes this child, since its value was just stored; children expecting 10 and
		// 30 with an initial sum of 50 give init(50).
		int n = _aggregator._children.length;
		for (int i = 0; i < n; i++) {
			futureStepSum += _aggregator._children[i]._lastFutureStep;
		}
		_aggregator._isClear = false;
		_aggregator._progressReceiver.init(Math.max(
				_aggregator._initFutureStepSum, futureStepSum));
	}

	public void clear() {
		synchronized (_aggregator) {
			if (!_aggregator._isClear) {
				_aggregator._isClear = true;
				_aggregator._progressReceiver.clear();
			}
		}
	}

	public void start() {
		synchronized (_aggregator) {
			// Counted before this child is marked active, so only the first child to start starts
			// the receiver.
			if (_aggregator.nofActiveChildren() == 0) {
				_aggregator._progressReceiver.start();
			}
			_progressIsActive = true;
			_aggregator._isClear = false;
		}
	}

	public synchronized void expectTimeout(long msecs) {
		_aggregator._isClear = false;
		_aggregator._progressReceiver.expectTimeout(msecs);
	}

	public synchronized void next(long thisStep) {
		_progressIsActive = true;
		_aggregator._isClear = false;
		_aggregator._progressReceiver.next(thisStep);
	}

	public synchronized void next() {
		_progressIsActive = true;
		_aggregator._isClear = false;
		_aggregator._progressReceiver.next();
	}

	public void exit() {
		synchronized (_aggregator) {
			// Marked inactive before counting, so the last child to exit sees zero and exits the
			// receiver.
			_progressIsActive = false;
			if (_aggregator.nofActiveChildren() == 0) {
				_aggregator._progressReceiver.exit();
			}
			_aggregator._isClear = false;
		}
	}

	public synchronized void info(String msg) {
		// A multi-info receiver is given this child's key along with the message.
		if (_aggregator._progressReceiver instanceof MultiInfoProgressIf) {
			((MultiInfoProgressIf) _aggregator._progressReceiver).info(_key,
					msg);
		} else {
			_aggregator._progressReceiver.info(msg);
		}
	}
}
