/*
 * Builds an OSPF area table with a row of buttons for a device dialog, and lets the user open a
 * per-area monitor dialog for the selected row. create builds the group under the category, passes
 * the index through _$acceptCArgs and registers it as a named group. _$acceptCArgs stores the
 * index and runs m$construct, which builds the table first and then the buttons. The Monitor
 * button's action reads the selected row back from the table held in AreaConTable_label.
 * m$onDisplay gives that same button a keyboard mnemonic.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;

import javax.swing.JButton;

public class Group_OSPFAreaConGrp extends com.cisco.nm.cvw.cddbase.dlg.GroupDD implements  com.cisco.nm.cvw.cddbase.GeneratedIf
{
   private final static boolean isADP = false;
   public String sIndex;
   public com.cisco.nm.cvw.cddbase.dlg.ButtonDD ok;
   public com.cisco.nm.cvw.cddbase.dlg.ButtonDD MonitorLabel;
   public com.cisco.nm.cvw.cddbase.dlg.ButtonDD cancel;
   public com.cisco.nm.cvw.cddbase.dlg.ButtonDD refresh;
   public com.cisco.nm.cvw.cddbase.dlg.ButtonDD print;
   public com.cisco.nm.cvw.cddbase.dlg.ButtonDD help;
   public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyTableProp                 GenericStringValReadonlyTableProp;
   public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_OSPFAuthenticationTypeProp                 OSPFAuthenticationTypeProp;
   public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TruthValueReadonlyTableProp             TruthValueReadonlyTableProp;
   public com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD ospfAreaLSACksumSum;
   /**
    * Kept in a field because the Monitor action needs it to fetch the live table from the dialog.
    * It is assigned only inside m$construct.
    */
   public com.cisco.nm.cvw.cddbase.dlg.TableDD AreaConTable_label;

   public static void create( com.cisco.nm.cvw.cddbase.dlg.CategoryDD dc,
                              String sIndex )
      throws Exception
   {
      com.cisco.nm.cvw.cddbase.dlg.GroupDD ngp =
         new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Group_OSPFAreaConGrp( dc, null )._$acceptCArgs( sIndex );
      dc.h$setNamedGroup( ngp );
   }

   public Group_OSPFAreaConGrp( com.cisco.nm.cvw.cddbase.dlg.ElementDD parent,
                                com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg carg )
   {
      super( parent, carg );
      _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
      // Set together with the m$onDisplay override below, which works on the Monitor button's
      // Swing component.
      _hasOnDisplay = true;
      _label        = "OSPFAreaConGrp";
   }

   public Group_OSPFAreaConGrp _$acceptCArgs(  String sIndex )
      throws Exception
   {
      this.sIndex = sIndex;
      m$construct();
      return this;
   }

   protected void m$construct()
      throws Exception
   {
      // Elements are built before buttons, so AreaConTable_label is assigned by the time the
      // Monitor action can read it. The first column is the area ID. ospfAreaLSACksumSum is a
      // plain IntegerImplPropertyDD bound through Dsg.walk on a numeric identifier, not through a
      // value name and sIndex like the other columns.
      h$setElements( new com.cisco.nm.cvw.cddbase.dlg.ElementDD[]
      {

         AreaConTable_label = new com.cisco.nm.cvw.cddbase.dlg.TableDD( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "AreaConTable_label")  ){protected void m$init()
                throws Exception
            {_descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;}}
         .h$set( new com.cisco.nm.cvw.cddbase.dlg.PropertyDD[]
            {
               GenericStringValReadonlyTableProp = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyTableProp( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "GenericStringValReadonlyTableProp")  )._$acceptCArgs( "ospfAreaId", "Area ID", sIndex ),
               OSPFAuthenticationTypeProp = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_OSPFAuthenticationTypeProp(  _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "OSPFAuthenticationTypeProp")   )._$acceptCArgs( "ospfAuthType", "Authentication Type", sIndex ),
               TruthValueReadonlyTableProp = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TruthValueReadonlyTableProp( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "TruthValueReadonlyTableProp")  )._$acceptCArgs( "ospfImportASExtern", "Import AS-external-LSA Support", sIndex ),
               ospfAreaLSACksumSum = new com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "ospfAreaLSACksumSum"), com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk( ".1.3.6.1.2.1.14.2.1.8" ) ) ,
            }
         )
      }
   );
      // Each standard button takes an integer code. Only MonitorLabel is a plain ButtonDD with its
      // own action, and it is shown under the alias Monitor.
      h$setButtons( 
            new com.cisco.nm.cvw.cddbase.dlg.ButtonDD[]{
               ok = new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "ok")  , 1)  ,
               MonitorLabel = new com.cisco.nm.cvw.cddbase.dlg.ButtonDD( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "MonitorLabel").alias("Monitor")  ){
               protected void m$action() throws Exception {
            // open the monitor dialog for the area of the selected row
            DialogIf dlg = Device.getDialog();
            // The table is looked up in the running dialog by its TableDD element, so the
            // selection comes from the shown table.
            TableIf tbl = dlg.getTable( AreaConTable_label);
            // A null result means no row is selected, and that case falls through to the message
            // box below.
            Object[] val = tbl.getSelectedRowValue();
            if ( val != null ) {
               // The first value of the row is taken as the area index and cast to String. The
               // cast throws ClassCastException if that value is not a String.
               String index = ( String)val[ 0];
               Device.openDialog( com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_OSPFArSpecInfoMonDlg.create( dc(), index), false);
               // Returning here keeps the prompt from showing once the monitor dialog has been
               // opened.
               return;
            }
            // Reached only when no row is selected. Nothing else changes, and the user must pick a
            // row and press Monitor again.
            Prompt.showMessageBox( "CiscoView", "Please select a row", 0);
         }
               },
               cancel = new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "cancel")  , 7)  ,
               refresh = new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "refresh")  , 3)  ,
               print = new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "print")  , 6)  ,
               help = new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "help")  , 8)  }
   );
   }

   protected void m$onDisplay()
      throws Exception
   {
      // Fetches the Swing component behind the MonitorLabel element in the current dialog. The
      // cast fails if that component is not a JButton.
      JButton b = ( JButton)Device.getDialog().getElement( MonitorLabel).getJComponent();
      // M matches the first letter of the Monitor alias, so the button can be pressed from the
      // keyboard.
      b.setMnemonic ( 'M');
   }
}
