/*
 * Builds the masterEnLed_Visual color descriptor at class initialization with one keyed color
 * item.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_masterEnLed_Visual extends VisualDescriptorDD implements GeneratedIf {
	/**
	 * The only key is 2, not 1, and it maps to green; slaveEnLed_Visual uses key 4 instead.
	 */
	public static VisualDescriptorDD descr = 
		(new Visual_masterEnLed_Visual()).h$set("masterEnLed_Visual", 
			new VisualItemDD[] { 
				new VisualColorItemDD(2,Color.green) });
}
