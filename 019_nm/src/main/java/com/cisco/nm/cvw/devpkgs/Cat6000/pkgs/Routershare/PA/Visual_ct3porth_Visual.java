/*
 * Builds the ct3porth_Visual descriptor at class initialization from five image items, each
 * pairing an integer key with a GIF file name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_ct3porth_Visual extends VisualDescriptorDD implements GeneratedIf {
	/**
	 * Keys run 5, 10, 15, 21, then 9, so the array is not in key order; the file names differ only
	 * in their number and the -h suffix.
	 */
	public static VisualDescriptorDD descr = 
		(new Visual_ct3porth_Visual()).h$set("ct3porth_Visual", 
			new VisualItemDD[] { 
				new VisualImageItemDD(5,"db15f-1-r-h.gif"), 
				new VisualImageItemDD(10,"db15f-2-r-h.gif"), 
				new VisualImageItemDD(15,"db15f-3-r-h.gif"), 
				new VisualImageItemDD(21,"db15f-4-r-h.gif"), 
				new VisualImageItemDD(9,"db15f-5-r-h.gif") });
}
