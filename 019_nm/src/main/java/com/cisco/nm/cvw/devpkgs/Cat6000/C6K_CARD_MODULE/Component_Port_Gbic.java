/*
 * Models a two-level card section with four GBIC ports. Given a slot number, software info and a
 * port map, it creates one status read per port and then configures eight children: four ports and
 * four LEDs. _$acceptCArgs has to run before m$passCArgs and m$passPArgs, because both read ifmap
 * and the LED branches read the shadow objects that it creates. Each dispatch method picks its
 * child from the offset of subIdx against $scBaseIdx.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.IfDecrParse.PortDetail;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Port_Gbic extends ComponentDD implements GeneratedIf  {

  /**
   * There is one shadow object per port, in port order 1 to 4. They are set only by _$acceptCArgs.
   * Being transient, Java serialization skips them.
   */
  public transient ShadowObject $so0, $so1, $so2, $so3;
  private static final boolean isADP = false;
  public int slotNo;
  public SwInfo sw_info;
  public PortDetail ifmap;
  /**
   * Both dispatch methods subtract this offset from subIdx to choose a child. With $scBaseIdx 5, a
   * subIdx of 9 lands on case 4 and so on $sc4.
   */
  public int $scBaseIdx;
  /**
   * $sc0 to $sc3 are the port children for ports 1 to 4. $sc4 to $sc7 are the LEDs for the same
   * ports, in the same order.
   */
  public Component_GBICPort $sc0;
  public Component_GBICPort $sc1;
  public Component_GBICPort $sc2;
  public Component_GBICPort $sc3;
  public Component_GBICPortLed $sc4;
  public Component_GBICPortLed $sc5;
  public Component_GBICPortLed $sc6;
  public Component_GBICPortLed $sc7;


  public Component_Port_Gbic()  {
    this._descriptor = Descriptor._Object;
  }


  /**
   * Stores the three arguments before creating any shadow object, since the instance keys are
   * built from the stored slotNo and ifmap. A null newIfmap fails at the first getInst call,
   * before any shadow object is assigned.
   */
  public void _$acceptCArgs(  int newSlotNo,
                              SwInfo newSwInfo,
                              PortDetail newIfmap)  throws Exception {
    this.slotNo = newSlotNo;
    this.sw_info = newSwInfo;
    this.ifmap = newIfmap;

    // Each key is the slot, a dot and the port number, so slot 3 gives "3.1" through "3.4". The
    // instance that ifmap returns for a key selects the row read from the standard ifOperStatus
    // column (.1.3.6.1.2.1.2.2.1.8).
    $so0 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(this.ifmap.getInst(this.slotNo+"."+1)));
    $so1 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(this.ifmap.getInst(this.slotNo+"."+2)));
    $so2 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(this.ifmap.getInst(this.slotNo+"."+3)));
    $so3 = this._dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(this.ifmap.getInst(this.slotNo+"."+4)));
  }

  /**
   * This component takes no parameter arguments, so there is nothing to store.
   */
  public void _$acceptPArgs() throws Exception {

  }
  /**
   * Offsets 0 to 7 each configure one child. Any other offset matches no case and returns without
   * effect. Port children receive the slot, the software info and the ifmap instance for their own
   * port. LED children receive no arguments.
   */
  protected void m$passCArgs(int subIdx)  throws Exception {
    switch(subIdx  - this.$scBaseIdx ) {
      case 0:
        this.h$initSub(this.$sc0,67,11);
        this.$sc0._$acceptCArgs(this.slotNo,
                                     this.sw_info,
                                     this.ifmap.getInst(this.slotNo+"."+1));
        break;
      case 1:
        this.h$initSub(this.$sc1,67,37);
        this.$sc1._$acceptCArgs(this.slotNo,
                                     this.sw_info,
                                     this.ifmap.getInst(this.slotNo+"."+2));
        break;
      case 2:
        this.h$initSub(this.$sc2,121,11);
        this.$sc2._$acceptCArgs(this.slotNo,
                                     this.sw_info,
                                     this.ifmap.getInst(this.slotNo+"."+3));
        break;
      case 3:
        this.h$initSub(this.$sc3,121,37);
        this.$sc3._$acceptCArgs(this.slotNo,
                                     this.sw_info,
                                     this.ifmap.getInst(this.slotNo+"."+4));
        break;
      case 4:
        this.h$initSub(this.$sc4,79,60);
        this.$sc4._$acceptCArgs();
        break;
      case 5:
        this.h$initSub(this.$sc5,90,60);
        this.$sc5._$acceptCArgs();
        break;
      case 6:
        this.h$initSub(this.$sc6,132,60);
        this.$sc6._$acceptCArgs();
        break;
      case 7:
        this.h$initSub(this.$sc7,143,60);
        this.$sc7._$acceptCArgs();
        break;
    }
    return;
  }

  /**
   * Port children take no parameters. Each LED gets the current integer value of its own port's
   * shadow object, so $sc4 reads $so0 (port 1) and $sc7 reads $so3 (port 4).
   */
  protected void m$passPArgs(int subIdx)  throws Exception {
    switch(subIdx  - this.$scBaseIdx ) {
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
      case 4:
        this.$sc4._$acceptPArgs(this.$so0.scalar().intVal());
        break;
      case 5:
        this.$sc5._$acceptPArgs(this.$so1.scalar().intVal());
        break;
      case 6:
        this.$sc6._$acceptPArgs(this.$so2.scalar().intVal());
        break;
      case 7:
        this.$sc7._$acceptPArgs(this.$so3.scalar().intVal());
        break;
    }
    return;
  }


}
