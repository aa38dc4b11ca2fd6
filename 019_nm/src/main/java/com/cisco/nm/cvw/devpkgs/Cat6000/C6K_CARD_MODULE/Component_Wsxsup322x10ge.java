/*
 * Builds a card component that owns thirteen child components ($sc0 to $sc12) and feeds each of
 * them its arguments by index. _$acceptCArgs passes the slot and software info to the superclass,
 * keeps the active flag and creates eight shadow objects. m$passCArgs registers each child with
 * h$initSub and passes its construction arguments. m$passPArgs computes each child's state from
 * those shadow objects or from characters of the inherited modulePortStatus. The shadow objects
 * are read only in m$passPArgs, so _$acceptCArgs must come first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Wsxsup322x10ge extends Component_Wsx6all implements GeneratedIf {


   private static final boolean isADP = false;
   public Component_WsxStatusLed $sc0;
   public Component_WsxLinkLed $sc1;
   public Component_WsxLinkLed $sc2;
   public Component_WsxLinkLed $sc3;
   public Component_Wsx10gexPort $sc4;
   public Component_Wsx10gexPort $sc5;
   public Component_Wsx6248Rj45Port $sc6;
   public Component_WsxSystemLed $sc7;
   public Component_WsxActiveLed $sc8;
   public Component_WsxPwrmgmtLed $sc9;
   public Component_WsxConsole $sc10;
   public Component_WsxPcmciaLed $sc11;
   public Component_WsxPcmcia720 $sc12;
   /**
    * Subtracted from scIdx to give offsets 0 to 12; for example, with a base of 5, scIdx 17
    * reaches $sc12 and scIdx 18 goes to the superclass.
    */
   public int $scBaseIdx;

    /**
     * Null until _$acceptCArgs runs and not serialized: $so0 feeds the status LED, $so1/$so2 the
     * system LED, $so3 the active LED, $so4/$so5 the power LED and $so6/$so7 the PCMCIA LED.
     */
    public transient ShadowObject $so0,$so1,$so2,$so3,$so4,$so5,$so6,$so7;
    public boolean isActive;

    public Component_Wsxsup322x10ge() {
        super();
        _descriptor = Descriptor._Object;
  	}

	protected void m$initConsts() {
		super.m$initConsts();
		_kind = "card";
		_isSelectable=true;
		_hasMenu=true;
		_hasDialog=true;
	}

	public void _$acceptCArgs(int newSlotNo, SwInfo newSwInfo,boolean
															  newIsActive)  
		throws Exception {
		// The superclass call comes first because the requests below read the inherited slotNo
		// rather than newSlotNo.
		super._$acceptCArgs(newSlotNo,newSwInfo
			);
        
        isActive=newIsActive;
        
        		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
				$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.1.67.0"));
				$so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
				$so3 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
				// The only walk request; m$passPArgs reads just its first row.
				$so4 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.117.1.1.1.1.1"));
				$so5 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
				$so6 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.2").inst(1));
				$so7 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
		}

		
		protected void m$evalCAttrs() throws Exception {
		super.m$evalCAttrs();
		_image = "card/ws-sup32-2x10ge.gif";
	}



	protected MenuDD m$getMenu() throws Exception {
		
		return new Menu_CardMenu(_dc,slotNo);
	}

	protected DialogDD m$getDialog() throws Exception {
        return new Dialog_Wsx6allCfg(_dc,slotNo,
											  sw_info.hiVer,sw_info.loVer
											 ).i$construct();
	}

	public void _$acceptPArgs() throws Exception {
		super._$acceptPArgs();
	}
