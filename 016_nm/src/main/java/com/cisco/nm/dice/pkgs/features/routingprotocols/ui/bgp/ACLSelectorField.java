/*
 * Selector field with the alias Route-Map that the user cannot type into; it starts with a null
 * value and carries a "..." menu button whose action does nothing.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.ui.bgp;

import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;

public class ACLSelectorField extends SelectorFieldBD
{
    DialogBD 	_parentDlg;

    public ACLSelectorField()
    {
        setAlias("Route-Map");
	 _options.incl(FieldOption.UNEDITABLE);
	 setVal(null);
	 MenuButtonBD menu = new MenuButtonBD()
		 {
			 public void m$action() {
			 }
		 };
	 menu.setLabel("...");
	 _menuBtn  = menu;
     }
}
