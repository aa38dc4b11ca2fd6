/*
 * Builds a read-only table of OSPF area range entries for a device dialog category. The static
 * create method builds the group under the category with a null constructor argument. It passes
 * the index string through _$acceptCArgs and then registers the group with h$setNamedGroup.
 * _$acceptCArgs stores that index and then runs m$construct. m$construct builds one table with
 * four read-only columns, each given the same index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

public class Group_OSPFAdrRngConfGrp extends com.cisco.nm.cvw.cddbase.dlg.GroupDD implements  com.cisco.nm.cvw.cddbase.GeneratedIf
{
   private final static boolean isADP = false;
   public String sIndex;
   /**
    * Both this field and ValidationReadonlyTableProp stay null until m$construct assigns them
    * inside the element array. The two middle columns are not kept in fields.
    */
   public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyTableProp                 GenericStringValReadonlyTableProp;
   public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_ValidationReadonlyTableProp ValidationReadonlyTableProp;

   /**
    * The category dc is both the parent element of the new group and the place the finished group
    * is registered.
    */
   public static void create( com.cisco.nm.cvw.cddbase.dlg.CategoryDD dc,
                              String sIndex )
      throws Exception
   {
      com.cisco.nm.cvw.cddbase.dlg.GroupDD ngp =
         new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Group_OSPFAdrRngConfGrp( dc, null )._$acceptCArgs( sIndex );
      dc.h$setNamedGroup( ngp );
   }

   public Group_OSPFAdrRngConfGrp( com.cisco.nm.cvw.cddbase.dlg.ElementDD parent,
                                   com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg carg )
   {
      super( parent, carg );
      // The descriptor is set once super returns, so it is in place before _$acceptCArgs triggers
      // m$construct.
      _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
      _label      = "OSPFAdrRngConfGrp";
   }

   public Group_OSPFAdrRngConfGrp _$acceptCArgs(  String sIndex )
      throws Exception
   {
      // The index must be stored before m$construct runs, because m$construct has no parameter and
      // passes this field to every column it builds.
      this.sIndex = sIndex;
      m$construct();
      return this;
   }

   protected void m$construct()
      throws Exception
   {
      // The anonymous TableDD sets its own descriptor in its m$init override. Its four columns are
      // area ID, network address, subnet mask and entry validity, in that order, and each pairs a
      // value name and a display label with sIndex.
      h$setElements( new com.cisco.nm.cvw.cddbase.dlg.ElementDD[]
      {
         new com.cisco.nm.cvw.cddbase.dlg.TableDD( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg()){protected void m$init()
                throws Exception
            {_descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;}}
         .h$set( new com.cisco.nm.cvw.cddbase.dlg.PropertyDD[]
            {
               GenericStringValReadonlyTableProp = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyTableProp( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "GenericStringValReadonlyTableProp")  )._$acceptCArgs( "ospfAreaRangeAreaID", "Range Area ID", sIndex ),
               new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyTableProp( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg()  )._$acceptCArgs( "ospfAreaRangeNet", "Network Address", sIndex ),
               new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_GenericStringValReadonlyTableProp( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg()  )._$acceptCArgs( "ospfAreaRangeMask", "Subnet Mask", sIndex ),
               ValidationReadonlyTableProp = new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_ValidationReadonlyTableProp( _thisElement, new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg().label( "ValidationReadonlyTableProp")  )._$acceptCArgs( "ospfAreaRangeStatus", "Range Entry Validity", sIndex ),
            }
         )
      }
   );
   }
}
