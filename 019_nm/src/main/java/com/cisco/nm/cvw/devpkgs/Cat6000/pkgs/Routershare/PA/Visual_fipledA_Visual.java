/*
 * Builds the fipledA_Visual color descriptor at class initialization from two keyed color items.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_fipledA_Visual extends VisualDescriptorDD implements GeneratedIf {
	/**
	 * Keys 10 and 13 both map to green; fipledB_Visual shares key 13 but uses 11 where this one
	 * uses 10.
	 */
	public static VisualDescriptorDD descr = 
		(new Visual_fipledA_Visual()).h$set("fipledA_Visual", 
			new VisualItemDD[] { 
				new VisualColorItemDD(10,Color.green), 
				new VisualColorItemDD(13,Color.green) });
}
