/*
 * Stores a long column as Long objects in the inherited _valueVec by row, plus a separate scalar
 * _value. A null row reads as 0 from getVal and as an empty string from getStringVal.
 */
package com.cisco.nm.uid.base;

public class LongColumnBD extends ColumnBD 
{
	long _value = 0L;
			int _width;
		public String _min = "-65535";
	public String _max = "65535";
	private static final String INT_MIN_RANGE = "-65535";
	private static final String INT_MAX_RANGE = "65535";
	public String getKindName() { return "LongColumn"; }

	public long appVal(long v) { 
	  _valueVec.addElement(new Long(v)); 
	  return v;
	}

	public long setVal(int row, long v) {
	  // Rows past the end are padded with nulls first, and a null previous slot is reported as 0L.
	  if (row >= _valueVec.size()) _valueVec.setSize(row+1);
	  Object o = _valueVec.set(row, new Long(v));
	  if (o != null) return ((Long)o).longValue();
	  return 0L;
	}

	public long getVal(int row) {
	  Object o = _valueVec.elementAt(row);
	  if (o == null) return 0L;
	  return ((Long)o).longValue();
	}

	public String getStringVal(int row) { 
	 Object o = _valueVec.elementAt(row);
	 return (o != null) ? o.toString() : "";
	}

	public long getVal() { 
	  return _value;
	}

	public void setVal(long val) { 
	  _value = val;
	}
	public void setMax ( int max ) { 
	  _max = Integer.toString(max);
	}
	public int getMax() { 
	 return Integer.parseInt(_max);
	}
	public void setMin ( int min ) { 
	  _min = Integer.toString(min);
	}
	public int getMin() { 
	 return Integer.parseInt(_min);
	}

}
