/*
 * Group of two properties owned by a DialogDevMonClosure15; its m$construct builds both, stores
 * each in a public field and registers them as the group's elements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class DialogDevMonClosure16 extends GroupDD
{
    public Property_cgprsGtpCurGSNBandwidthRatioprop cgprsGtpCurGSNBandwidthRatioprop;
    public Property_cgprsGtpPDPCxtsRatioprop cgprsGtpPDPCxtsRatioprop;
    private final DialogDevMonClosure15 owner;

    DialogDevMonClosure16(DialogDevMonClosure15 owner, ElementDD parent) throws Exception
    {
        super(parent);
        this.owner = owner;
    }

    protected void m$construct() throws Exception
    {
        // Each field is assigned inside the array initializer, so both are set before
        // h$setElements receives the array; each property gets its own field name as label,
        // chart(0), and a single 0 through _$acceptCArgs.
        h$setElements(new ElementDD[]
                      {
                          cgprsGtpCurGSNBandwidthRatioprop = new Property_cgprsGtpCurGSNBandwidthRatioprop (_thisElement, new ElmtConstrArg().label("cgprsGtpCurGSNBandwidthRatioprop").chart(0))
                              ._$acceptCArgs(0),
                              cgprsGtpPDPCxtsRatioprop = new Property_cgprsGtpPDPCxtsRatioprop (_thisElement, new ElmtConstrArg().label("cgprsGtpPDPCxtsRatioprop").chart(0))
                              ._$acceptCArgs(0)
                      });
    }
}
