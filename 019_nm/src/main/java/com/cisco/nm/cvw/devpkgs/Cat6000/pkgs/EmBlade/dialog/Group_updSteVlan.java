/*
 * Builds a dialog group for one VLAN together with a static route, from eight caller strings.
 * create stores the arguments and registers the group. _$acceptCArgs fills the fields and then
 * calls m$construct. m$construct nests two vertical subgroups aliased "SSL VLAN" and "Static
 * Route" inside unlabelled groups. The first subgroup holds the VLAN ID, address, mask, gateway
 * and a Property_UpdateGrpBooRwProp fed from visadmin. The second holds the route address, mask
 * and gateway.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;

/**
 * Group for updSteVlan
 */
public class Group_updSteVlan extends GroupDD implements GeneratedIf
{

	private static final boolean isADP = false;

	/*
	 * Argument(s) of parent to be stored
	 */
	public String vnum, vip,vmask,vgate,vrip,vrmask,vrgate,visadmin;
   /*
    * Parent accessor methods
    */
   public static void create( CategoryDD c, String p$vnum,String p$vip,String p$vmask,String p$vgate,String p$vrip,String p$vrmask,String p$vrgate,String p$visadmin )throws Exception
   {
      // The group is built with a null ElmtConstrArg and registered only after all eight arguments
      // are stored and its elements are built.
      c.h$setNamedGroup(
         new Group_updSteVlan( c, null)
            ._$acceptCArgs(p$vnum,p$vip,p$vmask,p$vgate,p$vrip,p$vrmask,p$vrgate,p$visadmin)
      );
   }

   /*
    * Group constructor
    */
   public Group_updSteVlan(ElementDD parent, ElmtConstrArg elmtConstrArg )
   {
      super( parent, elmtConstrArg );
      _descriptor = Descriptor._Object ;
      _label = "updSteVlan" ;
   }

   /*
    * Group parameter storer method & M$ construct - META DATA
    */ 
   public Group_updSteVlan _$acceptCArgs( String p$vnum,String p$vip,String p$vmask,String p$vgate,String p$vrip,String p$vrmask,String p$vrgate,String p$visadmin )throws Exception
   {
      // All eight fields are set before m$construct, because it hands each one to a property; any
      // value not yet stored would reach its property as null.
      vnum=p$vnum;vip=p$vip;vmask=p$vmask;vgate=p$vgate;vrip=p$vrip;vrmask=p$vrmask;vrgate=p$vrgate;visadmin=p$visadmin;m$construct(); return this;
   }

   /**
    * Group sub-elements constructor
    */
   protected void m$construct()throws Exception
   {
	    // Each property is created in an assignment inside its array, so the public fields below
	    // point at the same objects the subgroups hold.
	    h$setElements(
	        new ElementDD[]
	         {
	            new GroupDD( _thisElement,new ElmtConstrArg())
		    .h$setElements( 
	               new ElementDD[]
	                  {
			    new GroupDD( _thisElement, 
		       		new ElmtConstrArg()
				.layout('V')
				.alias("SSL VLAN")
			    ).h$setElements(
			       new ElementDD[]{
	    				cvnum = new Property_UpdateGrpRoProp( _thisElement, 
			       		    	new ElmtConstrArg()
				     			.label("cvnum")
			        		)._$acceptCArgs("VLAN ID",vnum),
	    				cvip = new Property_UpdateGrpRwIpProp( _thisElement, 
				     		new ElmtConstrArg()
			                  		.label("cvip")
			              		)._$acceptCArgs("IP Address",vip),
				      	cvmask = new Property_UpdateGrpRwIpProp( _thisElement, 
				     		new ElmtConstrArg()
				                  	.label("cvmask")
				              	)._$acceptCArgs("Subnet Mask",vmask),
				     	cvgate = new Property_UpdateGrpRwIpProp( _thisElement, 
				     		new ElmtConstrArg()
				                  	.label("cvgate")
				              	)._$acceptCArgs("Gateway",vgate),
						cvisadmin  = new Property_UpdateGrpBooRwProp( _thisElement, 
		           				 	new ElmtConstrArg().label("cvisadmin"))._$acceptCArgs("Admin VLAN ?",visadmin)}),
                                        
	             		new GroupDD( _thisElement, 
                                	new ElmtConstrArg()
                                        .layout('V')
                                        .alias("Static Route")
	               		).h$setElements(
	         		   new ElementDD[]{
                                        	cvrip = new Property_UpdateGrpRwIpProp( _thisElement, 
			                           new ElmtConstrArg()
		            			.label("cvrip")
				       	)._$acceptCArgs("Route IP Address",vrip),
		                              	cvrmask = new Property_UpdateGrpRwIpProp( _thisElement,
		       				   new ElmtConstrArg()
		             				.label("cvrmask")
					        )._$acceptCArgs("Route Subnet Mask",vrmask),
			             		cvrgate = new Property_UpdateGrpRwIpProp( _thisElement,
			       				     new ElmtConstrArg()
		           			     .label("cvrgate")
		            		)._$acceptCArgs("Route Gateway",vrgate)}
		       )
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
     * Several fields share one declaration; all of them are null until m$construct assigns them.
     */
    public Property_UpdateGrpRwIpProp cvip, cvmask, cvgate, cvrmask,cvrip, cvrgate;
    public Property_UpdateGrpBooRwProp cvisadmin;


}
