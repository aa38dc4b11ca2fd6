/*
 * Creates one row of a gateway-address table on the device. m$init binds the descriptor and
 * fetches an integer index and an address property. m$create validates both, packs the address
 * into four octets and writes three columns of that row in a single snmpSet. It throws
 * DevApiException on bad input or on a non-zero error status, and bad input is rejected before any
 * set is sent.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.DescriptorDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgGatewayAddrprop;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpOctet;

import java.util.StringTokenizer;

class DialogDevConClosure86 extends CreationDialogDD
{

    DialogDevConClosure86(Dialog_DevCon$85 _pthis, DescriptorDD table, ElementDD arg)
        throws SnmpException, DevApiException
    {
        super(table, arg);
        owner = _pthis;
    }

    /**
     * The casts rely on the index being effective property 0 and the address being property 1;
     * m$create reads both fields, so they must be set here first.
     */
    protected void m$init()
        throws Exception
    {
        _descriptor = Descriptor._Object;
        index = (IntegerPropertyDD)h$getEffectiveProperty(0);
        Add1 = (Property_cgprsCgGatewayAddrprop)h$getEffectiveProperty(1);
    }

    protected void m$create()
        throws Exception
    {
        // Only indices 1 to 3 pass, and both checks run before any device access.
        if(index.value < 1 || index.value > 3)
            throw new DevApiException("Please enter proper value.", 3, (byte)2);
        if(!validation.valIPAddr(Add1.value))
            throw new DevApiException("Please enter proper value.", 3, (byte)2);
        // pack the dotted address into four raw octets
        byte t[] = new byte[4];
        int val[] = new int[4];
        StringTokenizer st = new StringTokenizer(Add1.value, ".");
        st.countTokens();
        String str;
        for(int j = 0; st.hasMoreElements(); j++)
        {
            str = st.nextToken();
            val[j] = Integer.parseInt(str);
            t[j] = (new Integer(str)).byteValue();
        }

        String oidlist[] = new String[3];
        Object vlist[] = new Object[3];
        // All three OIDs share the index suffix, so index 2 gives "cgprsCgGatewayRowStatus.2". The
        // entries of vlist pair with oidlist by position.
        oidlist[0] = (new StringBuffer()).append("cgprsCgGatewayRowStatus.").append(index.value).toString();
        oidlist[1] = (new StringBuffer()).append("cgprsCgGatewayAddrType.").append(index.value).toString();
        oidlist[2] = (new StringBuffer()).append("cgprsCgGatewayAddr.").append(index.value).toString();
        vlist[0] = new Integer(4);
        vlist[1] = new Integer(1);
        vlist[2] = new SnmpOctet(t);
        SnmpResult sresult = snmpSet(oidlist, vlist);
        // Any non-zero error status is reported with hints about template setup, duplicate
        // addresses and the three-row limit.
        if(sresult.errStatus() != 0)
            throw new DevApiException("Unable to set.Please check 1.Check for proper Virtual Template Configuration.\n2.Check if addressis already configured in the device\n3.Check if table has already maximum rows i.e., 3 rows.", 3);
    }

    public IntegerPropertyDD index;
    public Property_cgprsCgGatewayAddrprop Add1;
    private final Dialog_DevCon$85 owner;
}
