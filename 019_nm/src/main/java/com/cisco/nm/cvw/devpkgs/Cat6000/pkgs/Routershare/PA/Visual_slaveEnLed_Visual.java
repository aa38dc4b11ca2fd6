/*
 * Builds the slaveEnLed_Visual color descriptor at class initialization with one keyed color item.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_slaveEnLed_Visual extends VisualDescriptorDD implements GeneratedIf {
	/**
	 * The only key is 4, mapped to green, where masterEnLed_Visual uses key 2.
	 */
	public static VisualDescriptorDD descr = 
		(new Visual_slaveEnLed_Visual()).h$set("slaveEnLed_Visual", 
			new VisualItemDD[] { 
				new VisualColorItemDD(4,Color.green) });
}
