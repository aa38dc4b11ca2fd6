/*
 * Builds the inline group that DialogDevMonClosure142 installs. m$construct creates eight
 * Property_LongRWProp elements and hands them to h$setElements as one array. They come as four
 * Static/Dynamic pairs whose identifiers end in SIPs, MIPs, PMIPs and VPDNs. Within each pair the
 * Static entry always precedes the Dynamic one.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$143
extends GroupDD
{
/**
 * Holds only the first element, cCdmaAddressStaticSIPs; the other seven are kept in no field. The
 * field stays null until m$construct has run.
 */
public Property_LongRWProp LongRWProp;

    private final DialogDevMonClosure142 owner;

    /**
     * Builds nothing itself: it passes elem to GroupDD and records the DialogDevMonClosure142 it
     * belongs to.
     */
    Dialog_DevMon$143(DialogDevMonClosure142 owner, ElementDD elem)
             throws Exception
    {
	super(elem);
        this.owner = owner;
    }

/**
 * Only the first element receives a label call. All eight use chart(0) and pass _$acceptCArgs the
 * identifier twice, then a display text such as "Static IP negotiated by VPDN", then 0. Adding a
 * counter means appending one more expression of that shape to the array.
 */
protected void m$construct() throws Exception
{
h$setElements(new ElementDD[] {
LongRWProp = new Property_LongRWProp(_thisElement,
                                    new ElmtConstrArg()
                                          .label("LongRWProp")
                                          .chart(0))
                                                        ._$acceptCArgs("cCdmaAddressStaticSIPs","cCdmaAddressStaticSIPs","Static IP negotiated by Simple Ip",0),
 new Property_LongRWProp(_thisElement,
                                    new ElmtConstrArg()
                                          .chart(0))
                                                        ._$acceptCArgs("cCdmaAddressDynamicSIPs","cCdmaAddressDynamicSIPs","Dynamic IP negotiated by Simple Ip",0),
 new Property_LongRWProp(_thisElement,
                                    new ElmtConstrArg()
                                          .chart(0))
                                                        ._$acceptCArgs("cCdmaAddressStaticMIPs","cCdmaAddressStaticMIPs","Static IP negotiated by MOIP",0),
 new Property_LongRWProp(_thisElement,
                                    new ElmtConstrArg()
                                          .chart(0))
                                                        ._$acceptCArgs("cCdmaAddressDynamicMIPs","cCdmaAddressDynamicMIPs","Dynamic IP negotiated by MOIP",0),
 new Property_LongRWProp(_thisElement,
                                    new ElmtConstrArg()
                                          .chart(0))
                                                        ._$acceptCArgs("cCdmaAddressStaticPMIPs","cCdmaAddressStaticPMIPs","Static IP negotiated by Proxy MOIP",0),
 new Property_LongRWProp(_thisElement,
                                    new ElmtConstrArg()
                                          .chart(0))
                                                        ._$acceptCArgs("cCdmaAddressDynamicPMIPs","cCdmaAddressDynamicPMIPs","Dynamic IP negotiated by Proxy MOIP",0),
 new Property_LongRWProp(_thisElement,
                                    new ElmtConstrArg()
                                          .chart(0))
                                                        ._$acceptCArgs("cCdmaAddressStaticVPDNs","cCdmaAddressStaticVPDNs","Static IP negotiated by VPDN",0),
 new Property_LongRWProp(_thisElement,
                                    new ElmtConstrArg()
                                          .chart(0))
                                                        ._$acceptCArgs("cCdmaAddressDynamicVPDNs","cCdmaAddressDynamicVPDNs","Dynamic IP negotiated by VPDN",0)

});
}

}
