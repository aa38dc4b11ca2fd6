/*
 * Builds the four traffic-counter elements shown on the AAL5 VCC traffic page. Each element gets a
 * counter name, a display label and the monitor's three VCC indexes, which it reaches through the
 * owning category's dialog field. The indexes are read when m$construct runs, not when the group
 * is created.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

/**
 **  Rowless/columnless group element definition
 **/

class AAL5VCCTrafficGroup
 extends GroupDD
{
    protected void m$construct() throws Exception
    {
        // Receive (In) and transmit (Out) counters alternate, PDUs first and then octets. Only the
        // receive element of each pair is labelled and kept in a public field; the transmit
        // elements are held only in this array. The array order sets the order of the elements in
        // the group.
        h$setElements(new ElementDD[]
        {
            AAL5PDUsPerInterProp = new Property_AAL5PDUsPerInterProp(_thisElement, new ElmtConstrArg().label("AAL5PDUsPerInterProp"))
                .
                     _$acceptCArgs(
                                "cAal5VccInPkts",
                                "PDUs Received",
                                category.dialog.index1,
                                category.dialog.index2,
                                category.dialog.index3
                                 ),

          new Property_AAL5PDUsPerInterProp (_thisElement, new ElmtConstrArg())
               .
              _$acceptCArgs(
                            "cAal5VccOutPkts",
                            "PDUs Transmitted",
                            category.dialog.index1,
                            category.dialog.index2,
                            category.dialog.index3
                           ),

          AAL5PDUOctsPerInterProp = new Property_AAL5PDUOctsPerInterProp(_thisElement, new ElmtConstrArg().label("AAL5PDUOctsPerInterProp"))
                .
                     _$acceptCArgs(
                                "cAal5VccInOctets",
                                "PDU Octets Received",
                                category.dialog.index1,
                                category.dialog.index2,
                                category.dialog.index3
                                 ),

          new Property_AAL5PDUOctsPerInterProp (_thisElement, new ElmtConstrArg())
               .
              _$acceptCArgs(
                            "cAal5VccOutOctets",
                            "PDU Octets Transmitted",
                            category.dialog.index1,
                            category.dialog.index2,
                            category.dialog.index3
                           )
        });
    }

    /**
     * Category whose dialog supplies the three index values to every element.
     */
    private final AAL5VCCTrafficCategory category;

    /**
     * pParent goes to the base class; pCategory is kept so that m$construct can reach the dialog.
     */
    AAL5VCCTrafficGroup(AAL5VCCTrafficCategory pCategory, ElementDD pParent)
        throws Exception
    {
        super(pParent);
        category = pCategory;
     }

     /**
      * Both fields stay null until m$construct has run.
      */
     public Property_AAL5PDUsPerInterProp AAL5PDUsPerInterProp;
     public Property_AAL5PDUOctsPerInterProp AAL5PDUOctsPerInterProp;
}
