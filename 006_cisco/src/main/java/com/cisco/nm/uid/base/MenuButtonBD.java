/*
 * A button paired with a MenuBD, held in _menu.
 */
package com.cisco.nm.uid.base;

public class MenuButtonBD extends ButtonBD {
    
    public MenuBD _menu;
}
