/*
 * Builds the enableLED_Visual color descriptor at class initialization from four keyed color
 * items.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_enableLED_Visual extends VisualDescriptorDD implements GeneratedIf {
	/**
	 * Colors alternate by key: the odd keys 1 and 3 are black, and the even keys 2 and 4 are
	 * green.
	 */
	public static VisualDescriptorDD descr = 
		(new Visual_enableLED_Visual()).h$set("enableLED_Visual", 
			new VisualItemDD[] { 
				new VisualColorItemDD(1,Color.black), 
				new VisualColorItemDD(2,Color.green), 
				new VisualColorItemDD(3,Color.black), 
				new VisualColorItemDD(4,Color.green) });
}
