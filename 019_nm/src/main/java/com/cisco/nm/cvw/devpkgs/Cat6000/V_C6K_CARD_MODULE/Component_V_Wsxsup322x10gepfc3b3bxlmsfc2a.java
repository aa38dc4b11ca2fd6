/*
 * Models one card for a device view with fourteen child components, $sc0 to $sc13, the last being
 * an extra card part built from slotNo and sw_info. _$acceptCArgs records slot, software info and
 * isActive, then creates twelve shadow objects from OIDs, most instanced by slotNo. m$passCArgs
 * and m$passPArgs dispatch on the child index minus $scBaseIdx: the first positions each child
 * through h$initSub and hands over construction arguments, the second derives each child's value
 * from shadow-object readings or the inherited modulePortStatus string. Since the $so fields are
 * only assigned in _$acceptCArgs, that call must precede m$passPArgs or the readings dereference
 * null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_WsxPcmciaLed;

public  class Component_V_Wsxsup322x10gepfc3b3bxlmsfc2a extends com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all implements com.cisco.nm.cvw.cddbase.GeneratedIf
    { private static final boolean isADP = false;
    public Component_WsxStatusLed $sc0;
    public Component_WsxLinkLed $sc1;
    public Component_WsxLinkLed $sc2;
    public Component_WsxLinkLed $sc3;
    public Component_V_Wsx10gexPort $sc4;
    public Component_V_Wsx10gexPort $sc5;
    public Component_V_Wsx6248Rj45Port $sc6;
    public Component_WsxSystemLed $sc7;
    public Component_WsxActiveLed $sc8;
    public Component_WsxPwrmgmtLed $sc9;
    public Component_V_WsxConsole $sc10;
    public Component_WsxPcmciaLed $sc11;
    public Component_V_WsxPcmcia720 $sc12;
    public Component_V_WsxF6KMSFCCard $sc13;
    /**
     * Offset of $sc0 among all children; indexes beyond the fourteen local cases go to the
     * superclass in both switches.
     */
    public int $scBaseIdx;
        /**
         * Transient, so excluded from Java serialization; $so0, $so6, $so7, $so9 and $so11 are
         * distinct objects sharing one slot-instanced OID.
         */
        public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;
        public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so1;
        public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so2;
        public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so3;
        public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so4;
        public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so5;
        public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so6;
        public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so7;
        public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so8;
        public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so9;
        public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so10;
        public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so11;

                                                       /**
                                                        * Forwarded only to $sc10 and $sc12.
                                                        */
                                                       public boolean isActive;

    public Component_V_Wsxsup322x10gepfc3b3bxlmsfc2a() {
        _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor._Object;
    }

    /**
     * super runs first so these values win over the base class's.
     */
    protected void m$initConsts() {
        super.m$initConsts();
        _kind = "card";
        _isSelectable = true;
        _hasMenu = true;
        _hasDialog = true;
    }

      /**
       * The inst calls read the inherited slotNo, not p$slotNo.
       */
      public void _$acceptCArgs(int p$slotNo, com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo p$sw_info, boolean p$isActive) throws Exception {
         super._$acceptCArgs(p$slotNo, p$sw_info);
         isActive = p$isActive;
        $so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
        // Two OIDs, each taken for port instances 1 and 2; this pair serves $sc4 and the next pair
        // serves $sc5.
        $so1 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(1));
        $so2 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(1));
        $so3 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(slotNo).inst(2));
        $so4 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.6").inst(slotNo).inst(2));
        // No slotNo instance is appended to this OID.
        $so5 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.5.1.1.67.0"));
        $so6 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
        $so7 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
        // A walk, of which m$passPArgs reads only the first row for $sc9.
        $so8 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.4.1.9.9.117.1.1.1.1.1"));
        $so9 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
        // Uses instance 1 instead of slotNo.
        $so10 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.2").inst(1));
        $so11 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
    }

    /**
     * Placed after super so this image overrides the inherited one.
     */
    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        _image = "card/V_ws-sup32-2x10ge-pfc3b-3bxl-msfc2a.gif";
        }

        protected com.cisco.nm.cvw.cddbase.dlg.MenuDD  m$getMenu() throws Exception {
                return new com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu(_dc,slotNo);
            }

    /**
     * The dialog takes the slot plus sw_info.hiVer and sw_info.loVer, and is constructed via
     * i$construct before returning.
     */
    protected com.cisco.nm.cvw.cddbase.dlg.DialogDD  m$getDialog() throws Exception {
        return new com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg(_dc,slotNo,sw_info.hiVer,sw_info.loVer).i$construct();
        }
        public void _$acceptPArgs() throws Exception {
            super._$acceptPArgs();
        }

    /**
     * Every case pairs an h$initSub call carrying two fixed integers with the child's own argument
     * call; ports get ifMapper, slotNo and port numbers 1 to 3. $sc13 is the only child given a
     * negative second integer, -50. For example, with $scBaseIdx 2 an index of 15 selects case 13.
     */
    protected void m$passCArgs(final int $scIdx) throws Exception {
        switch($scIdx - $scBaseIdx) {
        case 0: h$initSub($sc0,17,39);
            $sc0._$acceptCArgs();
            break;
        case 1: h$initSub($sc1,11,368);
            $sc1._$acceptCArgs();
            break;
        case 2: h$initSub($sc2,11,390);
            $sc2._$acceptCArgs();
            break;
        case 3: h$initSub($sc3,13,555);
            $sc3._$acceptCArgs();
            break;
        case 4: h$initSub($sc4,13,424);
            $sc4._$acceptCArgs(ifMapper,slotNo,1,sw_info);
            break;
        case 5: h$initSub($sc5,13,478);
            $sc5._$acceptCArgs(ifMapper,slotNo,2,sw_info);
            break;
        case 6: h$initSub($sc6,22,548);
            $sc6._$acceptCArgs(ifMapper,slotNo,3,sw_info);
            break;
        case 7: h$initSub($sc7,18,55);
            $sc7._$acceptCArgs();
            break;
        case 8: h$initSub($sc8,18,71);
            $sc8._$acceptCArgs();
            break;
        case 9: h$initSub($sc9,18,90);
            $sc9._$acceptCArgs();
            break;
        case 10: h$initSub($sc10,24,127);
            $sc10._$acceptCArgs(isActive);
            break;
        case 11: h$initSub($sc11,26,166);
            $sc11._$acceptCArgs();
            break;
        case 12: h$initSub($sc12,26,176);
            $sc12._$acceptCArgs(isActive,1);
            break;
        case 13: h$initSub($sc13,25,-50);
            $sc13._$acceptCArgs(slotNo,sw_info);
            break;
        default:
            super.m$passCArgs($scIdx);
            break;
        }
    }

        /**
         * charAt needs modulePortStatus to hold at least four characters, else
         * StringIndexOutOfBoundsException; position 3 feeds both $sc3 and $sc6. A char going into
         * statusCheck widens to its code, so '1' becomes 49.
         */
        protected void m$passPArgs(final int $scIdx) throws Exception {
            switch($scIdx - $scBaseIdx) {
            case 0: $sc0._$acceptPArgs(statusCheck(modulePortStatus.charAt(0),$so0.scalar().intVal()));
                break;
            case 1:$sc1._$acceptPArgs(modulePortStatus.charAt(1));
                break;
            case 2: $sc2._$acceptPArgs(modulePortStatus.charAt(2));
                break;
            case 3: $sc3._$acceptPArgs(modulePortStatus.charAt(3));
                break;
            // Port 1 reads $so1 and $so2, port 2 reads $so3 and $so4, matching the instances set
            // in _$acceptCArgs.
            case 4: $sc4._$acceptPArgs(gbicPortStatus($so1.scalar().intVal(),$so2.scalar().intVal()));
                break;
            case 5: $sc5._$acceptPArgs(gbicPortStatus($so3.scalar().intVal(),$so4.scalar().intVal()));
                break;
            case 6: $sc6._$acceptPArgs(modulePortStatus.charAt(3));
                break;
            case 7: $sc7._$acceptPArgs(systemStatus($so5.scalar().intVal(),$so6.scalar().intVal()));
                break;
            case 8: $sc8._$acceptPArgs($so7.scalar().intVal());
                break;
            case 9: $sc9._$acceptPArgs(powerLed($so8.row(0).intVal(),$so9.scalar().intVal()));
                break;
            case 10: $sc10._$acceptPArgs();
                break;
            case 11: $sc11._$acceptPArgs(statusCheck($so10.scalar().intVal(),$so11.scalar().intVal()));
                break;
            case 12: $sc12._$acceptPArgs();
                break;
            // $sc13 takes no value here, so it depends only on what m$passCArgs gave it.
            case 13: $sc13._$acceptPArgs();
                break;
            default:
            super.m$passPArgs($scIdx);
            break;
        }
    }

    /**
     * Yields 99 if mss equals 3, else mps: (49, 2) gives 49, (49, 3) gives 99; used for $sc0 and
     * $sc11.
     */
    int  statusCheck(int mps,int mss) {
        if (mss == 3)
            return 99;
        return mps;
    }

    int  systemStatus(int status,int standby) {
            return status;
    }

    /**
     * -1 when standby is 3, pMode otherwise: (4, 3) gives -1, (4, 0) gives 4.
     */
    int powerLed(int pMode, int standby) {
        return standby==3?-1: pMode;
    }

    /**
     * portType 60 forces 5; any other type returns portStatus, so (60, 1) gives 5 and (12, 1)
     * gives 1.
     */
    int gbicPortStatus(int portType, int portStatus) {
            if (portType == 60) {
                  return 5;
                }
            return portStatus;
        }
    }
