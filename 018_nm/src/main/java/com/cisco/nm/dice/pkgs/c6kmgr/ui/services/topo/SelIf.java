package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

/**
 * Implemented by objects whose selection status is set from outside as an int value.
 */
public interface SelIf {

    /**
	 * Method to set selection status for some object
	 * @param selection the selection status
	 */
    public void setSelected(int selection);

}
