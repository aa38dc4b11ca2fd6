/*
 * Builds the fipledB_Visual color descriptor at class initialization from two keyed color items.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_fipledB_Visual extends VisualDescriptorDD implements GeneratedIf {
	/**
	 * Keys 11 and 13 both map to green, differing from fipledA_Visual only in the first key.
	 */
	public static VisualDescriptorDD descr = 
		(new Visual_fipledB_Visual()).h$set("fipledB_Visual", 
			new VisualItemDD[] { 
				new VisualColorItemDD(11,Color.green), 
				new VisualColorItemDD(13,Color.green) });
}
