/*
 * A field holding one float value, with its range kept as text: setMin and setMax store
 * Float.toString output and getMin and getMax parse it back, so the defaults read as -65535.0 and
 * 65535.0.
 */
package com.cisco.nm.uid.base;

public class FloatFieldBD extends FieldBD
{
	public static final Class _Class = FloatFieldBD.floatFieldBDClass == null ? (FloatFieldBD.floatFieldBDClass = loadClass("com.cisco.nm.uid.base.FloatFieldBD")) : FloatFieldBD.floatFieldBDClass;
public String getKindName()
{
return "FloatField";
}
    /**
     * Returns the value being replaced; for example, with _value at 1.5, setVal(2.0f) stores 2.0
     * and returns 1.5.
     */
    public float setVal(float v)
	{
		float ov = _value;
		_value = v;
		return ov;
	}

	public float getVal()
	{
		return _value;
	}

	/**
	 * Declared as a float here, so every method of this class reads and writes this float, not the
	 * int _value declared in FieldBD.
	 */
	float _value;
	public String getStringVal()
	{
		return Float.toString(_value);
	}
	int _width;

	public static final String FLOAT_MIN_RANGE = "-65535.0";
	public String _min = FLOAT_MIN_RANGE;

	public static final String FLOAT_MAX_RANGE = "65535.0";
	public String _max = FLOAT_MAX_RANGE;


	/**
	@param max maximum value for this FloatFieldBD.
	*/
	public void setMax(float max) { _max = Float.toString(max); }

	public float getMax() { return Float.parseFloat(_max); }

	/**
	@param min minimum value for this FloatFieldBD.
	*/
	public void setMin(float min) { _min = Float.toString(min); }

	public float getMin() { return Float.parseFloat(_min); }


static Class floatFieldBDClass;
static Class loadClass(String className)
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
