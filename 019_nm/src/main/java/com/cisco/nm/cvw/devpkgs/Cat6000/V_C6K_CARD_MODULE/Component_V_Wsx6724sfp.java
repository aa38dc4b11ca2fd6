/*
 * Models one line card in a chassis view as 49 child components: a status LED at relative index 0,
 * 24 SFP ports at 1 to 24 and 24 link LEDs at 25 to 48. The card first receives its slot and
 * software info, and builds a pair of shadow objects for each port from two instance-indexed OID
 * columns. When a child is set up, m$passCArgs hands it two fixed values and its own construction
 * arguments. When child state is refreshed, m$passPArgs gives each LED one character of the
 * inherited modulePortStatus string. Each port gets a status that gbicPortStatus derives from its
 * shadow pair. Indices outside this card's range go to the superclass, which also supplies the
 * menu and dialog types used here.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Extends the shared card base and fills in only the parts specific to this layout: shadow
 * objects, image, menu, dialog and the per-child dispatch.
 */
public class Component_V_Wsx6724sfp extends Component_Wsx6all
implements GeneratedIf
{
	// Subcomponents: status LED, 24 SFP ports, 24 link LEDs
	public Component_WsxStatusLed $sc0;
	/**
	 * Port fields $sc1 to $sc24 map to port numbers 1 to 24, and port k reads shadows $so(2k-2)
	 * and $so(2k-1); for example, $sc24 uses $so46 and $so47.
	 */
	public Component_VWsx6748SFPPort $sc1;
	public Component_VWsx6748SFPPort $sc2;
	public Component_VWsx6748SFPPort $sc3;
	public Component_VWsx6748SFPPort $sc4;
	public Component_VWsx6748SFPPort $sc5;
	public Component_VWsx6748SFPPort $sc6;
	public Component_VWsx6748SFPPort $sc7;
	public Component_VWsx6748SFPPort $sc8;
	public Component_VWsx6748SFPPort $sc9;
	public Component_VWsx6748SFPPort $sc10;
	public Component_VWsx6748SFPPort $sc11;
	public Component_VWsx6748SFPPort $sc12;
	public Component_VWsx6748SFPPort $sc13;
	public Component_VWsx6748SFPPort $sc14;
	public Component_VWsx6748SFPPort $sc15;
	public Component_VWsx6748SFPPort $sc16;
	public Component_VWsx6748SFPPort $sc17;
	public Component_VWsx6748SFPPort $sc18;
	public Component_VWsx6748SFPPort $sc19;
	public Component_VWsx6748SFPPort $sc20;
	public Component_VWsx6748SFPPort $sc21;
	public Component_VWsx6748SFPPort $sc22;
	public Component_VWsx6748SFPPort $sc23;
	public Component_VWsx6748SFPPort $sc24;
	/**
	 * Link LED fields $sc25 to $sc48 map to LEDs 1 to 24, and LED k reads character k of
	 * modulePortStatus. Character 0 belongs to the status LED $sc0.
	 */
	public Component_WsxLinkLed $sc25;
	public Component_WsxLinkLed $sc26;
	public Component_WsxLinkLed $sc27;
	public Component_WsxLinkLed $sc28;
	public Component_WsxLinkLed $sc29;
	public Component_WsxLinkLed $sc30;
	public Component_WsxLinkLed $sc31;
	public Component_WsxLinkLed $sc32;
	public Component_WsxLinkLed $sc33;
	public Component_WsxLinkLed $sc34;
	public Component_WsxLinkLed $sc35;
	public Component_WsxLinkLed $sc36;
	public Component_WsxLinkLed $sc37;
	public Component_WsxLinkLed $sc38;
	public Component_WsxLinkLed $sc39;
	public Component_WsxLinkLed $sc40;
	public Component_WsxLinkLed $sc41;
	public Component_WsxLinkLed $sc42;
	public Component_WsxLinkLed $sc43;
	public Component_WsxLinkLed $sc44;
	public Component_WsxLinkLed $sc45;
	public Component_WsxLinkLed $sc46;
	public Component_WsxLinkLed $sc47;
	public Component_WsxLinkLed $sc48;
	
	/**
	 * Base index.
	 */
	public int $scBaseIdx;
	
	/**
	 * Only sets the descriptor; shadow objects and children are wired later, by _$acceptCArgs and
	 * the m$pass methods.
	 */
	public Component_V_Wsx6724sfp()
	{
		_descriptor = Descriptor._Object;
	}
	
	private static final boolean isADP = false;
	
	/**
	 * Calls super first so the base constants are set, then marks this card as selectable,
	 * draggable and having both a menu and a dialog, which m$getMenu and m$getDialog then supply.
	 */
	protected void m$initConsts() {
		super.m$initConsts();
		_isSelectable = true;
		_isDragable = true;
		_hasMenu = true;
		_hasDialog = true;
	}
	
	/**
	 * Must run before m$passPArgs, because the port cases there read $so0 to $so47, and those
	 * fields stay null until this method assigns them.
	 */
	public void _$acceptCArgs( int p$slotNo, SwInfo p$sw_info )
	throws Exception {
		super._$acceptCArgs( p$slotNo, p$sw_info );
	// Indices use the inherited field slotNo, not the parameter p$slotNo, so they take the value
	// the field holds after the super call. Port p gets the .5 column into $so(2p-2) and the .6
	// column into $so(2p-1), each with instance (slotNo, p). For example, port 3 in slot 2 uses
	// instance 2.3 for $so4 and $so5.
	$so0 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst(slotNo).inst(1) );
	$so1 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst(slotNo).inst(1) );
	$so2 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst(slotNo).inst(2) );
	$so3 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst(slotNo).inst(2) );
	$so4 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst(slotNo).inst(3) );
	$so5 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst(slotNo).inst(3) );
	$so6 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst(slotNo).inst(4) );
	$so7 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst(slotNo).inst(4) );
	$so8 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst(slotNo).inst(5) );
	$so9 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst(slotNo).inst(5) );
	$so10 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst(slotNo).inst(6) );
	$so11 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst(slotNo).inst(6) );
	$so12 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst(slotNo).inst(7) );
	$so13 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst(slotNo).inst(7) );
	$so14 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst(slotNo).inst(8) );
	$so15 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst(slotNo).inst(8) );
	$so16 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst(slotNo).inst(9) );
	$so17 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst(slotNo).inst(9) );
	$so18 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst(slotNo).inst(10) );
	$so19 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst(slotNo).inst(10) );
	$so20 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst(slotNo).inst(11) );
	$so21 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst(slotNo).inst(11) );
	$so22 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst(slotNo).inst(12) );
	$so23 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst(slotNo).inst(12) );
	$so24 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst(slotNo).inst(13) );
	$so25 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst(slotNo).inst(13) );
	$so26 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst(slotNo).inst(14) );
	$so27 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst(slotNo).inst(14) );
	$so28 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst(slotNo).inst(15) );
	$so29 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst(slotNo).inst(15) );
	$so30 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst(slotNo).inst(16) );
	$so31 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst(slotNo).inst(16) );
	$so32 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst(slotNo).inst(17) );
	$so33 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst(slotNo).inst(17) );
	$so34 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst(slotNo).inst(18) );
	$so35 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst(slotNo).inst(18) );
	$so36 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst(slotNo).inst(19) );
	$so37 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst(slotNo).inst(19) );
	$so38 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst(slotNo).inst(20) );
	$so39 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst(slotNo).inst(20) );
	$so40 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst(slotNo).inst(21) );
	$so41 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst(slotNo).inst(21) );
	$so42 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst(slotNo).inst(22) );
	$so43 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst(slotNo).inst(22) );
	$so44 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst(slotNo).inst(23) );
	$so45 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst(slotNo).inst(23) );
	$so46 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.5" ).inst(slotNo).inst(24) );
	$so47 = _dc.createSO( Dsg.get( ".1.3.6.1.4.1.9.5.1.4.1.1.6" ).inst(slotNo).inst(24) );
	}

	// Per-port pairs of type (.5) and status (.6) shadows, indexed by slot and port
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	public transient ShadowObject $so2;
	public transient ShadowObject $so3;
	public transient ShadowObject $so4;
	public transient ShadowObject $so5;
	public transient ShadowObject $so6;
	public transient ShadowObject $so7;
	public transient ShadowObject $so8;
	public transient ShadowObject $so9;
	public transient ShadowObject $so10;
	public transient ShadowObject $so11;
	public transient ShadowObject $so12;
	public transient ShadowObject $so13;
	public transient ShadowObject $so14;
	public transient ShadowObject $so15;
	public transient ShadowObject $so16;
	public transient ShadowObject $so17;
	public transient ShadowObject $so18;
	public transient ShadowObject $so19;
	public transient ShadowObject $so20;
	public transient ShadowObject $so21;
	public transient ShadowObject $so22;
	public transient ShadowObject $so23;
	public transient ShadowObject $so24;
	public transient ShadowObject $so25;
	public transient ShadowObject $so26;
	public transient ShadowObject $so27;
	public transient ShadowObject $so28;
	public transient ShadowObject $so29;
	public transient ShadowObject $so30;
	public transient ShadowObject $so31;
	public transient ShadowObject $so32;
	public transient ShadowObject $so33;
	public transient ShadowObject $so34;
	public transient ShadowObject $so35;
	public transient ShadowObject $so36;
	public transient ShadowObject $so37;
	public transient ShadowObject $so38;
	public transient ShadowObject $so39;
	public transient ShadowObject $so40;
	public transient ShadowObject $so41;
	public transient ShadowObject $so42;
	public transient ShadowObject $so43;
	public transient ShadowObject $so44;
	public transient ShadowObject $so45;
	public transient ShadowObject $so46;
	public transient ShadowObject $so47;
	
	/**
	 * The super call runs first, so this assignment replaces any image the base set and pins this
	 * card's picture.
	 */
	protected void m$evalCAttrs()
	throws Exception {
		super.m$evalCAttrs();
		_image="card/V_wsx6724sfp.gif";
	}
	
	/**
	 * Builds a new menu on each call, scoped to the device context and this card's slot.
	 */
	protected MenuDD m$getMenu()
	throws Exception {
		return new Menu_CardMenu( _dc, slotNo );
	}
	
	/**
	 * Passes the high and low software versions from sw_info. That field is dereferenced here, so
	 * it must be set before the dialog is requested.
	 */
	protected DialogDD m$getDialog() throws Exception {
		return new Dialog_Wsx6allCfg(
				_dc, slotNo, sw_info.hiVer, sw_info.loVer ).i$construct();
	}
	
	/**
	 * Adds nothing beyond the base; any card-level refresh comes from the superclass.
	 */
	public void _$acceptPArgs()
	throws Exception {
		super._$acceptPArgs();
	}
	
	/**
	 * Pushes current state into one child, chosen by its index relative to $scBaseIdx. Port and
	 * LED values are read at call time, so they reflect whatever the shadow objects and
	 * modulePortStatus hold then.
	 */
	protected void m$passPArgs( final int scIdx ) throws Exception {
		// Subtracting the base index maps absolute child indices onto 0 to 48. For example, with
		// $scBaseIdx of 10, an scIdx of 15 becomes case 5, which is SFP port 5.
		switch( scIdx - $scBaseIdx ) {
		case 0: // status LED
			// The status LED takes the first character. The LED cases below reach charAt(24), so
			// modulePortStatus needs at least 25 characters, or charAt throws
			// StringIndexOutOfBoundsException.
			$sc0._$acceptPArgs( modulePortStatus.charAt(0) );
			break;
		case 1: // SFP port 1
			// The first shadow of the pair is passed as foundType and the second as gbicStatus.
			// For example, values 103 and 2 give status 5, while 40 and 2 give 2.
			$sc1._$acceptPArgs( gbicPortStatus($so0.scalar().intVal(), $so1.scalar().intVal()) );
			break;
		case 2: // SFP port 2
			$sc2._$acceptPArgs( gbicPortStatus($so2.scalar().intVal(), $so3.scalar().intVal()) );
			break;
		case 3: // SFP port 3
			$sc3._$acceptPArgs( gbicPortStatus($so4.scalar().intVal(), $so5.scalar().intVal()) );
			break;
		case 4: // SFP port 4
			$sc4._$acceptPArgs( gbicPortStatus($so6.scalar().intVal(), $so7.scalar().intVal()) );
			break;
		case 5: // SFP port 5
			$sc5._$acceptPArgs( gbicPortStatus($so8.scalar().intVal(), $so9.scalar().intVal()) );
			break;
		case 6: // SFP port 6
			$sc6._$acceptPArgs( gbicPortStatus($so10.scalar().intVal(), $so11.scalar().intVal()) );
			break;
		case 7: // SFP port 7
			$sc7._$acceptPArgs( gbicPortStatus($so12.scalar().intVal(), $so13.scalar().intVal()) );
			break;
		case 8: // SFP port 8
			$sc8._$acceptPArgs( gbicPortStatus($so14.scalar().intVal(), $so15.scalar().intVal()) );
			break;
		case 9: // SFP port 9
			$sc9._$acceptPArgs( gbicPortStatus($so16.scalar().intVal(), $so17.scalar().intVal()) );
			break;
		case 10: // SFP port 10
			$sc10._$acceptPArgs( gbicPortStatus($so18.scalar().intVal(), $so19.scalar().intVal()) );
			break;
		case 11: // SFP port 11
			$sc11._$acceptPArgs( gbicPortStatus($so20.scalar().intVal(), $so21.scalar().intVal()) );
			break;
		case 12: // SFP port 12
			$sc12._$acceptPArgs( gbicPortStatus($so22.scalar().intVal(), $so23.scalar().intVal()) );
			break;
		case 13: // SFP port 13
			$sc13._$acceptPArgs( gbicPortStatus($so24.scalar().intVal(), $so25.scalar().intVal()) );
			break;
		case 14: // SFP port 14
			$sc14._$acceptPArgs( gbicPortStatus($so26.scalar().intVal(), $so27.scalar().intVal()) );
			break;
		case 15: // SFP port 15
			$sc15._$acceptPArgs( gbicPortStatus($so28.scalar().intVal(), $so29.scalar().intVal()) );
			break;
		case 16: // SFP port 16
			$sc16._$acceptPArgs( gbicPortStatus($so30.scalar().intVal(), $so31.scalar().intVal()) );
			break;
		case 17: // SFP port 17
			$sc17._$acceptPArgs( gbicPortStatus($so32.scalar().intVal(), $so33.scalar().intVal()) );
			break;
		case 18: // SFP port 18
			$sc18._$acceptPArgs( gbicPortStatus($so34.scalar().intVal(), $so35.scalar().intVal()) );
			break;
		case 19: // SFP port 19
			$sc19._$acceptPArgs( gbicPortStatus($so36.scalar().intVal(), $so37.scalar().intVal()) );
			break;
		case 20: // SFP port 20
			$sc20._$acceptPArgs( gbicPortStatus($so38.scalar().intVal(), $so39.scalar().intVal()) );
			break;
		case 21: // SFP port 21
			$sc21._$acceptPArgs( gbicPortStatus($so40.scalar().intVal(), $so41.scalar().intVal()) );
			break;
		case 22: // SFP port 22
			$sc22._$acceptPArgs( gbicPortStatus($so42.scalar().intVal(), $so43.scalar().intVal()) );
			break;
		case 23: // SFP port 23
			$sc23._$acceptPArgs( gbicPortStatus($so44.scalar().intVal(), $so45.scalar().intVal()) );
			break;
		case 24: // SFP port 24
			$sc24._$acceptPArgs( gbicPortStatus($so46.scalar().intVal(), $so47.scalar().intVal()) );
			break;
		case 25: // link LED 1
			// Link LED n reads charAt(n), one position past its port number, because position 0 is
			// taken by the status LED.
			$sc25._$acceptPArgs( modulePortStatus.charAt(1) );
			break;
		case 26: // link LED 2
			$sc26._$acceptPArgs( modulePortStatus.charAt(2) );
			break;
		case 27: // link LED 3
			$sc27._$acceptPArgs( modulePortStatus.charAt(3) );
			break;
		case 28: // link LED 4
			$sc28._$acceptPArgs( modulePortStatus.charAt(4) );
			break;
		case 29: // link LED 5
			$sc29._$acceptPArgs( modulePortStatus.charAt(5) );
			break;
		case 30: // link LED 6
			$sc30._$acceptPArgs( modulePortStatus.charAt(6) );
			break;
		case 31: // link LED 7
			$sc31._$acceptPArgs( modulePortStatus.charAt(7) );
			break;
		case 32: // link LED 8
			$sc32._$acceptPArgs( modulePortStatus.charAt(8) );
			break;
		case 33: // link LED 9
			$sc33._$acceptPArgs( modulePortStatus.charAt(9) );
			break;
		case 34: // link LED 10
			$sc34._$acceptPArgs( modulePortStatus.charAt(10) );
			break;
		case 35: // link LED 11
			$sc35._$acceptPArgs( modulePortStatus.charAt(11) );
			break;
		case 36: // link LED 12
			$sc36._$acceptPArgs( modulePortStatus.charAt(12) );
			break;
		case 37: // link LED 13
			$sc37._$acceptPArgs( modulePortStatus.charAt(13) );
			break;
		case 38: // link LED 14
			$sc38._$acceptPArgs( modulePortStatus.charAt(14) );
			break;
		case 39: // link LED 15
			$sc39._$acceptPArgs( modulePortStatus.charAt(15) );
			break;
		case 40: // link LED 16
			$sc40._$acceptPArgs( modulePortStatus.charAt(16) );
			break;
		case 41: // link LED 17
			$sc41._$acceptPArgs( modulePortStatus.charAt(17) );
			break;
		case 42: // link LED 18
			$sc42._$acceptPArgs( modulePortStatus.charAt(18) );
			break;
		case 43: // link LED 19
			$sc43._$acceptPArgs( modulePortStatus.charAt(19) );
			break;
		case 44: // link LED 20
			$sc44._$acceptPArgs( modulePortStatus.charAt(20) );
			break;
		case 45: // link LED 21
			$sc45._$acceptPArgs( modulePortStatus.charAt(21) );
			break;
		case 46: // link LED 22
			$sc46._$acceptPArgs( modulePortStatus.charAt(22) );
			break;
		case 47: // link LED 23
			$sc47._$acceptPArgs( modulePortStatus.charAt(23) );
			break;
		case 48: // link LED 24
			$sc48._$acceptPArgs( modulePortStatus.charAt(24) );
			break;
		default:
			// Any offset outside 0 to 48, including a negative one, is handled by the superclass.
			super.m$passPArgs( scIdx );
		}
	}
	
	/**
	 * Initialises one child, chosen by the same relative index as m$passPArgs. For each child it
	 * calls h$initSub before the child's own _$acceptCArgs.
	 */
	protected void m$passCArgs(final int scIdx )
	throws Exception {
		switch( scIdx - $scBaseIdx) {
		case 0: // status LED
			// The status LED and all 24 link LEDs receive 17 as the first value and take no
			// construction arguments.
			h$initSub( $sc0, 17, 33 );
			$sc0._$acceptCArgs();
			break;
		case 1: // SFP port 1
			// Ports receive 31 as the first value. The second value rises by 24 within each group
			// of four ports and by 26 between groups: 48, 72, 96, 120, then 146.
			h$initSub( $sc1, 31, 48 );
			// Each port gets the interface mapper, slot, its 1-based port number and sw_info, so
			// it can resolve its own interface.
			$sc1._$acceptCArgs( ifMapper, slotNo, 1, sw_info );
			break;
		case 2: // SFP port 2
			h$initSub( $sc2, 31, 72 );
			$sc2._$acceptCArgs( ifMapper, slotNo, 2, sw_info );
			break;
		case 3: // SFP port 3
			h$initSub( $sc3, 31, 96 );
			$sc3._$acceptCArgs( ifMapper, slotNo, 3, sw_info );
			break;
		case 4: // SFP port 4
			h$initSub( $sc4, 31, 120 );
			$sc4._$acceptCArgs( ifMapper, slotNo, 4, sw_info );
			break;
		case 5: // SFP port 5
			// This step is 26 rather than 24 and starts the second group of four; the same jump
			// recurs at ports 9, 13, 17 and 21.
			h$initSub( $sc5, 31, 146 );
			$sc5._$acceptCArgs( ifMapper, slotNo, 5, sw_info );
			break;
		case 6: // SFP port 6
			h$initSub( $sc6, 31, 170 );
			$sc6._$acceptCArgs( ifMapper, slotNo, 6, sw_info );
			break;
		case 7: // SFP port 7
			h$initSub( $sc7, 31, 194 );
			$sc7._$acceptCArgs( ifMapper, slotNo, 7, sw_info );
			break;
		case 8: // SFP port 8
			h$initSub( $sc8, 31, 218 );
			$sc8._$acceptCArgs( ifMapper, slotNo, 8, sw_info );
			break;
		case 9: // SFP port 9
			h$initSub( $sc9, 31, 244 );
			$sc9._$acceptCArgs( ifMapper, slotNo, 9, sw_info );
			break;
		case 10: // SFP port 10
			h$initSub( $sc10, 31, 268 );
			$sc10._$acceptCArgs( ifMapper, slotNo, 10, sw_info );
			break;
		case 11: // SFP port 11
			h$initSub( $sc11, 31, 292 );
			$sc11._$acceptCArgs( ifMapper, slotNo, 11, sw_info );
			break;
		case 12: // SFP port 12
			h$initSub( $sc12, 31, 316 );
			$sc12._$acceptCArgs( ifMapper, slotNo, 12, sw_info );
			break;
		case 13: // SFP port 13
			h$initSub( $sc13, 31, 342 );
			$sc13._$acceptCArgs( ifMapper, slotNo, 13, sw_info );
			break;
		case 14: // SFP port 14
			h$initSub( $sc14, 31, 366 );
			$sc14._$acceptCArgs( ifMapper, slotNo, 14, sw_info );
			break;
		case 15: // SFP port 15
			h$initSub( $sc15, 31, 390 );
			$sc15._$acceptCArgs( ifMapper, slotNo, 15, sw_info );
			break;
		case 16: // SFP port 16
			h$initSub( $sc16, 31, 414 );
			$sc16._$acceptCArgs( ifMapper, slotNo, 16, sw_info );
			break;
		case 17: // SFP port 17
			h$initSub( $sc17, 31, 440 );
			$sc17._$acceptCArgs( ifMapper, slotNo, 17, sw_info );
			break;
		case 18: // SFP port 18
			h$initSub( $sc18, 31, 464 );
			$sc18._$acceptCArgs( ifMapper, slotNo, 18, sw_info );
			break;
		case 19: // SFP port 19
			h$initSub( $sc19, 31, 488 );
			$sc19._$acceptCArgs( ifMapper, slotNo, 19, sw_info );
			break;
		case 20: // SFP port 20
			h$initSub( $sc20, 31, 512 );
			$sc20._$acceptCArgs( ifMapper, slotNo, 20, sw_info );
			break;
		case 21: // SFP port 21
			h$initSub( $sc21, 31, 538 );
			$sc21._$acceptCArgs( ifMapper, slotNo, 21, sw_info );
			break;
		case 22: // SFP port 22
			h$initSub( $sc22, 31, 562 );
			$sc22._$acceptCArgs( ifMapper, slotNo, 22, sw_info );
			break;
		case 23: // SFP port 23
			h$initSub( $sc23, 31, 586 );
			$sc23._$acceptCArgs( ifMapper, slotNo, 23, sw_info );
			break;
		case 24: // SFP port 24
			h$initSub( $sc24, 31, 610 );
			$sc24._$acceptCArgs( ifMapper, slotNo, 24, sw_info );
			break;
		case 25: // link LED 1
			// The LED second values (57, 81, 103, 127 and on) do not follow the port spacing
			// exactly, so each one is set on its own rather than computed.
			h$initSub( $sc25, 17, 57 );
			$sc25._$acceptCArgs();
			break;
		case 26: // link LED 2
			h$initSub( $sc26, 17, 81 );
			$sc26._$acceptCArgs();
			break;
		case 27: // link LED 3
			h$initSub( $sc27, 17, 103 );
			$sc27._$acceptCArgs();
			break;
		case 28: // link LED 4
			h$initSub( $sc28, 17, 127 );
			$sc28._$acceptCArgs();
			break;
		case 29: // link LED 5
			h$initSub( $sc29, 17, 155 );
			$sc29._$acceptCArgs();
			break;
		case 30: // link LED 6
			h$initSub( $sc30, 17, 178 );
			$sc30._$acceptCArgs();
			break;
		case 31: // link LED 7
			h$initSub( $sc31, 17, 202 );
			$sc31._$acceptCArgs();
			break;
		case 32: // link LED 8
			h$initSub( $sc32, 17, 226 );
			$sc32._$acceptCArgs();
			break;
		case 33: // link LED 9
			h$initSub( $sc33, 17, 252 );
			$sc33._$acceptCArgs();
			break;
		case 34: // link LED 10
			h$initSub( $sc34, 17, 277 );
			$sc34._$acceptCArgs();
			break;
		case 35: // link LED 11
			h$initSub( $sc35, 17, 300 );
			$sc35._$acceptCArgs();
			break;
		case 36: // link LED 12
			h$initSub( $sc36, 17, 324 );
			$sc36._$acceptCArgs();
			break;
		case 37: // link LED 13
			h$initSub( $sc37, 17, 350 );
			$sc37._$acceptCArgs();
			break;
		case 38: // link LED 14
			h$initSub( $sc38, 17, 374 );
			$sc38._$acceptCArgs();
			break;
		case 39: // link LED 15
			h$initSub( $sc39, 17, 397 );
			$sc39._$acceptCArgs();
			break;
		case 40: // link LED 16
			h$initSub( $sc40, 17, 422 );
			$sc40._$acceptCArgs();
			break;
		case 41: // link LED 17
			h$initSub( $sc41, 17, 447 );
			$sc41._$acceptCArgs();
			break;
		case 42: // link LED 18
			h$initSub( $sc42, 17, 470 );
			$sc42._$acceptCArgs();
			break;
		case 43: // link LED 19
			h$initSub( $sc43, 17, 494 );
			$sc43._$acceptCArgs();
			break;
		case 44: // link LED 20
			h$initSub( $sc44, 17, 519 );
			$sc44._$acceptCArgs();
			break;
		case 45: // link LED 21
			h$initSub( $sc45, 17, 546 );
			$sc45._$acceptCArgs();
			break;
		case 46: // link LED 22
			h$initSub( $sc46, 17, 569 );
			$sc46._$acceptCArgs();
			break;
		case 47: // link LED 23
			h$initSub( $sc47, 17, 594 );
			$sc47._$acceptCArgs();
			break;
		case 48: // link LED 24
			h$initSub( $sc48, 17, 616 );
			$sc48._$acceptCArgs();
			break;
		default:
			// Offsets this card does not define fall through to the base class, so that children
			// shared with the base are still initialised.
			super.m$passCArgs( scIdx );
		}
	}
	
	/**
	 * Chooses the status handed to a port. It returns gbicStatus unchanged, except when foundType
	 * equals 103, which forces 5.
	 */
	int gbicPortStatus(int foundType, int gbicStatus) {
		// For example, gbicPortStatus(103, 1) returns 5 and gbicPortStatus(12, 1) returns 1.
		if (foundType == 103) return 5;		// port type 103 always reports status 5
		else return gbicStatus;
	}
	
}
