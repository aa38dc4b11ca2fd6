/*
 * Builds a group with one statistics table, Dialog_Wsx6allCfg$9, whose rows are limited to the
 * dialog's slot. Module and channel key properties come first. They are followed by three long
 * counters for input errors, output errors and dropped output, and then two integer utilization
 * columns, each bound to its OID through Dsg.walk. The public fields are filled in only when
 * m$construct runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_Wsx6allCfg$8 extends GroupDD
{
   public Property_cc6kxbarStatisticsModuleProp cc6kxbarStatisticsModuleProp;
   public Property_cc6kxbarStatisticsChannelProp cc6kxbarStatisticsChannelProp;
   public LongImplPropertyDD cc6kxbarStatisticsInErrors;
   public LongImplPropertyDD cc6kxbarStatisticsOutErrors;
   public LongImplPropertyDD cc6kxbarStatisticsOutDropped;
   public IntegerImplPropertyDD cc6kxbarStatisticsInUtil;
   public IntegerImplPropertyDD cc6kxbarStatisticsOutUtil;
   /**
    * Package-private so that the table can follow parentGroup.parentCategory.parentDialog to read
    * slotNo for its row filter.
    */
   final DialogWsx6allCfgClosure7 parentCategory;
   
   Dialog_Wsx6allCfg$8(final DialogWsx6allCfgClosure7 parentCategory, final ElementDD container) throws Exception {
      super(container);
      this.parentCategory = parentCategory;
   }
   
    protected void m$construct() throws Exception {
        // The key props get 0 and 1 in array order. The in-errors column uses the same OID that
        // Dialog_Wsx6allCfg$9 builds its shadow object from, so the filter reads row indices from
        // the column shown here.
        this.h$setElements(new ElementDD[] { new Dialog_Wsx6allCfg$9(this, this._thisElement, new ElmtConstrArg()).h$set(new PropertyDD[] { this.cc6kxbarStatisticsModuleProp = new Property_cc6kxbarStatisticsModuleProp(this._thisElement, new ElmtConstrArg().label("cc6kxbarStatisticsModuleProp"))._$acceptCArgs(0), this.cc6kxbarStatisticsChannelProp = new Property_cc6kxbarStatisticsChannelProp(this._thisElement, new ElmtConstrArg().label("cc6kxbarStatisticsChannelProp"))._$acceptCArgs(1), this.cc6kxbarStatisticsInErrors = new LongImplPropertyDD(this._thisElement, new ElmtConstrArg().label("cc6kxbarStatisticsInErrors"), Dsg.walk(".1.3.6.1.4.1.9.9.217.1.3.1.1.3")), this.cc6kxbarStatisticsOutErrors = new LongImplPropertyDD(this._thisElement, new ElmtConstrArg().label("cc6kxbarStatisticsOutErrors"), Dsg.walk(".1.3.6.1.4.1.9.9.217.1.3.1.1.4")), this.cc6kxbarStatisticsOutDropped = new LongImplPropertyDD(this._thisElement, new ElmtConstrArg().label("cc6kxbarStatisticsOutDropped"), Dsg.walk(".1.3.6.1.4.1.9.9.217.1.3.1.1.5")), this.cc6kxbarStatisticsInUtil = new IntegerImplPropertyDD(this._thisElement, new ElmtConstrArg().label("cc6kxbarStatisticsInUtil"), Dsg.walk(".1.3.6.1.4.1.9.9.217.1.3.1.1.6")), this.cc6kxbarStatisticsOutUtil = new IntegerImplPropertyDD(this._thisElement, new ElmtConstrArg().label("cc6kxbarStatisticsOutUtil"), Dsg.walk(".1.3.6.1.4.1.9.9.217.1.3.1.1.7")) }) });
    }
}
