/*
 * Category of the port monitor dialog whose content is a single inline group. m$construct creates
 * a Dialog_portMonitor$8 with this category as its parent and the inherited _category as its
 * holder. The group reads dialog.inst from this object for each of its elements, so dialog must
 * already be assigned by then.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class DialogPortMonitorClosure7
extends com.cisco.nm.cvw.cddbase.dlg.CategoryDD
  {
  final Dialog_portMonitor dialog;

  DialogPortMonitorClosure7(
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
        new Dialog_portMonitor$8(
          this, 
          _category
          ));
    } // m$construct

  }
