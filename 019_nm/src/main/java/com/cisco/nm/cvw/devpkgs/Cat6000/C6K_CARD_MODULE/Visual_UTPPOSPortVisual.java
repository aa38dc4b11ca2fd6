/*
 * Builds one visual descriptor named UTPPOSPortVisual that maps five integer keys to GIF paths
 * under port/e100BaseF.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_UTPPOSPortVisual extends VisualDescriptorDD implements GeneratedIf {
    /**
     * It uses the keys 5, 10, 15, 21 and 9, the same key set as OC48POSPortVisual. The same folder
     * is keyed 1 to 4 in Wsx6224PortVisual, so the two tables cannot share key values.
     */
    public static VisualDescriptorDD descr=new Visual_UTPPOSPortVisual().h$set(
	"UTPPOSPortVisual", 
        new VisualItemDD[] {
	   new VisualImageItemDD(5,"port/e100BaseF/e100BaseF-green.gif"),
	   new VisualImageItemDD(10,"port/e100BaseF/e100BaseF-brown.gif"),
	   new VisualImageItemDD(15,"port/e100BaseF/e100BaseF-purple.gif"),
	   new VisualImageItemDD(21,"port/e100BaseF/e100BaseF-blue.gif"),
		new VisualImageItemDD(9,"port/e100BaseF/e100BaseF-red.gif")
        });
}
