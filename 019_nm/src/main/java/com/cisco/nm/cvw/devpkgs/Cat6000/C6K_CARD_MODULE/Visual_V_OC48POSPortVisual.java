/*
 * Builds one visual descriptor named V_OC48POSPortVisual that maps the keys 5, 10, 15, 21 and 9 to
 * V_OC48 GIF paths directly under port/.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_V_OC48POSPortVisual extends VisualDescriptorDD implements GeneratedIf {
    /**
     * This table mirrors OC48POSPortVisual key for key, with the V_ prefix added to each file
     * name.
     */
    public static VisualDescriptorDD descr=new Visual_V_OC48POSPortVisual().h$set(
	"V_OC48POSPortVisual", 
        new VisualItemDD[] {
	   new VisualImageItemDD(5,"port/V_OC48-green.gif"),
	   new VisualImageItemDD(10,"port/V_OC48-brown.gif"),
	   new VisualImageItemDD(15,"port/V_OC48-purple.gif"),
	   new VisualImageItemDD(21,"port/V_OC48-blue.gif"),
		new VisualImageItemDD(9,"port/V_OC48-red.gif")
        });
}
