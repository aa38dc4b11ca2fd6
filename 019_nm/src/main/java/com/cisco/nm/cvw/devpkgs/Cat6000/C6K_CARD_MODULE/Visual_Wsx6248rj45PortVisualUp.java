/*
 * Builds one visual descriptor named Wsx6248rj45PortVisualUp that maps keys 1 to 4 to -up GIF
 * paths under port/e10a100BaseTX, plus key 100 to e10a100BaseTX-white.gif.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_Wsx6248rj45PortVisualUp extends VisualDescriptorDD implements GeneratedIf {
    /**
     * Keys 5 to 99 have no entry, so key 100 stands alone after the gap. The comma after the last
     * element is legal in a Java array initializer and adds no extra entry.
     */
    public static VisualDescriptorDD descr=new Visual_Wsx6248rj45PortVisualUp().h$set(
	"Wsx6248rj45PortVisualUp", 
        new VisualItemDD[] {
           //value 0 is not defined
	   new VisualImageItemDD(1,"port/e10a100BaseTX/e10a100BaseTX-brown-up.gif"),
	   new VisualImageItemDD(2,"port/e10a100BaseTX/e10a100BaseTX-green-up.gif"),
	   new VisualImageItemDD(3,"port/e10a100BaseTX/e10a100BaseTX-yellow-up.gif"),
	   new VisualImageItemDD(4,"port/e10a100BaseTX/e10a100BaseTX-red-up.gif"),
	   new VisualImageItemDD(100,"port/e10a100BaseTX/e10a100BaseTX-white.gif"),
        });
}
