/*
 * Builds the briLED_Visual descriptor at class initialization, using the h$set overload that also
 * takes a standalone color item.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_briLED_Visual extends VisualDescriptorDD implements GeneratedIf {
	/**
	 * The extra item is built without a key and is black; the array maps only key 1, to green.
	 */
	public static VisualDescriptorDD descr = 
		(new Visual_briLED_Visual()).h$set("briLED_Visual", 
			new VisualColorItemDD(Color.black), 
			new VisualItemDD[] { 
				new VisualColorItemDD(1,Color.green) });
}
