/*
 * Builds the card view for one supervisor module and gives its 25 child components (LEDs, SFP and
 * RJ45 ports, console, PCMCIA slot) state read from the device. _$acceptCArgs records whether this
 * supervisor is active and creates the shadow objects from slot-indexed requests. m$passCArgs sets
 * up each child by its offset from $scBaseIdx, and m$passPArgs passes each child its state from
 * shadow object values or characters of the inherited modulePortStatus string. Small helpers map
 * raw values to LED states, and any offset outside 0..24 goes to the superclass. The shadow
 * objects exist only after _$acceptCArgs, so that call must come before m$passPArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 *	The component representing the ws-sup32-8ge-pfc3b card module.<br>
 *	<br>
 **/
public class Component_Wsxsup328gepfc3b extends Component_Wsx6all implements GeneratedIf
{

	// $SubComponents
	//
	private static final boolean isADP = false;

	/**
	 * The number in each field name is the offset used in m$passCArgs and m$passPArgs: $sc0 is
	 * handled when subIdx equals $scBaseIdx, and $sc24 at $scBaseIdx + 24.
	 */
	public Component_WsxStatusLed		$sc0;	// status led
	public Component_WsxLinkLed		$sc1;	// link led 1
	public Component_WsxLinkLed		$sc2;	// link led 2
	public Component_WsxLinkLed		$sc3;	// link led 3
	public Component_WsxLinkLed		$sc4;	// link led 4
	public Component_WsxLinkLed		$sc5;	// link led 5
	public Component_WsxLinkLed		$sc6;	// link led 6
	public Component_WsxLinkLed		$sc7;	// link led 7
	public Component_WsxLinkLed		$sc8;	// link led 8
	public Component_WsxLinkLed		$sc9;	// link led 9
	/**
	 * The eight SFP ports get port numbers 1 to 8 in m$passCArgs and take their state from the
	 * $so1..$so16 pairs.
	 */
	public Component_Wsx6748SFPPort		$sc10;	// sfp port 1
	public Component_Wsx6748SFPPort		$sc11;	// sfp port 2
	public Component_Wsx6748SFPPort		$sc12;	// sfp port 3
	public Component_Wsx6748SFPPort		$sc13;	// sfp port 4
	public Component_Wsx6748SFPPort		$sc14;	// sfp port 5
	public Component_Wsx6748SFPPort		$sc15;	// sfp port 6
	public Component_Wsx6748SFPPort		$sc16;	// sfp port 7
	public Component_Wsx6748SFPPort		$sc17;	// sfp port 8
	/**
	 * Gets port number 9, and in m$passPArgs it reads the same modulePortStatus character (index
	 * 9) as link led 9.
	 */
	public Component_Wsx6248Rj45Port	$sc18;	// rj45 port
	public Component_WsxSystemLed		$sc19   ;	// system led
	public Component_WsxActiveLed		$sc20    ;	// active led
	public Component_WsxPwrmgmtLed		$sc21   ;	// power management led
	public Component_WsxConsole		$sc22  	;	// console
	public Component_WsxPcmciaLed 		$sc23	;	// pcmcia led
	public Component_WsxPcmcia720 		$sc24	;	// pcmcia slot


	// $ComponentIf
	//
	public int	$scBaseIdx;

	// $Variables
	//

	public transient ShadowObject $so0;	// slot status

	// port type / port status pairs for the sfp ports 1..8
	public transient ShadowObject $so1, $so2;
	/**
	 * In each pair the odd-numbered field comes from the .5 request and is passed to
	 * gbicPortStatus as the port type; the even-numbered field comes from the .6 request and is
	 * passed as the port status.
	 */
	public transient ShadowObject $so3, $so4;
	public transient ShadowObject $so5, $so6;
	public transient ShadowObject $so7, $so8;
	public transient ShadowObject $so9, $so10;
	public transient ShadowObject $so11, $so12;
	public transient ShadowObject $so13, $so14;
	public transient ShadowObject $so15, $so16;

	/**
	 * Created with no instance at all, so its value does not depend on slotNo.
	 */
	public transient ShadowObject $so17;	// system status
	/**
	 * $so18, $so19, $so21 and $so23 use the same slot-indexed request as $so0, but each has its
	 * own shadow object.
	 */
	public transient ShadowObject $so18;	// standby status
	public transient ShadowObject $so19;	// active status
	/**
	 * Created with Dsg.walk instead of Dsg.get, and m$passPArgs reads only its first row.
	 */
	public transient ShadowObject $so20;	// power mode
	public transient ShadowObject $so21;	// power standby
	public transient ShadowObject $so22;	// pcmcia status
	public transient ShadowObject $so23;	// pcmcia standby

