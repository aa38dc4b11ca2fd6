/*
 * Builds one visual descriptor named LWsx6248rj45PortVisual that maps keys 1 to 4 to GIF paths
 * under port/e10a100BaseTX, each ending in -down.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_LWsx6248rj45PortVisual extends VisualDescriptorDD implements GeneratedIf {
    /**
     * Key 0 and keys above 4 have no entry in this table, so nothing here supplies an image for
     * them.
     */
    public static VisualDescriptorDD descr=new Visual_LWsx6248rj45PortVisual().h$set(
	"LWsx6248rj45PortVisual", 
        new VisualItemDD[] {
	   //value 0 is not defined
	   new VisualImageItemDD(1,"port/e10a100BaseTX/L_e10a100BaseTXb-brown-down.gif"),
	   new VisualImageItemDD(2,"port/e10a100BaseTX/L_e10a100BaseTXb-green-down.gif"),
	   new VisualImageItemDD(3,"port/e10a100BaseTX/L_e10a100BaseTXb-yellow-down.gif"),
	   new VisualImageItemDD(4,"port/e10a100BaseTX/L_e10a100BaseTXb-red-down.gif")
        });
}
