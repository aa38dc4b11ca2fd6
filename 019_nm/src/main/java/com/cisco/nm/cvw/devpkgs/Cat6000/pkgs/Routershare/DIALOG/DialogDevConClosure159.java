/*
 * Builds a dialog group of eight property elements under a DialogDevConClosure158 parent.
 * m$construct creates each element against _thisElement, stores it in a public field as it goes,
 * and hands the finished array to h$setElements. The public fields stay null until m$construct has
 * run, so code that reads them has to wait until then.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GaugeLongRWProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_StringROProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaPcfMaxAllowedNotifEnabledprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaRegReqFailedNotifEnabledprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaServingPdsnHostnameprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionMaxAllowedprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionMaxNotifEnabledprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cCdmaSessionPdsnAuthenTimerprop;

/**
 * Group of CDMA session and PDSN properties for DialogDevConClosure158; it holds the same first eight
 * elements, in the same order, as Dialog_DevCon$161.
 */
class DialogDevConClosure159 extends GroupDD
{
    /**
     * Assigned inside the array initializer of m$construct, so this field and the first array slot
     * reference the same object.
     */
    public Property_cCdmaSessionMaxAllowedprop cCdmaSessionMaxAllowedprop;
    /**
     * Built from the generic Property_GaugeLongRWProp, so unlike the dedicated property classes it
     * receives its names, caption and numbers as _$acceptCArgs arguments.
     */
    public Property_GaugeLongRWProp GaugeLongRWProp;
    public Property_cCdmaServingPdsnHostnameprop cCdmaServingPdsnHostnameprop;
    /**
     * Generic read-only string element, configured by arguments: two identical cCdmaSystemVersion
     * strings, the caption PDSN System Version, and 0.
     */
    public Property_StringROProp StringROProp;
    public Property_cCdmaSessionPdsnAuthenTimerprop cCdmaSessionPdsnAuthenTimerprop;
    public Property_cCdmaSessionMaxNotifEnabledprop cCdmaSessionMaxNotifEnabledprop;
    public Property_cCdmaPcfMaxAllowedNotifEnabledprop cCdmaPcfMaxAllowedNotifEnabledprop;
    public Property_cCdmaRegReqFailedNotifEnabledprop cCdmaRegReqFailedNotifEnabledprop;

    /**
     * e goes to the GroupDD constructor; the property elements are not created here but later, in
     * m$construct.
     */
    DialogDevConClosure159( DialogDevConClosure158 outer, ElementDD e ) throws Exception
    {
        super( e );
        this.outer = outer;
    }

    protected void m$construct() throws Exception
    {
        // Each entry is a new property parented on _thisElement and labelled with its own field
        // name, then finished by _$acceptCArgs. The result is both stored in the field and placed
        // in the array. Argument lists differ by class: most dedicated classes take none, and the
        // authentication timer takes 0. The gauge gets two cCdmaPcfMaxAllowed strings, a caption
        // and 0, then 0L and 0xFFFFFFFFL, which is 4294967295, the largest unsigned 32-bit value.
        // The array order is the order handed to h$setElements.
        ElementDD elmts[] =
            {
                cCdmaSessionMaxAllowedprop = new Property_cCdmaSessionMaxAllowedprop
                ( _thisElement, new ElmtConstrArg()
                  .label("cCdmaSessionMaxAllowedprop")
                )._$acceptCArgs
                ( ),

                GaugeLongRWProp = new Property_GaugeLongRWProp
                ( _thisElement, new ElmtConstrArg()
                  .label("GaugeLongRWProp")
                )._$acceptCArgs
                ( "cCdmaPcfMaxAllowed","cCdmaPcfMaxAllowed","Max Number of PCF",0,0L,0xFFFFFFFFL ),

                cCdmaServingPdsnHostnameprop = new Property_cCdmaServingPdsnHostnameprop
                ( _thisElement, new ElmtConstrArg()
                  .label("cCdmaServingPdsnHostnameprop")
                )._$acceptCArgs
                ( ),

                StringROProp = new Property_StringROProp
                ( _thisElement, new ElmtConstrArg()
                  .label("StringROProp")
                )._$acceptCArgs
                ( "cCdmaSystemVersion","cCdmaSystemVersion","PDSN System Version",0 ),

                cCdmaSessionPdsnAuthenTimerprop = new Property_cCdmaSessionPdsnAuthenTimerprop
                ( _thisElement, new ElmtConstrArg()
                  .label("cCdmaSessionPdsnAuthenTimerprop")
                )._$acceptCArgs
                ( 0 ),

                cCdmaSessionMaxNotifEnabledprop = new Property_cCdmaSessionMaxNotifEnabledprop
                ( _thisElement, new ElmtConstrArg()
                  .label("cCdmaSessionMaxNotifEnabledprop")
                )._$acceptCArgs
                ( ),

                cCdmaPcfMaxAllowedNotifEnabledprop = new Property_cCdmaPcfMaxAllowedNotifEnabledprop
                ( _thisElement, new ElmtConstrArg()
                  .label("cCdmaPcfMaxAllowedNotifEnabledprop")
                )._$acceptCArgs
                ( ),

                cCdmaRegReqFailedNotifEnabledprop = new Property_cCdmaRegReqFailedNotifEnabledprop
                ( _thisElement, new ElmtConstrArg()
                  .label("cCdmaRegReqFailedNotifEnabledprop")
                )._$acceptCArgs
                ( )

            };
        // Reached only after all eight elements are built; if any constructor or _$acceptCArgs
        // throws, m$construct exits and this call is skipped.
        h$setElements( elmts );
    }

    private final DialogDevConClosure158 outer;
}
