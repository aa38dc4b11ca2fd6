/*
 * Shows the same four OSPF area range values as read-only scalar fields rather than table columns.
 * create builds the group under the category with a null constructor argument, passes the index
 * through _$acceptCArgs and registers the group with h$setNamedGroup. _$acceptCArgs stores the
 * index and then calls m$construct, which places the properties straight into the group's element
 * array.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

public class Group_OSPFAdrRngConfLeafGrp extends com.cisco.nm.cvw.cddbase.dlg.GroupDD implements  com.cisco.nm.cvw.cddbase.GeneratedIf
{
   private final static boolean isADP = false;
   public String sIndex;
   /**
    * Assigned only inside m$construct. It stays null if the group was made with the constructor
    * alone and _$acceptCArgs was never called.
    */
   public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyScalarProp                 GenericStringValReadonlyScalarProp;
   public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_ValidationReadonlyScalarProp
                ValidationReadonlyScalarProp;

   public static void create( com.cisco.nm.cvw.cddbase.dlg.CategoryDD dc,
                              String sIndex )
      throws Exception
   {
      com.cisco.nm.cvw.cddbase.dlg.GroupDD ngp =
         new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Group_OSPFAdrRngConfLeafGrp( dc, null )._$acceptCArgs( sIndex );
      dc.h$setNamedGroup( ngp );
   }

   public Group_OSPFAdrRngConfLeafGrp( com.cisco.nm.cvw.cddbase.dlg.ElementDD parent,
                                       com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg carg )
   {
      super( parent, carg );
      _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
      _label      = "OSPFAdrRngConfLeafGrp";
   }

   public Group_OSPFAdrRngConfLeafGrp _$acceptCArgs(  String sIndex )
      throws Exception
   {
      // Set before m$construct so that each scalar property built there gets this index rather
      // than null.
      this.sIndex = sIndex;
      m$construct();
      return this;
   }

   protected void m$construct()
      throws Exception
   {
      // No TableDD wraps these elements, so each is a scalar property bound with the same sIndex.
      // Only the first and last are kept in fields.
      h$setElements( new com.cisco.nm.cvw.cddbase.dlg.ElementDD[]
      {
               GenericStringValReadonlyScalarProp = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyScalarProp( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "GenericStringValReadonlyScalarProp")  )._$acceptCArgs( "ospfAreaRangeAreaID", "Range Area ID", sIndex ),
               new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyScalarProp( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg()  )._$acceptCArgs( "ospfAreaRangeNet", "Network Address", sIndex ),
               new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyScalarProp( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg()  )._$acceptCArgs( "ospfAreaRangeMask", "Subnet Mask", sIndex ),
               ValidationReadonlyScalarProp = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_ValidationReadonlyScalarProp( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "ValidationReadonlyScalarProp")  )._$acceptCArgs( "ospfAreaRangeStatus", "Range Entry Validity", sIndex ),
      }
   );
   }
}
