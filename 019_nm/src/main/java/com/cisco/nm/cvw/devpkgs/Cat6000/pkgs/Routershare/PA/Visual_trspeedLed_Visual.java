/*
 * Builds the trspeedLed_Visual color descriptor at class initialization from a single keyed color
 * item.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_trspeedLed_Visual extends VisualDescriptorDD implements GeneratedIf {
	/**
	 * The only key is 5, and it maps to green.
	 */
	public static VisualDescriptorDD descr = 
		(new Visual_trspeedLed_Visual()).h$set("trspeedLed_Visual", 
			new VisualItemDD[] { 
				new VisualColorItemDD(5,Color.green) });
}
