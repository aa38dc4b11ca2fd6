/*
 * String field with a menu button whose visibility flag is stored and also sent to the engine.
 */
package com.cisco.nm.uid.base;

public class SelectorFieldBD extends StringFieldBD
{
	public MenuButtonBD _menuBtn;
	 
	public void setMenuBtnVisible(boolean isVisible)
	{
		_isMenuVisible = isVisible;
		getEngineIf().setMenuBtnVisible(this, isVisible);
	}
	
	 public boolean _isMenuVisible = true;
}
