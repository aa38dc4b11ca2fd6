/*
 * Builds one visual descriptor named GBICPortVisual that maps five integer keys to GIF image paths
 * under port/GBIC.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_GBICPortVisual extends VisualDescriptorDD implements GeneratedIf {
    /**
     * The keys are listed as 5, 10, 15, 21 and then 9, so the array is not in ascending key order,
     * and this table gives no image for any other key.
     */
    public static VisualDescriptorDD descr=new Visual_GBICPortVisual().h$set(
	"GBICPortVisual", 
        new VisualItemDD[] {
	   new VisualImageItemDD(5,"port/GBIC/GBIC-green.gif"),
	   new VisualImageItemDD(10,"port/GBIC/GBIC-brown.gif"),
	   new VisualImageItemDD(15,"port/GBIC/GBIC-magenta.gif"),
	   new VisualImageItemDD(21,"port/GBIC/GBIC-blue.gif"),
	    new VisualImageItemDD(9,"port/GBIC/GBIC-red.gif")
        });
}
