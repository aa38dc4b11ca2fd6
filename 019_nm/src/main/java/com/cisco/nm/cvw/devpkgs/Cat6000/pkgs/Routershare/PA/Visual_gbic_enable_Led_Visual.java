/*
 * Builds the gbic_enable_Led_Visual descriptor at class initialization from five image items over
 * the consecutive keys 7 through 11.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_gbic_enable_Led_Visual extends VisualDescriptorDD implements GeneratedIf {
	/**
	 * All five keys point to the same file, gbic_EnLed_green.gif, yet each key gets its own item
	 * object rather than a shared one.
	 */
	public static VisualDescriptorDD descr = 
		(new Visual_gbic_enable_Led_Visual()).h$set("gbic_enable_Led_Visual", 
			new VisualItemDD[] { 
				new VisualImageItemDD(7,"gbic_EnLed_green.gif"), 
				new VisualImageItemDD(8,"gbic_EnLed_green.gif"), 
				new VisualImageItemDD(9,"gbic_EnLed_green.gif"), 
				new VisualImageItemDD(10,"gbic_EnLed_green.gif"), 
				new VisualImageItemDD(11,"gbic_EnLed_green.gif") });
}
