/*
 * Row filter for the interface selection table that reads the owning group's ifDescrprop.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

/*
Creates table for selecting an interface
*/
class Dialog_portConfig$49 extends TableDD {
     private final Dialog_portConfig$48 group;

     Dialog_portConfig$49(Dialog_portConfig$48 group,ElementDD parent,ElmtConstrArg constrArg)
     {
       super(parent,constrArg);
       this.group = group;
     }
     protected void m$init() throws Exception 
    {
       _descriptor = Descriptor._Object;
       _hasFilter  = true;
    }
     protected boolean m$filter(int row) throws Exception
    {	
	// The row number is not consulted; the result depends only on ifDescrprop.value when this
	// runs. For example, "1/0:2" passes and "1/0" does not.
	return (group.ifDescrprop.value.lastIndexOf(":") != -1);
      
     }
}
