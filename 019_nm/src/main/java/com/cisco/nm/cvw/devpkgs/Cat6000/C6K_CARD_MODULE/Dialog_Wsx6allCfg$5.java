/*
 * Builds a group containing one table, Dialog_Wsx6allCfg$6, that lists channels per module. Two
 * key properties come first, followed by two choice columns for module and fabric status and a
 * long column for channel speed, each read from its own OID through Dsg.walk. The public fields
 * are assigned inline while the array is built. They are therefore null until m$construct has run,
 * and after that other code can reach each column directly through them.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_Wsx6allCfg$5 extends GroupDD
{
    public Property_cc6kxbarModuleChannelModuleProp cc6kxbarModuleChannelModuleProp;
    public Property_cc6kxbarModuleChannelChannelProp cc6kxbarModuleChannelChannelProp;
    public ChoiceImplPropertyDD cc6kxbarModuleChannelModStatus;
    public ChoiceImplPropertyDD cc6kxbarModuleChannelFabStatus;
    public LongImplPropertyDD cc6kxbarModuleChannelSpeed;
    private final DialogWsx6allCfgClosure4 parentCategory;
    
    Dialog_Wsx6allCfg$5(final DialogWsx6allCfgClosure4 parentCategory, final ElementDD container) throws Exception {
        super(container);
        this.parentCategory = parentCategory;
    }
    
    protected void m$construct() throws Exception {
        // The module and channel props receive 0 and 1, matching their positions at the head of
        // the array. Only the speed column sets an alias, "Channel Speed", in addition to its
        // label. The two status columns use ChoiceImplPropertyDD rather than a numeric type.
        this.h$setElements(new ElementDD[] { new Dialog_Wsx6allCfg$6(this, this._thisElement, 
											   new ElmtConstrArg()).
					h$set(new PropertyDD[] { this.cc6kxbarModuleChannelModuleProp = new Property_cc6kxbarModuleChannelModuleProp
								                 (this._thisElement, new ElmtConstrArg().label("cc6kxbarModuleChannelModuleProp"))._$acceptCArgs(0), 
                                                                                 this.cc6kxbarModuleChannelChannelProp = new Property_cc6kxbarModuleChannelChannelProp
								                 (this._thisElement, new ElmtConstrArg().label("cc6kxbarModuleChannelChannelProp"))._$acceptCArgs(1), 
										 this.cc6kxbarModuleChannelModStatus = new ChoiceImplPropertyDD
                                                                                 (this._thisElement, new ElmtConstrArg().label("cc6kxbarModuleChannelModStatus"),
												  Dsg.walk(".1.3.6.1.4.1.9.9.217.1.2.4.1.3")), 
										 this.cc6kxbarModuleChannelFabStatus = new ChoiceImplPropertyDD
                                                                                 (this._thisElement, new ElmtConstrArg().label("cc6kxbarModuleChannelFabStatus"),
												  Dsg.walk(".1.3.6.1.4.1.9.9.217.1.2.4.1.4")),
                 								            this.cc6kxbarModuleChannelSpeed = new LongImplPropertyDD(this._thisElement, 
												     new ElmtConstrArg().label("cc6kxbarModuleChannelSpeed").alias("Channel Speed"), 
												     Dsg.walk(".1.3.6.1.4.1.9.9.217.1.2.4.1.5")) }) });
    }
}
