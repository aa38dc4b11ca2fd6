/*
 * Builds the inline group of DialogDevConClosure95 from four QoS properties, each a dedicated
 * property class labelled with its own field name and configured through _$acceptCArgs(0). The
 * fields are assigned while the element array is built, so they are null before m$construct runs.
 * Afterwards they refer to the very objects passed to h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cggsnQosBestEffrtBandWidthFactorprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cggsnQosMappingMethodprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cggsnQosPremiumMtDeviationFactorprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cggsnQosTotalBandwidthResrcprop;

class Dialog_DevCon$96 extends GroupDD
{

    Dialog_DevCon$96(DialogDevConClosure95 owner, ElementDD parent)
        throws Exception
    {
        super(parent);
        this.owner = owner;
    }

    protected void m$construct()
        throws Exception
    {
        // Elements are listed in the same order as the fields: mapping method, total bandwidth,
        // premium deviation factor, then best-effort factor. Every entry passes the same argument
        // 0 to _$acceptCArgs.
        h$setElements(new ElementDD[] {
            cggsnQosMappingMethodprop = (new Property_cggsnQosMappingMethodprop(_thisElement, new ElmtConstrArg().label("cggsnQosMappingMethodprop")))._$acceptCArgs(0), cggsnQosTotalBandwidthResrcprop = (new Property_cggsnQosTotalBandwidthResrcprop(_thisElement, new ElmtConstrArg().label("cggsnQosTotalBandwidthResrcprop")))._$acceptCArgs(0), cggsnQosPremiumMtDeviationFactorprop = (new Property_cggsnQosPremiumMtDeviationFactorprop(_thisElement, new ElmtConstrArg().label("cggsnQosPremiumMtDeviationFactorprop")))._$acceptCArgs(0), cggsnQosBestEffrtBandWidthFactorprop = (new Property_cggsnQosBestEffrtBandWidthFactorprop(_thisElement, new ElmtConstrArg().label("cggsnQosBestEffrtBandWidthFactorprop")))._$acceptCArgs(0)
        });
    }

    public Property_cggsnQosMappingMethodprop cggsnQosMappingMethodprop;
    public Property_cggsnQosTotalBandwidthResrcprop cggsnQosTotalBandwidthResrcprop;
    public Property_cggsnQosPremiumMtDeviationFactorprop cggsnQosPremiumMtDeviationFactorprop;
    public Property_cggsnQosBestEffrtBandWidthFactorprop cggsnQosBestEffrtBandWidthFactorprop;
    private final DialogDevConClosure95 owner;
}