	/**
	 * Set from the active argument of _$acceptCArgs and passed on to the console and the PCMCIA
	 * slot.
	 */
	public boolean 	isActive;

	public Component_Wsxsup328gepfc3b() {
		super();
		// Assigned after super(), so it replaces any descriptor the superclass constructor set.
		_descriptor = Descriptor._Object;
	}


	protected void m$initConsts() {
		// The superclass constants are set first, then these assignments mark this component as a
		// selectable card that has both a menu and a dialog.
		super.m$initConsts();
		_kind		= "card";

		_isSelectable	= true;
		_hasMenu	= true;
		_hasDialog	= true;
		}




	/**
	*
	* Specifies the constructor parameters for evaluating C-scoped attributes<br>
	*
	* @param slot the slot number
	* @param swInfo the SW information
	* @param active indicate if it is active supervisor
	*
	**/
	public void _$acceptCArgs( int slot, SwInfo swInfo, boolean active ) throws Exception {
		// The superclass call runs first, and slotNo is read only after it, in the requests below.
		super._$acceptCArgs( slot, swInfo );
		this.isActive = active;

		// Each .inst call adds an instance part, so for slot 3 the port-2 requests are indexed by
		// 3 and then 2.
		$so0   = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.3.1.1.21" 	).inst(slotNo)           );
		$so1   = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5"	).inst(slotNo).inst(1)   );
		$so2   = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6"	).inst(slotNo).inst(1)   );
		$so3   = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5"	).inst(slotNo).inst(2)   );
		$so4   = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6"	).inst(slotNo).inst(2)   );
		$so5   = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5"	).inst(slotNo).inst(3)   );
		$so6   = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6"	).inst(slotNo).inst(3)   );
		$so7   = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5"	).inst(slotNo).inst(4)   );
		$so8   = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6"	).inst(slotNo).inst(4)   );
		$so9   = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5"	).inst(slotNo).inst(5)   );
		$so10  = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6"	).inst(slotNo).inst(5)   );
		$so11  = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5"	).inst(slotNo).inst(6)   );
		$so12  = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6"	).inst(slotNo).inst(6)   );
		$so13  = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5"	).inst(slotNo).inst(7)   );
		$so14  = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6"	).inst(slotNo).inst(7)   );
		$so15  = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5"	).inst(slotNo).inst(8)   );
		$so16  = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6"	).inst(slotNo).inst(8)   );

		$so17  = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.1.67.0"			) );
		$so18  = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.3.1.1.21" 		).inst(slotNo)	);
		$so19  = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.3.1.1.21" 		).inst(slotNo)	);
		$so20  = _dc.createSO( Dsg.walk( ".1.3.6.1.4.1.9.9.117.1.1.1.1.1"					)	);
		$so21  = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.3.1.1.21" 	).inst(slotNo)	);
		// Indexed by the fixed instance 1, not by the slot number.
		$so22  = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.9.10.1.1.2.1.2" 		).inst(1)		);
		$so23  = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.3.1.1.21" 		).inst(slotNo)	);
	}

	/**
	* Evaluates C-scoped attributes.<br>
	**/

	protected void m$evalCAttrs() throws Exception {
		super.m$evalCAttrs();
		// Set after the superclass evaluation, so this image path replaces any image set there.
		_image = "card/ws-sup32-8ge-pfc3b.gif";
	}

	/**
	* Return Menu for the component.<br>
	**/

	protected MenuDD m$getMenu() throws Exception {
		// A new menu for this slot is built on every call.
		return new com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu (_dc, slotNo);
		}

	/**
	* Return Dialog for the component.<br>
	**/
	protected DialogDD m$getDialog() throws Exception {
		// The dialog is built from the slot and the high and low versions in sw_info, and the
		// result of i$construct is what is returned.
		return new Dialog_Wsx6allCfg (_dc, slotNo, sw_info.hiVer, sw_info.loVer ).i$construct();
		}


	/**
	*  Specifies constructor parameters for evaluating P-scoped attributes.<br>
	**/

	public void _$acceptPArgs() throws Exception {
		// Takes no P-scoped parameters of its own beyond those of the superclass.
		super._$acceptPArgs();
	}

	/**
	* Passes in the C-scoped constructor parameters to the child(ren).<br>
	*
	* @param subIdx the child's index.<br>
	**/

