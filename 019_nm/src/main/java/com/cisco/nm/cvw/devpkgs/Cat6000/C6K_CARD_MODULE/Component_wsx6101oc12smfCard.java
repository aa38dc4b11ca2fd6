/*
 * Builds a card component for a slot with ten children, extending the Component_Wsx6all setup.
 * _$acceptCArgs adds a walk over a table column and a value addressed by the slot and 1.
 * m$evalCAttrs sets the image, collects the walk's row indexes into stkif, reads if_index1 and
 * uses getif to derive stkif_index. m$passCArgs passes that index to the Component_WsxATMLINKLed
 * child and port number 1 or 2 to each paired child. m$passPArgs hands single characters of
 * modulePortStatus to the status child and the two port children.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.msglog.LogMsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_wsx6101oc12smfCard extends Component_Wsx6all implements GeneratedIf {
 
   private static final boolean isADP = false;
   
   /**
    * Rows of two ints taken from the walk's index; in getif, column 0 is the value returned and
    * column 1 is matched against the port index, and rows with 0 in column 0 are ignored.
    */
   public int[][] stkif;
   
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;
 
   public Component_WsxStatusLed $sc0;
   public Component_WsxRxTxLed $sc1;
   public Component_WsxRxTxLed $sc2;
   public Component_WsxATMLINKLed $sc3;
   public Component_WsxATMNewSignalLed $sc4;
   public Component_WsxATMNewSignalLed $sc5;
   public Component_WsxATMActiveLed $sc6;
   public Component_WsxATMActiveLed $sc7;
   public Component_WsxOc12Port $sc8;
   public Component_WsxOc12Port $sc9;
   public int $scBaseIdx;
   public int if_index1,stkif_index;
 
   public Component_wsx6101oc12smfCard() {
      _descriptor = Descriptor._Object;
   }
 
   protected void m$initConsts() {
      // The superclass constants are applied first, so the four assignments below override them.
      super.m$initConsts();
      _kind = "card";
      _isSelectable = true;
      _hasMenu = true;
      _hasDialog = true;
   }
   public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info)	throws Exception {
         
         super._$acceptCArgs(p$slotNo, p$sw_info);
         
         $so0 = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.2.1.31.1.2.1.3"));
         $so1 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.11").inst(slotNo).inst(1));
   }
   protected void m$evalCAttrs() throws Exception {
      super.m$evalCAttrs();
      
      _image = "card/wsx6101oc12smf.gif";
      // Uses each row's index parts, not the column values.
      stkif = $so0.rows().intIndex();
      if_index1 = $so1.scalar().intVal();
      // Becomes 1 if getif finds no row whose column 1 equals if_index1.
      stkif_index = getif(stkif,if_index1);
   }
 
   protected MenuDD m$getMenu() throws Exception {
       
      return new Menu_CardMenu( _dc,  slotNo);
   }
 
   protected DialogDD m$getDialog() throws Exception {
      // sw_info supplies hiVer and loVer, so a null sw_info here throws a NullPointerException.
      return (new Dialog_Wsx6allCfg(_dc,slotNo,sw_info.hiVer,sw_info.loVer)).i$construct();
   }
 
   public void _$acceptPArgs() throws Exception {
       
      super._$acceptPArgs();
   }
 
   protected void m$passCArgs(int $scIdx) throws Exception {
       
      // Positions 0 to 9 after $scBaseIdx are handled here and all others are delegated upward.
      // Each child is first given to h$initSub with two fixed ints, then receives its own
      // arguments.
      switch ($scIdx - $scBaseIdx) {
      case (0):
          h$initSub($sc0,36,50);
         $sc0._$acceptCArgs();
         break;
      case (1):
          h$initSub($sc1,161,22);
         $sc1._$acceptCArgs();
         break;
      case (2):
          h$initSub($sc2,161,34);
         $sc2._$acceptCArgs();
         break;
      case (3):
          h$initSub($sc3,161,44);
         // Depends on stkif_index set in m$evalCAttrs, so attribute evaluation must precede this
         // call.
         $sc3._$acceptCArgs(slotNo,stkif_index);
         break;
      case (4):
          h$initSub($sc4,206,34);
         // Positions 4, 6 and 8 take port 1, while 5, 7 and 9 take port 2.
         $sc4._$acceptCArgs(slotNo,1);
         break;
      case (5):
          h$initSub($sc5,404,34);
         $sc5._$acceptCArgs(slotNo,2);
         break;
      case (6):
          h$initSub($sc6,207,22);
         $sc6._$acceptCArgs(slotNo,1);
         break;
      case (7):
          h$initSub($sc7,403,22);
         $sc7._$acceptCArgs(slotNo,2);
         break;
      case (8):
          h$initSub($sc8,223,27);
         // Besides the slot and port number, the port children get the inherited ifMapper and
         // sw_info.
         $sc8._$acceptCArgs(ifMapper,slotNo,1,sw_info);
         break;
      case (9):
          h$initSub($sc9,420,27);
         $sc9._$acceptCArgs(ifMapper,slotNo,2,sw_info);
         break;
      default:
         super.m$passCArgs($scIdx);
      }
   }
 
   protected void m$passPArgs(int $scIdx) throws Exception {
      switch ($scIdx - $scBaseIdx) {
      case (0):
         // modulePortStatus must be at least three characters long: character 0 feeds $sc0 and
         // characters 1 and 2 feed the two ports, otherwise charAt throws.
         $sc0._$acceptPArgs(modulePortStatus.charAt(0));
         break;
      case (1):
         $sc1._$acceptPArgs();
         break;
      case (2):
         $sc2._$acceptPArgs();
         break;
      case (3):
         $sc3._$acceptPArgs();
         break;
      case (4):
         $sc4._$acceptPArgs();
         break;
      case (5):
         $sc5._$acceptPArgs();
         break;
      case (6):
         $sc6._$acceptPArgs();
         break;
      case (7):
         $sc7._$acceptPArgs();
         break;
      case (8):
         $sc8._$acceptPArgs(modulePortStatus.charAt(1));
         break;
      case (9):
         $sc9._$acceptPArgs(modulePortStatus.charAt(2));
         break;
      default:
         super.m$passPArgs($scIdx);
      }
   }
   // Finds the higher-layer ifIndex stacked on the given port ifIndex
   int getif(int [][] iii,int pindex){
      // Scans in order and stops at the first row matching pindex. Example: with pindex 7 and rows
      // {{0,7},{30,7},{31,7}}, the result is 30. If nothing matches, including an empty array, an
      // error is logged and 1 is returned.
      for(int i=0; i<iii.length; i++){
         if( iii[i][0] ==0) continue;
         if ( iii[i][1] != pindex) continue;
         return iii[i][0];
         
           
      }
      LogMsg.error(this,"can not get ATM ifStackTable");
      return 1;
   }
 
}
