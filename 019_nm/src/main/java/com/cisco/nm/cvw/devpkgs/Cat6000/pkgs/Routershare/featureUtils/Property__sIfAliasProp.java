/*
 * Editable string column giving each table row's ifAlias. Unlike the index and description
 * columns, it holds no cached value: it builds the variable name from the row's ifIndex and gets
 * or sets it on the device through Snmp.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.featureUtils;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.EndOfTableException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Property__sIfAliasProp extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public NIfEntry[] procsdIfEntry;
    public Property__sIfAliasProp( ElementDD parent, ElmtConstrArg ElmtConstrArg ) {
        super(parent,ElmtConstrArg);
        _descriptor = Descriptor._Object;
    }

    public Property__sIfAliasProp _$acceptCArgs( NIfEntry[] p$procsdIfEntry ) throws Exception {
        procsdIfEntry = p$procsdIfEntry;
        _label = "ifAlias";
        if ( _alias == null )_alias = "Alias";
        if ( _label == null )_label = "_sIfAliasProp";
        if ( _alias == null )_alias = _label;
        return this;
    }
    /**
     * Each read fetches ifAlias live for that row's ifIndex. A failure reading a row is
     * reported to the caller.
     */
    protected void m$read(int i) throws Exception	{
        if ( i< procsdIfEntry.length ) {
            try {
                int iIfIndex = procsdIfEntry[i]._iIfIndex;
                // A row whose entry has ifIndex 5 requests ifAlias.5; the first scalar of the
                // result becomes the value.
                SnmpResult result = Snmp.snmpGet(dc(),"ifAlias."+iIfIndex);
                value = result.scalar(0).stringVal();
            }
            catch( Exception ex ) {
                ex.printStackTrace();
                // The value is cleared before the rethrow, so a failed row leaves an empty string
                // rather than the previous row's alias.
                value = "";
                throw ex;
            }
        }
        else
            throw new EndOfTableException();

    }

    protected void m$write(int i) throws Exception	{
        // The length limit is checked before any device call: a 64-character value is sent, while
        // a 65-character one is rejected with a DevApiException naming the row's variable.
        if ( value.length() > 64 ) {   //maxlen definition for the attribute
            throw new DevApiException("Bad value error on ifAlias."+procsdIfEntry[i]._iIfIndex,3,(byte)2);
        }
        // A failed set is printed and passed on to the caller.
        try	{
            int iIfIndex = procsdIfEntry[i]._iIfIndex;
            Snmp.snmpSet(dc(),"ifAlias."+iIfIndex,value);
        }
        catch( Exception e )    {
            e.printStackTrace();
            throw e;
        }
    }

}
