/*
 * Builds a dialog group that holds an enable choice and two sub-groups of bit properties, then
 * registers it on the parent category. create runs _$acceptCArgs, which calls m$construct.
 * m$construct builds the two sub-groups with layout 'H' around the choice property and passes the
 * three results to h$setElements. The value returned by each sub-group's own h$setElements call
 * becomes one element of the outer array.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Group_MobileIpGrp extends GroupDD implements  GeneratedIf {

	/**
	 * Holds only the Mobile Node bit property, and no field keeps the other six bit properties.
	 */
	public Property_genBITSProp 					genBITSProp;
	public ChoiceImplPropertyDD mipEnable;


	private static final boolean isADP = false;

	/**
	 * The group is fully built before h$setNamedGroup receives it. An exception during
	 * construction leaves the parent unchanged.
	 */
	public static void create (CategoryDD parent) throws Exception {
		parent.h$setNamedGroup(
				new Group_MobileIpGrp(parent, null)._$acceptCArgs());
	}
	public Group_MobileIpGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		this._descriptor = Descriptor._Object;
		this._label = "MobileIpGrp";
	}
	public Group_MobileIpGrp _$acceptCArgs() throws Exception {
	    m$construct();
	    return this;
	}
	protected void m$construct() throws Exception {
		// Within a sub-group, every property names the same object and passes a different
		// single-bit value within one octet. For example, 128 is binary 10000000, the highest bit,
		// and 64, 32 and 16 each step down one bit. So Mobile Node, Foreign Agent and Home Agent
		// address separate bits of mipEntities, and the four encapsulation entries use the top
		// four bits of mipEncapsulationSupported.
		h$setElements(new ElementDD[] 		{   
			new GroupDD(_thisElement, 
				new ElmtConstrArg().layout('H').alias("MoIP Entities (mipEntities)")).h$setElements(new ElementDD[] 
					{
						genBITSProp = new Property_genBITSProp(_thisElement, 
							new ElmtConstrArg().label("genBITSProp"))._$acceptCArgs("mipEntities", "Mobile Node", 0, 128, "1octet"),

						new Property_genBITSProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("mipEntities", "Foreign Agent", 0, 64, "1octet"),

						new Property_genBITSProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("mipEntities", "Home Agent", 0, 32, "1octet")
		
					}),

			mipEnable = new ChoiceImplPropertyDD(_thisElement, 
						new ElmtConstrArg().label("mipEnable").alias("Enable MoIP")
					  ,Dsg.get(".1.3.6.1.2.1.44.1.1.2").inst(0)),
	
			new GroupDD(_thisElement, 
				new ElmtConstrArg().layout('H').alias("Encapsulation Method (mipEncapsulationSupported)")).h$setElements(new ElementDD[]
					{
						new Property_genBITSProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("mipEncapsulationSupported", "IP in IP", 0, 128, "1octet"),
	
						new Property_genBITSProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("mipEncapsulationSupported", "GRE", 0, 64, "1octet"),
						
						new Property_genBITSProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("mipEncapsulationSupported", "Minimal Encapsulation", 0, 32, "1octet"),
						
						new Property_genBITSProp(_thisElement, new ElmtConstrArg())._$acceptCArgs("mipEncapsulationSupported", "Other", 0, 16, "1octet")
						
					})

		});
		
	}

}
