/*
 * Builds the presentLed_Visual color descriptor at class initialization from two keyed color
 * items.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_presentLed_Visual extends VisualDescriptorDD implements GeneratedIf {
	/**
	 * Keys 1 and 2 both map to green, and no key here maps to black.
	 */
	public static VisualDescriptorDD descr = 
		(new Visual_presentLed_Visual()).h$set("presentLed_Visual", 
			new VisualItemDD[] { 
				new VisualColorItemDD(1,Color.green), 
				new VisualColorItemDD(2,Color.green) });
}
