/*
 * Builds the ct3portv_Visual descriptor at class initialization from five image items that pair
 * integer keys with GIF file names.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_ct3portv_Visual extends VisualDescriptorDD implements GeneratedIf {
	/**
	 * Keys and their order match ct3porth_Visual exactly, and only the -v suffix on each file name
	 * differs; the two arrays are separate, so keeping them aligned takes an edit in both.
	 */
	public static VisualDescriptorDD descr = 
		(new Visual_ct3portv_Visual()).h$set("ct3portv_Visual", 
			new VisualItemDD[] { 
				new VisualImageItemDD(5,"db15f-1-r-v.gif"), 
				new VisualImageItemDD(10,"db15f-2-r-v.gif"), 
				new VisualImageItemDD(15,"db15f-3-r-v.gif"), 
				new VisualImageItemDD(21,"db15f-4-r-v.gif"), 
				new VisualImageItemDD(9,"db15f-5-r-v.gif") });
}
