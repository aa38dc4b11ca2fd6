/*
 * Builds a group with a filtered interface table and two buttons. The table, Dialog_portConfig$64,
 * shows ifIndex, walked from a fixed OID, and ifDescrprop, which receives parentSlot, portNo,
 * slot, cardType and sEntPhyVendorType from the dialog. OK, Dialog_portConfig$65, opens a detail
 * dialog for the selected row. Cancel, Dialog_portConfig$66, closes the current dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

// table of interfaces plus the buttons to open or close
class Dialog_portConfig$63
extends GroupDD
{
    public ButtonDD OK;
    public ButtonDD Cancel;
    public IntegerImplPropertyDD ifIndex;
    public Property_ifDescrprop ifDescrprop;
    /**
     * OK passes selTable to getTable to find the selected row.
     */
    public TableDD selTable;


    // the category that created this group
    private final DialogPortConfigClosure62 parent;

    Dialog_portConfig$63( DialogPortConfigClosure62 parent, ElementDD thisElementP)
      throws Exception
    {
        super( thisElementP);
        this.parent = parent;
    }

    protected void m$construct() throws Exception
    {

        // ifIndex must stay the first column and ifDescrprop the second, because
        // Dialog_portConfig$65 parses val[0] as the index and uses val[1] as the channel. The
        // filter in Dialog_portConfig$64 reads ifDescrprop, which exists only after this array is
        // built.
        h$setElements( new ElementDD[] {
           selTable = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portConfig$64( this, _thisElement,
             new ElmtConstrArg()
             .label("selTable")
           )
           .h$set( new PropertyDD[] {
              ifIndex = new IntegerImplPropertyDD( _thisElement,
                 new ElmtConstrArg().label("ifIndex").alias("Index")
                 , Dsg.walk(".1.3.6.1.2.1.2.2.1.1")
              ),
              ifDescrprop = new Property_ifDescrprop( _thisElement, 
                 new ElmtConstrArg().label("ifDescrprop"))
                 ._$acceptCArgs( parent.outer.parentSlot,
                                 parent.outer.portNo,
                                 parent.outer.slot,
                                 parent.outer.cardType,
                                 parent.outer.sEntPhyVendorType)
              ,
           })
        });

        // The alias gives OK the caption "Config Details..." while its label stays "OK".
        h$setButtons( new ButtonDD[] {
           OK = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portConfig$65(
                                       this, _thisElement
               , new ElmtConstrArg().label("OK").alias("Config Details...")),

           Cancel = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portConfig$66(
                                           this, _thisElement
              , new ElmtConstrArg().label("Cancel").alias("Cancel")),

        });
    }
}
