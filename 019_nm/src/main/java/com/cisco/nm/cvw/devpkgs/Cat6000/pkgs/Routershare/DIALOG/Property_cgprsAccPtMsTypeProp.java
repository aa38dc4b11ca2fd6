/*
 * Shows a read-only choice that takes its selection from a table row's index, not from a stored
 * value. The constructor fixes six labels that pair with the codes 1 to 6. _$acceptCArgs must run
 * before m$read, because it creates the shadow object that m$read reads and sets the label and the
 * default alias. m$read turns the code into a zero-based position in _labels.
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

public class Property_cgprsAccPtMsTypeProp extends ChoicePropertyDD 
    implements GeneratedIf
{
    private static final boolean isADP = false;

    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    /**
     * Runs parallel to _labels: position i holds code i+1.
     */
    public int _values[];

    public 
    Property_cgprsAccPtMsTypeProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _labels = new String[] { "all", "home", "roaming", "roamingTrusted", "visiting", "visitingTrusted", };
        _values = new int[] { 1, 2, 3, 4, 5, 6, };
        _isReadonly = true;
    }

    public Property_cgprsAccPtMsTypeProp
    _$acceptCArgs()
    throws Exception
    {

        // A walk over a whole table column; row(index) later picks one entry from it.
        $so0 =  _dc.createSO(Dsg.walk(
  ".1.3.6.1.4.1.9.9.183.1.1.6.1.1.2"));  
        $so1 = _dc.createSO(Dsg.walk(
  ".1.3.6.1.4.1.9.9.183.1.1.6.1.1.1"));

        _label = "cgprsAccPtMsType";
	// A caller-supplied alias is kept; the default is used only when none was given.
	if (_alias == null)
            _alias = "MS Type";
	
	if (_label == null)
            _label = "cgprsAccPtMsTypeProp";
        if (_alias == null)
            _alias = _label;
	
        return this;
    }

    protected void
    m$read(int index)
    throws Exception
    {
        ShadowValue sr = $so0.row(index);
        // the MS type is taken from the second index component
        int tmp[] = sr.intIndex();
        // Example: an index of {x, 3} gives value 2, which selects "roaming".
        value = tmp[1] - 1;
    }

}
