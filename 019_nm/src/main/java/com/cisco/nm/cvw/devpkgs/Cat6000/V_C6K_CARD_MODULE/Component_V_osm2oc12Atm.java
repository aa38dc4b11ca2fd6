/*
 * Models a card with one status LED, four GBIC-style port children, four link LEDs and one IOS
 * port child; its image name depends on a type string. _$acceptCArgs gives the slot and SwInfo to
 * the parent and keeps type, orientation and mtype, and m$evalCAttrs then builds the image path
 * from type. The framework calls m$passCArgs and m$passPArgs once per child index, counted from
 * $scBaseIdx. These calls set up each child and then give it its share of the parent's
 * modulePortStatus string. Menu and dialog are both enabled, and each is built on request from
 * slotNo and sw_info.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_IOS_PORT;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CwanCardMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_osm2oc12Atm extends Component_Wsx6all implements GeneratedIf {

	public Component_V_osm2oc12Atm () {
		_descriptor = Descriptor._Object; }



	protected void m$initConsts()
	{
		super.m$initConsts();
		// Both flags are set after the parent's constants, so they override whatever value the
		// parent gave them.
		_hasMenu = true;
		_hasDialog = true;
	}


	/**
	 * In this class type is read only when the image file name is built in m$evalCAttrs.
	 */
	public String	 type; 
	/**
	 * orientation and mtype are used here only to pass on to the IOS port child in case 9 of
	 * m$passCArgs.
	 */
	public String	 orientation; 
	public int	 mtype; 


	public void _$acceptCArgs( int slotNoArg, com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo swInfoArg,String typeArg,String orientationArg,int mtypeArg ) throws java.lang.Exception {
		// parent's _$acceptCArgs
		super._$acceptCArgs(slotNoArg, swInfoArg);
		// _$acceptCArgs for this class
		type= typeArg;
		orientation= orientationArg;
		mtype= mtypeArg;
	}


	private static final boolean isADP = false;
	protected void m$evalCAttrs () throws java.lang.Exception{
		// parents m$evalCAttrs
		super.m$evalCAttrs();

		// StringBuffer.append writes a null type as the text "null", so this must run after
		// _$acceptCArgs. With type "A" the path is "card/V_OSM-2OC12-ATM-A.gif".
		_image	= new StringBuffer().append("card/V_OSM-2OC12-ATM-").append (type ).append(".gif").toString();
	}



	//.... SUB COMPONENTS ....
	public Component_WsxStatusLed $sc0;
	public Component_V_WsxGbicPort $sc1;
	public Component_V_WsxGbicPort $sc2;
	public Component_V_WsxGbicPort $sc3;
	public Component_V_WsxGbicPort $sc4;
	public Component_WsxLinkLed $sc5;
	public Component_WsxLinkLed $sc6;
	public Component_WsxLinkLed $sc7;
	public Component_WsxLinkLed $sc8;
	public Component_IOS_PORT $sc9;



	protected MenuDD m$getMenu() throws Exception { 
		return(new Menu_CwanCardMenu( _dc, slotNo)); }


	protected DialogDD m$getDialog() throws Exception { 
		// Guarantees: 
		//  - there is a SwInfo object instance named sw_info 
		return new Dialog_Wsx6allCfg( _dc, slotNo, sw_info.hiVer,sw_info.loVer).i$construct(); }


	public void _$acceptPArgs( ) throws java.lang.Exception {
		// parent's _$acceptPArgs
		super._$acceptPArgs();
	}

	public int $scBaseIdx;

	protected void m$passCArgs ( int $scIdx ) throws java.lang.Exception {
		// for any custom cArg passing
		switch( $scIdx - $scBaseIdx ) {
		// The switch uses the index relative to $scBaseIdx, so with a base of 10, index 13 lands
		// in case 3. Indexes outside 0 to 9 go to the parent's handler.
		case 0:
			h$initSub( $sc0, 25, 38);
			$sc0._$acceptCArgs();
			break;
		
		case 1:
			// The port children take integer pairs that repeat: ports 1 and 3 share 48, ports 2
			// and 4 share 21, ports 1 and 2 share 67, and ports 3 and 4 share 121. Each port also
			// gets its number from 1 to 4, plus ifMapper, the slot and sw_info.
			h$initSub( $sc1, 48, 67);
			$sc1._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
			break;
		
		case 2:
			h$initSub( $sc2, 21, 67);
			$sc2._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
			break;
		
		case 3:
			h$initSub( $sc3, 48, 121);
			$sc3._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
			break;
		
		case 4:
			h$initSub( $sc4, 21, 121);
			$sc4._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
			break;
		
		case 5:
			h$initSub( $sc5, 11, 78);
			$sc5._$acceptCArgs();
			break;
		
		case 6:
			h$initSub( $sc6, 11, 89);
			$sc6._$acceptCArgs();
			break;
		
		case 7:
			h$initSub( $sc7, 11, 131);
			$sc7._$acceptCArgs();
			break;
		
		case 8:
			h$initSub( $sc8, 11, 142);
			$sc8._$acceptCArgs();
			break;
		
		case 9:
			
			// Unlike the other children, the IOS port gets no integer pair. Its arguments are the
			// values stored by _$acceptCArgs, so that call must come first.
			h$initSub( $sc9);
			$sc9._$acceptCArgs(orientation, sw_info, slotNo, mtype);
			break;
		

			default:

				super.m$passCArgs($scIdx);
				break;
		}
	};

	protected void m$passPArgs ( int $scIdx ) throws java.lang.Exception {
		// for any custom pArg passing
		switch( $scIdx - $scBaseIdx ) {
		case 0:
			// Characters 0 to 4 of modulePortStatus go in order to the status LED and the four
			// link LEDs. A string shorter than five characters makes charAt throw
			// StringIndexOutOfBoundsException at the first LED with no character.
			$sc0._$acceptPArgs(modulePortStatus.charAt(0) );
			break;
		
		case 1:
			
			// The port children and the IOS port get no status character when this is called.
			$sc1._$acceptPArgs();
			break;
		
		case 2:
			$sc2._$acceptPArgs();
			break;
		
		case 3:
			$sc3._$acceptPArgs();
			break;
		
		case 4:
			$sc4._$acceptPArgs();
			break;
		
		case 5:
			$sc5._$acceptPArgs(modulePortStatus.charAt(1) );
			break;
		
		case 6:
			$sc6._$acceptPArgs(modulePortStatus.charAt(2) );
			break;
		
		case 7:
			$sc7._$acceptPArgs(modulePortStatus.charAt(3) );
			break;
		
		case 8:
			$sc8._$acceptPArgs(modulePortStatus.charAt(4) );
			break;
		
		case 9:
			
			$sc9._$acceptPArgs();
			break;
		

			default:

				super.m$passPArgs($scIdx);
				break;
		}
	};

};
