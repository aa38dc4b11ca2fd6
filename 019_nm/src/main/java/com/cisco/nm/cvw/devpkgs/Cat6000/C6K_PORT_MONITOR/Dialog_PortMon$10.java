/*
 * Category that holds the LACP statistics counters. It keeps the owning port dialog in portMon so
 * that its inline group, built in m$construct, can read that dialog's ifIdx.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_PortMon$10
        extends CategoryDD {
   final Dialog_PortMon portMon; 
  


    Dialog_PortMon$10(
            Dialog_PortMon portMon, DialogDD arg__dialog, String arg__name, String arg__title, String arg_helpId)
            throws Exception {
        super( arg__dialog, arg__name, arg__title, arg_helpId );
        this.portMon = portMon;
    }

    
    protected void m$construct() throws Exception {
        h$setInlineGroup( new Dialog_PortMon$11(this, _category) );
    }

    

}
