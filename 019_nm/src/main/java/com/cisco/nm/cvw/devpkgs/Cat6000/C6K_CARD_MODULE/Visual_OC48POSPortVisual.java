/*
 * Builds one visual descriptor named OC48POSPortVisual that maps five integer keys to GIF paths
 * that sit directly under port/ rather than in a subfolder.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_OC48POSPortVisual extends VisualDescriptorDD implements GeneratedIf {
    /**
     * The keys are 5, 10, 15, 21 and 9, the same key set used by the GBIC and UTP POS tables. Key
     * 9 comes last in the array.
     */
    public static VisualDescriptorDD descr=new Visual_OC48POSPortVisual().h$set(
	"OC48POSPortVisual", 
        new VisualItemDD[] {
	   new VisualImageItemDD(5,"port/OC48-green.gif"),
	   new VisualImageItemDD(10,"port/OC48-brown.gif"),
	   new VisualImageItemDD(15,"port/OC48-purple.gif"),
	   new VisualImageItemDD(21,"port/OC48-blue.gif"),
		new VisualImageItemDD(9,"port/OC48-red.gif")
        });
}
