/*
 * Walks a table column over all rows and reports each row's last unwrap time as a read-only
 * string. _$acceptCArgs must run before any read to create the walking shadow object. m$read(row)
 * then asks the shadow object to render that row's value as a time since boot.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_srpMACIpsLastUnWrapTimeStampprop extends StringPropertyDD implements GeneratedIf
{

    public transient ShadowObject $so0;
    private static final boolean isADP = false;

    public Property_srpMACIpsLastUnWrapTimeStampprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_srpMACIpsLastUnWrapTimeStampprop _$acceptCArgs()
        throws Exception
    {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.60.1.2.1.11"));
        _label = "srpMACIpsLastUnWrapTimeStamp";
        if(_alias == null)
            _alias = "Last UnWrap";
        if(_label == null)
            _label = "srpMACIpsLastUnWrapTimeStampprop";
        if(_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read(int row)
        throws Exception
    {
        // The conversion to text is done by the shadow object's timeStampSinceBootInStr, so this
        // class holds no formatting of its own.
        value = $so0.row(row).timeStampSinceBootInStr();
    }
}
