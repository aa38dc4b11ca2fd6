/*
 * Models one card whose image depends on its port count and type. It stores slot, software info,
 * noport, type, orientation and mtype, and provides the card menu and configuration dialog. It
 * passes setup and status on to ten children, $sc0 to $sc9. The sub-index minus $scBaseIdx chooses
 * the child, and values outside 0 to 9 go to Component_Wsx6all.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_osmoc3Pos extends Component_Wsx6all implements GeneratedIf {

	  public Component_WsxStatusLed $sc0;
	  public Component_WsxGbicPort $sc1;
	  public Component_WsxGbicPort $sc2;
	  public Component_WsxGbicPort $sc3;
	  public Component_WsxGbicPort $sc4;
	  public Component_WsxLinkLed $sc5;
	  public Component_WsxLinkLed $sc6;
	  public Component_WsxLinkLed $sc7;
	  public Component_WsxLinkLed $sc8;
	  public Component_IOS_PORT $sc9;
	  /**
	   * Offset into the parent's sub-index range, 0 until assigned. With a base of 3, subIdx 3
	   * reaches the status LED and subIdx 12 reaches child 9.
	   */
	  public int $scBaseIdx;

	  public Component_osmoc3Pos() {

	    _descriptor = Descriptor._Object;

	  }

	  protected void m$initConsts() {

	    super.m$initConsts();
	    _hasMenu = true;
	    _hasDialog = true;

	  }

	public int noport;
	  public String type;
	  public String orientation;
	  public int mtype;

	  public void _$acceptCArgs(int slotNo, SwInfo sw_info, int noport, String type, String orientation, int mtype)
	      throws Exception {

	    // Slot and software info are handed up before the card's own values are stored, and
	    // m$evalCAttrs reads the stored values later.
	    super._$acceptCArgs(slotNo, sw_info);
	    this.noport = noport;
	    this.type = type;
	    this.orientation = orientation;
	    this.mtype = mtype;

	  }

	  private final static boolean isADP = false;

	  protected void m$evalCAttrs() throws Exception {

	    super.m$evalCAttrs();
	    // With noport 4 and type "A" this gives card/OSM-4OC3-POS-A.gif. Because isADP is constant
	    // false, the adp/ segment never appears, and a missing type shows up as null in the name.
	    _image = "card/" + (isADP ? "adp/" : "") + "OSM-" + noport + "OC3-POS-" + type + ".gif";

	  }

	  protected MenuDD m$getMenu()  throws Exception {

	    return new Menu_CwanCardMenu(_dc, slotNo);

	  }

	  protected DialogDD m$getDialog()  throws Exception {

	    // sw_info must be non-null here, because its hiVer and loVer go into the dialog before
	    // i$construct finishes building it.
	    return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();

	  }

	  public void _$acceptPArgs() throws Exception {

	    super._$acceptPArgs();

	  }

	  protected void m$passCArgs(int subIdx) throws Exception {

	    // Port children get numbers 1 to 4 matching their case, plus ifMapper, slot and sw_info.
	    // Child 9 instead receives orientation, sw_info, slot and mtype.
	    switch (subIdx - $scBaseIdx) {
		    case 0:
		      h$initSub($sc0, 37, 44);
		      $sc0._$acceptCArgs();
		      break;
		    case 1:
		      h$initSub($sc1, 67, 11);
		      $sc1._$acceptCArgs(ifMapper,slotNo,1, sw_info);
		      break;
		    case 2:
		      h$initSub($sc2, 67, 37);
		      $sc2._$acceptCArgs(ifMapper,slotNo,2, sw_info);
		      break;
		    case 3:
		      h$initSub($sc3, 121, 11);
		      $sc3._$acceptCArgs(ifMapper,slotNo,3, sw_info);
		      break;
		    case 4:
		      h$initSub($sc4, 121, 37);
		      $sc4._$acceptCArgs(ifMapper,slotNo,4, sw_info);
		      break;
		    case 5:
		      h$initSub($sc5, 79, 60);
		      $sc5._$acceptCArgs();
		      break;
		    case 6:
		      h$initSub($sc6, 90, 60);
		      $sc6._$acceptCArgs();
		      break;
		    case 7:
		      h$initSub($sc7, 132, 60);
		      $sc7._$acceptCArgs();
		      break;
		    case 8:
		      h$initSub($sc8, 143, 60);
		      $sc8._$acceptCArgs();
		      break;
		    case 9:
		      h$initSub($sc9);
		      $sc9._$acceptCArgs(orientation, sw_info, slotNo, mtype);
		      break;

		    default:
		      super.m$passCArgs(subIdx);
		      break;

	    }

	  }

	  protected void m$passPArgs(int subIdx) throws Exception {

	    // The status LED takes character 0 and link LEDs 5 to 8 take characters 1 to 4 of
	    // modulePortStatus. A string of four characters fails at case 8 with
	    // StringIndexOutOfBoundsException.
	    switch (subIdx - $scBaseIdx) {
		    case 0:
		      $sc0._$acceptPArgs(modulePortStatus.charAt(0));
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
		    case 4:
		      $sc4._$acceptPArgs();
		      break;
		    case 5:
		      $sc5._$acceptPArgs(modulePortStatus.charAt(1));
		      break;
		    case 6:
		      $sc6._$acceptPArgs(modulePortStatus.charAt(2));
		      break;
		    case 7:
		      $sc7._$acceptPArgs(modulePortStatus.charAt(3));
		      break;
		    case 8:
		      $sc8._$acceptPArgs(modulePortStatus.charAt(4));
		      break;
		    case 9:
		      $sc9._$acceptPArgs();
		      break;

		    default:
		      super.m$passPArgs(subIdx);
		      break;

	    }

	  }

	}
