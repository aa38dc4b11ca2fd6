/*
 * Shows one OSPF area's settings as read-only scalar fields, with the same button row as the table
 * form. Here the Monitor button needs no selection. create builds the group under the category,
 * passes the index through _$acceptCArgs and registers it as a named group. _$acceptCArgs stores
 * the index and then runs m$construct, which builds the four fields and then the buttons.
 * m$onDisplay gives the Monitor button a keyboard mnemonic.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.devapi.Device;

import javax.swing.JButton;

public class Group_OSPFAreaConLeafGrp extends com.cisco.nm.cvw.cddbase.dlg.GroupDD implements  com.cisco.nm.cvw.cddbase.GeneratedIf
{
   private final static boolean isADP = false;
   /**
    * The index of the area shown. Every property reads it, and the Monitor action passes it on
    * unchanged.
    */
   public String sIndex;
   public com.cisco.nm.cvw.cddbase.dlg.ButtonDD ok;
   public com.cisco.nm.cvw.cddbase.dlg.ButtonDD MonitorLabel;
   public com.cisco.nm.cvw.cddbase.dlg.ButtonDD cancel;
   public com.cisco.nm.cvw.cddbase.dlg.ButtonDD refresh;
   public com.cisco.nm.cvw.cddbase.dlg.ButtonDD print;
   public com.cisco.nm.cvw.cddbase.dlg.ButtonDD help;
   public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyScalarProp                 GenericStringValReadonlyScalarProp;
   public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_OSPFAuthenticationTypeScalarProp                 OSPFAuthenticationTypeScalarProp;
   public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TruthValueReadonlyScalarProp             TruthValueReadonlyScalarProp;
   public com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD ospfAreaLSACksumSum;

   public static void create( com.cisco.nm.cvw.cddbase.dlg.CategoryDD dc,
                              String sIndex )
      throws Exception
   {
      com.cisco.nm.cvw.cddbase.dlg.GroupDD ngp =
         new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Group_OSPFAreaConLeafGrp( dc, null )._$acceptCArgs( sIndex );
      dc.h$setNamedGroup( ngp );
   }

   public Group_OSPFAreaConLeafGrp( com.cisco.nm.cvw.cddbase.dlg.ElementDD parent,
                                    com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg carg )
   {
      super( parent, carg );
      _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
      // Set together with the m$onDisplay override at the end of this class.
      _hasOnDisplay = true;
      _label        = "OSPFAreaConLeafGrp";
   }

   public Group_OSPFAreaConLeafGrp _$acceptCArgs(  String sIndex )
      throws Exception
   {
      // Stored before m$construct because the properties built there and the Monitor action both
      // read this field.
      this.sIndex = sIndex;
      m$construct();
      return this;
   }

   protected void m$construct()
      throws Exception
   {
      // All four elements sit directly in the group. ospfAreaLSACksumSum is bound through Dsg.get
      // on a numeric identifier narrowed with inst(sIndex), whereas the table form walks the same
      // identifier with no index.
      h$setElements( new com.cisco.nm.cvw.cddbase.dlg.ElementDD[]
      {
               GenericStringValReadonlyScalarProp = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyScalarProp( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "GenericStringValReadonlyScalarProp")  )._$acceptCArgs( "ospfAreaId", "Area ID", sIndex ),
               OSPFAuthenticationTypeScalarProp = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_OSPFAuthenticationTypeScalarProp(  _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "OSPFAuthenticationTypeScalarProp") )._$acceptCArgs( "ospfAuthType", "Authentication Type", sIndex ),
               TruthValueReadonlyScalarProp = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_TruthValueReadonlyScalarProp( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "TruthValueReadonlyScalarProp")  )._$acceptCArgs( "ospfImportASExtern", "Import AS-external-LSA Support", sIndex ),
               ospfAreaLSACksumSum = new com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "ospfAreaLSACksumSum"), com.cisco.nm.xms.xdi.transport.shadob.Dsg.get( ".1.3.6.1.2.1.14.2.1.8").inst( sIndex) ) ,
      }
   );
      // Buttons come after the elements, as in the table form, and take the same standard integer
      // codes.
      h$setButtons( 
            new com.cisco.nm.cvw.cddbase.dlg.ButtonDD[]{
               ok = new com.cisco.nm.cvw.cddbase.dlg.StdButtonDD( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "ok")  , 1)  ,
               MonitorLabel = new com.cisco.nm.cvw.cddbase.dlg.ButtonDD( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "MonitorLabel").alias("Monitor")  ){
               protected void m$action() throws Exception {
            // Opens the monitor dialog for sIndex itself, so there is no selected-row lookup and
            // no prompt. A null sIndex is passed on as it is.
            Device.openDialog( com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_OSPFArSpecInfoMonDlg.create( dc(), sIndex), false);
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
      // Fetches the Swing component of MonitorLabel from the current dialog and casts it to
      // JButton, which fails if the component is of another type.
      JButton b = ( JButton)Device.getDialog().getElement( MonitorLabel).getJComponent();
      // M matches the first letter of the Monitor alias, so the button can be pressed from the
      // keyboard.
      b.setMnemonic ( 'M');
   }
}
