package com.cisco.nm.uid.base;

import com.cisco.nm.util.enum_.SetBase;

/**
 * Enumeration set {BUTTON, COMBO, RADIO}
 * <p>The option to display a menu as Radio buttons, Buttons or combo item.
*/
public final class MenuOptionSet extends SetBase {

    /**
     * Construct an empty MenuOptionSet.
     */
    public MenuOptionSet() {
	// Captures the element array as it stands now. A later extendWith does not reach this set.
	_all = MenuOption.getAll();
    }

    public MenuOptionSet incl(MenuOption val) {
	// The map holds Boolean.TRUE only as a marker, so adding an element twice has no further
	// effect.
	_elemTab.put(val, Boolean.TRUE);
	return this;
    }

    public MenuOptionSet excl(MenuOption val) {
	_elemTab.remove(val);
	return this;
    }

    public boolean contains(MenuOption val) {
	return _elemTab.containsKey(val);
    }
}
