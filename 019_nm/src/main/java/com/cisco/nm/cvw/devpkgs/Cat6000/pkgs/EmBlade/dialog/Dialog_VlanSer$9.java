/*
 * Inline group for the no-error, no-data case. It shows a fixed message in place of the table,
 * with one OK button, Dialog_VlanSer$10, that closes the dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;



class Dialog_VlanSer$9 extends com.cisco.nm.cvw.cddbase.dlg.GroupDD
{


    final private Dialog_VlanSer$8    parent;
    
    Dialog_VlanSer$9( Dialog_VlanSer$8 _c1, com.cisco.nm.cvw.cddbase.dlg.ElementDD _e )       { super( _e ); this.parent = _c1; }

    protected void       m$construct() throws Exception
    {
        
          h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] { new com.cisco.nm.cvw.cddbase.dlg.LabelDD
                            ( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().alias("No Data to populate the Table" ) )});
          h$setButtons(new com.cisco.nm.cvw.cddbase.dlg.ButtonDD[]  { 
                new Dialog_VlanSer$10( this, _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().alias("OK") )});
    }
}
