/*
 * Draws one 9000-watt AC power supply with eight LED subcomponents and a configuration dialog,
 * giving each LED a status read over SNMP. _$acceptCArgs stores the supply number and the two
 * version numbers, and builds the shadow object for chassisPs<n>Status.0. m$evalPAttrs then fills
 * psVal through getInputLedStatus, which first finds the supply's entity index with getPsIndex.
 * m$passPArgs gives input LEDs 0 to 2 and VAC220 LEDs 3 to 5 the same three psVal entries, the OK
 * LED the result of getFanStatus, and the fail LED the shadow object's value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Ps9000WAC extends ComponentDD implements GeneratedIf
{
    private static final boolean isADP = false;
    // Subcomponents
    public Component_InputOkLed  $sc0;
    public Component_InputOkLed  $sc1;
    public Component_InputOkLed  $sc2;
    public Component_VAC220Led  $sc3;
    public Component_VAC220Led  $sc4;
    public Component_VAC220Led  $sc5;
    public Component_PsOKLed  $sc6;
    public Component_PsFailLed  $sc7;
    // Type of subcomponent index
    public int               $scBaseIdx;
    // Subobjects
    public transient ShadowObject              $so0;
    // Constructor arguments
    public int               psNo;
    public int               hiVer;
    public int               loVer;
    // Regular Computed Attributes
    public int[]             psVal;
    
    public Component_Ps9000WAC() {
        _descriptor = Descriptor._Object;
    }
    
    protected void  m$initConsts() {
        _kind = "power";
        _isSelectable = true;
        _hasDialog = true;
    }
    
    // Constructor
    public void    _$acceptCArgs( int psNumber, int hiVersion, int loVersion) throws Exception {
        // Must run before getFanStatus and m$passPArgs case 7, which read the psNo and $so0 set
        // here; psNumber 1 builds the object for chassisPs1Status.0.
        psNo    = psNumber;
        hiVer    = hiVersion;
        loVer    = loVersion;
        // Construct Subobjects
        $so0         = _dc.createSO( Dsg.get("chassisPs" + psNo + "Status" + ".0",Descriptor._Object));
    }
    
    // Computed Attributes
    protected void  m$evalCAttrs() throws Exception
    {
        _image = ((("PS/ws-cac-9000w")+(".gif")));
    }
    
    protected  DialogDD  m$getDialog() throws Exception {
        return new Dialog_PsCfg (_dc, psNo, hiVer, loVer).i$construct();
    }
    
    // Pass Arguments
    public void    _$acceptPArgs() throws Exception
    {
    }
    
    /**
     * psVal is null until this runs, so m$passPArgs cases 0 to 5 depend on it having run first.
     */
    protected void  m$evalPAttrs() throws Exception
    {
        // Re-reads the input status table on each pass. If the walk fails, psVal holds three zero
        // entries, so the LED cases 0 to 5 in m$passPArgs still have values to read.
        psVal = getInputLedStatus();
    }
    
    protected  void  m$passCArgs(int  scIdx) throws Exception
    {
        // Offsets from $scBaseIdx outside 0 to 7 match no case and are ignored. The input LEDs
        // take first coordinates 111, 129 and 147, and the VAC220 LEDs reuse them with a second
        // coordinate 18 greater (180 - 33 against 180 - 51).
        switch ((scIdx - $scBaseIdx)) {
            case 0:
               h$initSub($sc0,( 111) + 0+ 0,( 180 - 51) + 0+ 0);
                $sc0._$acceptCArgs();
                break;
            case 1:
               h$initSub($sc1,( 129) + 0+ 0,( 180 - 51) + 0+ 0);
                $sc1._$acceptCArgs();
                break;
            case 2:
               h$initSub($sc2,( 147) + 0+ 0,( 180 - 51) + 0+ 0);
                $sc2._$acceptCArgs();
                break;
            case 3:
               h$initSub($sc3,( 111) + 0+ 0,( 180 - 33) + 0+ 0);
                $sc3._$acceptCArgs();
                break;
            case 4:
               h$initSub($sc4,( 129) + 0+ 0,( 180 - 33) + 0+ 0);
                $sc4._$acceptCArgs();
                break;
            case 5:
               h$initSub($sc5,( 147) + 0+ 0,( 180 - 33) + 0+ 0);
                $sc5._$acceptCArgs();
                break;
            case 6:
               h$initSub($sc6,( 204) + 0+ 0,( 180 - 33) + 0+ 0);
                $sc6._$acceptCArgs();
                break;
            case 7:
               h$initSub($sc7,( 232) + 0+ 0,( 180 - 33) + 0+ 0);
                $sc7._$acceptCArgs();
                break;
       }
    }
    
    protected void m$passPArgs(int  scIdx) throws Exception
    {
        // Each input LED and its VAC220 LED read the same psVal entry: offsets 0 and 3 use index
        // 0, offsets 1 and 4 use index 1, and offsets 2 and 5 use index 2.
        switch ((scIdx - $scBaseIdx) ) {
            case 0:
                $sc0._$acceptPArgs(psVal[(0)]);
                break;
            case 1:
                $sc1._$acceptPArgs(psVal[(1)]);
                break;
            case 2:
                $sc2._$acceptPArgs(psVal[(2)]);
                break;
            case 3:
                $sc3._$acceptPArgs(psVal[(0)]);
                break;
            case 4:
                $sc4._$acceptPArgs(psVal[(1)]);
                break;
            case 5:
                $sc5._$acceptPArgs(psVal[(2)]);
                break;
            case 6:
                $sc6._$acceptPArgs(getFanStatus());
                break;
            case 7:
                $sc7._$acceptPArgs($so0.scalar().intVal());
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
     * Scans entPhysicalDescr.1 to .25 for a power-supply container whose next entry is the
     * 9000-watt AC supply, and returns that next index, or -1 if none matches. For psNo 2 the
     * first container is skipped unchecked, so containers at 3 and 7 with the supply at 8 give 8.
     */
    public int getPsIndex() {
        boolean flag = false;
        String psdescr = "";
        for (int i=1; i<=25;i++) {
            try {
                psdescr = snmpGet("entPhysicalDescr" + "." + i ).stringVal();
                if (psdescr.equals("Container of Power Supply")) {
                    if(psNo == 2 && (flag == false)) {
                        flag = true;
                        continue;
                    }
                    if(snmpGet("entPhysicalDescr" + "." + (i+1) ).stringVal().equals("9000 watt AC supply")) {
                        return i+1;
                    }
                    continue;
                }
            }catch(Exception e) {
                // A failed read skips only this index, and the scan goes on.
                continue;
            }
         }
         System.out.println("unable to get the index trying the second method !! ");
         return -1;
    }
    
    /**
     * Walks cefcPowerSupplyInputType under the index from getPsIndex and returns the rows as an
     * int array.
     */
    public int[] getInputLedStatus() {
        int[] result= new int[3];
        // If getPsIndex returns -1, the walk is still tried with that index. Any failure makes
        // this method return the zero-filled result array.
        int psIndex = getPsIndex();
        try {
           return Snmp.snmpWalk(dc(),"cefcPowerSupplyInputType" + "." +psIndex).rows().intVal();
        }catch(Exception e) {
           System.out.println("Exception in getting input mode -  ; "+e.getMessage()); 
        }
        return result;
     }
     
     /**
      * Returns 0 with no SNMP read when isPensacola is false. Otherwise it returns
      * ciscoEnvMonFanState at index psNo + 1 plus 10, so state 2 for psNo 1 gives 12. On an SNMP
      * error or exception it returns chassisPs<n>Status.0 instead, or 0 if that read fails too.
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
