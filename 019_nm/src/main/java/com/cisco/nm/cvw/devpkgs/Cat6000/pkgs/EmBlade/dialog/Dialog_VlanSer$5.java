/*
 * Inline group for the failed-with-data case. It shows the error text with a prompt, and lets the
 * user either go on to the flows dialog or stop.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;



class Dialog_VlanSer$5 extends com.cisco.nm.cvw.cddbase.dlg.GroupDD
{


  /**
   * Package-visible because Dialog_VlanSer$6 walks parent.parent.owner to reach the data sets.
   */
  final Dialog_VlanSer$4 parent;  
  
    Dialog_VlanSer$5( Dialog_VlanSer$4 _c4, com.cisco.nm.cvw.cddbase.dlg.ElementDD _e ) throws Exception
    { super( _e ); this.parent = _c4;
    }

    protected void       m$construct() throws Exception
    {
          // The prompt is appended after two newlines to exe. The OK button, Dialog_VlanSer$6,
          // carries the data on; Cancel, Dialog_VlanSer$7, only closes.
          h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] { new com.cisco.nm.cvw.cddbase.dlg.LabelDD
                            ( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().alias( parent.owner.exe+"\n\n **-> PLEASE CLICK ON OK BUTTON TO LAUNCH VLAN FLOWS DIALOG <--**") )});
          h$setButtons(new com.cisco.nm.cvw.cddbase.dlg.ButtonDD[]  { 
                new Dialog_VlanSer$6( this, _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().alias("OK")), new Dialog_VlanSer$7( this, _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().alias("Cancel") )});
          
          
          
    }
}
