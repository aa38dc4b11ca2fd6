package com.cisco.nm.uid.base;

import java.util.Hashtable;

/**
 * _values and _labels are parallel arrays: _labels[i] names _values[i], so both must have the same
 * length. The empty constructor leaves both null. toString and toCode read element 0, so they need
 * at least one entry.
 */
public class Enumeration
{
	public int[] _values;
	public String[] _labels;
	private Hashtable _labelTab;

	/**
	 * Empty constructor.
	 */
	public Enumeration()
	{
	}

	/**
	 * @param values An array of values
	 * @param labels An array of labels
	 */
	public Enumeration(int[] values, String[] labels)
	{
		_values = values;
		_labels = labels;
	}
	public Enumeration(int value, String label)
	{
		_values = new int[]{ value };
		_labels = new String[]{ label };
	}
	public Enumeration(int value1, String label1, int value2, String label2)
	{
		_values = new int[]{ value1, value2 };
		_labels = new String[]{ label1, label2 };
	}
	public Enumeration(int value1, String label1, int value2, String label2, int value3, String label3)
	{
		_values = new int[]{ value1, value2, value3 };
		_labels = new String[]{ label1, label2, label3 };
	}
	public Enumeration(int value1, String label1, int value2, String label2, int value3, String label3, int value4, String label4)
	{
		_values = new int[]{ value1, value2, value3, value4 };
		_labels = new String[]{ label1, label2, label3, label4 };
	}
	public Enumeration(int value1, String label1, int value2, String label2, int value3, String label3, int value4, String label4, int value5, String label5)
	{
		_values = new int[]{ value1, value2, value3, value4, value5 };
		_labels = new String[]{ label1, label2, label3, label4, label5 };
	}

	/**
		A constructor for a contiguous enumeration.
		@param first Integer positive or negative to start from
		@param labels The labels array
	*/
	public Enumeration(int first, String[] labels)
	{
		int n = labels.length;
		_values = new int[n];
		for(int i = 0; i < n; i++)
		{
			// For example, first = -1 with three labels gives the values -1, 0 and 1.
			_values[i] = first++;
		}

		_labels = labels;
	}

	/**
		Return the enumeration label for this int.
	*/
	public String getLabel(int value)
	{
		// The lookup table is built on the first call and never rebuilt, so later edits to the
		// public arrays are not seen. If values repeat, the label with the highest index wins. An
		// unknown value returns null.
		if (_labelTab == null){
			_labelTab = new Hashtable();
			int n = _values.length;
			for (int i = 0; i < n; i++){
				_labelTab.put(new Integer(_values[i]), _labels[i]);
			}
		}
		return (String) _labelTab.get(new Integer(value));
	}

	// Print out the enumeration for debugging.
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("Enumeration(");
		sb.append(_labels[0]);
		sb.append('(');
		sb.append(_values[0]);
		sb.append(')');
		for (int i = 1; i < _values.length; i++){
			sb.append(',');
			sb.append(_labels[i]);
			sb.append('(');
			sb.append(_values[i]);
			sb.append(')');
		}
		sb.append(')');
		return sb.toString();
	}

	/**
	 * Two enumerations are equal when their values and labels match.
	 */
	public boolean equals(Object o)
	{
		if (!(o instanceof Enumeration)){
			return false;
		}
		Enumeration e = (Enumeration)o;
		if (e == this){
			return true;
		}
		// Only the values arrays are length-checked. The labels loop below assumes each labels
		// array is as long as its values array.
		if (_values.length != e._values.length){
			return false;
		}
		int n = _values.length;
		for (int i = 0; i < n; i++){
			if (_values[i] != e._values[i]){
				return false;
			}
		}
		n = _values.length;
		for (int i = 0; i < n; i++){
			// use String.equals
			if (!_labels[i].equals(e._labels[i])){
				return false;
			}
		}
		return true;
	}

	// Check that the values for this enumeration are continuous starting at the first value.
	private boolean isContiguous()
	{
		// For example, 3,4,5 is contiguous and 3,5 is not. A single value always counts as
		// contiguous.
		int v = _values[0];
		for (int i = 1; i < _values.length; i++){
			if (++v != _values[i]){
				return false;
			}
		}
		return true;
	}

	// Return a snippet of code that can be used to reconstruct this enum at runtime.
	public String toCode()
	{
		int n = _values.length;
		StringBuffer sb = new StringBuffer();
		sb.append("new ");
		// The runtime class name is used, so a subclass is written out as itself.
		sb.append(getClass().getName());
		sb.append('(');
		// Up to five pairs use the fixed-arity constructors. Six or more use the (first, labels)
		// form when the values are contiguous, and the (values, labels) arrays form otherwise.
		// Labels are written verbatim between quotes.
		if (n < 6){
			sb.append(_values[0]);
			sb.append(",\"");
			sb.append(_labels[0]);
			sb.append("\"");
			for (int i = 1; i < n; i++){
				sb.append(",");
				sb.append(_values[i]);
				sb.append(",\"");
				sb.append(_labels[i]);
				sb.append("\"");
			}
		} else if (isContiguous()){
			sb.append(_values[0]);	// starting number
			sb.append(",new String[]{\"");
			sb.append(_labels[0]);
			sb.append("\"");
			for (int i = 1; i < n; i++){
				sb.append(",\"");
				sb.append(_labels[i]);
				sb.append("\"");
			}
			sb.append("}");
		} else {
			sb.append("new int[]{");
			sb.append(_values[0]);
			for (int i = 1; i < n; i++){
				sb.append(",");
				sb.append(_values[i]);
			}
			sb.append("},new String[]{\"");
			sb.append(_labels[0]);
			sb.append("\"");
			for (int i = 1; i < n; i++){
				sb.append(",\"");
				sb.append(_labels[i]);
				sb.append("\"");
			}
			sb.append("}");
		}
		sb.append(")");
		return new String(sb);
	}
}
