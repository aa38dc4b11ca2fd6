/*
 * Builds one visual descriptor named Wsx6748SFPPortVisual that maps keys 1 to 5 to GBSFP GIF paths
 * under port/SFP.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_Wsx6748SFPPortVisual extends VisualDescriptorDD implements GeneratedIf {
    /**
     * The table follows the same 1-to-5 layout as Wsx10gexPortVisual, with key 5 pointing to the
     * empty image GBSFP_empty.gif. Its file names use an underscore before the color word where
     * the others use a hyphen.
     */
    public static VisualDescriptorDD descr=new Visual_Wsx6748SFPPortVisual().h$set(
	"Wsx6748SFPPortVisual", 
        new VisualItemDD[] {
	   new VisualImageItemDD(1,"port/SFP/GBSFP_brown.gif"),
	   new VisualImageItemDD(2,"port/SFP/GBSFP_green.gif"),
	   new VisualImageItemDD(3,"port/SFP/GBSFP_yellow.gif"),
		   new VisualImageItemDD(4,"port/SFP/GBSFP_red.gif"),
		   new VisualImageItemDD(5,"port/SFP/GBSFP_empty.gif")
        });
}
