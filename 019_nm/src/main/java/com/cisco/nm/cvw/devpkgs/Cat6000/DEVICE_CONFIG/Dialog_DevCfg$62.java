/*
 * Builds the process table shown inline by DialogDevCfgClosure61: one Dialog_DevCfg$63 table with
 * the columns cpmProcessPID, cpmProcessName, cpmProcessuSecs, cpmProcessTimeCreatedProp and
 * cpmProcExtPriorityProp. Three columns are plain long or string properties that Dsg.walk binds to
 * column OIDs. The other two are property classes of their own whose setup finishes through
 * _$acceptCArgs. References to all five are kept in public fields.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_DevCfg$62 extends GroupDD
{
    /**
     * Null until m$construct runs.
     */
    public LongImplPropertyDD cpmProcessPID;
    public LongImplPropertyDD cpmProcessuSecs;
    public StringImplPropertyDD cpmProcessName;
    public Property_cpmProcessTimeCreatedProp cpmProcessTimeCreatedProp;
    public Property_cpmProcExtPriorityProp cpmProcExtPriorityProp;
    private final DialogDevCfgClosure61 outer;
    
    Dialog_DevCfg$62(DialogDevCfgClosure61 outer, ElementDD parent) throws Exception
    {
        super(parent);
        this.outer = outer;
    }
    
    protected void m$construct() throws Exception
    {
        // Columns appear in array order: cpmProcessPID, cpmProcessName, cpmProcessuSecs,
        // cpmProcessTimeCreatedProp, cpmProcExtPriorityProp. This differs from the field
        // declaration order. Only the first three carry an OID; the last two take just a label.
        h$setElements(new ElementDD[] { new Dialog_DevCfg$63(this, _thisElement, new ElmtConstrArg()).h$set(new PropertyDD[] {
                                    this.cpmProcessPID=new LongImplPropertyDD(_thisElement, new ElmtConstrArg().label("cpmProcessPID"), Dsg.walk(".1.3.6.1.4.1.9.9.109.1.2.1.1.1")),
                                    this.cpmProcessName=new StringImplPropertyDD(_thisElement, new ElmtConstrArg().label("cpmProcessName"), Dsg.walk(".1.3.6.1.4.1.9.9.109.1.2.1.1.2")),
                                    this.cpmProcessuSecs=new LongImplPropertyDD(_thisElement, new ElmtConstrArg().label("cpmProcessuSecs"), Dsg.walk(".1.3.6.1.4.1.9.9.109.1.2.1.1.4")),
                                    this.cpmProcessTimeCreatedProp=new Property_cpmProcessTimeCreatedProp(_thisElement, new ElmtConstrArg().label("cpmProcessTimeCreatedProp"))._$acceptCArgs(),
                                    this.cpmProcExtPriorityProp = new Property_cpmProcExtPriorityProp(_thisElement, new ElmtConstrArg().label("cpmProcExtPriorityProp"))._$acceptCArgs()
                                }) });
    }
}
