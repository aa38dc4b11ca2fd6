/*
 * Shows a read-only choice of four categories, taking the code from the first part of a table
 * row's index instead of from a stored value. _$acceptCArgs must run before m$read, because it
 * creates the walked shadow object that m$read takes the row from. m$read turns the code into a
 * zero-based position.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowValue;

public class Property_cgprsCgProfileMapCategoryProp extends ChoicePropertyDD 
    implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    /**
     * Codes 1 to 4 that pair by position with _labels.
     */
    public int _values[];

    public
    Property_cgprsCgProfileMapCategoryProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _labels = new String[] { "any", "home", "roaming", "visitor", };
        _values = new int[] { 1, 2, 3, 4, };
        _isReadonly = true;
    }

    public Property_cgprsCgProfileMapCategoryProp
    _$acceptCArgs()
    throws Exception
    {
        $so0 =  _dc.createSO(Dsg.walk(
       ".1.3.6.1.4.1.9.9.192.1.1.31.1.2"));

        $so1 =  _dc.createSO(Dsg.walk(
       ".1.3.6.1.4.1.9.9.192.1.1.31.1.1"));

        _label = "cgprsCgProfileMapCategory";
        if (_alias == null)
            _alias = "MS Type";
	
	if (_label == null)
            _label = "cgprsCgProfileMapCategoryProp";
        if (_alias == null)
            _alias = _label;

        return this;

    }

    protected void
    m$read(int index)
    throws Exception
    {
        ShadowValue sr = $so0.row(index);
        // the category is taken from the first index component
        int tmp[] = sr.intIndex();
        // Example: an index of {3, x} gives value 2, which selects "roaming".
        value = tmp[0] - 1;
    }
}
