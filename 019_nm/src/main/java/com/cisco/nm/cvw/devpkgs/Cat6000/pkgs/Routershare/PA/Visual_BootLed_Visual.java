/*
 * Builds one named color descriptor, BootLed_Visual, when the class is first initialized, and
 * keeps what h$set returns in a static field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_BootLed_Visual extends VisualDescriptorDD implements GeneratedIf {
	/**
	 * Key 2 maps to green; keys 1 and 3 map to black.
	 */
	public static VisualDescriptorDD descr = 
		(new Visual_BootLed_Visual()).h$set("BootLed_Visual", 
			new VisualItemDD[] { 
				new VisualColorItemDD(1,Color.black), 
				new VisualColorItemDD(2,Color.green), 
				new VisualColorItemDD(3,Color.black) });
}
