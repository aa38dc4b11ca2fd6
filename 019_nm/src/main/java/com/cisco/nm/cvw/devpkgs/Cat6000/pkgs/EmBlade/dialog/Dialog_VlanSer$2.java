/*
 * Inline group for the failed-and-empty case. It shows the module result text owner.exe as a
 * single label and offers one OK button, Dialog_VlanSer$3.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;



class Dialog_VlanSer$2 extends com.cisco.nm.cvw.cddbase.dlg.GroupDD
{

 
    final private Dialog_VlanSer$1    parent;
    
                  Dialog_VlanSer$2( Dialog_VlanSer$1 _c1, com.cisco.nm.cvw.cddbase.dlg.ElementDD _e )       { super( _e ); this.parent = _c1; }

    protected void       m$construct() throws Exception 
    {
        
          // parent.owner reaches exe through the package-visible owner field of Dialog_VlanSer$1,
          // so that field must stay readable here.
          h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] { new com.cisco.nm.cvw.cddbase.dlg.LabelDD
                            ( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().alias( parent.owner.exe ) )});
          h$setButtons(new com.cisco.nm.cvw.cddbase.dlg.ButtonDD[]  { 
                new Dialog_VlanSer$3( this, _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().alias("OK") )});
    }
}
