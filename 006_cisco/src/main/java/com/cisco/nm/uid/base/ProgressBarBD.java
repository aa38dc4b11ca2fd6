/*
 * Holds a progress bar's value, range, units, color and sample label text; setValue and setRange
 * also send the new numbers to the engine from getEngineIf, while the other setters only store
 * their value.
 */
package com.cisco.nm.uid.base;

import java.awt.Color;

public class ProgressBarBD extends ComponentBD
{

	public void setUnits(String units)
	{
		_units = units;
	}


	public void setColor(Color color)
	{
		_color = color;
	}


	public void setValue(int value)
	{
		_value = value;
		getEngineIf().setProgressValue(this, value);
	}


	public void setRange(int min, int max)
	{
		_min = min;
		_max = max;
		getEngineIf().setProgressRange(this, min, max);
	}


	public void setLabelWidth(String sampleLabel)
	{
		_sampleLabelString = sampleLabel;
	}


	//
	// the members
	//
	public int _value = 0;
	public int _min   = 0;
	/**
	 * The default range is 0 to 100, so a bar that never gets setRange treats a value of 50 as
	 * half full.
	 */
	public int _max   = 100;
	public String _units = null;
	public Color _color = Color.green;
	public String _sampleLabelString;
}
