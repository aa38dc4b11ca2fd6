/*
 * Contract for cells that open their own editor when focused and convert between stored data and
 * display strings. BitallyCell implements it by showing a dialog next to the cell.
 */
package com.cisco.nm.dcm.app.me.library.api;

import java.awt.Component;
import java.awt.Point;

public interface IOnFocus {
    public void setReadOnly(boolean isReadOnly);
    public String convertDataToDispString(Object data);
    public Object convertDispStringToData(Object dispValue);
	public void setControlAttribute(Object obj);
	public void setControlData(Object obj);
    abstract public void onFocusGained(Component parent, Point pointAt);
}
