package com.cisco.nm.uid.base;

public class FloatColumnBD extends ColumnBD
{
	public static final Class _Class = FloatColumnBD.floatColumnBDClass == null ? (FloatColumnBD.floatColumnBDClass = loadClass("com.cisco.nm.uid.base.FloatColumnBD")) : FloatColumnBD.floatColumnBDClass;
public String getKindName()
{
    return "FloatColumn";
}

    public float appVal(float v)
	{
		// Rows are appended in order. The float is boxed so getVal can unbox it.
		_valueVec.addElement(new Float(v));
		return v;
	}

    public float setVal(int row, float v)
	{
		// Writing past the end grows the column. For example, setting row 5 of a 2-row column
		// leaves rows 2 to 4 null, and getVal reads those rows as 0 and getStringVal as "".
		if (row >= _valueVec.size()){
			_valueVec.setSize(row+1);
		}
		Object o = _valueVec.set(row,new Float(v));
		// Returns the previous value, or 0 when the row was empty or newly created.
		if (o != null ){
			return (Float)o;
		}	else {
			return 0;
		}
	}

    public float getVal(int row)
	{
		Object o = _valueVec.elementAt(row);
		return (o != null) ? ((Float)o).floatValue() : 0;
	}
	public String getStringVal(int row)
	{
		Object o = _valueVec.elementAt(row);
		return (o != null) ? o.toString() : "";
	}
	float value = 0;
	int _width;

	public float getVal()
	{
		return value;
	}

	public void setVal(float val)
	{
		value = val;
	}

	public static final String FLOAT_MIN_RANGE = "-65535.0";
	public String _min = FLOAT_MIN_RANGE;

	public static final String FLOAT_MAX_RANGE = "65535.0";
	public String _max = FLOAT_MAX_RANGE;

	/**
	@param max maximum value for this FloatColumnBD.
	*/
	public void setMax(float max) { _max = Float.toString(max); }

	/**
	 * Bounds are kept as strings and parsed on every call. The defaults are -65535.0 and 65535.0.
	 * Non-numeric text in _min or _max makes the getters throw NumberFormatException.
	 */
	public float getMax() { return Float.parseFloat(_max); }

	/**
	@param min minimum value for this FloatColumnBD.
	*/
	public void setMin(float min) { _min = Float.toString(min); }

	public float getMin() { return Float.parseFloat(_min); }


static Class floatColumnBDClass;
static Class	loadClass(String className)
{
	try{
		return Class.forName(className);
	}
	catch(ClassNotFoundException e)
	{
		throw new NoClassDefFoundError(e.getMessage());
	}
}
}
