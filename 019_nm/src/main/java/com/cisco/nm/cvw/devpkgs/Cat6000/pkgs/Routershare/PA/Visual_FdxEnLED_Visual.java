/*
 * Builds the FdxEnLED_Visual color descriptor during class initialization and keeps the h$set
 * result in a static field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_FdxEnLED_Visual extends VisualDescriptorDD implements GeneratedIf {
	/**
	 * Same key-to-color list as ErrorLed_Visual and TamperLed_Visual: black for keys 1 and 2,
	 * green for key 3.
	 */
	public static VisualDescriptorDD descr = 
		(new Visual_FdxEnLED_Visual()).h$set("FdxEnLED_Visual", 
			new VisualItemDD[] { 
				new VisualColorItemDD(1,Color.black), 
				new VisualColorItemDD(2,Color.black), 
				new VisualColorItemDD(3,Color.green) });
}
