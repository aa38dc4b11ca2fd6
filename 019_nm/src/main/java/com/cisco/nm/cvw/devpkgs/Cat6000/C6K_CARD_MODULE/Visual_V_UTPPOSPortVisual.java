/*
 * Builds one visual descriptor named V_UTPPOSPortVisual that maps the keys 5, 10, 15, 21 and 9 to
 * V_e100BaseF GIF paths under port/e100BaseF.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_V_UTPPOSPortVisual extends VisualDescriptorDD implements GeneratedIf {
    /**
     * This table mirrors UTPPOSPortVisual key for key, with the V_ prefix added to each file name.
     * For example, key 9 gives V_e100BaseF-red.gif.
     */
    public static VisualDescriptorDD descr=new Visual_V_UTPPOSPortVisual().h$set(
	"V_UTPPOSPortVisual", 
        new VisualItemDD[] {
	   new VisualImageItemDD(5,"port/e100BaseF/V_e100BaseF-green.gif"),
	   new VisualImageItemDD(10,"port/e100BaseF/V_e100BaseF-brown.gif"),
	   new VisualImageItemDD(15,"port/e100BaseF/V_e100BaseF-purple.gif"),
	   new VisualImageItemDD(21,"port/e100BaseF/V_e100BaseF-blue.gif"),
		new VisualImageItemDD(9,"port/e100BaseF/V_e100BaseF-red.gif")
        });
}