	protected void m$passCArgs( int subIdx ) throws Exception {
		// The offset selects the child: with $scBaseIdx 5, a subIdx of 7 gives offset 2 and sets
		// up $sc2. Each case calls h$initSub with the child and two integers, then gives the child
		// its C-scoped arguments.
		switch( subIdx - $scBaseIdx ) {
			case 0:
				h$initSub	( $sc0, 39, 56);
				$sc0._$acceptCArgs();
				break;

			case 1:
				// The link LEDs take no C-scoped arguments, and their first integer grows by about
				// 29 per LED (306, 335, 364, ...).
				h$initSub	( $sc1, 306, 61);
				$sc1._$acceptCArgs();
				break;

			case 2:
				h$initSub	( $sc2, 335, 61);
				$sc2._$acceptCArgs();
				break;

			case 3:
				h$initSub	( $sc3, 364, 61);
				$sc3._$acceptCArgs();
				break;

			case 4:
				h$initSub	( $sc4, 393, 61);
				$sc4._$acceptCArgs();
				break;

			case 5:
				h$initSub	( $sc5, 422, 61);
				$sc5._$acceptCArgs();
				break;

			case 6:
				h$initSub	( $sc6, 451, 61);
				$sc6._$acceptCArgs();
				break;

			case 7:
				h$initSub	( $sc7, 479, 61);
				$sc7._$acceptCArgs();
				break;

			case 8:
				h$initSub	( $sc8, 508, 61);
				$sc8._$acceptCArgs();
				break;

			case 9:
				h$initSub	( $sc9, 554, 60);
				$sc9._$acceptCArgs();
				break;

			case 10:
				h$initSub	( $sc10, 300, 40);
				// Each SFP port gets ifMapper, the slot, its port number and sw_info.
				$sc10._$acceptCArgs( ifMapper, slotNo, 1, sw_info);
				break;

			case 11:
				h$initSub	( $sc11, 329, 40);
				$sc11._$acceptCArgs( ifMapper, slotNo, 2, sw_info);
				break;

			case 12:
				h$initSub	( $sc12, 358, 40);
				$sc12._$acceptCArgs( ifMapper, slotNo, 3, sw_info);
				break;

			case 13:
				h$initSub	( $sc13, 387, 40);
				$sc13._$acceptCArgs( ifMapper, slotNo, 4, sw_info);
				break;

			case 14:
				h$initSub	( $sc14, 416, 40);
				$sc14._$acceptCArgs( ifMapper, slotNo, 5, sw_info);
				break;

			case 15:
				h$initSub	( $sc15, 445, 40);
				$sc15._$acceptCArgs( ifMapper, slotNo, 6, sw_info);
				break;

			case 16:
				h$initSub	( $sc16, 473, 40);
				$sc16._$acceptCArgs( ifMapper, slotNo, 7, sw_info);
				break;

			case 17:
				h$initSub	( $sc17, 502, 40);
				$sc17._$acceptCArgs( ifMapper, slotNo, 8, sw_info);
				break;

			case 18:
				h$initSub	( $sc18, 548, 37);
				$sc18._$acceptCArgs( ifMapper, slotNo, 9, sw_info);
				break;

			case 19:
				h$initSub	( $sc19   , 55, 56);
				$sc19._$acceptCArgs();
				break;

			case 20:
				h$initSub	( $sc20    , 71, 56);
				$sc20._$acceptCArgs();
				break;

			case 21:
				h$initSub	( $sc21   , 90, 56);
				$sc21._$acceptCArgs();
				break;

			case 22:
				h$initSub	( $sc22  ,      127, 30);
				// The console gets only the active flag.
				$sc22._$acceptCArgs(this.isActive);
				break;

			case 23:
				h$initSub	( $sc23   , 166, 46);
				$sc23._$acceptCArgs();
				break;

			case 24:
				h$initSub	( $sc24 , 176, 40);
				// The PCMCIA slot gets the active flag and the fixed value 1.
				$sc24._$acceptCArgs( this.isActive, 1);
				break;

			default:
				super.m$passCArgs( subIdx );
		}
	}



	/**
	* Passes in the P-scoped constructor parameters to the child(ren).<br>
	*
	* @param subIdx the child's index.<br>
	**/

