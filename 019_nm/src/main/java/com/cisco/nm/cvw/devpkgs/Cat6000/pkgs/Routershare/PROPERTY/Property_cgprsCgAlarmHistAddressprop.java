package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * This class represents the properties which represents the cgprsCgAlarmHistAddress MIB OID.
*/

public class Property_cgprsCgAlarmHistAddressprop extends StringPropertyDD implements GeneratedIf
{

    private static final boolean isADP = false;
    // Shadow object used to read the column
    public transient ShadowObject $so0;

    
    /**
     * Read-only string property over a walked column of addresses, read by row index.
     */
    public Property_cgprsCgAlarmHistAddressprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super( parent, elmtConstrArg );
        this._descriptor = Descriptor._Object;
        this._isReadonly = true ;
    }

    public Property_cgprsCgAlarmHistAddressprop _$acceptCArgs()
    throws Exception
    {
      
        this.$so0 = _dc.createSO( Dsg.walk( ".1.3.6.1.4.1.9.9.192.1.4.3.1.4" ));
        
        _label = "cgprsCgAlarmHistAddress";
        // _label is assigned just above, so its null check below never fires; only the alias falls
        // back to a default.
        if( _alias == null )
        _alias = "IP address";
        if( _label == null )
        _label = "cgprsCgAlarmHistAddressprop";
        if( _alias == null )
        _alias = _label;
                
       return this;
    }


    // Formats four octets as a dotted IPv4 address, sixteen as IPv6, any other length as a name
    protected void m$read(int index)
    throws Exception
    {

            byte[] tmp = this.$so0.row(index).octetVal();
            this.value = Property_cgprsCgGatewayAddrprop.addressText(tmp);

    }
}
