/*
 * Builds the counters of the traffic monitor for one table row. It reads the row index from the
 * dialog through the category's outer link and hands that same index to every element. Two of the
 * elements are also stored in public fields.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_TrafficMonGroup extends GroupDD
{
    /**
     * Holds the first element, the only one bound by index alone without a column name.
     */
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaAhdlcInvSizeDropPktsEncprop cCdmaAhdlcInvSizeDropPktsEncprop;

    /**
     * Refers to the first of the eight LongTableR0Prop elements, the outgoing-octets-to-encode
     * column; the other seven exist only in the element array.
     */
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongTableR0Prop LongTableR0Prop;

    private final Dialog_TrafficMonCategory outer;

    Dialog_TrafficMonGroup(Dialog_TrafficMonCategory outer, ElementDD _$parent) throws Exception
    {
        super(_$parent);
        this.outer = outer;
    }

    protected void m$construct() throws Exception
    {
        // Nine elements in all: one Property_cCdmaAhdlcInvSizeDropPktsEncprop bound to the index
        // alone, then eight LongTableR0Prop columns that each take a column name, a display label
        // and the same index. Only the first two elements get a label() and a field; the rest use
        // just chart(0). Adding a counter means adding one more LongTableR0Prop with its own
        // column name.
        h$setElements((new ElementDD[]
        {
            (cCdmaAhdlcInvSizeDropPktsEncprop = (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaAhdlcInvSizeDropPktsEncprop(_thisElement, 
            new ElmtConstrArg().label("cCdmaAhdlcInvSizeDropPktsEncprop").chart(0)))._$acceptCArgs(outer.outer.index)), (LongTableR0Prop = (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongTableR0Prop(_thisElement, 
            new ElmtConstrArg().label("LongTableR0Prop").chart(0)))._$acceptCArgs("cCdmaAhdlcOutgoingOctetsToEncode", "Outgoing Octets To Encode", outer.outer.index)), ((new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongTableR0Prop(_thisElement, 
            new ElmtConstrArg().chart(0)))._$acceptCArgs("cCdmaAhdlcOutgoingOctetsEncoded", "Outgoing Octets Encoded", outer.outer.index)), ((new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongTableR0Prop(_thisElement, 
            new ElmtConstrArg().chart(0)))._$acceptCArgs("cCdmaAhdlcOutgoingPktsToEncode", "Outgoing Packets To Encode", outer.outer.index)), ((new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongTableR0Prop(_thisElement, 
            new ElmtConstrArg().chart(0)))._$acceptCArgs("cCdmaAhdlcOutgoingPktsEncoded", "Outgoing Packets Encoded", outer.outer.index)), ((new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongTableR0Prop(_thisElement, 
            new ElmtConstrArg().chart(0)))._$acceptCArgs("cCdmaAhdlcIncomingOctetsToDecode", "Incoming Octets To Decode", outer.outer.index)), ((new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongTableR0Prop(_thisElement, 
            new ElmtConstrArg().chart(0)))._$acceptCArgs("cCdmaAhdlcIncomingOctetsDecoded", "Incoming Octets Decoded", outer.outer.index)), ((new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongTableR0Prop(_thisElement, 
            new ElmtConstrArg().chart(0)))._$acceptCArgs("cCdmaAhdlcIncomingPktsToDecode", "Incoming Packets To Decode", outer.outer.index)), ((new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongTableR0Prop(_thisElement, 
            new ElmtConstrArg().chart(0)))._$acceptCArgs("cCdmaAhdlcIncomingPktsDecoded", "Incoming Packets Decoded", outer.outer.index))
        }));
    }
}
