/*
 * Shows a read-only name for each row of a walked table. m$read(i) reads row i's first index
 * component rather than its value. It maps that number through a fixed table of names.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaServiceOptionIndexprop extends StringPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;

    public transient ShadowObject $so0;

    
    public Property_cCdmaServiceOptionIndexprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }
        
    public Property_cCdmaServiceOptionIndexprop _$acceptCArgs() throws Exception
     {
        $so0   = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.157.1.7.6.2.1.2"));

        _label = "cCdmaServiceOptionIndex";
        if (_alias == null)
            _alias = "Service Option";        
        if ( _label == null )
            _label = "cCdmaServiceOptionIndexprop";        
        if ( _alias == null )
            _alias = _label;
        return this;
    }  


    /**
     * Numbers not listed, such as 7, fall to the default and give "Not defined" rather than an
     * error.
     */
    protected void m$read(int i) throws Exception
    {
        // The service option is taken from the row's index, not its value
        int[] Indices = $so0.row(i).intIndex();
        // Only the first index component is used; any further components are ignored.
        int tmp = Indices[0];
        switch( tmp )
        {
            case 6:
                     value = "smsRate1";
                     break;
            case 9:
                     value = "loopback13K";
                     break;
            case 12:
                     value = "asyncDataRate2";
                     break;
            case 13:
                     value = "group3FaxRate2";
                     break;
            case 14:
                     value = "smsRate2";
                     break;
            case 15:
                     value = "packetData144k";
                     break;
            case 18:
                     value = "otapaRate1";
                     break;
             case 19:
                     value = "otapaRate2";
                     break;
             case 22:
                     value = "packetDataRs1fRs1r";
                     break;
             case 23:
                     value = "packetDataRs1fRs2r";
                     break;
             case 24:
                     value = "packetDataRs2fRs1r";
                     break;
            case 25:
                     value = "packetDataRs2fRs2";
                     break;
            case 32:
                     value = "is2000TestData";
                     break;
             case 33:
                     // Worked example: a row whose first index is 33 sets value to "packetData3G".
                     value = "packetData3G";
                     break;
             case 37:
                     value = "isdn64k";
                     break;
             case 54:
                     value = "is2000Markov";
                     break;
            case 55:
                     value = "is2000Loopback";
                     break;
            case 4103:
                     value = "packetDataRev1";
                     break;
            default :
                     value = "Not defined";
                     break;
        }
            
        return;
    }

}
