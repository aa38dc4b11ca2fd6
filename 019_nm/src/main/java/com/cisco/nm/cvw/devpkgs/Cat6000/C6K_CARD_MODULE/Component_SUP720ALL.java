package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Card slot component that picks one of two supervisor components, based on the model string the
 * device reports for its slot.
 */
public
class Component_SUP720ALL extends SlotDD implements GeneratedIf 
{
	private static final boolean isADP = false;

	public int $scBaseIdx;

	public transient ShadowObject  $so0;

public	Component_WsxSUP7203B	$sc0;
public	Component_WsxSUP720		$sc1;

public SwInfo sw_info;
public boolean isActive;
public String moduleModel;
public int slotNo;

	{ 
		_descriptor = Descriptor._Object; 
	}

	//{{CLASSDD_BODY_BEGIN
	//CLASSDD_BODY_END}}

	protected void m$initConsts()
	{
		_kind  =  "card" ;
		//{{MIB_MACROS_BEGIN
		//MIB_MACROS_END}}
	}

	// +++ 2. Evaluation methods

/**
 *	Positional parameter evaluation method
 */
public void _$acceptPArgs() 
	throws Exception 
{
	//{{PASSC_BEGIN

	//{{OVERRIDE_SUB_PAC_BEGIN
	
	//PASSC_END}}
}

	// +++ 3. Construction methods

/**
 *	Component constructor method, based on c-arg string
 */
public void _$acceptCArgs(int slotnumber, SwInfo sw_info, boolean active) 
	throws Exception 
{
	//{{INITC_BEGIN

	//{{OVERRIDE_SUB_CAC_BEGIN
	slotNo = slotnumber;
	this.sw_info = sw_info;
	isActive = active;

	// Created as an immediate shadow object, because m$discover uses the model string it holds to
	// choose which child to build.
	$so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.17").inst(slotNo));

	//CAC_END}}

	//}}INITC_END
}

	/**
	 *	Method for evaluating local attributes.
	 */
	protected void	m$evalCAttrs()
		throws Exception
	{
		// This must run before m$discover, which reads moduleModel.
		moduleModel = readModuleModel();
	}

	private String readModuleModel()
	{String val = "";
		try {
			val= $so0.scalar().stringVal();
		}catch(Exception e) {
			// If the read fails, the model becomes "EXCEPTION". That string contains no "3B", so
			// discovery falls back to Component_WsxSUP720.
			val = "EXCEPTION";
		}
		return val;
	}
/**
 *	This method is supposed to return the component to be constructed.
 *	If method returns null then no component is constructed.
 */
	protected ComponentDD m$discover()
		throws Exception
	{

	//{{DISCOVER_BEGIN

	//{{OVERRIDE_SUB_DISCOVER_BEGIN
		if(is3B(moduleModel)) {
			h$initSub( $sc0 = new Component_WsxSUP7203B());
				$sc0._$acceptCArgs(slotNo, sw_info, isActive);
				$discoveredIdx = $scBaseIdx + 0;return $sc0;
		}else if(!is3B(moduleModel)) {
			h$initSub( $sc1 = new Component_WsxSUP720());
				$sc1._$acceptCArgs(slotNo, sw_info, isActive);
				$discoveredIdx = $scBaseIdx + 1;return $sc1;
		}
	//DISCOVER_END}}


		return null;
	}

	/**
	 *	Switch-case method for positional parameter passing
	 */
	protected void	m$passPArgs(int sc)
		throws Exception
	{
		// This switches on $discoveredIdx rather than on the argument. Only the child chosen by
		// m$discover gets its arguments.
		switch ($discoveredIdx - $scBaseIdx) 
		{	//{{PASSC_BEGIN

			case 0: 
					$sc0._$acceptPArgs(); 
					break;
			case 1: 
					$sc1._$acceptPArgs(); 
					break;
			//PASSC_END}}
		}
	}
	
	/**
	 * This is true only when "3B" appears after the first character of the trimmed, upper-cased
	 * model. A model that starts with "3B" gives index 0 and therefore false. A null model throws
	 * before the null check is reached.
	 */
	boolean is3B( String model ) {
		model = model.trim();
		model = model.toUpperCase();
		if( model != null ) {
			// Because the text is upper-cased first, a lower-case "3b" also matches.
			if( model.indexOf("3B") > 0 ) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}
	
	boolean is3BXL( String model ) {
		model = model.trim();
		model = model.toUpperCase();
		if( model != null ) {
			if( model.indexOf("3BXL") > 0 ) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}

}
