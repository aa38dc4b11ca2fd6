/*
 * Builds an inline group that shows one table with a row of buttons. m$construct first creates the
 * table, Dialog_DevCon$221, and sets seven properties into it. Three come from generated property
 * classes, and four long or integer properties are bound directly to Dsg.walk sources. It then
 * creates the buttons. The Monitor button, Dialog_DevCon$222, reads this group's
 * mipSecViolationTable field to find the selected row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_mipSecRecentViolationReasonprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_mipSecRecentViolationTimeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_mipSecViolatorAddressprop;

class Dialog_DevCon$220 extends GroupDD {
   public ButtonDD MON;
   public ButtonDD OK;
   public ButtonDD APPLY;
   public ButtonDD CANCEL;
   public ButtonDD PRINT;
   public ButtonDD HEL;
   public Property_mipSecViolatorAddressprop mipSecViolatorAddressprop;
   public LongImplPropertyDD mipSecViolationCounter;
   public IntegerImplPropertyDD mipSecRecentViolationSPI;
   public IntegerImplPropertyDD mipSecRecentViolationIDLow;
   public IntegerImplPropertyDD mipSecRecentViolationIDHigh;
   public Property_mipSecRecentViolationTimeprop mipSecRecentViolationTimeprop;
   public Property_mipSecRecentViolationReasonprop mipSecRecentViolationReasonprop;
   /**
    * Dialog_DevCon$222 looks up the table through this field, so it must be set before the Monitor
    * button acts. m$construct assigns it before creating the buttons.
    */
   public TableDD mipSecViolationTable;
   private final DialogDevConClosure219 outer;

   Dialog_DevCon$220(DialogDevConClosure219 outer, ElementDD parent) throws Exception {
      super(parent);
      this.outer = outer;
   }

   protected void m$construct() throws Exception {
      // Only mipSecViolationCounter and mipSecRecentViolationSPI get an alias as their shown name.
      // The other properties carry a label only. All seven take the group's _thisElement as
      // parent, not the table. The order of the array is the order h$set receives them.
      this.h$setElements(new ElementDD[]{this.mipSecViolationTable = (new Dialog_DevCon$221(this, this._thisElement, (new ElmtConstrArg()).label("mipSecViolationTable"))).h$set(new PropertyDD[]{this.mipSecViolatorAddressprop = (new Property_mipSecViolatorAddressprop(this._thisElement, (new ElmtConstrArg()).label("mipSecViolatorAddressprop")))._$acceptCArgs(), this.mipSecViolationCounter = new LongImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("mipSecViolationCounter").alias("Security Violations Count"), Dsg.walk(".1.3.6.1.2.1.44.1.2.3.1.2")), this.mipSecRecentViolationSPI = new IntegerImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("mipSecRecentViolationSPI").alias("Latest Security Violation's SPI"), Dsg.walk(".1.3.6.1.2.1.44.1.2.3.1.3")), this.mipSecRecentViolationTimeprop = (new Property_mipSecRecentViolationTimeprop(this._thisElement, (new ElmtConstrArg()).label("mipSecRecentViolationTimeprop")))._$acceptCArgs(), this.mipSecRecentViolationIDLow = new IntegerImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("mipSecRecentViolationIDLow"), Dsg.walk(".1.3.6.1.2.1.44.1.2.3.1.5")), this.mipSecRecentViolationIDHigh = new IntegerImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("mipSecRecentViolationIDHigh"), Dsg.walk(".1.3.6.1.2.1.44.1.2.3.1.6")), this.mipSecRecentViolationReasonprop = (new Property_mipSecRecentViolationReasonprop(this._thisElement, (new ElmtConstrArg()).label("mipSecRecentViolationReasonprop")))._$acceptCArgs()})});
      // Apart from MON, each button is a StdButtonDD whose kind is chosen by the integer after its
      // constructor argument. MON is the custom Dialog_DevCon$222, which opens a monitor dialog
      // for the selected row.
      this.h$setButtons(new ButtonDD[]{this.MON = new Dialog_DevCon$222(this, this._thisElement, (new ElmtConstrArg()).label("MON").alias("Monitor...")), this.OK = new StdButtonDD(this._thisElement, (new ElmtConstrArg()).label("OK").alias("OK"), 1), this.APPLY = new StdButtonDD(this._thisElement, (new ElmtConstrArg()).label("APPLY").alias("Apply"), 2), this.CANCEL = new StdButtonDD(this._thisElement, (new ElmtConstrArg()).label("CANCEL").alias("Cancel"), 7), this.PRINT = new StdButtonDD(this._thisElement, (new ElmtConstrArg()).label("PRINT").alias("Print"), 6), this.HEL = new StdButtonDD(this._thisElement, (new ElmtConstrArg()).label("HEL").alias("Help"), 8)});
   }
}
