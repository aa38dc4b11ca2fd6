/*
 * Models a card view with two children, a Component_V_Aries at $sc0 and a status LED at $sc1, on
 * top of Component_Wsx6all. _$acceptCArgs stores rc and wc and creates the shadow object $so0 for
 * this slot. m$evalCAttrs then reads its string value into ip, and m$passCArgs passes slot, ip, rc
 * and wc on to $sc0. That order matters: $so0 is assigned only in _$acceptCArgs, so calling
 * m$evalCAttrs before it throws NullPointerException, and $sc0 receives a null ip if m$evalCAttrs
 * has not yet run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

public class Component_V_Wsx6302MsmCard extends com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all implements com.cisco.nm.cvw.cddbase.GeneratedIf
{
    private static final boolean isADP = false;
    
    public Component_V_Aries $sc0;
    public Component_WsxStatusLed $sc1;

    public int $scBaseIdx;
    /**
     * Transient, so a deserialized instance has a null $so0 until _$acceptCArgs runs again.
     */
    public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;

    public String rc;
    public String wc;

    public String ip;

    public Component_V_Wsx6302MsmCard()
    {
        _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor._Object;
    }

    protected void m$initConsts()
    {
        super.m$initConsts();
        _hasDialog = true;
    }

    public void _$acceptCArgs(int p$slotNo, com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo p$sw_info,String p$rc,String p$wc) throws Exception
    {
        super._$acceptCArgs(p$slotNo,p$sw_info);
        this.rc = p$rc;
        this.wc = p$wc;
        // per-slot value that later supplies the module's ip
        $so0 = _dc.createImmediateSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.22").inst(this.slotNo));
    }

    protected void m$evalCAttrs() throws Exception
    {
        super.m$evalCAttrs();
        _image = "card/V_wsx6302msm.gif";
        ip = $so0.scalar().stringVal();
    }

    protected com.cisco.nm.cvw.cddbase.dlg.DialogDD m$getDialog() throws Exception
    {
        return new com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer,sw_info.loVer).i$construct();
    }


    public void _$acceptPArgs() throws Exception
    {
        super._$acceptPArgs();
    }

    protected void m$passCArgs(int $scIdx) throws Exception
    {
        switch ($scIdx - $scBaseIdx)
        {
        case 0:
            h$initSub($sc0,25,-50);
            $sc0._$acceptCArgs(this.slotNo, this.ip, rc, wc);
            break;
        case 1:
            h$initSub($sc1,19,38);
            $sc1._$acceptCArgs();
            break;
        default:
            super.m$passCArgs($scIdx);
            break;
        }
    }

    protected void m$passPArgs(int $scIdx) throws Exception
    {
        switch ($scIdx - $scBaseIdx)
        {
        case 0:
            $sc0._$acceptPArgs();
            break;
        case 1:
            // The status LED reads modulePortStatus position 0, so the string needs at least one
            // character.
            $sc1._$acceptPArgs(modulePortStatus.charAt(0));
            break;
        default:
            super.m$passPArgs($scIdx);
            break;
        }
    }

}
