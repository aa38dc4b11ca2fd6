/*
 * Builds a group that holds a filtered interface table and two buttons. The table,
 * Dialog_portConfig$59, has two columns: ifIndex, walked from a fixed OID, and ct3ifDescrprop,
 * which takes parentSlot, cardType and sEntPhyVendorType from the dialog. The OK button,
 * Dialog_portConfig$60, reads the selected row to open a detail dialog. Cancel,
 * Dialog_portConfig$61, closes the current dialog.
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
class Dialog_portConfig$58
extends GroupDD
{
    public ButtonDD OK;
    public ButtonDD Cancel;
    public IntegerImplPropertyDD ifIndex;
    public Property_ct3ifDescrprop ct3ifDescrprop;
    /**
     * OK passes selTable to getTable to find the selected row, so it must be assigned before that
     * button acts.
     */
    public TableDD selTable;


    // the category that created this group
    private final DialogPortConfigClosure57 parent;

    Dialog_portConfig$58( DialogPortConfigClosure57 parent, ElementDD thisElementP)
      throws Exception
    {
        super( thisElementP);
        this.parent = parent;
    }

    protected void m$construct() throws Exception
    {

        // Column order matters: Dialog_portConfig$60 parses val[0] as the integer index and takes
        // val[1] as the channel string, so ifIndex must stay first and ct3ifDescrprop second. The
        // table's filter reads ct3ifDescrprop, which is assigned only inside this array.
        h$setElements( new ElementDD[] {
           selTable = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portConfig$59( this, _thisElement,
             new ElmtConstrArg()
             .label("selTable")
           )
           .h$set( new PropertyDD[] {
              ifIndex = new IntegerImplPropertyDD( _thisElement,
                 new ElmtConstrArg().label("ifIndex").alias("Index")
                 , Dsg.walk(".1.3.6.1.2.1.2.2.1.1")
              ),
              ct3ifDescrprop = new Property_ct3ifDescrprop( _thisElement, 
                 new ElmtConstrArg().label("ct3ifDescrprop"))
                 ._$acceptCArgs( parent.outer.parentSlot,
                                 parent.outer.cardType,
                                 parent.outer.sEntPhyVendorType)
              ,
           })
        });

        // The alias gives OK the caption "Config Details..." while its label stays "OK".
        h$setButtons( new ButtonDD[] {
           OK = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portConfig$60(
                                       this, _thisElement
               , new ElmtConstrArg().label("OK").alias("Config Details...")),

           Cancel = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portConfig$61(
                                           this, _thisElement
              , new ElmtConstrArg().label("Cancel").alias("Cancel")),

        });
    }
}
