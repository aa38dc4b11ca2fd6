/*
 * Builds one visual descriptor named Wsx6224PortVisual that maps keys 1 to 4 to GIF paths under
 * port/e100BaseF.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_Wsx6224PortVisual extends VisualDescriptorDD implements GeneratedIf {
    /**
     * It uses the same folder and file names as UTPPOSPortVisual but numbers them 1 to 4. For
     * example, key 2 gives e100BaseF-green.gif here, while UTPPOSPortVisual reaches that file with
     * key 5.
     */
    public static VisualDescriptorDD descr=new Visual_Wsx6224PortVisual().h$set(
	"Wsx6224PortVisual", 
        new VisualItemDD[] {
	   //value 0 is not defined
	   new VisualImageItemDD(1,"port/e100BaseF/e100BaseF-brown.gif"),
	   new VisualImageItemDD(2,"port/e100BaseF/e100BaseF-green.gif"),
	   new VisualImageItemDD(3,"port/e100BaseF/e100BaseF-yellow.gif"),
	   new VisualImageItemDD(4,"port/e100BaseF/e100BaseF-red.gif")
        });
}
