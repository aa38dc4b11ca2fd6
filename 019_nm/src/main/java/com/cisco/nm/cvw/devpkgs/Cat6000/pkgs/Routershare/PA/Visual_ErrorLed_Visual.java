/*
 * Builds the ErrorLed_Visual color descriptor once, at class initialization, and stores what h$set
 * returns in a static field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_ErrorLed_Visual extends VisualDescriptorDD implements GeneratedIf {
	/**
	 * Unlike BootLed_Visual, green sits on key 3 here; keys 1 and 2 map to black.
	 */
	public static VisualDescriptorDD descr = 
		(new Visual_ErrorLed_Visual()).h$set("ErrorLed_Visual", 
			new VisualItemDD[] { 
				new VisualColorItemDD(1,Color.black), 
				new VisualColorItemDD(2,Color.black), 
				new VisualColorItemDD(3,Color.green) });
}
