/*
 * Builds a group holding one table, Dialog_Wsx6allCfg$3, whose columns are an index property, a
 * banner property and a size column read from its own OID. The three public fields stay null until
 * m$construct runs, because each one is assigned inline while the column array is built.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class DialogWsx6allCfgClosure2 extends GroupDD
{
    public Property_cc6kxbarLcdBannerIndexProp cc6kxbarLcdBannerIndexProp;
    public Property_cc6kxbarLcdBannerBannerProp cc6kxbarLcdBannerBannerProp;
    public LongImplPropertyDD cc6kxbarLcdBannerMaxSize;
    private final Dialog_Wsx6allCfg$1 parentCategory;

    DialogWsx6allCfgClosure2(final Dialog_Wsx6allCfg$1 parentCategory, final ElementDD container) throws Exception {
        super(container);
        this.parentCategory = parentCategory;
    }
    
    protected void m$construct() throws Exception {
        // Every column is bound to this group's element; the index prop receives 0, the banner
        // prop no arguments, and the max-size column is a plain long read through Dsg.walk.
        this.h$setElements(new ElementDD[] { new Dialog_Wsx6allCfg$3(this, this._thisElement, new ElmtConstrArg()).h$set(new PropertyDD[] { this.cc6kxbarLcdBannerIndexProp = new Property_cc6kxbarLcdBannerIndexProp(this._thisElement, new ElmtConstrArg().label("cc6kxbarLcdBannerIndexProp"))._$acceptCArgs(0), this.cc6kxbarLcdBannerBannerProp = new Property_cc6kxbarLcdBannerBannerProp(this._thisElement, new ElmtConstrArg().label("cc6kxbarLcdBannerBannerProp"))._$acceptCArgs(), this.cc6kxbarLcdBannerMaxSize = new LongImplPropertyDD(this._thisElement, new ElmtConstrArg().label("cc6kxbarLcdBannerMaxSize"), Dsg.walk(".1.3.6.1.4.1.9.9.217.1.1.5.1.3")) }) });
    }
}
