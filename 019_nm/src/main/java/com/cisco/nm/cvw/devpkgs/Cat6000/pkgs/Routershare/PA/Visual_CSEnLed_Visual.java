/*
 * Builds the CSEnLed_Visual descriptor once, at class initialization, from a single color item.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_CSEnLed_Visual extends VisualDescriptorDD implements GeneratedIf {
	/**
	 * Only key 1 is listed, and it maps to green.
	 */
	public static VisualDescriptorDD descr = 
		(new Visual_CSEnLed_Visual()).h$set("CSEnLed_Visual", 
			new VisualItemDD[] { 
				new VisualColorItemDD(1,Color.green) });
}
