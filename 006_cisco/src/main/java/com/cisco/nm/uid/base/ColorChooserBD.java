package com.cisco.nm.uid.base;

import java.awt.Color;

/**
 * Component holding a Color value.
 */
public class ColorChooserBD extends ComponentBD {
	public Color getVal() {
		return _color;
	}
	
	public void setVal(Color color) {
		_color = color;
	}
	
	public String getStringVal() {
		String retVal = null;
		
		if (_color != null) {
			retVal = _color.toString();
		}
		
		return retVal;
	}
	
	public void setStringVal(String color) {
		// Color.getColor looks up a system property with this name; it does not parse color text
		// and returns null when no such property exists.
		_color = Color.getColor(color);
	}
	
	Color _color = null;
}
