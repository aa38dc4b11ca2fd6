/*
 * Builds one visual descriptor named LWsx6248rj45PortVisualUp that maps keys 1 to 4 to GIF paths
 * under port/e10a100BaseTX.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_LWsx6248rj45PortVisualUp extends VisualDescriptorDD implements GeneratedIf {
    /**
     * The keys are the same as in LWsx6248rj45PortVisual, and each path is that table's path
     * without the -down suffix. For example, key 2 gives L_e10a100BaseTXb-green.gif here.
     */
    public static VisualDescriptorDD descr=new Visual_LWsx6248rj45PortVisualUp().h$set(
	"LWsx6248rj45PortVisualUp", 
        new VisualItemDD[] {
	   //value 0 is not defined
	   new VisualImageItemDD(1,"port/e10a100BaseTX/L_e10a100BaseTXb-brown.gif"),
	   new VisualImageItemDD(2,"port/e10a100BaseTX/L_e10a100BaseTXb-green.gif"),
	   new VisualImageItemDD(3,"port/e10a100BaseTX/L_e10a100BaseTXb-yellow.gif"),
	   new VisualImageItemDD(4,"port/e10a100BaseTX/L_e10a100BaseTXb-red.gif")
        });
}
