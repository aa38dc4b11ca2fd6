/*
 * Serializable holder pairing a selector's string value with its menu button and a sample string
 * used for width.
 */
package com.cisco.nm.uid.base;

import java.io.Serializable;

public class SelectorValue implements Serializable
{
	public SelectorValue(String v, MenuButtonBD menuBtn)
	{
		_selValue = v;
		_menuBtn = menuBtn;
	}
	
	public void setWidth(String sample)
	{
		_sampleString = sample;
	}
	
	public String _selValue;
	public MenuButtonBD _menuBtn;
	public String _sampleString;
}
