/*
 * Builds a dialog group for one firewall interface entry from five caller strings. create stores
 * the arguments and registers the group on a category. _$acceptCArgs fills the fields before
 * m$construct reads them. m$construct nests one unlabelled GroupDD with five properties: two
 * Property_UpdateGrpRoProp, one Property_UpdateGrpRwProp for the security level, and two
 * Property_UpdateGrpRwIpProp for the address and mask. Each property is passed its display text
 * and the matching stored value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

/**
 * Group for updFwGrp
 */
public class Group_updFwGrp extends GroupDD implements GeneratedIf
{

	private static final boolean isADP = false;

	/*
	 * Argument(s) of parent to be stored
	 */
	public String vnum;
	public String vname;
	public String vsecl;
	public String vipadd;
	public String vmask;

   /*
    * Parent accessor methods
    */
   public static void create( CategoryDD c, String p$vnum,String p$vname,String p$vsecl,String p$vipadd,String p$vmask )throws Exception
   {
      // A null ElmtConstrArg is passed, and the group is registered on the category only once its
      // arguments are stored and its elements are built.
      c.h$setNamedGroup(
         new Group_updFwGrp( c, null)
            ._$acceptCArgs(p$vnum,p$vname,p$vsecl,p$vipadd,p$vmask)
      );
   }

   /*
    * Group constructor
    */
   public Group_updFwGrp(ElementDD parent, ElmtConstrArg elmtConstrArg )
   {
      super( parent, elmtConstrArg );
      _descriptor = Descriptor._Object ;
      _label = "updFwGrp" ;
   }

   /*
    * Group parameter storer method & M$ construct - META DATA
    */
   public Group_updFwGrp _$acceptCArgs( String p$vnum,String p$vname,String p$vsecl,String p$vipadd,String p$vmask )throws Exception
   {
      // The assignments must come first, because m$construct passes these fields to the
      // properties; if the order were swapped, every property would get null.
      vnum=p$vnum;vname=p$vname;vsecl=p$vsecl;vipadd=p$vipadd;vmask=p$vmask; m$construct(); return this;
   }

   /**
    * Group sub-elements constructor
    */
   protected void m$construct()throws Exception
   {
      // The assignments inside the array keep each property in a public field as well, so callers
      // reach the same objects shown in the group.
      h$setElements(
         new ElementDD[]
         {
            new GroupDD( _thisElement, 
               new ElmtConstrArg()
            ).h$setElements(
               new ElementDD[]
               {
                  vlanno = new Property_UpdateGrpRoProp( _thisElement, 
                     new ElmtConstrArg()
                        .label("vlanno")
                  )._$acceptCArgs("VLAN Name",vnum),
                  ifname = new Property_UpdateGrpRoProp( _thisElement, 
                     new ElmtConstrArg()
                        .label("ifname")
                  )._$acceptCArgs("Interface Name",vname),
                  seclvl = new Property_UpdateGrpRwProp( _thisElement, 
                     new ElmtConstrArg()
                        .label("seclvl")
                  )._$acceptCArgs("Security Level",vsecl),
                  ipadd = new Property_UpdateGrpRwIpProp( _thisElement, 
                     new ElmtConstrArg()
                        .label("ipadd")
                  )._$acceptCArgs("IP Address",vipadd),
                  subnet = new Property_UpdateGrpRwIpProp( _thisElement, 
                     new ElmtConstrArg()
                        .label("subnet")
                  )._$acceptCArgs("Subnet Mask",vmask)
               }
            )
         } 
      );
   }

   /**  M$METADATA OFF
    * Group Elements
    */
   public Property_UpdateGrpRoProp vlanno;
   /**
    * These element fields are null until m$construct has run.
    */
   public Property_UpdateGrpRoProp ifname;
   public Property_UpdateGrpRwProp seclvl;
   public Property_UpdateGrpRwIpProp ipadd;
   public Property_UpdateGrpRwIpProp subnet;


}
