/*
 * Describes a supervisor card whose thirteen sub-components $sc0 to $sc12 are placed, configured
 * and fed values through offsets from $scBaseIdx, with all other offsets left to the parent class.
 * Pcmindx is derived by passing the scalar value of $so5 to ModuleNatives.getPcmciaIndex, both in
 * m$evalCAttrs and again in m$evalPAttrs. That index configures the card slot $sc11 and, through
 * statusChecknew, sets the card-slot LED $sc10. _$acceptCArgs creates all six shadow objects, so
 * it has to run before either eval method or m$passPArgs reads them.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Wsx6kSup1a2ge extends Component_Wsx6all implements GeneratedIf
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
public Component_WsxPcmcia1		$sc11;
public Component_WsxF6KMSFCCard 	$sc12;
public int $scBaseIdx;
public transient ShadowObject	$so0;

public transient ShadowObject	$so1;
public transient ShadowObject	$so2;
public transient ShadowObject	$so3;
public transient ShadowObject	$so4;
public transient ShadowObject	$so5;
public boolean isActive;
/**
 * Index returned by ModuleNatives.getPcmciaIndex. It is 0 until one of the eval methods sets it,
 * and a value of -1 turns the slot LED value into 0.
 */
public int Pcmindx;

   // Construction
	// ------------
	{_descriptor = Descriptor._Object;}
	protected void m$initConsts()
	{
		super.m$initConsts();
		// <<CCS>> Add after this line
		_kind = "card";
		_isSelectable = true;
		_hasDialog = true;
	}

	public void _$acceptCArgs(int p_slotNo, SwInfo p_sw_info, boolean p_isActive) throws Exception
	{
		super._$acceptCArgs(p_slotNo, p_sw_info);
		isActive = p_isActive;
		$so0 =_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.1.67.0"));
		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
		$so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
		$so3 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.117.1.1.1.1.1.0"));
		$so4 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
		// Of the six shadow objects, only $so5 is made with createImmediateSO. Both eval methods
		// read its scalar value to compute Pcmindx.
		$so5 =_dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
	}

	protected void m$evalCAttrs() throws Exception
	{
		super.m$evalCAttrs();
       	_image = "card/wsx6ksup1a2ge.gif";
        // $sc11 receives Pcmindx in m$passCArgs, so it gets whichever index was computed last,
        // here or in m$evalPAttrs.
        Pcmindx = ModuleNatives.getPcmciaIndex (dc(),  $so5.scalar().intVal());
	}

	protected DialogDD m$getDialog() throws Exception
	{
		return new Dialog_Wsx6allCfg( _dc , slotNo , sw_info.hiVer,  sw_info.loVer ).i$construct();
	}

	public void _$acceptPArgs() throws Exception
	{
		super._$acceptPArgs();

	}

	protected void m$evalPAttrs() throws Exception
	{
		super.m$evalPAttrs();
        // Computed again here, so the slot LED in m$passPArgs case 10 uses the index from the
        // latest evaluation rather than only the first one.
        Pcmindx = ModuleNatives.getPcmciaIndex (dc(),  $so5.scalar().intVal());
	}

	protected void m$passCArgs( int scIdx ) throws Exception
	{
		// Example: with $scBaseIdx 4, scIdx 15 gives offset 11 and configures $sc11 with Pcmindx,
		// while scIdx 3 gives offset -1 and is passed to the parent.
		switch( scIdx - $scBaseIdx )
		{
			case 0 :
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
				$sc8._$acceptCArgs(isActive );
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
				// Here the card slot receives Pcmindx, and only the console $sc8 receives
				// isActive.
				$sc11._$acceptCArgs(Pcmindx );
				return;
			case 12 :
				h$initSub( $sc12		,-50, 25  );
				$sc12._$acceptCArgs(slotNo ,sw_info);
				return;
			default :
				super.m$passCArgs( scIdx );
				return;
		}
	}//m$passCArgs()
	protected void m$passPArgs( int scIdx ) throws Exception
	{
		switch( scIdx - $scBaseIdx )
		{
			case 0 :
				// Reading characters 0 to 2 requires modulePortStatus to be at least three
				// characters long, or charAt throws.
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
				// systemStatus returns its first argument unchanged, so $sc5 gets the value of
				// $so0.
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
				// Example: Pcmindx -1 gives 0, while Pcmindx 0 or 3 gives 99.
				$sc10._$acceptPArgs(statusChecknew(Pcmindx));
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
	}//m$passPArgs()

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
	}//systemLedStatus

	/**
	 * Returns mps whatever mss is. Case 10 of m$passPArgs calls statusChecknew instead of this
	 * method.
	 */
	int statusCheck( int mps, int mss )
	{
		return mps ;
	}//statusCheck

	/**
	 * Only -1 maps to 0, and every other index maps to 99.
	 */
	int statusChecknew( int mps  )
	{
		if (mps == -1)
			return 0 ;
		return 99;
	}//statusChecknew

	int systemStatus( int majorAlarm   , int minorAlarm)
	{
		return majorAlarm;

	}//systemStatus

}//class
