/*
 * Builds RateValue accumulators that sum parsed longs and report the total per interval within the
 * period.
 */
package com.cisco.nfc.report;

public class RateValueBuilder implements ReportValueBuilder {
	long period,interval;
	public RateValueBuilder(long period, long interval) {
		this.period = period;
		this.interval = interval;
	}
	public ReportValue createValue() {
		return new RateValue();
	}
	/**
	 * Inner, non-static class, so each value reads the period and interval of the builder that
	 * created it.
	 */
	class RateValue implements ReportValue {
		long sum = 0;
		public void aggregate(ReportValue nextValue) {
			if (nextValue instanceof RateValue) {
				RateValue nextRVValue = (RateValue)nextValue;
				sum += nextRVValue.sum;
			}
		}
		public void aggregate(String nextValue) {
			long nextTime = Long.parseLong(nextValue);
			sum += nextTime;
		}
		public String toString() {
			// Integer division: a period of 60000 and an interval of 1000 give 60, so a sum of 300
			// prints 5. An interval larger than the period makes the divisor 0 and throws
			// ArithmeticException.
			return Long.toString(sum/(period/interval));
		}
		public int compareTo(Object nextValue) {
			if (nextValue instanceof RateValue) {
				RateValue nextRVValue = (RateValue)nextValue;
				if (sum < nextRVValue.sum)
					return -1;
				else if (sum > nextRVValue.sum)
					return 1;
			}
			return 0;
		}
	}
}
