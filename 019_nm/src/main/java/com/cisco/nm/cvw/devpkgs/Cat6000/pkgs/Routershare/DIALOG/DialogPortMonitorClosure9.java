/*
 * Category of the port monitor dialog holding one inline group. m$construct makes a
 * DialogPortMonitorClosure10 from this category and the inherited _category and installs it with
 * h$setInlineGroup. Unlike the sibling categories, the owning dialog is kept in a field called
 * portMonitor rather than dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class DialogPortMonitorClosure9 
extends com.cisco.nm.cvw.cddbase.dlg.CategoryDD
  {
  final Dialog_portMonitor portMonitor;

  DialogPortMonitorClosure9(
      Dialog_portMonitor _dialog_portMonitor,
      com.cisco.nm.cvw.cddbase.dlg.DialogDD _owner,
      String name,
      String label,
      String key
      )
    throws Exception 
    {//#(Dialog_portMonitor$/#(CategoryDD)/#constr)
    super(_owner, name, label, key);
    this.portMonitor = _dialog_portMonitor;
    } // constr 

  protected void m$construct(
      )
    throws java.lang.Exception 
    {//#(Dialog_portMonitor$/#(CategoryDD)/#method)
      h$setInlineGroup (
        new DialogPortMonitorClosure10(
          this, 
          _category
          ));
    } // m$construct

  }
