/*
 * Decides which supervisor variant to show in a slot by reading two submodule type values from the
 * device. _$acceptCArgs stores the slot, SwInfo and active flag and creates two shadow objects.
 * m$evalCAttrs reads the values from those objects, and m$discover builds one of four children
 * from them. m$passPArgs then passes the update only to the child that m$discover chose. The steps
 * must run in this order because each one reads fields that the step before it fills.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_wssup322x10ge extends SlotDD implements GeneratedIf {

	public Component_V_wssup322x10ge () {
		_descriptor = Descriptor._Object; }




	public int	slotNo; 
	public SwInfo	 sw_info; 
	/**
	 * The active flag is not read here. It is passed unchanged to whichever child m$discover
	 * creates.
	 */
	public boolean	 isActive; 


	public void _$acceptCArgs( int slotNoArg, com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo swInfoArg,boolean isActiveArg ) throws java.lang.Exception {
		// _$acceptCArgs for this class
		slotNo= slotNoArg;
		sw_info= swInfoArg;
		isActive= isActiveArg;

		// Both OIDs are instanced by slotNo, so each shadow object reads the value for this slot
		// only.
		$so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.16").inst(slotNo));

		$so1 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.24").inst(slotNo));
	}

	public transient ShadowObject $so0;

	public transient ShadowObject $so1;

	private static final boolean isADP = false;

	public int	submoduleType; 
	public int	subModuleType2; 
	protected void m$evalCAttrs () throws java.lang.Exception{

		// If this read fails, the exception leaves m$evalCAttrs. The second value is read through
		// _$catch0, so a failure there only yields -1.
		submoduleType	 = $so0.scalar().intVal();

		subModuleType2	 = _$catch0();
	}

	// Second submodule type, or -1 when it cannot be read
	private int _$catch0( ) {
		try{
			return ($so1.scalar().intVal());}catch( Exception cddCatchedException ) {
			return (-1);}
	};



	//.... SUB COMPONENTS ....
	public Component_V_Wsxsup322x10ge $sc0;
	public Component_V_Wsxsup322x10gepfc3b3bxl $sc1;
	public Component_V_Wsxsup322x10gepfc3b3bxlmsfc2a $sc2;
	public Component_V_Wsxsup322x10ge $sc3;



	public void _$acceptPArgs( ) throws java.lang.Exception {
	}

	public int $scBaseIdx;

	protected ComponentDD m$discover ()  throws java.lang.Exception {

		// Type 2 picks $sc0. Type 206 or 216 picks $sc1, unless the second value is 599, which
		// picks $sc2. Every other type falls to $sc3, the same class as $sc0 at another index. A
		// failed second read gives -1, so type 206 with that value selects $sc1 and sets
		// $discoveredIdx to $scBaseIdx + 1.
		if( submoduleType == 2 ){

			h$initSub($sc0 = new Component_V_Wsxsup322x10ge());
			$sc0._$acceptCArgs(slotNo, sw_info, isActive);
			// $discoveredIdx records the choice so that m$passPArgs can later reach the same
			// child.
			$discoveredIdx = $scBaseIdx + 0;
			return $sc0;}else

			if( ( ( submoduleType == 216 ) || ( submoduleType == 206 ) ) && ( subModuleType2 != 599 ) ){

				h$initSub($sc1 = new Component_V_Wsxsup322x10gepfc3b3bxl());
				$sc1._$acceptCArgs(slotNo, sw_info, isActive);
				$discoveredIdx = $scBaseIdx + 1;
				return $sc1;}else

				if( ( ( submoduleType == 216 ) || ( submoduleType == 206 ) ) && ( subModuleType2 == 599 ) ){

					h$initSub($sc2 = new Component_V_Wsxsup322x10gepfc3b3bxlmsfc2a());
					$sc2._$acceptCArgs(slotNo, sw_info, isActive);
					$discoveredIdx = $scBaseIdx + 2;
					return $sc2;}else 
					{

						h$initSub($sc3 = new Component_V_Wsxsup322x10ge());
						$sc3._$acceptCArgs(slotNo, sw_info, isActive);
						$discoveredIdx = $scBaseIdx + 3;
						return $sc3;}
	};

	protected void m$passPArgs ( int $scIdx ) throws java.lang.Exception {
		// for any custom pArg passing
		switch( $discoveredIdx - $scBaseIdx ) {
		case 0:
			$sc0._$acceptPArgs();
			break;
		
		case 1:
			
			$sc1._$acceptPArgs();
			break;
		
		case 2:
			$sc2._$acceptPArgs();
			break;
		
		case 3:
			$sc3._$acceptPArgs();
			break;
		

			default:

				// A relative index outside 0 to 3 does nothing here. Unlike the card classes, it
				// is not passed to the parent.
				break;
		}
	};

};
