/*
 * Tracks the latest end time seen, as a maximum over longs. The builder folds boxed Long values,
 * and EndTimeValue folds numeric strings or peer values into one long and compares by it.
 */
package com.cisco.nfc.report;

public class EndTimeValueBuilder implements ReportValueBuilder {
	public Object initialize() {
		// Long.MIN_VALUE seeds the running maximum, so the first value aggregated replaces it.
		return new Long(Long.MIN_VALUE);
	}
	public Object aggregate(String value, Object current) throws NumberFormatException, ClassCastException {
		Long L1 = new Long(value);
		// On a tie the new Long is returned. A non-numeric string throws NumberFormatException.
		return (L1).compareTo((Long)current) < 0 ? current : L1;
	}
	public Object aggregate(Object value, Object current) throws NumberFormatException, ClassCastException {
		Long L1 = (Long)value;
		return L1.compareTo((Long)current) < 0 ? current : L1;
	}
	public ReportValue createValue() {
		return new EndTimeValue();
	}
	static class EndTimeValue implements ReportValue {
		/**
		 * Starts at 0 rather than Long.MIN_VALUE, so zero or negative times never replace it:
		 * aggregating "-5" still prints "0".
		 */
		long endTime = 0;
		public void aggregate(ReportValue nextValue) {
			if (nextValue instanceof EndTimeValue) {
				EndTimeValue nextETValue = (EndTimeValue)nextValue;
				if (nextETValue.endTime > endTime)
					endTime = nextETValue.endTime;
			}
		}
		public void aggregate(String nextValue) {
			long nextTime = Long.parseLong(nextValue);
			if (nextTime > endTime) {
				endTime = nextTime;
			}
		}
		public String toString() {
			return Long.toString(endTime);
		}
		public int compareTo(Object nextValue) {
			if (nextValue instanceof EndTimeValue) {
				EndTimeValue nextETValue = (EndTimeValue)nextValue;
				if (endTime < nextETValue.endTime)
					return -1;
				else if (endTime > nextETValue.endTime)
					return 1;
			}
			// Arguments that are not EndTimeValue compare as equal.
			return 0;
		}
	}
}
