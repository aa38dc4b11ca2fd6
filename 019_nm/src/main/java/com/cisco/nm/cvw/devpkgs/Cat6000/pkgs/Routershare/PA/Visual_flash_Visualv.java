/*
 * Builds the flash_Visualv descriptor at class initialization with one image item: key 1 paired
 * with flash-v.gif.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_flash_Visualv extends VisualDescriptorDD implements GeneratedIf {
	/**
	 * Same shape as flash_Visualh; only the name string and the image file name change.
	 */
	public static VisualDescriptorDD descr = 
		(new Visual_flash_Visualv()).h$set("flash_Visualv", 
			new VisualItemDD[] { 
				new VisualImageItemDD(1,"flash-v.gif") });
}
