/*
 * Models a card view that declares no children of its own, on top of Component_Wsx6all.
 * _$acceptCArgs stores rc and wc, creates the shadow object $so0 for this slot and reads ip from
 * it in the same call. As a result ip is already set before m$evalCAttrs, which only sets the card
 * image.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

public class Component_V_Wsx6302aMsmCard extends com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all implements com.cisco.nm.cvw.cddbase.GeneratedIf
{
    private static final boolean isADP = false;
    

    public int $scBaseIdx;
    /**
     * Transient and assigned only in _$acceptCArgs, so after deserialization it stays null until
     * that call is made again.
     */
    public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;

    public String rc;
    public String wc;

    public String ip;

    public Component_V_Wsx6302aMsmCard()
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
        // per-slot value read right away into the module's ip
        $so0 = _dc.createImmediateSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.22").inst(this.slotNo));
        this.ip = $so0.scalar().stringVal();
    }

    protected void m$evalCAttrs() throws Exception
    {
        super.m$evalCAttrs();
        _image = "card/wsx6302amsm.gif";

    }

    protected com.cisco.nm.cvw.cddbase.dlg.DialogDD m$getDialog() throws Exception
    {
        // A fresh dialog is built on every call from _dc, the slot and the sw_info version fields.
        return new com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer,sw_info.loVer).i$construct();
    }


    public void _$acceptPArgs() throws Exception
    {
        super._$acceptPArgs();
    }

}
