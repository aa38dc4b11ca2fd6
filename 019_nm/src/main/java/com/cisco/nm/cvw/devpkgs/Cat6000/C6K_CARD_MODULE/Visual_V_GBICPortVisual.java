/*
 * Builds one visual descriptor named V_GBICPortVisual that maps the keys 5, 10, 15, 21 and 9 to
 * V_GBIC GIF paths under port/GBIC.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_V_GBICPortVisual extends VisualDescriptorDD implements GeneratedIf {
    /**
     * It uses the same keys as GBICPortVisual, and each path adds the V_ prefix to the file name.
     * For example, key 21 gives V_GBIC-blue.gif.
     */
    public static VisualDescriptorDD descr=new Visual_V_GBICPortVisual().h$set(
	"V_GBICPortVisual", 
        new VisualItemDD[] {
	   new VisualImageItemDD(5,"port/GBIC/V_GBIC-green.gif"),
	   new VisualImageItemDD(10,"port/GBIC/V_GBIC-brown.gif"),
	   new VisualImageItemDD(15,"port/GBIC/V_GBIC-magenta.gif"),
	   new VisualImageItemDD(21,"port/GBIC/V_GBIC-blue.gif"),
	   new VisualImageItemDD(9,"port/GBIC/V_GBIC-red.gif")
		   });
}
