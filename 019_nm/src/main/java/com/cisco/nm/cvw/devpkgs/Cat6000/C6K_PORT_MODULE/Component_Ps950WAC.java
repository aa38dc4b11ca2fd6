/*
 * Draws a 950-watt AC power supply with two OK LEDs and one fail LED, and opens the supply
 * configuration dialog. _$acceptCArgs stores the supply number and versions, and builds two shadow
 * objects for the same chassisPs<n>Status.0 value. m$passPArgs gives the first OK LED and the fail
 * LED those objects' values. It gives the second OK LED the result of getFanStatus, whose SNMP
 * source is chosen by isPensacola.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Ps950WAC extends ComponentDD implements GeneratedIf
{
    private static final boolean isADP = false;
    // Subcomponents
    public Component_PsOKLed  $sc0;
    public Component_PsOKLed  $sc1;
    public Component_PsFailLed  $sc2;
    // Type of subcomponent index
    public int               $scBaseIdx;
    // Subobjects
    public transient ShadowObject              $so0;
    public transient ShadowObject              $so1;
    // Constructor arguments
    public int               psNo;
    public int               hiVer;
    public int               loVer;
    
    public Component_Ps950WAC() {
        _descriptor = Descriptor._Object;
    }
    
    protected void  m$initConsts() {
        _kind = "power";
        _isSelectable = true;
        _hasDialog = true;
    }
    
    // Constructor
    public void    _$acceptCArgs( int psNumber, int hiVersion, int loVersion) throws Exception {
        psNo    = psNumber;
        hiVer    = hiVersion;
        loVer    = loVersion;
        // Construct Subobjects
        $so0         = _dc.createSO( Dsg.get("chassisPs" + psNo + "Status" + ".0",Descriptor._Object));
        // $so1 names the same value as $so0 but is a separate object, and it feeds only the fail
        // LED.
        $so1         = _dc.createSO( Dsg.get("chassisPs" + psNo + "Status" + ".0",Descriptor._Object));
    }
    
    // Computed Attributes
    protected void  m$evalCAttrs() throws Exception
    {
        _image = ((("PS/pwr-950wac")+(".gif")));
    }
    
    protected  DialogDD  m$getDialog() throws Exception {
        return new Dialog_PsCfg (_dc, psNo, hiVer, loVer).i$construct();
    }
    // Pass Arguments
    public void    _$acceptPArgs() throws Exception
    {
    }
    
    
    protected  void  m$passCArgs(int  scIdx) throws Exception
    {
        // Offsets from $scBaseIdx outside 0 to 2 are ignored. The three LEDs share one row at
        // first coordinates 479, 500 and 519 once the 7 is added.
        switch ((scIdx - $scBaseIdx)) {
            case 0:
               h$initSub($sc0,( 472) + 0+ 7,( 70 - 35) + 0+ 0);
                $sc0._$acceptCArgs();
                break;
            case 1:
               h$initSub($sc1,( 493) + 0+ 7,( 70 - 35) + 0+ 0);
                $sc1._$acceptCArgs();
                break;
            case 2:
               h$initSub($sc2,( 512) + 0+ 7,( 70 - 35) + 0+ 0);
                $sc2._$acceptCArgs();
                break;
       }
    }
    
    protected void m$passPArgs(int  scIdx) throws Exception
    {
        switch ((scIdx - $scBaseIdx) ) {
            case 0:
                // $so0 and $so1 are null until _$acceptCArgs has run, so that call must come
                // first.
                $sc0._$acceptPArgs($so0.scalar().intVal());
                break;
            case 1:
                $sc1._$acceptPArgs(getFanStatus());
                break;
            case 2:
                $sc2._$acceptPArgs($so1.scalar().intVal());
                break;
        }
    }
    
    
    /**
     * hiVer above 7, or hiVer 7 with loVer at least 2, gives true; hiVer 7 with loVer 1, or hiVer
     * 6, gives false.
     */
    public boolean isPensacola() {
         if ( hiVer > 7 ) {
            return true;
         } else if ( hiVer == 7) {
            if( loVer >= 2 )
                return true;
         } else {
           return false;
         }
         return false;
    }
    
    
    /**
     * Returns 0 with no SNMP read when isPensacola is false. Otherwise it returns
     * ciscoEnvMonFanState at index psNo + 1 plus 10, for example 11 for state 1. On an SNMP error
     * or exception it returns chassisPs<n>Status.0 instead, or 0 if that read also fails.
     */
    public int getFanStatus(){
        int retVal =0;
        if(isPensacola())
        {
           try {
              int psNum = psNo+1;
              SnmpResult res=snmpGet("ciscoEnvMonFanState" + "."+psNum);
              if(res.errStatus()==0)
              {
                 return res.intVal()+10;
              }
              else retVal = -1; 
           }
           catch(Exception exp)
           {
              retVal = -1;
           }
         }

        
         if(retVal == -1)
         {
           try{
               SnmpResult res =snmpGet("chassisPs"+psNo+"Status.0");
               if(res.errStatus()!=0)
               {
                  return 0;
               }
               return res.intVal();
           }
           catch(Exception e)
           {
               return 0;
           }
         }
         return retVal;
     }
    
    
}
