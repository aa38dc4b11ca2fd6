/*
 * Builds the flash_Visualh descriptor at class initialization with a single image item: key 1
 * paired with the file name flash-h.gif.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_flash_Visualh extends VisualDescriptorDD implements GeneratedIf {
	/**
	 * Differs from flash_Visualv only in the name string and the image file name.
	 */
	public static VisualDescriptorDD descr = 
		(new Visual_flash_Visualh()).h$set("flash_Visualh", 
			new VisualItemDD[] { 
				new VisualImageItemDD(1,"flash-h.gif") });
}
