/*
 * Statistics table that shows only the rows belonging to the dialog's slot. m$init turns filtering
 * on and creates a shadow object over the in-errors column, which m$filter uses to look up each
 * row's index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class Dialog_Wsx6allCfg$9 extends TableDD
{
    public transient ShadowObject $so0;
    private final Dialog_Wsx6allCfg$8 parentGroup;
    
    Dialog_Wsx6allCfg$9(final Dialog_Wsx6allCfg$8 parentGroup, final ElementDD container, final ElmtConstrArg cargs) throws ShadobException {
        super(container, cargs);
        this.parentGroup = parentGroup;
    }
    
    protected void m$init() throws Exception {
        super._descriptor = Descriptor._Object;
        super._hasFilter = true;
        // Must run before any m$filter call, since the filter reads indices through $so0.
        this.$so0 = super._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.217.1.3.1.1.3"));
    }
    
    // Keeps only the rows whose first index is this dialog's slot
    protected boolean m$filter(final int handle) throws Exception {
        // For slotNo 3, a row indexed [3, 2] is kept and one indexed [4, 2] is dropped; only the
        // first index is compared.
        return this.$so0.row(handle).intIndex()[0] == this.parentGroup.parentCategory.parentDialog.slotNo;
    }
}
