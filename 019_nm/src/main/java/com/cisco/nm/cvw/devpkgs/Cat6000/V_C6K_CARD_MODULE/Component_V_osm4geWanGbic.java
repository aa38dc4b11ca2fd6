/*
 * Models a card with a fixed image, one status LED and one IOS port child, and reuses the family's
 * shared menu and configuration dialog. _$acceptCArgs gives the slot and SwInfo to the parent and
 * keeps orientation and mtype for the IOS port child. The framework then calls m$passCArgs and
 * m$passPArgs once per child index, counted from $scBaseIdx.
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

public class Component_V_osm4geWanGbic extends Component_Wsx6all implements GeneratedIf {

	public Component_V_osm4geWanGbic () {
		_descriptor = Descriptor._Object; }



	protected void m$initConsts()
	{
		super.m$initConsts();
		_hasMenu = true;
		// Overrides the parent's flags because it runs after super.m$initConsts.
		_hasDialog = true;
	}


	public String	 orientation; 
	public int	 mtype; 


	public void _$acceptCArgs( int slotNoArg, com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo swInfoArg,String orientationArg,int mtypeArg ) throws java.lang.Exception {
		// parent's _$acceptCArgs
		super._$acceptCArgs(slotNoArg, swInfoArg);
		// _$acceptCArgs for this class
		orientation= orientationArg;
		mtype= mtypeArg;
	}


	private static final boolean isADP = false;
	protected void m$evalCAttrs () throws java.lang.Exception{
		// parents m$evalCAttrs
		super.m$evalCAttrs();

		// The image name uses none of the construction arguments, unlike the cards that put type
		// or port count into the path.
		_image	= "card/V_OSM-4GE-WAN-GBIC.gif";
	}



	//.... SUB COMPONENTS ....
	public Component_WsxStatusLed $sc0;
	public Component_IOS_PORT $sc1;



	protected MenuDD m$getMenu() throws Exception { 
		return(new Menu_CwanCardMenu( _dc, slotNo)); }


	/**
	 * A new dialog is built on each call from the slot and the two version fields of sw_info.
	 */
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
		// Relative index 0 is the status LED and 1 is the IOS port. Every other value goes to the
		// parent's m$passCArgs.
		case 0:
			h$initSub( $sc0, 25, 38);
			$sc0._$acceptCArgs();
			break;
		
		case 1:
			
			// orientation and mtype reach this child only here, so _$acceptCArgs must run before
			// index 1 is set up.
			h$initSub( $sc1);
			$sc1._$acceptCArgs(orientation, sw_info, slotNo, mtype);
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
			// Only the first character of modulePortStatus is read, so an empty string makes
			// charAt throw StringIndexOutOfBoundsException.
			$sc0._$acceptPArgs(modulePortStatus.charAt(0) );
			break;
		
		case 1:
			
			// The IOS port gets no status character when this is called.
			$sc1._$acceptPArgs();
			break;
		

			default:

				super.m$passPArgs($scIdx);
				break;
		}
	};

};
