/*
 * Creation dialog for DupProtectTable rows. m$init binds two string inputs and two shadow objects
 * on the same OID path. m$create then joins the entered start and end addresses into a row key.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.DescriptorDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class DupProtectCreationDialog extends CreationDialogDD {
    DupProtectCreationDialog(DupProtectTable _table, 
            DescriptorDD _descriptor,
            ElementDD    _owner) throws ShadobException {
        super(_descriptor, _owner);
        this.table = _table;
    }

    // Method: m$init
    protected void m$init() throws Exception {
        this._descriptor   = Descriptor._Object;
        this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.3.1.5"));
        this.$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.3.1.5"));
    // The casts require properties 0 and 1 to be StringPropertyDD, or a ClassCastException is
    // thrown. DupProtectTable builds exactly two such inputs, start address first and end address
    // second.
    this.startAddress = (StringPropertyDD) h$getEffectiveProperty(0);
    this.EndAddress = (StringPropertyDD) h$getEffectiveProperty(1);
}

    // Method: m$create
    protected void m$create() throws Exception {
        // Set object key for row instance
        String _index = "1.4." +this.startAddress.value+"."+ 1 +".4."+this.EndAddress.value;
        this.$so0.setKey(_index);
        // row status 4 = createAndGo
        $so1.row(0).set(4); 
    }

	private DupProtectTable table;

    public StringPropertyDD startAddress;
    public StringPropertyDD EndAddress;

    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
}
