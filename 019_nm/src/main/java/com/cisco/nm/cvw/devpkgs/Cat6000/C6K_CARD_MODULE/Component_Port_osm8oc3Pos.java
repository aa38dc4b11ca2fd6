/*
 * Builds eight ports for one card, each with two status LEDs, as twenty-four subcomponents in
 * groups of three. _$acceptCArgs keeps the slot, software info and interface map, and creates
 * three shadow objects per port. Each shadow object is bound to the interface that ifmap returns
 * for the key slot.port. m$passCArgs then constructs the subcomponent picked by index, and
 * m$passPArgs feeds the LEDs values read from those shadow objects, so _$acceptCArgs must run
 * before either switch.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.IfDecrParse.PortDetail;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public
class Component_Port_osm8oc3Pos extends ComponentDD implements GeneratedIf 
{
	private static final boolean isADP = false;

	/**
	 * Offset subtracted from the incoming index in both switch methods, so $scBaseIdx selects case
	 * 0, the first port, and $scBaseIdx + 23 selects the last alarm LED.
	 */
	public int $scBaseIdx;
	
	/**
	 * Prefix of every interface map key; slot 3 gives the keys "3.1" through "3.8".
	 */
	public int slotNo;

	public SwInfo sw_info;

	/**
	 * Turns a "slot.port" key into the interface instance used to bind the shadow objects and
	 * passed as the port's inst argument.
	 */
	public  PortDetail ifmap;
	//SO states
	public transient ShadowObject  $so0;
	/**
	 * For port n (1 to 8), $so(3n-3) feeds the active LED and $so(3n-2) plus $so(3n-1) feed the
	 * alarm LED; port 3, for example, uses $so6, $so7 and $so8.
	 */
	public transient ShadowObject	$so1;
	public transient ShadowObject	$so2;

	public transient ShadowObject  $so3;
	public transient ShadowObject	$so4;
	public transient ShadowObject	$so5;

	public transient ShadowObject  $so6;
	public transient ShadowObject	$so7;
	public transient ShadowObject	$so8;
	
	public transient ShadowObject  $so9;
	public transient ShadowObject	$so10;
	public transient ShadowObject	$so11;

	public transient ShadowObject  $so12;
	public transient ShadowObject	$so13;
	public transient ShadowObject	$so14;

	public transient ShadowObject  $so15;
	public transient ShadowObject	$so16;
	public transient ShadowObject	$so17;

	public transient ShadowObject  $so18;
	public transient ShadowObject	$so19;
	public transient ShadowObject	$so20;

	public transient ShadowObject  $so21;
	public transient ShadowObject	$so22;
	public transient ShadowObject	$so23;
	
/**
 * Same grouping as the shadow objects: $sc(3k) is port k+1, $sc(3k+1) its active LED and $sc(3k+2)
 * its alarm LED, and the case numbers in both switches equal these suffixes.
 */
public	Component_UTPPOSPort		$sc0;
public	Component_POSActiveLed	$sc1;
public	Component_POSAlarmLed	$sc2;

public	Component_UTPPOSPort		$sc3;
public	Component_POSActiveLed	$sc4;
public	Component_POSAlarmLed	$sc5;

public	Component_UTPPOSPort		$sc6;
public	Component_POSActiveLed	$sc7;
public	Component_POSAlarmLed	$sc8;

public	Component_UTPPOSPort		$sc9;
public	Component_POSActiveLed	$sc10;
public	Component_POSAlarmLed	$sc11;

public	Component_UTPPOSPort		$sc12;
public	Component_POSActiveLed	$sc13;
public	Component_POSAlarmLed	$sc14;

public	Component_UTPPOSPort		$sc15;
public	Component_POSActiveLed	$sc16;
public	Component_POSAlarmLed	$sc17;

public	Component_UTPPOSPort		$sc18;
public	Component_POSActiveLed	$sc19;
public	Component_POSAlarmLed	$sc20;

