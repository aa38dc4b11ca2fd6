/*
 * Represents one card in a slot. It keeps the slot, software info, type, orientation and mtype,
 * builds the card's image path, and supplies a card menu and a configuration dialog. It also hands
 * setup and status values to ten children, $sc0 to $sc9. A request index minus $scBaseIdx picks
 * the child, and any result outside 0 to 9 is passed on to Component_Wsx6all.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_osm1oc48Pos extends Component_Wsx6all implements GeneratedIf {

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
	   * Offset subtracted from every sub-index before the switches below; as an int field it is 0
	   * until assigned. With a base of 5, subIdx 7 lands on case 2.
	   */
	  public int $scBaseIdx;

	  public Component_osm1oc48Pos() {

	    _descriptor = Descriptor._Object;

	  }

	  protected void m$initConsts() {

	    super.m$initConsts();
	    _hasMenu = true;
	    _hasDialog = true;

	  }

	public String type;
	  public String orientation;
	  public int mtype;

	  public void _$acceptCArgs(int slotNo, SwInfo sw_info, String type, String orientation, int mtype)
	      throws Exception {

	    super._$acceptCArgs(slotNo, sw_info);
	    this.type = type;
	    this.orientation = orientation;
	    this.mtype = mtype;

	  }

	  private final static boolean isADP = false;

	  protected void m$evalCAttrs() throws Exception {

	    super.m$evalCAttrs();
	    // Reads type, so _$acceptCArgs must have stored it first; a null type would put the text
	    // null into the file name. isADP is constant false, so with type "A" the path is
	    // card/OSM-1OC48-POS-A.gif.
	    _image = "card/" + (isADP ? "adp/" : "") + "OSM-1OC48-POS-" + type + ".gif";

	  }

	  protected MenuDD m$getMenu()  throws Exception {

	    return new Menu_CwanCardMenu(_dc, slotNo);

	  }

	  protected DialogDD m$getDialog()  throws Exception {

	    // Needs sw_info to be set, since hiVer and loVer are read from it; the dialog is finished
	    // by i$construct before it is returned.
	    return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();

	  }

	  public void _$acceptPArgs() throws Exception {

	    super._$acceptPArgs();

	  }

	  protected void m$passCArgs(int subIdx) throws Exception {

	    // Port children 1 to 4 get port numbers 1 to 4 plus ifMapper, slot and sw_info. Child 9
	    // gets no number pair and takes orientation and mtype instead.
	    switch (subIdx - $scBaseIdx) {
		    case 0:
		      h$initSub($sc0, 37, 44);
		      $sc0._$acceptCArgs();
		      break;
		    case 1:
		      h$initSub($sc1, 69, 11);
		      $sc1._$acceptCArgs(ifMapper,slotNo,1, sw_info);
		      break;
		    case 2:
		      h$initSub($sc2, 69, 37);
		      $sc2._$acceptCArgs(ifMapper,slotNo,2, sw_info);
		      break;
		    case 3:
		      h$initSub($sc3, 123, 11);
		      $sc3._$acceptCArgs(ifMapper,slotNo,3, sw_info);
		      break;
		    case 4:
		      h$initSub($sc4, 123, 37);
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

	    // LED 0 reads character 0 of modulePortStatus and LEDs 5 to 8 read characters 1 to 4. Case
	    // 8 therefore needs at least five characters, or charAt throws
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
