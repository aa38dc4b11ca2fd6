/*
 * Builds a dialog group for one VLAN interface from four caller strings. create stores the
 * arguments and registers the group on a category. _$acceptCArgs fills the fields and then calls
 * m$construct. m$construct nests one unlabelled GroupDD with four properties: the interface ID as
 * Property_UpdateGrpRoProp, the address and mask as Property_UpdateGrpRwIpProp, and the state as
 * Property_UpdVlanInterfStateProp, each passed its display text and stored value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

/**
 * Group for updateSviVlanGrp
 */
public class Group_updateSviVlanGrp extends GroupDD implements GeneratedIf
{

	private static final boolean isADP = false;

	/*
	 * Argument(s) of parent to be stored
	 */
	public String uvlid;
	public String uvlip;
	public String uvlmask;
	public String uvlstat;

   /*
    * Parent accessor methods
    */
   public static void create( CategoryDD c, String p$uvlid,String p$uvlip,String p$uvlmask,String p$uvlstat )throws Exception
   {
      // A null ElmtConstrArg is passed, and the group reaches the category only after its
      // arguments are stored and its elements are built.
      c.h$setNamedGroup(
         new Group_updateSviVlanGrp( c, null)
            ._$acceptCArgs(p$uvlid,p$uvlip,p$uvlmask,p$uvlstat)
      );
   }

   /*
    * Group constructor
    */
   public Group_updateSviVlanGrp(ElementDD parent, ElmtConstrArg elmtConstrArg )
   {
      super( parent, elmtConstrArg );
      _descriptor = Descriptor._Object ;
      _label = "updateSviVlanGrp" ;
   }

   /*
    * Group parameter storer method & M$ construct - META DATA
    */
   public Group_updateSviVlanGrp _$acceptCArgs( String p$uvlid,String p$uvlip,String p$uvlmask,String p$uvlstat )throws Exception
   {
      // The fields are assigned before m$construct because it passes them on to the properties;
      // the reverse order would give each property null.
      uvlid=p$uvlid;uvlip=p$uvlip;uvlmask=p$uvlmask;uvlstat=p$uvlstat; m$construct(); return this;
   }

   /**
    * Group sub-elements constructor
    */
   protected void m$construct()throws Exception
   {
      // Assignments inside the array keep every property in a public field as well, so callers
      // reach the same objects the group holds.
      h$setElements(
         new ElementDD[]
         {
            new GroupDD( _thisElement, 
               new ElmtConstrArg()
            ).h$setElements(
               new ElementDD[]
               {
                  vid = new Property_UpdateGrpRoProp( _thisElement, 
                     new ElmtConstrArg()
                        .label("vid")
                  )._$acceptCArgs("VLAN Interface ID",uvlid),
                  vipadd = new Property_UpdateGrpRwIpProp( _thisElement, 
                     new ElmtConstrArg()
                        .label("vipadd")
                  )._$acceptCArgs("VLAN Interface IP Address",uvlip),
                  vmask = new Property_UpdateGrpRwIpProp( _thisElement, 
                     new ElmtConstrArg()
                        .label("vmask")
                  )._$acceptCArgs("VLAN Interface Subnet Mask",uvlmask),
                  vstate = new Property_UpdVlanInterfStateProp( _thisElement, 
                     new ElmtConstrArg()
                        .label("vstate")
                  )._$acceptCArgs("VLAN Interface State",uvlstat)
               }
            )
         } 
      );
   }

   /**  M$METADATA OFF
    * Group Elements
    */
   public Property_UpdateGrpRoProp vid;
   /**
    * Like vid, these remain null until m$construct has run.
    */
   public Property_UpdateGrpRwIpProp vipadd;
   public Property_UpdateGrpRwIpProp vmask;
   public Property_UpdVlanInterfStateProp vstate;


}
