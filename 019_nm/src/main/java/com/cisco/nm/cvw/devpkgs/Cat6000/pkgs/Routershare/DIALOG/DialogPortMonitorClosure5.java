/*
 * Category of the port monitor dialog whose only content is an inline group. m$construct builds a
 * Dialog_portMonitor$6 with this category as its parent and the inherited _category as its holder.
 * That group later reads dialog.inst through the field stored here, so the field must be set
 * before the group builds its elements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class DialogPortMonitorClosure5 
extends com.cisco.nm.cvw.cddbase.dlg.CategoryDD
  {
  final Dialog_portMonitor dialog;

  DialogPortMonitorClosure5(
      Dialog_portMonitor _dialog_portMonitor,
      com.cisco.nm.cvw.cddbase.dlg.DialogDD _owner,
      String name,
      String label,
      String key
      )
    throws Exception 
    {//#(Dialog_portMonitor$/#(CategoryDD)/#constr)
    super(_owner, name, label, key);
    this.dialog = _dialog_portMonitor;
    } // constr 

  protected void m$construct(
      )
    throws java.lang.Exception 
    {//#(Dialog_portMonitor$/#(CategoryDD)/#method)
      h$setInlineGroup (
        new Dialog_portMonitor$6(
          this, 
          _category
          ));
    } // m$construct

  }
