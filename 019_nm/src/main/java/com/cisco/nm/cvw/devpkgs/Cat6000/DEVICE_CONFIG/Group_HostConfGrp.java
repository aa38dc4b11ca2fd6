/*
 * Builds a dialog group of seven host-validation properties and registers it on a parent category
 * through create. It uses the same two steps as the other groups: the constructor fixes descriptor
 * and label, then _$acceptCArgs runs m$construct to create the elements. Only the posture-token
 * choice and the max-queries long are bound directly here, each to a Dsg.get(...).inst(0) source.
 * The five Property_ subclasses are completed by their own _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Group_HostConfGrp extends GroupDD implements GeneratedIf
{

	private static final boolean isADP = false;

	public static void create(CategoryDD parent) throws Exception
	{
		parent.h$setNamedGroup(new Group_HostConfGrp(parent,null)._$acceptCArgs());
	}



    public Property_cnnEouHostValidateActionProp cnnEouHostValidateActionProp;

    public Property_cnnEouHostValidateIpAddrTypeProp cnnEouHostValidateIpAddrTypeProp;

    public Property_cnnEouHostValidateIpAddrProp cnnEouHostValidateIpAddrProp;

    public Property_cnnEouHostValidateMacAddrProp cnnEouHostValidateMacAddrProp;

    public ChoiceImplPropertyDD cnnEouHostValidatePostureToken;

    public LongImplPropertyDD cnnEouHostMaxQueries;

    public Property_cnnEouHostValidatePostureTokenStrProp cnnEouHostValidatePostureTokenStrProp;



	public Group_HostConfGrp(ElementDD parent, ElmtConstrArg args)
	{
		// Elements are not built here, so every property field is still null until _$acceptCArgs
		// runs, and _label is set after super so it is always HostConfGrp.
		super(parent, args);
		this._descriptor = Descriptor._Object;
		this._label = "HostConfGrp";
	}

	
	public Group_HostConfGrp _$acceptCArgs()
         throws Exception
    {       
        m$construct();
        return this;
    }

	/**
	 * The array is evaluated left to right and each field is assigned while it is built, so a
	 * constructor that throws leaves every later field null. The action and address-type
	 * properties get a label only; the other five also get an alias.
	 */
	protected void m$construct() throws Exception
	{
		h$setElements(
		new ElementDD[]{
                                 
       cnnEouHostValidateActionProp = new Property_cnnEouHostValidateActionProp(_thisElement,new ElmtConstrArg().label("cnnEouHostValidateActionProp"))._$acceptCArgs(),
    
       cnnEouHostValidateIpAddrTypeProp = new Property_cnnEouHostValidateIpAddrTypeProp(_thisElement,new ElmtConstrArg().label("cnnEouHostValidateIpAddrTypeProp"))._$acceptCArgs(),
    
       cnnEouHostValidateIpAddrProp = new Property_cnnEouHostValidateIpAddrProp(_thisElement,new ElmtConstrArg().label("cnnEouHostValidateIpAddrProp").alias("IP Address"))._$acceptCArgs(),
    
       cnnEouHostValidateMacAddrProp = new Property_cnnEouHostValidateMacAddrProp(_thisElement,new ElmtConstrArg().label("cnnEouHostValidateMacAddrProp").alias("MAC Address"))._$acceptCArgs(),
    
       cnnEouHostValidatePostureToken = new ChoiceImplPropertyDD(_thisElement,new ElmtConstrArg().label("cnnEouHostValidatePostureToken").alias("Posture Token Type"),
          Dsg.get(".1.3.6.1.4.1.9.9.484.1.4.5").inst(0)),
    
       cnnEouHostMaxQueries = new LongImplPropertyDD(_thisElement,new ElmtConstrArg().label("cnnEouHostMaxQueries").alias("Max Query Entries"),
          Dsg.get(".1.3.6.1.4.1.9.9.484.1.4.6").inst(0)),
    
       cnnEouHostValidatePostureTokenStrProp = new Property_cnnEouHostValidatePostureTokenStrProp(_thisElement,new ElmtConstrArg().label("cnnEouHostValidatePostureTokenStrProp").alias("Validate Posture Token String"))._$acceptCArgs()
    }); 
 
	}
}
