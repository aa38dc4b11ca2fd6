/*
 * Builds a group of nine property elements whose names begin cgprsGtp. m$construct stores each one
 * in a public field and hands h$setElements an eight-entry array: seven properties directly, plus
 * one nested GroupDD that carries the remaining two. The constructor only binds the group to its
 * element and keeps the DialogDevMonClosure13 it is given. No child is created until m$construct
 * runs, so every property field is null before that call. Each property is built against
 * _thisElement with an ElmtConstrArg whose label is the field's own name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsGtpCurMTForBestEffortQosprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsGtpCurMTForNormalQosprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsGtpCurMTForPremiumQosprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsGtpCurRejPDPCxtActivationCntprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsGtpCurRxPacketQueueSizeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsGtpCurUnexpRxGpduCntprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsGtpTotalPktsDroppedprop;

/**
 * Extends GroupDD, from which _thisElement and h$setElements used in m$construct are inherited.
 */
class DialogDevMonClosure14
extends GroupDD
{
/**
 * Each public field is assigned inside the array initializer in m$construct, so it names the very
 * object placed in the group's array rather than a copy built separately.
 */
public Property_cgprsGtpCurRxPacketQueueSizeprop cgprsGtpCurRxPacketQueueSizeprop;
public Property_cgprsGtpCurUnexpRxGpduCntprop cgprsGtpCurUnexpRxGpduCntprop;
public Property_cgprsGtpCurRejPDPCxtActivationCntprop cgprsGtpCurRejPDPCxtActivationCntprop;
public Property_cgprsGtpTotalPktsDroppedprop cgprsGtpTotalPktsDroppedprop;
/**
 * These two fields are filled from inside the nested GroupDD, so their elements are children of
 * that inner group and not direct entries of this one, even though this class still holds the
 * references.
 */
public Property_cgprsGtpDroppedPktsTimeFrameprop cgprsGtpDroppedPktsTimeFrameprop;
public Property_cgprsGtpDroppedPktsCntprop cgprsGtpDroppedPktsCntprop;
public Property_cgprsGtpCurMTForPremiumQosprop cgprsGtpCurMTForPremiumQosprop;
public Property_cgprsGtpCurMTForNormalQosprop cgprsGtpCurMTForNormalQosprop;
public Property_cgprsGtpCurMTForBestEffortQosprop cgprsGtpCurMTForBestEffortQosprop;

    private final DialogDevMonClosure13 owner;

    /**
     * Java requires super(elem) to run first; the owner is recorded afterwards and no elements are
     * built here, leaving all construction to m$construct.
     */
    DialogDevMonClosure14(DialogDevMonClosure13 owner, ElementDD elem)
             throws Exception
    {
	super(elem);
        this.owner = owner;
    }

/**
 * Each entry is assigned to its field and placed in the array in the same expression, so a field
 * and its array slot always refer to the same element. The seven top-level properties pass
 * chart(0) and call _$acceptCArgs(0). The two nested ones set only a label and call
 * _$acceptCArgs() with no argument. The nested GroupDD itself passes chart(4) and no label.
 */
protected void m$construct() throws Exception
{
// Array order, from the receive-queue-size property through the best-effort one with the nested
// group fifth, is the order in which h$setElements receives the elements; moving an entry changes
// that order.
h$setElements(new ElementDD[] {
cgprsGtpCurRxPacketQueueSizeprop = new Property_cgprsGtpCurRxPacketQueueSizeprop(_thisElement,
                                                                           new ElmtConstrArg()
                                                                                 .label("cgprsGtpCurRxPacketQueueSizeprop")
                                                                                 .chart(0))
                                                                                 ._$acceptCArgs(0),
cgprsGtpCurUnexpRxGpduCntprop = new Property_cgprsGtpCurUnexpRxGpduCntprop(_thisElement,
                                                                           new ElmtConstrArg()
                                                                                 .label("cgprsGtpCurUnexpRxGpduCntprop")
                                                                                 .chart(0))
                                                                                 ._$acceptCArgs(0),

cgprsGtpCurRejPDPCxtActivationCntprop = new Property_cgprsGtpCurRejPDPCxtActivationCntprop(_thisElement,
                                                                           new ElmtConstrArg()
                                                                                 .label("cgprsGtpCurRejPDPCxtActivationCntprop")
                                                                                 .chart(0))
                                                                                 ._$acceptCArgs(0),

cgprsGtpTotalPktsDroppedprop = new Property_cgprsGtpTotalPktsDroppedprop(_thisElement,
                                                                           new ElmtConstrArg()
                                                                                 .label("cgprsGtpTotalPktsDroppedprop")
                                                                                 .chart(0))
                                                                                 ._$acceptCArgs(0),

// nested group holding the dropped-packet time frame and count side by side
new GroupDD(_thisElement,new ElmtConstrArg().chart(4)).h$setElements(new ElementDD[] {
cgprsGtpDroppedPktsTimeFrameprop = new Property_cgprsGtpDroppedPktsTimeFrameprop(_thisElement,
                                                                           new ElmtConstrArg()
                                                                                 .label("cgprsGtpDroppedPktsTimeFrameprop"))
                                                                                 ._$acceptCArgs(),
cgprsGtpDroppedPktsCntprop = new Property_cgprsGtpDroppedPktsCntprop(_thisElement,
                                                                           new ElmtConstrArg()
                                                                                 .label("cgprsGtpDroppedPktsCntprop"))
                                                                                 ._$acceptCArgs()
}),
cgprsGtpCurMTForPremiumQosprop = new Property_cgprsGtpCurMTForPremiumQosprop(_thisElement,
                                                                           new ElmtConstrArg()
                                                                                 .label("cgprsGtpCurMTForPremiumQosprop")
                                                                                 .chart(0))
                                                                                 ._$acceptCArgs(0),

cgprsGtpCurMTForNormalQosprop = new Property_cgprsGtpCurMTForNormalQosprop(_thisElement,
                                                                           new ElmtConstrArg()
                                                                                 .label("cgprsGtpCurMTForNormalQosprop")
                                                                                 .chart(0))
                                                                                 ._$acceptCArgs(0),

cgprsGtpCurMTForBestEffortQosprop = new Property_cgprsGtpCurMTForBestEffortQosprop(_thisElement,
                                                                           new ElmtConstrArg()
                                                                                 .label("cgprsGtpCurMTForBestEffortQosprop")
                                                                                 .chart(0))
                                                                                 ._$acceptCArgs(0)

});
}

}
