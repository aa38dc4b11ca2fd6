/*
 * Builds a dialog, titled with the device's IP address, that lists subchannels for one slot and
 * port in a filtered table and lets the user open a monitor for the selected row. The static
 * create methods wrap a new instance with Device.getEffDialogDD. m$construct then assembles one
 * category holding the table, whose Path and ChDevice properties both receive slot and portNo,
 * plus OK and Cancel buttons. OK reads the selected row, turns its first two columns into one
 * index, and opens Dialog_cipMonitor with the same device context, slot and port.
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

public class Dialog_cipConfDaughterDlg extends DialogDD implements GeneratedIf {

	private final static boolean isADP = false;

    
public static DialogDD create(DeviceContext dc, int pInst, int pSlot, int pPortNo)
throws Exception {
// make an instance of DialogDD
DialogDD dialogDD =  Device.getEffDialogDD(
  new Dialog_cipConfDaughterDlg  (dc, pInst, pSlot, pPortNo));

// return the instance
return dialogDD;
}

/**
 * Same as the overload above, but hands the constructor a null DeviceContext.
 */
public static DialogDD create(int pInst, int pSlot, int pPortNo) throws Exception {
    // make an instance of DialogDD
    DialogDD dialogDD =  Device.getEffDialogDD(
      new Dialog_cipConfDaughterDlg  (null, pInst, pSlot, pPortNo));

    // return the instance
    return dialogDD;
}

public int inst;
/**
 * slot and portNo are passed to both table properties and, unchanged, to the monitor dialog opened
 * by OK.
 */
public int slot;
public int portNo;

public Dialog_cipConfDaughterDlg(DeviceContext dc, int pInst, int pSlot, int pPortNo) throws Exception {
    super(dc);
    inst = pInst;
    slot = pSlot;
    portNo = pPortNo;
}

/**
 * Runs after construction: it sets the shared descriptor, builds the title from dc(), so a device
 * context must be available by then, wires up the single category and returns this dialog.
 */
protected DialogDD m$construct() throws Exception {

// instantiate the descriptor
_descriptor = Descriptor._Object;

// assign the _dialog member to self
_dialog = this;

// assign the dialog title
_title = dc().ipAddress() + ":Monitor SubChannels";

// assign the categories

h$setCategories(new CategoryDD[]{
  new CategoryDD(_dialog, "", "SubChannels", "cvsna:cvsna_cip_conf_daughter") {
      protected void m$construct() throws Exception {
          // The group's public fields are assigned while the element and button arrays are built,
          // so the filter and the button actions can reach the table and its properties later.
          h$setInlineGroup(new GroupDD(_category) {
              public ButtonDD OK;
              public ButtonDD Cancel;
              public Property_Path Path;
              public Property_ChDevice ChDevice;
              public TableDD cipMonIndex;
              

              protected void m$construct() throws Exception {
            	  h$setElements(new ElementDD[] {
            			  cipMonIndex = new TableDD(_thisElement, new ElmtConstrArg()
                          .label("cipMonIndex")) {

                      // Gives the table the shared descriptor and sets _hasFilter, the flag paired
                      // with the m$filter override below.
                      protected void m$init() throws Exception {

                       _descriptor = Descriptor._Object;
                      
                       _hasFilter = true;
                      }
                      
                      protected boolean m$filter(int row) throws Exception {
                    	  return Path.value != "xx";
                    	  }
            	              
                  }.h$set(new PropertyDD[] {
                          
                    Path = new Property_Path(_thisElement, new ElmtConstrArg().label("Path"))._$acceptCArgs(slot,portNo),
                    ChDevice = new Property_ChDevice(_thisElement, new ElmtConstrArg().label("ChDevice")) ._$acceptCArgs(slot,portNo),
                 }),
                          
			});
                           
			h$setButtons(new ButtonDD[] { 
			 OK = new ButtonDD(_thisElement, new ElmtConstrArg()
				  .label("OK").alias("Monitor...")) {
				   // Does nothing if the dialog has no table for cipMonIndex, and prompts for a
				   // selection if no row is selected.
				   protected void m$action() throws Exception {
				       TableIf tbl = com.cisco.nm.cvw.devapi.Device.getDialog().getTable(cipMonIndex);
				       if( tbl!= null ) {
				       Object[] val = tbl.getSelectedRowValue() ;
				       if( val != null ) {
				    	   // Both columns are read as hex strings; for example "01" and "2A" give
				    	   // index1 = 1 and index2 = 42, so index = 42 + 256*1 = 298. A non-hex
				    	   // cell throws NumberFormatException out of m$action.
				    	   int index1 = Integer.parseInt((String)val[0],16);
				    	   int index2 = Integer.parseInt((String)val[1],16);
				    	   // combine the two hex bytes into one index, first column is the high byte
				    	   int index = index2 + 256*index1;
				        com.cisco.nm.cvw.devapi.Device.openDialog(Dialog_cipMonitor.create(dc(), slot,portNo,index), false);
				     } else {Prompt.showMessageBox("CiscoView", "Please, select a row", 0) ; }
				    }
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