	protected void m$passPArgs( int subIdx) throws Exception {
		// Uses the same offset mapping as m$passCArgs.
		switch( subIdx - $scBaseIdx  ) {

			case 0:
				// The status LED gets character 0 of modulePortStatus, widened to int, except that
				// statusCheck gives 99 when $so0 reads 3.
				$sc0._$acceptPArgs( statusCheck(modulePortStatus.charAt(0),$so0.scalar().intVal()) );
				break;

			case 1:
				// The link LEDs read the characters at indexes 1 to 9, so modulePortStatus needs
				// at least 10 characters or charAt throws StringIndexOutOfBoundsException.
				$sc1._$acceptPArgs		( modulePortStatus.charAt(1) );
				break;

			case 2:
				$sc2._$acceptPArgs		( modulePortStatus.charAt(2) );
				break;

			case 3:
				$sc3._$acceptPArgs		( modulePortStatus.charAt(3) );
				break;

			case 4:
				$sc4._$acceptPArgs		( modulePortStatus.charAt(4) );
				break;

			case 5:
				$sc5._$acceptPArgs		( modulePortStatus.charAt(5) );
				break;

			case 6:
				$sc6._$acceptPArgs		( modulePortStatus.charAt(6) );
				break;

			case 7:
				$sc7._$acceptPArgs		( modulePortStatus.charAt(7) );
				break;

			case 8:
				$sc8._$acceptPArgs		( modulePortStatus.charAt(8) );
				break;

			case 9:
				$sc9._$acceptPArgs		( modulePortStatus.charAt(9) );
				break;

			case 10:  //sfp
				// Each SFP port gets the status from its pair, or 5 when the port type is 31.
				$sc10._$acceptPArgs		( gbicPortStatus($so1.scalar().intVal(),  $so2.scalar().intVal()) );
				break;

			case 11:  //sfp
				$sc11._$acceptPArgs		( gbicPortStatus($so3.scalar().intVal(),  $so4.scalar().intVal()) );
				break;

			case 12: //sfp
				$sc12._$acceptPArgs		( gbicPortStatus($so5.scalar().intVal(),  $so6.scalar().intVal()) );
				break;

			case 13: //sfp
				$sc13._$acceptPArgs		( gbicPortStatus($so7.scalar().intVal(),  $so8.scalar().intVal()) );
				break;

			case 14: //sfp
				$sc14._$acceptPArgs		( gbicPortStatus($so9.scalar().intVal(),  $so10.scalar().intVal()) );
				break;

			case 15: //sfp
				$sc15._$acceptPArgs		( gbicPortStatus($so11.scalar().intVal(),  $so12.scalar().intVal()) );
				break;

			case 16: //sfp
				$sc16._$acceptPArgs		( gbicPortStatus($so13.scalar().intVal(),  $so14.scalar().intVal()));
				break;

			case 17: //sfp
				$sc17._$acceptPArgs		( gbicPortStatus($so15.scalar().intVal(),  $so16.scalar().intVal()));
				break;

			case 18:
				$sc18._$acceptPArgs		( modulePortStatus.charAt(9) );
				break;

			case 19:  // system Led
				// systemStatus returns only the $so17 value, and the $so18 value is read but has
				// no effect.
				$sc19._$acceptPArgs( systemStatus( $so17.scalar().intVal(), $so18.scalar().intVal() ) );
				break;

			case 20:  // active Led
				// The raw value of the slot request is passed through unchanged.
				$sc20._$acceptPArgs( $so19.scalar().intVal());
				break;

			case 21:  // power management Led
				// Gets the first row of the walk, or -1 when $so21 reads 3.
				$sc21._$acceptPArgs( powerLed($so20.row(0).intVal(),$so21.scalar().intVal()) );
				break;

			case 22:  // console
				// The console and the PCMCIA slot take no P-scoped arguments.
				$sc22._$acceptPArgs();
				break;

			case 23: //  pcmciaLed
				// Gets the $so22 value, or 99 when $so23 reads 3.
				$sc23._$acceptPArgs(statusCheck($so22.scalar().intVal(),$so23.scalar().intVal()));
				break;

			case 24: //  pcmcia720
				$sc24._$acceptPArgs();
				break;

			default:
				super.m$passPArgs( subIdx );
		}
	}

	/**
	* Method to handle Standby state setting for sup modules<br>
	**/

	int statusCheck(int mps, int mss) {
		// Only an exact 3 in mss picks 99: statusCheck(1, 3) gives 99, and statusCheck(1, 2) gives
		// 1.
		if (mss == 3) return 99;
		else return mps;
	}

	/**
	* Returns the status for the system led; the standby state is not used.<br>
	**/

	int systemStatus (int status, int standby) {
		// The standby argument is accepted but never used in the result.
		return status;
	}

	/**
	* Returns the power management led state, or -1 when the standby state is 3.<br>
	**/

	int powerLed(int pMode, int standby ) {
		// For example, powerLed(2, 3) gives -1 and powerLed(2, 1) gives 2.
		if (standby == 3) return -1;
		else  return pMode;
	}

	/**
	* Returns 5 for port type 31, otherwise the port status.<br>
	**/

	int gbicPortStatus (int portType, int portStatus) {
		// For example, gbicPortStatus(31, 2) gives 5 and gbicPortStatus(1, 2) gives 2, so the
		// status is ignored whenever the type is 31.
		if (portType == 31) return 5;
		else return portStatus;
	}


}
