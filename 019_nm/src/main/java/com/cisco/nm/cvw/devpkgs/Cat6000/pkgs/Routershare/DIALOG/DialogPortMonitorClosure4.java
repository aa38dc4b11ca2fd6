/*
 * Group of ten chart properties for the port monitor dialog, reached through a
 * DialogPortMonitorClosure3 parent. The constructor only stores the parent and hands the holder to
 * GroupDD. The elements themselves are created later, in m$construct. There each property gets its
 * own label and chart index 0, takes the parent dialog's inst, and is both stored in its public
 * field and placed in the array given to h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class DialogPortMonitorClosure4 
extends com.cisco.nm.cvw.cddbase.dlg.GroupDD
  {
  /**
   * Link back to the enclosing category. m$construct reads parent.dialog.inst through it for every
   * element, so that chain must be filled in before m$construct runs, or the first element fails
   * with a NullPointerException.
   */
  final DialogPortMonitorClosure3 parent;
  /**
   * Each public property field is null until m$construct assigns it the value returned by
   * _$acceptCArgs, so code reading these fields must run after construction of the elements.
   */
  public Property_Utilizationprop Utilizationprop;
  public Property_InErrorprop InErrorprop;
  public Property_OutErrorprop OutErrorprop;
  public Property_locIfInBitsSecprop locIfInBitsSecprop;
  public Property_locIfOutBitsSecprop locIfOutBitsSecprop;
  public Property_locIfInputQueueDropsprop locIfInputQueueDropsprop;
  public Property_locIfOutputQueueDropsprop locIfOutputQueueDropsprop;
  public Property_locIfCollisionsprop locIfCollisionsprop;
  public Property_locIfInIgnoredprop locIfInIgnoredprop;
  public Property_locIfResetsprop locIfResetsprop;
  
  DialogPortMonitorClosure4(
      DialogPortMonitorClosure3 parent,
      com.cisco.nm.cvw.cddbase.dlg.ElementDD holder
      )
    throws Exception 
    {//#(Dialog_portMonitor$/#(GroupDD)/#(GroupDD)/#constr)
    // Only the holder goes to GroupDD; the parent is kept here because the superclass constructor
    // does not receive it.
    super(holder);
    this.parent = parent;
    } // constr 

  /**
   * Builds the elements in one array expression and registers them with h$setElements; nothing is
   * added to the group before this call.
   */
  protected void m$construct(
      )
    throws java.lang.Exception 
    {//#(Dialog_portMonitor$/#(GroupDD)/#(GroupDD)/#method)
    // Java evaluates array initializers left to right, so the fields are assigned and the elements
    // ordered exactly as written, Utilizationprop first and locIfResetsprop last. Each label
    // string repeats its field name. Only the first three entries also set an alias, each ending
    // in a percent sign. Every entry uses chart(0) and receives the same parent.dialog.inst.
    h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[]{
         Utilizationprop = (
        new Property_Utilizationprop(
        _thisElement, 
        new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg(
        ).label("Utilizationprop").alias("Utilization %").chart(0))
        )._$acceptCArgs(parent.dialog.inst),
          InErrorprop = (
        new Property_InErrorprop(
        _thisElement, 
        new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg(
        ).label("InErrorprop").alias("In Error %").chart(0))
        )._$acceptCArgs(parent.dialog.inst),
          OutErrorprop = (
        new Property_OutErrorprop(
        _thisElement, 
        new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg(
        ).label("OutErrorprop").alias("Out Error %").chart(0))
        )._$acceptCArgs(parent.dialog.inst),
          locIfInBitsSecprop = (
        new Property_locIfInBitsSecprop(
        _thisElement, 
        new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg(
        ).label("locIfInBitsSecprop").chart(0))
        )._$acceptCArgs(parent.dialog.inst),
          locIfOutBitsSecprop = (
        new Property_locIfOutBitsSecprop(
        _thisElement, 
        new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg(
        ).label("locIfOutBitsSecprop").chart(0))
        )._$acceptCArgs(parent.dialog.inst),
          locIfInputQueueDropsprop = (
        new Property_locIfInputQueueDropsprop(
        _thisElement, 
        new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg(
        ).label("locIfInputQueueDropsprop").chart(0))
        )._$acceptCArgs(parent.dialog.inst),
          locIfOutputQueueDropsprop = (
        new Property_locIfOutputQueueDropsprop(
        _thisElement, 
        new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg(
        ).label("locIfOutputQueueDropsprop").chart(0))
        )._$acceptCArgs(parent.dialog.inst),
          locIfCollisionsprop = (
        new Property_locIfCollisionsprop(
        _thisElement, 
        new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg(
        ).label("locIfCollisionsprop").chart(0))
        )._$acceptCArgs(parent.dialog.inst),
          locIfInIgnoredprop = (
        new Property_locIfInIgnoredprop(
        _thisElement, 
        new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg(
        ).label("locIfInIgnoredprop").chart(0))
        )._$acceptCArgs(parent.dialog.inst),
          locIfResetsprop = (
        new Property_locIfResetsprop(
        _thisElement, 
        new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg(
        ).label("locIfResetsprop").chart(0))
        )._$acceptCArgs(parent.dialog.inst)  
      });
    } // m$construct

  }
