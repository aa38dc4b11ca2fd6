/*
 * Builds a dialog group of twelve properties and registers it as a named group on a parent
 * category through the static create method. Construction takes two steps: the constructor sets
 * descriptor and label, then _$acceptCArgs runs m$construct to build the elements, so the public
 * property fields stay null until that call. The Long and Choice properties are bound here to a
 * source from Dsg.get(...).inst(0). Each Property_ subclass gets only label and alias, and its own
 * _$acceptCArgs finishes it.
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

public class Group_EouConfGrp extends GroupDD implements GeneratedIf
{

	private static final boolean isADP = false;

	public static void create(CategoryDD parent) throws Exception
	{
		// Construction has to finish before h$setNamedGroup, because _$acceptCArgs is what fills
		// the element list. Null args are fine here, since the constructor assigns _label itself
		// after super.
		parent.h$setNamedGroup(new Group_EouConfGrp(parent,null)._$acceptCArgs());
	}



    public LongImplPropertyDD cnnEouVersion;

    public ChoiceImplPropertyDD cnnEouEnabled;

    public ChoiceImplPropertyDD cnnEouAllowClientless;

    public Property_cnnEouAllowIpStationIdProp cnnEouAllowIpStationIdProp;

    public ChoiceImplPropertyDD cnnEouLoggingEnabled;

    public Property_cnnEouMaxRetryProp cnnEouMaxRetryProp;

    public Property_cnnEouPortProp cnnEouPortProp;

    public Property_cnnEouTimeoutAAAProp cnnEouTimeoutAAAProp;

    public Property_cnnEouTimeoutHoldPeriodProp cnnEouTimeoutHoldPeriodProp;

    public Property_cnnEouTimeoutRetransmitProp cnnEouTimeoutRetransmitProp;

    public Property_cnnEouTimeoutRevalidationProp cnnEouTimeoutRevalidationProp;

    public Property_cnnEouTimeoutStatusQueryProp cnnEouTimeoutStatusQueryProp;



	public Group_EouConfGrp(ElementDD parent, ElmtConstrArg args)
	{
		super(parent, args);
		// These are assigned after super returns, so they override whatever the base constructor
		// may have set from args; the label is always EouConfGrp.
		this._descriptor = Descriptor._Object;
		this._label = "EouConfGrp";
	}


    /**
     * Returns this so create can chain construction and registration in one expression; calling it
     * again would build new element objects and reassign every field.
     */
    public Group_EouConfGrp _$acceptCArgs()
         throws Exception
    {       
        m$construct();
        return this;
    }

	/**
	 * Each field is assigned as a side effect of building the array, which Java evaluates left to
	 * right, so the group's element order matches the field order. If any constructor throws, the
	 * fields after it stay null. Version, Enabled, AllowClientless and Logging are the four
	 * directly bound properties. The five timeout properties carry a label but no alias.
	 */
	protected void m$construct() throws Exception
	{
		h$setElements(
		new ElementDD[]{
                                 
       cnnEouVersion = new LongImplPropertyDD(_thisElement,new ElmtConstrArg().label("cnnEouVersion").alias("Version"),
          Dsg.get(".1.3.6.1.4.1.9.9.484.1.1.1").inst(0)),
    
       cnnEouEnabled = new ChoiceImplPropertyDD(_thisElement,new ElmtConstrArg().label("cnnEouEnabled").alias("Posture Validation"),
          Dsg.get(".1.3.6.1.4.1.9.9.484.1.1.2").inst(0)),
    
       cnnEouAllowClientless = new ChoiceImplPropertyDD(_thisElement,new ElmtConstrArg().label("cnnEouAllowClientless").alias("Clientless Authentication"),
          Dsg.get(".1.3.6.1.4.1.9.9.484.1.1.3").inst(0)),
    
       cnnEouAllowIpStationIdProp = new Property_cnnEouAllowIpStationIdProp(_thisElement,new ElmtConstrArg().label("cnnEouAllowIpStationIdProp").alias("IP StationId Allowed"))._$acceptCArgs(),
    
       cnnEouLoggingEnabled = new ChoiceImplPropertyDD(_thisElement,new ElmtConstrArg().label("cnnEouLoggingEnabled").alias("Logging"),
          Dsg.get(".1.3.6.1.4.1.9.9.484.1.1.5").inst(0)),
    
       cnnEouMaxRetryProp = new Property_cnnEouMaxRetryProp(_thisElement,new ElmtConstrArg().label("cnnEouMaxRetryProp").alias("Max Retry"))._$acceptCArgs(),
    
       cnnEouPortProp = new Property_cnnEouPortProp(_thisElement,new ElmtConstrArg().label("cnnEouPortProp").alias("PortNo"))._$acceptCArgs(),
    
       cnnEouTimeoutAAAProp = new Property_cnnEouTimeoutAAAProp(_thisElement,new ElmtConstrArg().label("cnnEouTimeoutAAAProp"))._$acceptCArgs(),
    
       cnnEouTimeoutHoldPeriodProp = new Property_cnnEouTimeoutHoldPeriodProp(_thisElement,new ElmtConstrArg().label("cnnEouTimeoutHoldPeriodProp"))._$acceptCArgs(),
    
       cnnEouTimeoutRetransmitProp = new Property_cnnEouTimeoutRetransmitProp(_thisElement,new ElmtConstrArg().label("cnnEouTimeoutRetransmitProp"))._$acceptCArgs(),
    
       cnnEouTimeoutRevalidationProp = new Property_cnnEouTimeoutRevalidationProp(_thisElement,new ElmtConstrArg().label("cnnEouTimeoutRevalidationProp"))._$acceptCArgs(),
    
       cnnEouTimeoutStatusQueryProp = new Property_cnnEouTimeoutStatusQueryProp(_thisElement,new ElmtConstrArg().label("cnnEouTimeoutStatusQueryProp"))._$acceptCArgs()
    }); 
 
	}
}
