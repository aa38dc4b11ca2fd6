/*
 * Acts as a slot placeholder that decides which supervisor card component to create from the
 * module model reported for its slot. m$evalCAttrs reads the model into isS2UMSFC2, and m$discover
 * then builds either the S2UMSFC2 card or the Sup22ge card and passes on the slot, software info
 * and active flag. m$passPArgs forwards presentation arguments only to the child that was
 * discovered.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_Wsx6kSup2 extends SlotDD implements GeneratedIf {

private static final boolean isADP = false;

public Component_V_Wsx6kS2UMSFC2 $sc0;
public Component_V_Wsx6kSup22ge $sc1;
public int $scBaseIdx;
public int slotNo;
public SwInfo sw_info;
public boolean isActive;
public boolean isS2UMSFC2;               // Flag for containing s2umsfc2 card

public Component_V_Wsx6kSup2()
{
	_descriptor=Descriptor._Object;
}

protected void m$initConsts()
{
	_kind="card";
}

public void _$acceptCArgs(int slotNumber, SwInfo swInfo, boolean active)throws Exception
{
	slotNo = slotNumber;
	sw_info = swInfo;
	isActive = active;
}

protected void	m$evalCAttrs()throws Exception
{
    // m$discover relies on this flag; it stays false, and so selects the Sup22ge card, until this
    // method has run.
    isS2UMSFC2 = checkIfS2UMSFC2();
}

public void _$acceptPArgs()throws Exception
{
}

protected ComponentDD	m$discover()throws Exception
{

    if(isS2UMSFC2)
    {
        h$initSub($sc0=new Component_V_Wsx6kS2UMSFC2());
        $sc0._$acceptCArgs(slotNo,sw_info,isActive);
        // $discoveredIdx records which child was built, so that m$passPArgs can reach it later.
        $discoveredIdx=$scBaseIdx+0;
        return $sc0;
    }

    if(!isS2UMSFC2)
    {
        h$initSub($sc1=new Component_V_Wsx6kSup22ge());
        $sc1._$acceptCArgs(slotNo,sw_info,isActive);
        $discoveredIdx=$scBaseIdx+1;
        return $sc1;
    }

    return null;
}

protected void	m$passPArgs(int scIdx)throws Exception
{
    // The switch uses the stored $discoveredIdx, not scIdx, so only the child that was actually
    // created is called.
    switch($discoveredIdx-$scBaseIdx){
    case 0:
        $sc0._$acceptPArgs();
        break;
    case 1:
        $sc1._$acceptPArgs();
        break;
    }
}

boolean checkIfS2UMSFC2( )
{
    try
    {
        // Any failure, including a failed SNMP get or a null string, is caught and returns false,
        // so discovery falls back to the Sup22ge card.
        String model = snmpGet("moduleModel."+slotNo).stringVal();
        // compareTo needs an exact, case-sensitive match; any other model string returns false.
        if((model.compareTo("WS-X6K-S2U-MSFC2")) != 0 )
            return false;
        return true;
    }
    catch(Exception ex)
    {
        return false;
    }
}
}
