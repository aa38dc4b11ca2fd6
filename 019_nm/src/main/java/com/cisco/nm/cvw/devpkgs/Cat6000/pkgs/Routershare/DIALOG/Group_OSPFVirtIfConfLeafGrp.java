/*
 * Builds a read-only dialog group that shows the fields of one OSPF virtual interface entry as
 * separate scalar properties, plus a Monitor button that opens the state monitor for that same
 * entry. create builds the group, passes in the index string and registers it on the category.
 * _$acceptCArgs stores sIndex before m$construct runs, since each property and the Monitor action
 * read it. No row selection is involved: the stored index goes to the monitor dialog unchanged.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_IfStateReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TimeIntReadonlyScalarProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_ValidationReadonlyScalarProp;

public class Group_OSPFVirtIfConfLeafGrp  extends com.cisco.nm.cvw.cddbase.dlg.GroupDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {
private static final boolean isADP = false;

   /**
    * The group is fully built, elements and buttons included, before h$setNamedGroup receives it,
    * because _$acceptCArgs runs m$construct and returns this.
    */
   public static void create(final com.cisco.nm.cvw.cddbase.dlg.CategoryDD p_c, final String p_sIndex)
   throws Exception
   {
      p_c.h$setNamedGroup(((new Group_OSPFVirtIfConfLeafGrp(p_c, null)._$acceptCArgs(

           p_sIndex
      ))));
   }



   /**
    * Shared by all nine properties and the Monitor action; it must be set before m$construct, or
    * each property would be built with a null index.
    */
   public String sIndex = null;
   public Group_OSPFVirtIfConfLeafGrp _$acceptCArgs(
      final String p_sIndex

   )
      throws Exception
   {
      sIndex = p_sIndex;

      m$construct();
      return this;
    }

   /**
    * Sets only the descriptor, label and _hasOnDisplay flag; the elements are created later by
    * m$construct.
    */
   public Group_OSPFVirtIfConfLeafGrp(final com.cisco.nm.cvw.cddbase.dlg.ElementDD p_parent, final ElmtConstrArg p_elmtConstrArg)
      { super(p_parent, p_elmtConstrArg);
        _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object; _hasOnDisplay = true; _label = "OSPFVirtIfConfLeafGrp";  }

   protected void m$construct()
      throws Exception
   {
      // The properties sit directly in the group rather than in a table, so each one shows a
      // single value for the entry named by sIndex. They cover the same nine fields as the table
      // group but use the scalar property classes.
      h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] {
            GenericStringValReadonlyScalarProp = (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyScalarProp(_thisElement, new ElmtConstrArg().label("GenericStringValReadonlyScalarProp"))._$acceptCArgs("ospfVirtIfAreaID", "Transit Area ID", sIndex)),
            (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyScalarProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("ospfVirtIfNeighbor", "Virtual Neighbour's Router ID", sIndex)),
            TimeIntReadonlyScalarProp = (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TimeIntReadonlyScalarProp(_thisElement, new ElmtConstrArg().label("TimeIntReadonlyScalarProp"))._$acceptCArgs("ospfVirtIfTransitDelay", "Transit Delay for link-state Update", sIndex)),
            (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TimeIntReadonlyScalarProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("ospfVirtIfRetransInterval", "Integer LSA Retransmission Interval", sIndex)),
            (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TimeIntReadonlyScalarProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("ospfVirtIfHelloInterval", "Hello Packet Transmission Interval", sIndex)),
            (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TimeIntReadonlyScalarProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("ospfVirtIfRtrDeadInterval", "Dead Interval for Hello packets", sIndex)),
            IfStateReadonlyScalarProp = (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_IfStateReadonlyScalarProp(_thisElement, new ElmtConstrArg().label("IfStateReadonlyScalarProp"))._$acceptCArgs("ospfVirtIfState", "Interface State", sIndex)),
            (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyScalarProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("ospfVirtIfAuthKey", "Authentication Key", sIndex)),
            ValidationReadonlyScalarProp = (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_ValidationReadonlyScalarProp(_thisElement, new ElmtConstrArg().label("ValidationReadonlyScalarProp"))._$acceptCArgs("ospfVirtIfStatus", "Virtual Interface Entry Valid", sIndex))
      });
      // Only the first property of each class gets a named field, and the buttons use the same
      // labels and numeric codes as the table group.
      h$setButtons(new com.cisco.nm.cvw.cddbase.dlg.ButtonDD[] {ok = (new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement, new ElmtConstrArg().label("ok"), 1)),
          MonitorLabel = new com.cisco.nm.cvw.cddbase.dlg.ButtonDD(_thisElement, new ElmtConstrArg().label("MonitorLabel").alias("Monitor"))
          {
             // Passes sIndex as the monitor index without checking or changing it, so a null
             // sIndex reaches the monitor dialog as null.
             protected void m$action() throws Exception { Device.openDialog(Dialog_OSPFVirtIfStateMonDlg.create(dc(), sIndex), false); }},
          cancel = (new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement, new ElmtConstrArg().label("cancel"), 7)),
          refresh = (new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement, new ElmtConstrArg().label("refresh"), 3)),
          print = (new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement, new ElmtConstrArg().label("print"), 6)),
          help = (new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement, new ElmtConstrArg().label("help"), 8))
      });
   }

   /**
    * These fields are assigned inside m$construct and stay null until it runs.
    */
   public Property_GenericStringValReadonlyScalarProp GenericStringValReadonlyScalarProp = null;
   public Property_TimeIntReadonlyScalarProp TimeIntReadonlyScalarProp = null;
   public Property_IfStateReadonlyScalarProp IfStateReadonlyScalarProp = null;
   public Property_ValidationReadonlyScalarProp ValidationReadonlyScalarProp = null;
   public com.cisco.nm.cvw.cddbase.dlg.ButtonDD ok = null;
   public com.cisco.nm.cvw.cddbase.dlg.ButtonDD MonitorLabel = null;
   public com.cisco.nm.cvw.cddbase.dlg.ButtonDD cancel = null;
   public com.cisco.nm.cvw.cddbase.dlg.ButtonDD refresh = null;
   public com.cisco.nm.cvw.cddbase.dlg.ButtonDD print = null;
   public com.cisco.nm.cvw.cddbase.dlg.ButtonDD help = null;
/**
 * Casts the Monitor button's component to JButton to give it the mnemonic M; this assumes
 * getJComponent returns a JButton for this element.
 */
protected void m$onDisplay()
throws Exception
{
(((javax.swing.JButton)(Device.getDialog().getElement(MonitorLabel).getJComponent()))).setMnemonic('M');
}

}
