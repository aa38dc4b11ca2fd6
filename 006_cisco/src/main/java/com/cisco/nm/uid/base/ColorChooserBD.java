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
		// Parses the text produced by getStringVal; other text is looked up as a system property
		// name with Color.getColor, which returns null when no such property exists.
		_color = parseColor(color);
	}
	
	private static Color parseColor(String color) {
		if (color != null) {
			int start = color.indexOf("[r=");
			if (start >= 0 && color.endsWith("]")) {
				String[] parts = color.substring(start + 1, color.length() - 1).split(",");
				if (parts.length == 3 && parts[0].startsWith("r=") && parts[1].startsWith("g=") && parts[2].startsWith("b=")) {
					try {
						return new Color(Integer.parseInt(parts[0].substring(2)),
								Integer.parseInt(parts[1].substring(2)),
								Integer.parseInt(parts[2].substring(2)));
					} catch (IllegalArgumentException e) {
						// not in the getStringVal form; fall through to the property lookup
					}
				}
			}
		}
		return Color.getColor(color);
	}
	
	Color _color = null;
}
