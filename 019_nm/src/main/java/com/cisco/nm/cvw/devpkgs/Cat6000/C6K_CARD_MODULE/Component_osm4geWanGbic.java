/*
 * Describes a card with just two children, a status LED and an IOS port. It stores slot, software
 * info, orientation and mtype, fixes one image path, and offers the shared card menu and dialog.
 * Sub-indices are shifted by $scBaseIdx, and anything other than 0 or 1 falls through to
 * Component_Wsx6all.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_osm4geWanGbic extends Component_Wsx6all implements GeneratedIf {

	  public Component_WsxStatusLed $sc0;
	  public Component_IOS_PORT $sc1;
	  public int $scBaseIdx;

	  public Component_osm4geWanGbic() {

	    _descriptor = Descriptor._Object;

	  }

	  protected void m$initConsts() {

	    super.m$initConsts();
	    _hasMenu = true;
	    _hasDialog = true;

	  }

	public String orientation;
	  public int mtype;

	  public void _$acceptCArgs(int slotNo, SwInfo sw_info, String orientation, int mtype)
	      throws Exception {

	    super._$acceptCArgs(slotNo, sw_info);
	    this.orientation = orientation;
	    this.mtype = mtype;

	  }

	  private final static boolean isADP = false;

	  protected void m$evalCAttrs() throws Exception {

	    super.m$evalCAttrs();
	    // No per-card value goes into the name and isADP is constant false, so the path is always
	    // card/OSM-4GE-WAN-GBIC.gif.
	    _image = "card/" + (isADP ? "adp/" : "") + "OSM-4GE-WAN-GBIC" + ".gif";

	  }

	  protected MenuDD m$getMenu()  throws Exception {

	    return new Menu_CwanCardMenu(_dc, slotNo);

	  }

	  protected DialogDD m$getDialog()  throws Exception {

	    return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();

	  }

	  public void _$acceptPArgs() throws Exception {

	    super._$acceptPArgs();

	  }

	  protected void m$passCArgs(int subIdx) throws Exception {

	    switch (subIdx - $scBaseIdx) {
		    case 0:
		      h$initSub($sc0, 37, 44);
		      $sc0._$acceptCArgs();
		      break;
		    case 1:
		      // Initialised without a number pair; it receives the orientation, sw_info, slot and
		      // mtype stored by _$acceptCArgs.
		      h$initSub($sc1);
		      $sc1._$acceptCArgs(orientation, sw_info, slotNo, mtype);
		      break;

		    default:
		      super.m$passCArgs(subIdx);
		      break;

	    }

	  }

	  protected void m$passPArgs(int subIdx) throws Exception {

	    // Only character 0 of modulePortStatus is read here. An empty string makes charAt throw
	    // StringIndexOutOfBoundsException.
	    switch (subIdx - $scBaseIdx) {
		    case 0:
		      $sc0._$acceptPArgs(modulePortStatus.charAt(0));
		      break;
		    case 1:
		      $sc1._$acceptPArgs();
		      break;

		    default:
		      super.m$passPArgs(subIdx);
		      break;

	    }

	  }

	}
