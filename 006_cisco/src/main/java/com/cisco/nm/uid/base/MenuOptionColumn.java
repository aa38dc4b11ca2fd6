/*
 * Typed column of MenuOption values over EnumColumnBD. Each cell is read back as an Integer index
 * into MenuOption.getAll() through lookupIndex, which gives null for an index outside 0..length-1.
 */
package com.cisco.nm.uid.base;

public class MenuOptionColumn extends EnumColumnBD {

    public MenuOption appVal(MenuOption val) {
	g$appBaseVal_FromImpl(val);
	return val;
    }

    public MenuOption addVal(int index, MenuOption val) {
	g$addBaseVal_FromImpl(index, val);
	return val;
    }

    public MenuOption removeVal(int index) {
	MenuOption old = getVal(index);
	baseRemoveVal(index);
	return old;
    }

    /**
     * Reads the old value before writing, so the caller gets back what was replaced.
     */
    public MenuOption setVal(int index, MenuOption newVal) {
	MenuOption old = getVal(index);
	g$setBaseVal_FromImpl(index, newVal);
	return  old;
    }

    public MenuOption getVal(int index) {
	return MenuOption.lookupIndex((Integer) baseGetVal(index));
    }

    public int g$getNumberOfLabels() {
	return MenuOption.getAll().length;
    }

    public String g$getLabel(int i) {
	return MenuOption.getAll()[i].getLabel();
    }

    public static MenuOptionColumn create(String label) {
	MenuOptionColumn c = new MenuOptionColumn();
	c.setAlias(label);
	return c;
    }

}
