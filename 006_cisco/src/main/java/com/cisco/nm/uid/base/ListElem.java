/*
 * One row of a list, with its label, image, colors and flags; ListBD builds these and reads
 * _isSelected to form its string value.
 */
package com.cisco.nm.uid.base;

import java.awt.Color;
import java.net.URL;

public class ListElem {
    ListElem(String label, boolean selectable) {
	this(label);
	_isSelectable = selectable;
    }
    /**
     * Delegates with a null color, so a plain row starts uncolored and selectable.
     */
    ListElem(String label) {
	this(label, null);
    }

    ListElem(String label, Color color) {
	_repr = label;
	_color = color;
    }

    public void setColor(Color color) {
	_color = color;
    }

    public String getStringVal() {
	return _repr;
    }
    public String _repr;
    public URL _image;
    public boolean _isSelected;
    public boolean _isSelectable = true;
    public boolean _isBold = false;
    public Color _color;
    public Color _bgColor;
}
