/*
 * Describes one supervisor card as a selectable card with a dialog, built from thirteen
 * sub-components held in $sc0 to $sc12. _$acceptCArgs stores the active flag, calls the parent
 * with slot and software info, and creates six shadow objects from fixed paths, some of them
 * indexed by slot. m$passCArgs places and configures the sub-component chosen by an offset from
 * $scBaseIdx. m$passPArgs feeds that sub-component its current value, taken from characters of
 * modulePortStatus or from the shadow objects. Offsets outside 0 to 12 go to the parent class, and
 * _$acceptCArgs must run before m$passPArgs reads any shadow object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Wsx6kSup12ge extends Component_Wsx6all implements GeneratedIf
{

private static final boolean isADP = false;;
public Component_WsxStatusLed		$sc0;
public Component_WsxLinkLed		$sc1;
public Component_WsxLinkLed		$sc2;
public Component_WsxGbicPort		$sc3;
public Component_WsxGbicPort		$sc4;
public Component_WsxSystemLed		$sc5;
public Component_WsxActiveLed		$sc6;
public Component_WsxPwrmgmtLed		$sc7;
public Component_WsxConsole		$sc8;
public Component_WsxDteDceLed		$sc9;
public Component_WsxPcmciaLed		$sc10;
public Component_WsxPcmcia		$sc11;
public Component_WsxF6KMSFCCard 	$sc12;
/**
 * Subtracted from every scIdx in m$passCArgs and m$passPArgs, so this card's sub-components answer
 * to offsets 0 to 12 from this base.
 */
public int $scBaseIdx;
public transient ShadowObject	$so0;

public transient ShadowObject	$so1;
public transient ShadowObject	$so2;
public transient ShadowObject	$so3;
public transient ShadowObject	$so4;
public transient ShadowObject	$so5;
/**
 * Set in _$acceptCArgs and later handed to the console $sc8 and the card slot $sc11 when they are
 * configured.
 */
