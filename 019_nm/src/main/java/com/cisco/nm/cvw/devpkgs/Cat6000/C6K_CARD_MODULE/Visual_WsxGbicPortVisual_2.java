/*
 * Builds the image descriptor named WsxGbicPortVisual_2 with the same layout as the Port1
 * descriptor but with Port2 images. Codes 1 to 4 give brown, green, yellow and red, code 5 the
 * empty image, and code 0 the GBIC-unsupported.gif that the Port1 table also uses.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_WsxGbicPortVisual_2 extends VisualDescriptorDD implements GeneratedIf
{
   /**
    * Unsupported variants use ten times the plain code, so code 3 (yellow) pairs with 30,
    * Port2-Unsupported-Yellow.gif. The separate keyless item repeats the code 1 image,
    * Port2-Brown.gif.
    */
   public static VisualDescriptorDD descr =
   new Visual_WsxGbicPortVisual_2()
      .h$set("WsxGbicPortVisual_2",
           new VisualImageItemDD("port/GBIC/Port2-Brown.gif"), new VisualItemDD[]
       {
        new VisualImageItemDD(0,"port/GBIC/GBIC-unsupported.gif"),
        new VisualImageItemDD(1,"port/GBIC/Port2-Brown.gif"),
        new VisualImageItemDD(2,"port/GBIC/Port2-Green.gif"),
        new VisualImageItemDD(3,"port/GBIC/Port2-Yellow.gif"),
        new VisualImageItemDD(4,"port/GBIC/Port2-Red.gif"),
        new VisualImageItemDD(5,"port/GBIC/Port2-Empty.gif"),
        new VisualImageItemDD(10,"port/GBIC/Port2-Unsupported-Brown.gif"),
        new VisualImageItemDD(20,"port/GBIC/Port2-Unsupported-Green.gif"),
        new VisualImageItemDD(30,"port/GBIC/Port2-Unsupported-Yellow.gif"),
        new VisualImageItemDD(40,"port/GBIC/Port2-Unsupported-Red.gif"),
       });

}
