/*
 * Shows the reporters panel inside a labelled "Reporters" group that fills the screen, looks up
 * the circuits controller and waits for it to be constructed, then sets the help tag.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringFieldBD;

public class ReportersScreen extends GroupBD {
    Device	device;
    GroupBD	mainGroup;
    StringFieldBD name;
    StringFieldBD billingInfo;
    CircuitsController dm;
    ButtonBD buttons[];
    ReportersGroup repGroup;

    public ReportersScreen(Device anauraDevice) {
	device = anauraDevice;
	// construct() builds the ReportersGroup, which waits on both controllers itself, before this
	// screen looks up its own.
	construct();
	dm = (CircuitsController)device.getModel(circuitsControllerClass == null ? (circuitsControllerClass = classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController")) : circuitsControllerClass);
	try {
	    dm.waitForState(ModelState.CONSTRUCTED);
	} catch(Exception e) {
        }
	setHelpTag("reporters_main");
    }

    void construct() {
	repGroup = new ReportersGroup(device);
	
	mainGroup = new GroupBD();
	mainGroup.setLabel("Reporters");
	mainGroup.add(repGroup,GBCHelper.getGBC(0,0,1.0,1.0, FillType.BOTH));
	// The outer group gets a left inset of 4 and fills both directions.
	add(mainGroup,GBCHelper.getGBC(0,0,1.0,1.0,FillType.BOTH).setInsets(0,4,0,0));
    }
    

    /**
     * Cached lazily, separate from the field of the same name in ReportersGroup.
     */
    static Class circuitsControllerClass;

    // Loads a class by name, turning a missing class into a NoClassDefFoundError.
    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch(ClassNotFoundException e) {
	    NoClassDefFoundError error = new NoClassDefFoundError();
	    error.initCause(e);
	    throw error;
	}
    }
}
