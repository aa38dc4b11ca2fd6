/*
 * Group of three chart properties under the DialogPortMonitorClosure5 category. The constructor
 * passes the holder to GroupDD and keeps the parent. m$construct then creates locIfInRuntsprop,
 * locIfInGiantsprop and locIfInFrameprop in that order. Each one is labelled with its own field
 * name, uses chart index 0 and receives parent.dialog.inst through _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class Dialog_portMonitor$6 
extends com.cisco.nm.cvw.cddbase.dlg.GroupDD
  {
  /**
   * Source of the dialog instance. m$construct dereferences parent.dialog, so the parent's dialog
   * field must be set first.
   */
  final DialogPortMonitorClosure5 parent;
  public Property_locIfInRuntsprop locIfInRuntsprop;
  public Property_locIfInGiantsprop locIfInGiantsprop;
  public Property_locIfInFrameprop locIfInFrameprop;
  
  Dialog_portMonitor$6(
      DialogPortMonitorClosure5 parent,
      com.cisco.nm.cvw.cddbase.dlg.ElementDD holder
      )
    throws Exception 
    {//#(Dialog_portMonitor$/#(CategoryDD)/#(GroupDD)/#constr)
    super(holder);
    this.parent = parent;
    } // constr 

  protected void m$construct(
      )
    throws java.lang.Exception 
    {//#(Dialog_portMonitor$/#(CategoryDD)/#(GroupDD)/#method)
    // The values returned by _$acceptCArgs are written to the public fields and form the array in
    // the same left-to-right order.
    h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[]{
         locIfInRuntsprop = (
        new Property_locIfInRuntsprop(
        _thisElement, 
        new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg(
        ).label("locIfInRuntsprop").chart(0))
        )._$acceptCArgs(parent.dialog.inst),
          locIfInGiantsprop = (
        new Property_locIfInGiantsprop(
        _thisElement, 
        new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg(
        ).label("locIfInGiantsprop").chart(0))
        )._$acceptCArgs(parent.dialog.inst),
          locIfInFrameprop = (
        new Property_locIfInFrameprop(
        _thisElement, 
        new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg(
        ).label("locIfInFrameprop").chart(0))
        )._$acceptCArgs(parent.dialog.inst)   
      });
    } // m$construct

  }
