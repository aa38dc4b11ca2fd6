/*
 * Builds a dialog group for one VLAN from caller strings. create stores the arguments and
 * registers the group on a category. _$acceptCArgs fills the fields before m$construct reads them.
 * m$construct nests one unlabelled GroupDD holding four properties: the VLAN ID and type as
 * Property_UpdateGrpRoProp, and the IP address and subnet mask as Property_UpdateGrpRwIpProp, each
 * given its display text and value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

/**
 * Group for updCsmVlan
 */
public class Group_updCsmVlan extends GroupDD implements GeneratedIf
{

	private static final boolean isADP = false;

	/*
	 * Argument(s) of parent to be stored
	 */
	public String vnum;
	public String vtype;
	public String vip;
	public String vmask;
	public String vgate;

   /*
    * Parent accessor methods
    */
   public static void create( CategoryDD c, String p$vnum,String p$vtype,String p$vip,String p$vmask,String p$vgate )throws Exception
   {
      // The group gets a null ElmtConstrArg and is handed to the category only after _$acceptCArgs
      // has stored the arguments and built the elements.
      c.h$setNamedGroup(
         new Group_updCsmVlan( c, null)
            ._$acceptCArgs(p$vnum,p$vtype,p$vip,p$vmask,p$vgate)
      );
   }

   /*
    * Group constructor
    */
   public Group_updCsmVlan(ElementDD parent, ElmtConstrArg elmtConstrArg )
   {
      super( parent, elmtConstrArg );
      _descriptor = Descriptor._Object ;
      _label = "updCsmVlan" ;
   }

   /*
    * Group parameter storer method & M$ construct - META DATA
    */
   public Group_updCsmVlan _$acceptCArgs( String p$vnum,String p$vtype,String p$vip,String p$vmask,String p$vgate )throws Exception
   {
      // The assignments must come before m$construct, because the properties take these values
      // when they are built; if they were built first, they would receive null.
      vnum=p$vnum;vtype=p$vtype;vip=p$vip;vmask=p$vmask;vgate=p$vgate; m$construct(); return this;
   }

   /**
    * Group sub-elements constructor
    */
   protected void m$construct()throws Exception
   {
      // Each property is also kept in a public field through the assignment inside the array, so
      // callers reach the same objects the group holds.
      h$setElements(
         new ElementDD[]
         {
            new GroupDD( _thisElement, 
               new ElmtConstrArg()
            ).h$setElements(
               new ElementDD[]
               {
                  cvnum = new Property_UpdateGrpRoProp( _thisElement, 
                     new ElmtConstrArg()
                        .label("cvnum")
                  )._$acceptCArgs("VLAN ID",vnum),
                  cvtype = new Property_UpdateGrpRoProp( _thisElement, 
                     new ElmtConstrArg()
                        .label("cvtype")
                  )._$acceptCArgs("VLAN Type",vtype),
                  cvip = new Property_UpdateGrpRwIpProp( _thisElement, 
                     new ElmtConstrArg()
                        .label("cvip")
                  )._$acceptCArgs("IP Address",vip),
                  cvmask = new Property_UpdateGrpRwIpProp( _thisElement, 
                     new ElmtConstrArg()
                        .label("cvmask")
                  )._$acceptCArgs("Subnet Mask",vmask)
               }
            )
         } 
      );
   }

   /**  M$METADATA OFF
    * Group Elements
    */
   public Property_UpdateGrpRoProp cvnum;
   /**
    * Like cvnum above, these stay null until m$construct has run.
    */
   public Property_UpdateGrpRoProp cvtype;
   public Property_UpdateGrpRwIpProp cvip;
   public Property_UpdateGrpRwIpProp cvmask;


}
