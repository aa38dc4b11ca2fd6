/*
 * Models a POS card with one status LED, four GBIC-style port children, four link LEDs and one IOS
 * port child. Its image name is built from a port count and a type string. _$acceptCArgs gives the
 * slot and SwInfo to the parent and keeps noport, type, orientation and mtype. m$evalCAttrs turns
 * noport and type into the image path. The framework calls m$passCArgs and m$passPArgs once per
 * child index, counted from $scBaseIdx. These calls set up each child and then give the LEDs their
 * characters from modulePortStatus.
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

public class Component_V_osmoc12Pos extends Component_Wsx6all implements GeneratedIf {

	public Component_V_osmoc12Pos () {
		_descriptor = Descriptor._Object; }



	protected void m$initConsts()
	{
		super.m$initConsts();
		_hasMenu = true;
		// Set after the parent's constants, so these values override the parent's.
		_hasDialog = true;
	}


	/**
	 * noport and type are read only when the image name is built. They do not change how many port
	 * children are created: there are always four.
	 */
	public int	 noport; 
	public String	 type; 
	/**
	 * orientation and mtype are used here only to pass on to the IOS port child.
	 */
	public String	 orientation; 
	public int	 mtype; 


	public void _$acceptCArgs( int slotNoArg, com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo swInfoArg,int noportArg,String typeArg,String orientationArg,int mtypeArg ) throws java.lang.Exception {
		// parent's _$acceptCArgs
		super._$acceptCArgs(slotNoArg, swInfoArg);
		// _$acceptCArgs for this class
		noport= noportArg;
		type= typeArg;
		orientation= orientationArg;
		mtype= mtypeArg;
	}


	private static final boolean isADP = false;
	protected void m$evalCAttrs () throws java.lang.Exception{
		// parents m$evalCAttrs
		super.m$evalCAttrs();

		// With noport 2 and type "A", the path is "card/V_OSM-2OC12-POS-A.gif". The int is
		// appended as decimal digits, and a null type appears as "null", so _$acceptCArgs must run
		// first.
		_image	= new StringBuffer().append("card/V_OSM-").append (noport ).append("OC12-POS-").append (type ).append(".gif").toString();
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
		case 0:
			h$initSub( $sc0, 25, 38);
			$sc0._$acceptCArgs();
			break;
		
		case 1:
			// Ports 1 and 3 share the first integer 48, and ports 2 and 4 share 21. Ports 1 and 2
			// share the second integer 67, and ports 3 and 4 share 121. Each port also gets its
			// number, ifMapper, the slot and sw_info.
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
			
			// The IOS port gets no integer pair. It needs the orientation and mtype stored earlier
			// by _$acceptCArgs.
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
			// Characters 0 to 4 of modulePortStatus feed the status LED and link LEDs 5 to 8 in
			// order. If the string has fewer than five characters, charAt throws
			// StringIndexOutOfBoundsException.
			$sc0._$acceptPArgs(modulePortStatus.charAt(0) );
			break;
		
		case 1:
			
			// The ports and the IOS port get no status character.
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