public	Component_UTPPOSPort		$sc21;
public	Component_POSActiveLed	$sc22;
public	Component_POSAlarmLed	$sc23;

	{ _descriptor = Descriptor._Object; 
	}

	//{{CLASSDD_BODY_BEGIN
	//CLASSDD_BODY_END}}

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
public void _$acceptCArgs
( int slotnumber,
	SwInfo sw_info,
	PortDetail ifmap)
	throws Exception 
{

	//{{INITC_BEGIN

	//{{OVERRIDE_SUB_CAC_BEGIN
	slotNo = slotnumber;
	// Kept so m$passCArgs can give the ports the same slot, software info and interface instances
	// later.
	this.sw_info = sw_info;
	this.ifmap = ifmap;
	
	// per port: admin status for the active LED, admin and oper status for the alarm LED
	$so0 		= _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo+"."+1)));
	// A second admin status read for the same interface, separate from $so0, used only in the
	// alarm LED sum.
	$so1 		= _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo+"."+1)));
	$so2 		= _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo+"."+1)));

	// Port 2 repeats the pattern with key slotNo.2; each later group raises the key suffix by one
	// and the field indexes by three.
	$so3 		= _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo+"."+2)));
	$so4 		= _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo+"."+2)));
	$so5 		= _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo+"."+2)));

	$so6 		= _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo+"."+3)));
	$so7 		= _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo+"."+3)));
	$so8 		= _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo+"."+3)));

	$so9 		= _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo+"."+4)));
	$so10 		= _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo+"."+4)));
	$so11 		= _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo+"."+4)));

	$so12 		= _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo+"."+5)));
	$so13 		= _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo+"."+5)));
	$so14 		= _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo+"."+5)));

	$so15 		= _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo+"."+6)));
	$so16 		= _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo+"."+6)));
	$so17 		= _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo+"."+6)));

	$so18 		= _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo+"."+7)));
	$so19 		= _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo+"."+7)));
	$so20 		= _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo+"."+7)));

	$so21 		= _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo+"."+8)));
	$so22 		= _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(ifmap.getInst(slotNo+"."+8)));
	$so23 		= _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(ifmap.getInst(slotNo+"."+8)));

	//CAC_END}}

	//}}INITC_END
}

	/**
	 *	Switch-case method for component constructors.
	 */
	protected void	m$passCArgs(int sc)
		throws Exception
	{
		// Cases are relative to $scBaseIdx, and an index outside 0 to 23 matches no case and
		// constructs nothing; with $scBaseIdx 5, sc 11 gives case 6, the third port.
		switch (sc - $scBaseIdx) 
		{	
			//{{LOOP_INIT_BEGIN
			case 0:	h$initSub($sc0		,187,32);
					// The port gets the same interface instance as its LEDs' shadow objects, here
					// from key slotNo.1; the two integers given to h$initSub differ per case and
					// are passed as they stand.
					$sc0		._$acceptCArgs(slotNo, sw_info,ifmap.getInst(slotNo+"."+1));break;
			case 1:	h$initSub( $sc1	,186,14);
					// LEDs take no construction arguments; their state arrives only through
					// m$passPArgs.
					$sc1	._$acceptCArgs(			); break;
			case 2:	h$initSub( $sc2	,200,14);
					$sc2	._$acceptCArgs(			); break;
				
			case 3:	h$initSub($sc3		,214,32);
					$sc3		._$acceptCArgs(slotNo, sw_info,ifmap.getInst(slotNo+"."+2));break;
			case 4:	h$initSub( $sc4	,213,14);
					$sc4	._$acceptCArgs(			); break;
			case 5:	h$initSub( $sc5	,227,14);
					$sc5	._$acceptCArgs(			); break;
				
			case 6:	h$initSub($sc6		,241,32);
					$sc6		._$acceptCArgs(slotNo, sw_info,ifmap.getInst(slotNo+"."+3));break;
			case 7:	h$initSub( $sc7	,240,14);
					$sc7	._$acceptCArgs(			); break;
			case 8:	h$initSub( $sc8	,254,14);
					$sc8	._$acceptCArgs(			); break;
				
			case 9:	h$initSub($sc9		,268,32);
					$sc9		._$acceptCArgs(slotNo, sw_info,ifmap.getInst(slotNo+"."+4));break;
			case 10:h$initSub( $sc10	,267,14);
					$sc10	._$acceptCArgs(			); break;
			case 11:h$initSub( $sc11	,281,14);
					$sc11	._$acceptCArgs(			); break;
				
			case 12:h$initSub($sc12		,302,32);
					$sc12		._$acceptCArgs(slotNo, sw_info,ifmap.getInst(slotNo+"."+5));break;
			case 13:h$initSub( $sc13	,301,14);
					$sc13	._$acceptCArgs(			); break;
			case 14:h$initSub( $sc14	,315,14);
					$sc14	._$acceptCArgs(			); break;
				
			case 15:h$initSub($sc15		,329,32);
					$sc15		._$acceptCArgs(slotNo, sw_info,ifmap.getInst(slotNo+"."+6));break;
			case 16:h$initSub( $sc16	,328,14);
					$sc16	._$acceptCArgs(			); break;
			case 17:h$initSub( $sc17	,342,14);
					$sc17	._$acceptCArgs(			); break;
				
			case 18:h$initSub($sc18		,356,32);
					$sc18		._$acceptCArgs(slotNo, sw_info,ifmap.getInst(slotNo+"."+7));break;
			case 19:h$initSub( $sc19	,355,14);
					$sc19	._$acceptCArgs(			); break;
			case 20:h$initSub( $sc20	,369,14);
					$sc20	._$acceptCArgs(			); break;
				
			case 21:h$initSub($sc21		,383,32);
					$sc21		._$acceptCArgs(slotNo, sw_info,ifmap.getInst(slotNo+"."+8));break;
			case 22:h$initSub( $sc22	,382,14);
					$sc22	._$acceptCArgs(			); break;
			case 23:h$initSub( $sc23	,396,14);
					$sc23	._$acceptCArgs(			); break;

			//LOOP_INIT_END}}
		}
	}

	protected void	m$passPArgs(int sc)
		throws Exception
	{
		// Same offset and case layout as m$passCArgs, so case k here reaches the subcomponent that
		// case k constructed there.
		switch (sc - $scBaseIdx) 
		{	//{{PASSC_BEGIN

			// Ports take no positional arguments; each reads its own status through its own shadow
			// objects.
			case 0: 	$sc0._$acceptPArgs(); break;
			//{{LOOP_PASS_BEGIN
			case 1: 	$sc1._$acceptPArgs($so0.scalar().intVal()); break;
			// The alarm LED gets admin plus oper status as one int, so admin 1 and oper 2 give 3;
			// a failing read is not caught and leaves through the throws clause.
			case 2: 	$sc2._$acceptPArgs($so1.scalar().intVal() + $so2.scalar().intVal()); break;
			
			case 3: 	$sc3._$acceptPArgs(); break;
			case 4: 	$sc4._$acceptPArgs($so3.scalar().intVal()); break;
			case 5: 	$sc5._$acceptPArgs($so4.scalar().intVal() + $so5.scalar().intVal()); break;
			
			case 6: 	$sc6._$acceptPArgs(); break;
			case 7: 	$sc7._$acceptPArgs($so6.scalar().intVal()); break;
			case 8: 	$sc8._$acceptPArgs($so7.scalar().intVal() + $so8.scalar().intVal()); break;
			
			case 9: 	$sc9._$acceptPArgs(); break;
			case 10: 	$sc10._$acceptPArgs($so9.scalar().intVal()); break;
			case 11: 	$sc11._$acceptPArgs($so10.scalar().intVal() + $so11.scalar().intVal()); break;
			
			case 12: 	$sc12._$acceptPArgs(); break;
			case 13: 	$sc13._$acceptPArgs($so12.scalar().intVal()); break;
			case 14: 	$sc14._$acceptPArgs($so13.scalar().intVal() + $so14.scalar().intVal()); break;
			
			case 15: 	$sc15._$acceptPArgs(); break;
			case 16: 	$sc16._$acceptPArgs($so15.scalar().intVal()); break;
			case 17: 	$sc17._$acceptPArgs($so16.scalar().intVal() + $so17.scalar().intVal()); break;
			
			case 18: 	$sc18._$acceptPArgs(); break;
			case 19: 	$sc19._$acceptPArgs($so18.scalar().intVal()); break;
			case 20: 	$sc20._$acceptPArgs($so19.scalar().intVal() + $so20.scalar().intVal()); break;
			
			case 21: 	$sc21._$acceptPArgs(); break;
			case 22: 	$sc22._$acceptPArgs($so21.scalar().intVal()); break;
			case 23: 	$sc23._$acceptPArgs($so22.scalar().intVal() + $so23.scalar().intVal()); break;

			//LOOP_PASS_END}}
		}
	}

}
