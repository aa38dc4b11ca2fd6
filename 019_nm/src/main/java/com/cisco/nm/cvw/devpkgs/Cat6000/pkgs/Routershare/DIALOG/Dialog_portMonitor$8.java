/*
 * Group of seven dot3Stats chart properties under the DialogPortMonitorClosure7 category. The
 * constructor only passes the holder up and stores the parent. m$construct does the real work. It
 * creates each property with a label equal to its field name and chart index 0, and feeds it
 * parent.dialog.inst through _$acceptCArgs. It stores the result in the matching public field and
 * registers all seven, in declaration order, with h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class Dialog_portMonitor$8 
extends com.cisco.nm.cvw.cddbase.dlg.GroupDD
  {
  /**
   * Enclosing category whose dialog supplies inst to every element. If parent.dialog were still
   * null when m$construct runs, building the first element would throw a NullPointerException.
   */
  final DialogPortMonitorClosure7 parent;
  /**
   * This field and the six after it are null until m$construct runs. After that, each holds the
   * same value that sits at its position in the element array.
   */
  public Property_dot3StatsInternalMacTransmitErrorsprop dot3StatsInternalMacTransmitErrorsprop;
  public Property_dot3StatsInternalMacReceiveErrorsprop dot3StatsInternalMacReceiveErrorsprop;
  public Property_dot3StatsSQETestErrorsprop dot3StatsSQETestErrorsprop;
  public Property_dot3StatsCarrierSenseErrorsprop dot3StatsCarrierSenseErrorsprop;
  public Property_dot3StatsFrameTooLongsprop dot3StatsFrameTooLongsprop;
  public Property_dot3StatsLateCollisionsprop dot3StatsLateCollisionsprop;
  public Property_dot3StatsAlignmentErrorsprop dot3StatsAlignmentErrorsprop;
  
  Dialog_portMonitor$8(
      DialogPortMonitorClosure7 parent,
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
    // The initializer runs left to right, so dot3StatsInternalMacTransmitErrorsprop is created and
    // placed first and dot3StatsAlignmentErrorsprop last. If one constructor or _$acceptCArgs call
    // throws, the fields after it stay unassigned and h$setElements is not reached. None of these
    // entries sets an alias, unlike the first three properties in DialogPortMonitorClosure4.
    h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[]{
         dot3StatsInternalMacTransmitErrorsprop = (
        new Property_dot3StatsInternalMacTransmitErrorsprop(
        _thisElement, 
        new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg(
        ).label("dot3StatsInternalMacTransmitErrorsprop").chart(0))
        )._$acceptCArgs(parent.dialog.inst),
          dot3StatsInternalMacReceiveErrorsprop = (
        new Property_dot3StatsInternalMacReceiveErrorsprop(
        _thisElement, 
        new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg(
        ).label("dot3StatsInternalMacReceiveErrorsprop").chart(0))
        )._$acceptCArgs(parent.dialog.inst),
          dot3StatsSQETestErrorsprop = (
        new Property_dot3StatsSQETestErrorsprop(
        _thisElement, 
        new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg(
        ).label("dot3StatsSQETestErrorsprop").chart(0))
        )._$acceptCArgs(parent.dialog.inst),
          dot3StatsCarrierSenseErrorsprop = (
        new Property_dot3StatsCarrierSenseErrorsprop(
        _thisElement, 
        new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg(
        ).label("dot3StatsCarrierSenseErrorsprop").chart(0))
        )._$acceptCArgs(parent.dialog.inst),
          dot3StatsFrameTooLongsprop = (
        new Property_dot3StatsFrameTooLongsprop(
        _thisElement, 
        new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg(
        ).label("dot3StatsFrameTooLongsprop").chart(0))
        )._$acceptCArgs(parent.dialog.inst),
          dot3StatsLateCollisionsprop = (
        new Property_dot3StatsLateCollisionsprop(
        _thisElement, 
        new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg(
        ).label("dot3StatsLateCollisionsprop").chart(0))
        )._$acceptCArgs(parent.dialog.inst),
          dot3StatsAlignmentErrorsprop = (
        new Property_dot3StatsAlignmentErrorsprop(
        _thisElement, 
        new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg(
        ).label("dot3StatsAlignmentErrorsprop").chart(0))
        )._$acceptCArgs(parent.dialog.inst)   
      });
    } // m$construct

  }
