/*
 * Card component extending Component_card that adds two daughter-card slots. m$evalCAttrs prefixes
 * the inherited image with a shared image directory and allocates a two-entry position array. In
 * m$passCArgs, case 0 calls Dypos to fill that array from the orientation, and case 1 passes this
 * slot's discovery result to $sc1. Cases 2 and 3 place $sc2 and $sc3 at the stored positions, with
 * card types 0 and 1 from common. Indices outside 0 to 3 go to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA.Component_DCardType;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA.Component_ExecuteProc;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA.Component_card;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public  class Component_C6K_card_flexwan extends Component_card implements GeneratedIf {

  private static final boolean isADP = false; 

/**
 * Constructor
 */
  public Component_C6K_card_flexwan() {
    this._descriptor = Descriptor._Object;
  }

/**
 * Component constants initialization
 */
  protected void m$initConsts() {
    super.m$initConsts();
  }

/**
 * Constructor completion method
 */
  public void _$acceptCArgs(String p$orientation, int p$parentSlot, int p$slot, procs p$common, int p$cardType)
   throws Exception{
    super._$acceptCArgs(p$orientation, p$parentSlot, p$slot, p$common, p$cardType);
  }

/**
 * Component attributes initialization
 */
  protected void m$evalCAttrs() throws Exception {
    super.m$evalCAttrs();
    // The prefix is applied only when the superclass set an image, so a null image stays null
    // instead of becoming "../pkgs/Routershare/images/null".
    if ( this._image != null) {
      this._image = new StringBuffer().append("../pkgs/Routershare/images/").append(this._image).toString();
    }
     // Entries start as null. Dypos fills them, and cases 2 and 3 of m$passCArgs read pos[0] and
     // pos[1], so Dypos must have run before those cases.
     this.pos = new C6KPortpos[2];
  }

/**
 * Object attributes refresh
 */
  public void _$acceptPArgs() throws Exception {
    super._$acceptPArgs();
  }

/**
 * Compound Object constructor
 */
  protected void m$passCArgs(int $scIdx) throws Exception {
    switch($scIdx - this.$scBaseIdx) {
      case 0:
        h$initSub(this.$sc0);
        this.$sc0._$acceptCArgs(Dypos(this.orientation));
        break;
      case 1:
        h$initSub(this.$sc1);
        this.$sc1._$acceptCArgs(this.common.DaughterCardDiscoverProc(this.slot));
        break;
      case 2:
        h$initSub(this.$sc2, this.pos[0].x, this.pos[0].y);
        this.$sc2._$acceptCArgs(orientation, slot, 0, common.GetcardType(0), common);
        break;
      case 3:
        h$initSub(this.$sc3, this.pos[1].x, this.pos[1].y);
        this.$sc3._$acceptCArgs(orientation, slot, 1, common.GetcardType(1), common);
        break;
      default:
        super.m$passCArgs($scIdx);
        break;
    }
  }

/**
 * Compound Object refresh
 */
  protected void m$passPArgs(int $scIdx) throws Exception {
    switch($scIdx - this.$scBaseIdx) {
      case 0:
        this.$sc0._$acceptPArgs();
        break;
      case 1:
        this.$sc1._$acceptPArgs();
        break;
      case 2:
        this.$sc2._$acceptPArgs();
        break;
      case 3:
        this.$sc3._$acceptPArgs();
        break;
      default:
        super.m$passPArgs($scIdx);
        break;
    }
  }
    // Places the two port adapter slots according to the card orientation
    int Dypos(String orientation){
      System.out.println("getting into position manipulation for PA's");
      // For "h" the two slots share y 23 and sit at x 78 and 349. For "v" the values swap, so both
      // share x 18 with y 78 and 349. Any other string leaves both entries unset. The return value
      // is always 1, and that is what case 0 passes to $sc0.
      if(orientation.equals("h")) {
      this.pos[0] = new C6KPortpos(78, 23);
      this.pos[1] = new C6KPortpos(349, 23);
      }
      if (orientation.equals("v")){
      this.pos[0] = new C6KPortpos(18, 78);
      this.pos[1] = new C6KPortpos(18, 349);
      }
      return 1;
   }
 public C6KPortpos[] pos;
 public int $scBaseIdx;
  public Component_ExecuteProc $sc0;
  public Component_ExecuteProc $sc1;

  public Component_DCardType $sc2;

  public Component_DCardType $sc3;

}
