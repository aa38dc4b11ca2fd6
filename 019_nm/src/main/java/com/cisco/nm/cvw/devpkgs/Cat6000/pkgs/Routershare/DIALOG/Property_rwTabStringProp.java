/*
 * Shows a writable string property over a table column whose path and display alias are supplied
 * by the caller. _$acceptCArgs stores both, builds one shadow object for reads and one for writes
 * from the same path, and sets label and alias. After that, m$read and m$write move trimmed text
 * between the row and value. Unlike its siblings, the constructor does not set the read-only flag.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowValue;

public class
    Property_rwTabStringProp 
    extends                        StringPropertyDD
    implements                     GeneratedIf
{
    private static final boolean   isADP = false;
    public transient ShadowObject  $so0;
    /**
     * Second shadow object on the same path as $so0; only m$write uses it, so reads and writes go
     * through separate objects.
     */
    public transient ShadowObject  $so1;
    public String                  descr;
    public String                  alias;

    public                         Property_rwTabStringProp(
        ElementDD                  parent,
        ElmtConstrArg              elmtConstrArg)
    {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
    }

    public Property_rwTabStringProp _$acceptCArgs(
          String                   _descr, 
          String                   _alias)
        throws Exception
    {
        descr = _descr;
        alias = _alias;
        // Both shadow objects walk the path given in descr, built from the string "" + descr, so a
        // null descr becomes the text "null".
        $so0 = _dc.createSO(Dsg.walk(""+descr, Descriptor._Object));
        $so1 = _dc.createSO(Dsg.walk(""+descr, Descriptor._Object));
        _label = descr;
        // The caller's alias is applied only when no alias was already set. If it is null too, the
        // fallback below uses the label, which here is descr.
        if(_alias == null)
            _alias = alias;
        if(_label == null)
            _label = "rwTabStringProp";
        if(_alias == null)
            _alias = _label;
        return this;
    }

    protected void                 m$read(
        int                        rowNo)
        throws Exception
    {
        ShadowValue row   = $so0.row(rowNo); 

        // Surrounding whitespace is dropped on read, so "  eth0 " is shown as "eth0".
        value = row.stringVal().trim(); 
    }
 
    
    protected void         	               m$write(
        int                        rowNo)
        throws Exception
    {
       ShadowValue row   = $so1.row(rowNo); 
       // The value is trimmed again before it is set on the row, so spaces typed in the dialog are
       // never written.
       row.set(value.trim());
    }
}
