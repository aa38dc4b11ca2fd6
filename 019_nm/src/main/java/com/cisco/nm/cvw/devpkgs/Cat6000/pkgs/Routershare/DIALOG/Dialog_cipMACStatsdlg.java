/*
 * Builds a dialog, titled with the device's IP address, that lists IP MAC statistics for one
 * instance in a filtered table and opens a configuration dialog for the selected row. The static
 * create methods wrap a new instance with Device.getEffDialogDD. m$construct then assembles one
 * category holding the table, whose direction and address properties both receive inst, plus OK
 * and Cancel buttons. OK parses the selected row's first column as a decimal int, keeps the second
 * as a string, and passes both with inst to Dialog_ipMacstatconfig.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_cipMACStatsdlg extends DialogDD implements GeneratedIf {

	private final static boolean isADP = false;

    
public static DialogDD create(DeviceContext dc, int pInst)
throws Exception {
// make an instance of DialogDD
DialogDD dialogDD =  Device.getEffDialogDD(
  new Dialog_cipMACStatsdlg  (dc, pInst));

// return the instance
return dialogDD;
}

/**
 * Same as the overload above, but hands the constructor a null DeviceContext.
 */
public static DialogDD create( int pInst) throws Exception {
    // make an instance of DialogDD
    DialogDD dialogDD =  Device.getEffDialogDD(
      new Dialog_cipMACStatsdlg  (null, pInst));

    // return the instance
    return dialogDD;
}

/**
 * inst is passed to both table properties and forwarded by OK to the configuration dialog.
 */
public int inst;

public Dialog_cipMACStatsdlg(DeviceContext dc, int pInst) throws Exception {
    super(dc);
    inst = pInst;
}

/**
 * Sets the shared descriptor, builds the title from dc(), so a device context is needed here, and
 * returns this dialog once its single category is wired up.
 */
protected DialogDD m$construct() throws Exception {

// instantiate the descriptor
_descriptor = Descriptor._Object;

// assign the _dialog member to self
_dialog = this;

// assign the dialog title
_title = dc().ipAddress() + ": Monitor IP MAC Statistics ";

// assign the categories

h$setCategories(new CategoryDD[]{
  new CategoryDD(_dialog, "", "IP MAC Statistics",  "if:Monitoring_IP_MAC_Statistics") {
      protected void m$construct() throws Exception {
          // The table and property fields are assigned during array construction, so the filter
          // and OK action can read them afterwards.
          h$setInlineGroup(new GroupDD(_category) {
              public ButtonDD OK;
              public ButtonDD Cancel;
              public Property_cipMacDirectionprop cipMacDirectionprop;
            public Property_cipMacAddresspropdisp cipMacAddresspropdisp;
            public TableDD ipMacStat;
              

              protected void m$construct() throws Exception {
            	  h$setElements(new ElementDD[] {
            		   ipMacStat = new TableDD(_thisElement, new ElmtConstrArg()
		                   .label("ipMacStat")) {
		
		           protected void m$init() throws Exception {
		
		            _descriptor = Descriptor._Object;
		
		            _hasFilter = true;
		           }
		           // The row argument is not read; a row is kept only when
		           // cipMacDirectionprop.value is not -1.
		           protected boolean m$filter(int row) throws Exception {
                	   return cipMacDirectionprop.value != -1;
                   }
            	              
                  }.h$set(new PropertyDD[] {
                          
                   cipMacDirectionprop = new Property_cipMacDirectionprop(_thisElement, new ElmtConstrArg().label("cipMacDirectionprop")) ._$acceptCArgs(inst),
                   cipMacAddresspropdisp = new Property_cipMacAddresspropdisp(_thisElement, new ElmtConstrArg().label("cipMacAddresspropdisp")) ._$acceptCArgs(inst),
                 }),
                          
			});
                           
			h$setButtons(new ButtonDD[] {
			 OK = new ButtonDD(_thisElement, new ElmtConstrArg()
				  .label("OK").alias("Monitor...")) {
				   // With no table nothing happens; with no selected row the user is prompted
				   // instead.
				   protected void m$action() throws Exception {
				       TableIf tbl = com.cisco.nm.cvw.devapi.Device.getDialog().getTable(ipMacStat);			
				       if ( tbl!= null ) {
				       Object[] val= tbl.getSelectedRowValue() ;
				       if( val != null ) {
				    	   // Unlike the subchannel dialog, column 0 is parsed as decimal, so "12"
				    	   // gives 12, and a non-numeric cell throws NumberFormatException; column
				    	   // 1 is passed on as a raw string.
				    	   int index1 = Integer.parseInt((String)val[0]);
				    	   String index2 = (String)val[1];
				    	  com.cisco.nm.cvw.devapi.Device.openDialog(Dialog_ipMacstatconfig.create(dc(), inst, index1,index2), false);
				     } else { Prompt.showMessageBox("CiscoView", "Please , select a row", 0) ;}}
				    }
				  },
				Cancel= new ButtonDD(_thisElement, new ElmtConstrArg()
				   .label("Cancel").alias("Cancel"))
				      {
				           // Closes whichever dialog Device.getDialog() currently returns.
				           protected void m$action() throws Exception {
				             DialogIf dlg = com.cisco.nm.cvw.devapi.Device.getDialog();
				             dlg.close();		         
					 
				        }
				      }
				 });
		 }});
		  }
		}});
	  
return this;
}
}
