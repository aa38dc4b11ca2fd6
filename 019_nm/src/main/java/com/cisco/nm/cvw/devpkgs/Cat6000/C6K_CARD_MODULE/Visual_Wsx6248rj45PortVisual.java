/*
 * Builds one visual descriptor named Wsx6248rj45PortVisual that maps keys 1 to 4 to GIF paths
 * under port/e10a100BaseTX.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_Wsx6248rj45PortVisual extends VisualDescriptorDD implements GeneratedIf {
    /**
     * This table uses the plain file names, while the Up variant uses -up names and the LWsx
     * tables use L_ names. All of these tables use keys 1 to 4.
     */
    public static VisualDescriptorDD descr=new Visual_Wsx6248rj45PortVisual().h$set(
	"Wsx6248rj45PortVisual", 
        new VisualItemDD[] {
	   //value 0 is not defined
	   new VisualImageItemDD(1,"port/e10a100BaseTX/e10a100BaseTX-brown.gif"),
	   new VisualImageItemDD(2,"port/e10a100BaseTX/e10a100BaseTX-green.gif"),
	   new VisualImageItemDD(3,"port/e10a100BaseTX/e10a100BaseTX-yellow.gif"),
	   new VisualImageItemDD(4,"port/e10a100BaseTX/e10a100BaseTX-red.gif")
        });
}
