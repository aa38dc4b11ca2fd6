/*
 * Builds the interface selection pane: a filtered table with ifIndex and ifDescrprop columns, plus
 * OK and Cancel buttons. ifDescrprop receives the dialog's slot, port and card values through
 * _$acceptCArgs. The row filter reads ifDescrprop and the OK handler reads selTable, both through
 * this group's public fields, which are set only in m$construct.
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

class Dialog_portConfig$48 extends GroupDD {

  public ButtonDD OK;
  public ButtonDD Cancel;
  public IntegerImplPropertyDD ifIndex;
  public Property_ifDescrprop ifDescrprop;
  public TableDD selTable;
  private final DialogPortConfigClosure47 category;
    
  Dialog_portConfig$48(DialogPortConfigClosure47 category,ElementDD parent) throws Exception {
    super(parent);   
    this.category = category;
  }

  protected void m$construct() throws Exception{

    // The OK handler takes the first selected value as the index and the second as the channel
    // text, which matches ifIndex coming before ifDescrprop here.
    h$setElements(new ElementDD[]{

      selTable= new Dialog_portConfig$49(this,_thisElement,(new ElmtConstrArg()).label("selTable")).h$set(new PropertyDD[]{
      ifIndex = new IntegerImplPropertyDD(_thisElement,(new ElmtConstrArg()).label("ifIndex").alias("Index"),Dsg.walk(".1.3.6.1.2.1.2.2.1.1")),
      ifDescrprop = (new Property_ifDescrprop(_thisElement,(new ElmtConstrArg()).label("ifDescrprop")))._$acceptCArgs(category.dialog.parentSlot,category.dialog.portNo,category.dialog.slot,category.dialog.cardType,category.dialog.sEntPhyVendorType)

       }),
	
					
		
      });
    
   // The OK button is shown under the alias Config Details....
   h$setButtons( new ButtonDD[] {
    OK = new Dialog_portConfig$50(this,_thisElement,(new ElmtConstrArg()).label("OK").alias("Config Details...")),
    Cancel = new Dialog_portConfig$51(this,_thisElement,(new ElmtConstrArg()).label("Cancel").alias("Cancel"))});      
    }
}
