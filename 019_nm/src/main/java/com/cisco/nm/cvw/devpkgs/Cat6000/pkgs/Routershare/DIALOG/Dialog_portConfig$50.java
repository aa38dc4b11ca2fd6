/*
 * Handler for Config Details...: reads the selected row of selTable and opens a finalDialog for
 * that interface index and channel, or prompts when no row is selected.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;

class Dialog_portConfig$50 extends ButtonDD {
  private final Dialog_portConfig$48 group;

  Dialog_portConfig$50(Dialog_portConfig$48 group,ElementDD parent,ElmtConstrArg constrArg) throws Exception {
     super(parent,constrArg);
     this.group = group;
  }

  protected void m$action() throws Exception
  {
    TableIf tbl = Device.getDialog().getTable(group.selTable);
    // With no table found nothing happens, not even a prompt.
    if(tbl != null)
    {
      Object[] val =tbl.getSelectedRowValue();
        if(val != null)
	{
	   // parseInt throws NumberFormatException unless val[0] holds a decimal string.
	   int indexf=Integer.parseInt((String)val[0]);
           String channel=((String)val[1]);
	   Device.openDialog(Dialog_finalDialog.create(dc(),indexf,channel),false);
	}
       else Prompt.showMessageBox("CiscoView","Please, select a row",0);
    }
   }
}
