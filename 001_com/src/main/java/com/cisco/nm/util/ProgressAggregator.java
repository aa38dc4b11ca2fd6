/*
 * Holds one ProgressIf receiver and a growing list of child progress objects, each created with a
 * key and a reference back to this aggregator. main starts threads that drive such children to
 * exercise it.
 */
package com.cisco.nm.util;

import java.util.Random;

public class ProgressAggregator {
	ProgressIf _progressReceiver;
	AggregatingChildProgress[] _children = new AggregatingChildProgress[0];
	boolean _isClear;
	int _initFutureStepSum;

	public ProgressAggregator(ProgressIf progressReceiver) {
		_progressReceiver = progressReceiver;
	}

	public void setInitFutureStepSum(int v) {
		_initFutureStepSum = v;
	}

	/**
	 * Copies the array into one a slot longer and appends the new child at the end, so children
	 * stay in creation order.
	 */
	public ProgressIf createChildProgress(String key) {
		AggregatingChildProgress[] tchildren = new AggregatingChildProgress[_children.length + 1];
		System.arraycopy(_children, 0, tchildren, 0, _children.length);
		_children = tchildren;

		AggregatingChildProgress child = new AggregatingChildProgress(key, this);
		_children[_children.length - 1] = child;

		return child;
	}

	/**
	 * Counts children whose _progressIsActive flag is set; returns 0 when none were created.
	 */
	int nofActiveChildren() {
		int sum = 0;

		for (int i = 0, n = _children.length; i < n; i++) {
			if (_children[i]._progressIsActive)
				sum++;
		}

		return sum;
	}

	/*
	 * Test suite
	 */
	public static void main(String[] args) {
		Random _rnd = new Random();

		class ProgressProducer extends Thread {
			public ProgressIf _progr;

			ProgressProducer(ProgressIf progr) {
				_progr = progr;
			}

			/**
			 * Each producer waits a second, then calls init with 0 to 19 steps, calls start, calls
			 * next once every 0.5 to 1 second, and finally calls exit.
			 */
			public void run() {
				try {
					Thread.sleep(1000);

					int n = _rnd.nextInt(20);

					_progr.init(n);
					_progr.start();

					for (int i = 0; i < n; i++) {
						Thread.sleep(500 + _rnd.nextInt(500));
						_progr.next();
					}

					_progr.exit();
				} catch(Exception ex) {
					ex.printStackTrace();
				}
			}
		}

		try {
			for (int i = 0, n = args.length; i < n; i++) {
				String arg = args[i];
				int nofChildren = 0;

				try {
					// Arguments that are not integers are skipped; each number n creates a fresh
					// aggregator with n producer threads.
					nofChildren = Integer.parseInt(arg);
				} catch (NumberFormatException nfex) {
					continue;
				}

				ProgressAggregator agg = new ProgressAggregator(
						new DefaultProgress());

				for (int j = 0; j < nofChildren; j++) {
					ProgressProducer thread = new ProgressProducer(agg
							.createChildProgress("#" + j));

					thread.start();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			System.exit(1);
		}
	}
}
