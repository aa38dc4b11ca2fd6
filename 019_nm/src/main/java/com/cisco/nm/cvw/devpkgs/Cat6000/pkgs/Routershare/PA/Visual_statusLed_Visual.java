/*
 * Builds the statusLed_Visual color descriptor at class initialization and holds the h$set result
 * in a static field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_statusLed_Visual extends VisualDescriptorDD implements GeneratedIf {
	/**
	 * Holds one entry: key 1 mapped to green.
	 */
	public static VisualDescriptorDD descr = 
		(new Visual_statusLed_Visual()).h$set("statusLed_Visual", 
			new VisualItemDD[] { 
				new VisualColorItemDD(1,Color.green) });
}