protected void m$passCArgs(int scIdx) throws Exception {
  switch(scIdx-$scBaseIdx) {
  // Every case registers the child through h$initSub with two fixed integers before passing the
  // child's own construction arguments.
  case 0: h$initSub($sc0, 39, 56);
          $sc0._$acceptCArgs(
          );
          break;
  case 1: h$initSub($sc1, 366, 61);
          $sc1._$acceptCArgs(
          );
          break;
  case 2: h$initSub($sc2, 388, 61);
          $sc2._$acceptCArgs(
          );
          break;
  case 3: h$initSub($sc3, 554, 60);
          $sc3._$acceptCArgs(
          );
          break;
  case 4: h$initSub($sc4, 425, 50);
          // The three ports $sc4, $sc5 and $sc6 get port numbers 1, 2 and 3 with the same mapper,
          // slot and software info.
          $sc4._$acceptCArgs(ifMapper, slotNo, 1,sw_info);
          break;
  case 5: h$initSub($sc5, 478, 50);
          $sc5._$acceptCArgs(ifMapper,slotNo, 2, sw_info);
          break;
  case 6: h$initSub($sc6, 548, 37);
          $sc6._$acceptCArgs(ifMapper,slotNo,3, sw_info);
          break;
  case 7: h$initSub($sc7, 55, 56);
          $sc7._$acceptCArgs(
          );
          break;
  case 8: h$initSub($sc8, 71, 56);
          $sc8._$acceptCArgs(
          );
          break;
  case 9: h$initSub($sc9, 90, 56);
          $sc9._$acceptCArgs(
          );
          break;
  case 10: h$initSub($sc10, 127, 30);
          // The console and the PCMCIA slot child both receive the active flag; the slot child
          // also gets a fixed 1.
          $sc10._$acceptCArgs(isActive
          );
          break;
  case 11: h$initSub($sc11, 166, 46);
          $sc11._$acceptCArgs(
          );
          break;
  case 12: h$initSub($sc12, 176, 40);
          $sc12._$acceptCArgs(isActive,1
          );
          break;
  
  default: super.m$passCArgs(scIdx);
  }
 }
protected void m$passPArgs(int scIdx) throws Exception {
  switch(scIdx-$scBaseIdx) {
  	
  // Example: if $so0 reads 3, the status LED gets 99; otherwise it gets the first character of
  // modulePortStatus.
  case 0: $sc0._$acceptPArgs(statusCheck(modulePortStatus.charAt(0),$so0.scalar().intVal())
       );
       break;
  // For N from 1 to 3, $scN and $sc(N+3) read the same character N of modulePortStatus, so the
  // string needs at least four characters.
  case 1: $sc1._$acceptPArgs(modulePortStatus.charAt(1)
       );
       break;
  case 2: $sc2._$acceptPArgs(modulePortStatus.charAt(2)
       );
       break;
  case 3: $sc3._$acceptPArgs(modulePortStatus.charAt(3)
       );
       break;
  case 4: $sc4._$acceptPArgs(modulePortStatus.charAt(1)
       );
       break;
  case 5: $sc5._$acceptPArgs(modulePortStatus.charAt(2)
       );
       break;
  case 6: $sc6._$acceptPArgs(modulePortStatus.charAt(3)
       );
       break;
  case 7: $sc7._$acceptPArgs(systemStatus($so1.scalar().intVal(),$so2.scalar().intVal())
       );
           break;
  case 8: $sc8._$acceptPArgs($so3.scalar().intVal()
		   );
           break;
  // Only row 0 of the $so4 walk is used; a $so5 value of 3 forces -1.
  case 9: $sc9._$acceptPArgs(powerLed($so4.row(0).intVal(),$so5.scalar().intVal())
          );
		  break;
  case 10: $sc10._$acceptPArgs(
          );
          break;
  // The same statusCheck applies, so a $so7 value of 3 gives 99 whatever $so6 holds.
  case 11: $sc11._$acceptPArgs(statusCheck($so6.scalar().intVal(),$so7.scalar().intVal())
          );
          break;
  case 12: $sc12._$acceptPArgs(
		  );
		  break;
  default: super.m$passPArgs(scIdx);
  }

 }
		// A module status of 3 maps to state 99.
		int statusCheck(int mps, int mss)
	{
		// Example: statusCheck(5, 3) returns 99 and statusCheck(5, 2) returns 5.
		if(mss == 3)
			return 99;
		else 
			return mps;
	}

	int systemStatus(int status, int standby)
	{
		return status;
	} 
        int powerLed(int pMode, int standby)
	{
		// Example: powerLed(2, 3) returns -1, while powerLed(2, 1) returns 2.
		if(standby == 3)
			return -1;
		else 
			return pMode;
	}
	int gbicPortStatus(int portType, int portStatus)
	{
		// Example: gbicPortStatus(60, 2) returns 5 and gbicPortStatus(1, 2) returns 2, since here
		// type 1 is not scaled.
		if(portType == 60)
			return 5;
		else 
			return portStatus;
	}


 }