public boolean isActive;

   // Construction
	// ------------
	{_descriptor = Descriptor._Object;}
	protected void m$initConsts()
	{
		// The parent runs first, so the kind, selectable and dialog values below are the last ones
		// this method writes.
		super.m$initConsts();
		// <<CCS>> Add after this line
		_kind = "card";
		_isSelectable = true;
		_hasDialog = true;
	}

	public void _$acceptCArgs(int p_slotNo, SwInfo p_sw_info, boolean p_isActive) throws Exception
	{
		// The paths below are indexed by the field slotNo, not by p_slotNo.
		super._$acceptCArgs(p_slotNo, p_sw_info);
		isActive = p_isActive;
		$so0 =_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.1.67.0"));
		// $so1, $so2 and $so5 use the same path and slot index. $so1 goes with $so0 to the system
		// LED, $so2 to the active LED, and $so5 becomes the second argument of statusCheck.
		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
		$so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
		$so3 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.117.1.1.1.1.1.0"));
		$so4 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.2").inst(slotNo));
		$so5 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
	}

	protected void m$evalCAttrs() throws Exception
	{
		super.m$evalCAttrs();

		_image = "card/wsx6ksup12ge.gif";
	}

	protected DialogDD m$getDialog() throws Exception
	{
		return new Dialog_Wsx6allCfg( _dc , slotNo , sw_info.hiVer , sw_info.loVer ).i$construct();
	}

	public void _$acceptPArgs() throws Exception
	{
		super._$acceptPArgs();

	}
	protected void m$passCArgs( int scIdx ) throws Exception
	{
		// Example: with $scBaseIdx 10, scIdx 13 gives offset 3 and configures $sc3 as GBIC port 1,
		// while scIdx 25 gives offset 15 and is passed to the parent.
		switch( scIdx - $scBaseIdx )
		{
			case 0 :
				// Each case hands the sub-component and two fixed numbers to h$initSub before
				// calling its own _$acceptCArgs, then returns so no other case runs.
				h$initSub( $sc0		, 36, 50	);
				$sc0._$acceptCArgs();
				return;

			case 1 :
				h$initSub( $sc1		, 452 , 56	);
				$sc1._$acceptCArgs();
				return;

			case 2 :
				h$initSub( $sc2		, 541, 56	);
				$sc2._$acceptCArgs();
				return;

			case 3 :
				h$initSub( $sc3		, 470, 45	);
				$sc3._$acceptCArgs( ifMapper, slotNo, 1, sw_info);
				return;

			case 4 :
				h$initSub( $sc4		, 559, 45	);
				$sc4._$acceptCArgs(  ifMapper, slotNo, 2, sw_info );
				return;

			case 5 :
				h$initSub( $sc5		, 55, 55		);
				$sc5._$acceptCArgs();
				return;

			case 6 :
				h$initSub( $sc6		, 71, 51		);
				$sc6._$acceptCArgs();
				return;

			case 7 :
				h$initSub( $sc7		, 87, 51		);
				$sc7._$acceptCArgs();
				return;

			case 8 :
				h$initSub( $sc8		, 147, 33		);
				$sc8._$acceptCArgs( isActive);
				return;

			case 9 :
				h$initSub( $sc9		, 213, 51		);
				$sc9._$acceptCArgs();
				return;

			case 10 :
				h$initSub( $sc10		, 294, 49		);
				$sc10._$acceptCArgs();
				return;

			case 11 :
				h$initSub( $sc11		, 315, 46		);
				$sc11._$acceptCArgs(isActive);
				return;

			case 12 :
				h$initSub( $sc12		,-50, 25  );
				$sc12._$acceptCArgs(slotNo ,sw_info);
				return;
			default :
				super.m$passCArgs( scIdx );
				return;
		}
	}
	protected void m$passPArgs( int scIdx ) throws Exception
	{
		switch( scIdx - $scBaseIdx )
		{
			case 0 :
				// Offsets 0 to 2 read characters 0 to 2 of modulePortStatus, so that string needs
				// at least three characters or charAt throws.
				$sc0._$acceptPArgs( modulePortStatus.charAt(0) ) ;
				return;

			case 1 :
				($sc1 )._$acceptPArgs( modulePortStatus.charAt(1) );
				return;

			case 2 :
				$sc2._$acceptPArgs( modulePortStatus.charAt(2) );
				return;

			case 3 :
			$sc3._$acceptPArgs();
				return;

			case 4 :
				$sc4._$acceptPArgs();
				return;

			case 5 :
				// systemStatus returns its first argument, so only the value of $so0 reaches $sc5,
				// although $so1 is still read.
				$sc5._$acceptPArgs(systemStatus($so0.scalar().intVal(),$so1.scalar().intVal()));
				return;

			case 6 :
				$sc6._$acceptPArgs( $so2.scalar().intVal() );
				return;

			case 7 :
				$sc7._$acceptPArgs($so3.scalar().intVal());
				return;
			case 8 :
				$sc8._$acceptPArgs();
				return;
			case 9 :
				$sc9._$acceptPArgs();
				return;
			case 10 :
				// Example: $so4 reading 2 with $so5 reading 3 gives 99, while $so5 reading 1
				// passes 2 through.
				$sc10._$acceptPArgs(statusCheck($so4.scalar().intVal(),$so5.scalar().intVal()));
				return;
			case 11 :
				$sc11._$acceptPArgs();
				return;
			case 12 :
				$sc12._$acceptPArgs();
				return;

			default :
				super.m$passPArgs( scIdx );
				return;
		}
	}
	/**
	 * Major 1 with minor 1 gives 1, major 1 with any other minor gives 2, and any other major
	 * gives 3.
	 */
	int systemLedStatus( int majorAlarm, int minorAlarm)
	{
		if (majorAlarm == 1 )
		{
			if (minorAlarm == 1)
				return 1;
			else
				return 2;
		}
		return 3;
	}

	/**
	 * Returns 99 whenever mss is 3 and otherwise returns mps unchanged.
	 */
	int statusCheck( int mps, int mss )
	{
		if (mss == 3)
			return 99 ;
		return mps ;
	}

	int systemStatus( int majorAlarm   , int minorAlarm)
	{
		return majorAlarm;

	}
}
