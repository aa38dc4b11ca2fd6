/*
 * Builds a read-only dialog group that lists OSPF virtual interface entries in a table and lets
 * the user open a state monitor for a chosen row. The static create method builds the group, hands
 * it the index string and registers it on the given category. _$acceptCArgs stores that index
 * before it runs m$construct, because every column property receives sIndex when it is built. The
 * Monitor button builds the monitor dialog's index from the first two columns of the selected row,
 * and m$onDisplay gives that button its keyboard mnemonic.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_IfStateReadonlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TimeIntReadonlyTableProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_ValidationReadonlyTableProp;

public class Group_OSPFVirtIfConfGrp  extends com.cisco.nm.cvw.cddbase.dlg.GroupDD implements com.cisco.nm.cvw.cddbase.GeneratedIf {
private static final boolean isADP = false;

   /**
    * Because _$acceptCArgs runs m$construct and returns this, the group already holds all its
    * elements and buttons when h$setNamedGroup receives it.
    */
   public static void create(final com.cisco.nm.cvw.cddbase.dlg.CategoryDD p_c, final String p_sIndex)
   throws Exception
   {
      p_c.h$setNamedGroup(((new Group_OSPFVirtIfConfGrp(p_c, null)._$acceptCArgs(

           p_sIndex
      ))));
   }



   /**
    * Stays null until _$acceptCArgs sets it, so m$construct must not run before then, or every
    * column property would be built with a null index.
    */
   public String sIndex = null;
   public Group_OSPFVirtIfConfGrp _$acceptCArgs(
      final String p_sIndex

   )
      throws Exception
   {
      sIndex = p_sIndex;

      m$construct();
      return this;
    }

   /**
    * Sets only the descriptor, label and _hasOnDisplay flag; no table or buttons exist until
    * m$construct runs, and m$onDisplay sits alongside that flag being true.
    */
   public Group_OSPFVirtIfConfGrp(final com.cisco.nm.cvw.cddbase.dlg.ElementDD p_parent, final ElmtConstrArg p_elmtConstrArg)
      { super(p_parent, p_elmtConstrArg);
        _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object; _hasOnDisplay = true; _label = "OSPFVirtIfConfGrp";  }

   protected void m$construct()
      throws Exception
   {
      // The table's columns follow the order of the property array below. The Monitor action reads
      // index 0 as the transit area ID and index 1 as the neighbour router ID, so reordering those
      // two properties would break it.
      h$setElements(new com.cisco.nm.cvw.cddbase.dlg.ElementDD[] {
         VirtIfConTable_label = new com.cisco.nm.cvw.cddbase.dlg.TableDD(_thisElement, new ElmtConstrArg().label("VirtIfConTable_label"))
         {
            // The table's anonymous subclass only sets its descriptor to the same shared
            // descriptor object the group uses.
            protected void m$init()
               throws Exception
            { _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object; }
         }

         .h$set(new com.cisco.nm.cvw.cddbase.dlg.PropertyDD[] {
            GenericStringValReadonlyTableProp = (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyTableProp(_thisElement, new ElmtConstrArg().label("GenericStringValReadonlyTableProp"))._$acceptCArgs("ospfVirtIfAreaID", "Transit Area ID", sIndex)),
            (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyTableProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("ospfVirtIfNeighbor", "Virtual Neighbour's Router ID", sIndex)),
            TimeIntReadonlyTableProp = (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TimeIntReadonlyTableProp(_thisElement, new ElmtConstrArg().label("TimeIntReadonlyTableProp"))._$acceptCArgs("ospfVirtIfTransitDelay", "Transit Delay for link-state Update", sIndex)),
            (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TimeIntReadonlyTableProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("ospfVirtIfRetransInterval", "Integer LSA Retransmission Interval", sIndex)),
            (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TimeIntReadonlyTableProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("ospfVirtIfHelloInterval", "Hello Packet Transmission Interval", sIndex)),
            (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TimeIntReadonlyTableProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("ospfVirtIfRtrDeadInterval", "Dead Interval for Hello packets", sIndex)),
            IfStateReadonlyTableProp = (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_IfStateReadonlyTableProp(_thisElement, new ElmtConstrArg().label("IfStateReadonlyTableProp"))._$acceptCArgs("ospfVirtIfState", "Interface State", sIndex)),
            (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyTableProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("ospfVirtIfAuthKey", "Authentication Key", sIndex)),
            ValidationReadonlyTableProp = (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_ValidationReadonlyTableProp(_thisElement, new ElmtConstrArg().label("ValidationReadonlyTableProp"))._$acceptCArgs("ospfVirtIfStatus", "Virtual Interface Entry Valid", sIndex))
         })
      });
      // Only the first property of each property class is kept in a named field; the others are
      // reachable only through the array. Each standard button gets its label and a fixed numeric
      // code.
      h$setButtons(new com.cisco.nm.cvw.cddbase.dlg.ButtonDD[] {ok = (new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement, new ElmtConstrArg().label("ok"), 1)),
          MonitorLabel = new com.cisco.nm.cvw.cddbase.dlg.ButtonDD(_thisElement, new ElmtConstrArg().label("MonitorLabel").alias("Monitor"))
          {
             protected void m$action() throws Exception { 
// Looks the table up by its element object in whichever dialog Device.getDialog currently returns.
DialogIf dlg = Device.getDialog();
TableIf tbl = dlg.getTable(VirtIfConTable_label);
Object[] val = tbl.getSelectedRowValue();
// A null row value is taken to mean that no row is selected, which shows a message box instead of
// opening a monitor.
if (val != null) {
		// monitor index is "<transit area id>.<neighbour router id>" of the selected row
		String sIdxAreaId = (String)val[0];
		String sIdxRtrId = (String)val[1];
		Device.openDialog(Dialog_OSPFVirtIfStateMonDlg.create(dc(), sIdxAreaId + "." + sIdxRtrId), false);
} else {
		Prompt.showMessageBox("CiscoView", "Please select a row", 0);
}
	 }},
          cancel = (new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement, new ElmtConstrArg().label("cancel"), 7)),
          refresh = (new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement, new ElmtConstrArg().label("refresh"), 3)),
          print = (new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement, new ElmtConstrArg().label("print"), 6)),
          help = (new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD(_thisElement, new ElmtConstrArg().label("help"), 8))
      });
   }

   public com.cisco.nm.cvw.cddbase.dlg.TableDD VirtIfConTable_label = null;
   public Property_GenericStringValReadonlyTableProp GenericStringValReadonlyTableProp = null;
   public Property_TimeIntReadonlyTableProp TimeIntReadonlyTableProp = null;
   public Property_IfStateReadonlyTableProp IfStateReadonlyTableProp = null;
   public Property_ValidationReadonlyTableProp ValidationReadonlyTableProp = null;
   public com.cisco.nm.cvw.cddbase.dlg.ButtonDD ok = null;
   public com.cisco.nm.cvw.cddbase.dlg.ButtonDD MonitorLabel = null;
   public com.cisco.nm.cvw.cddbase.dlg.ButtonDD cancel = null;
   public com.cisco.nm.cvw.cddbase.dlg.ButtonDD refresh = null;
   public com.cisco.nm.cvw.cddbase.dlg.ButtonDD print = null;
   public com.cisco.nm.cvw.cddbase.dlg.ButtonDD help = null;
/**
 * Casts the Monitor button's Swing component to JButton and sets M as its mnemonic; any other
 * component type would throw ClassCastException here.
 */
protected void m$onDisplay()
throws Exception
{
(((javax.swing.JButton)(Device.getDialog().getElement(MonitorLabel).getJComponent()))).setMnemonic('M');
}

}
