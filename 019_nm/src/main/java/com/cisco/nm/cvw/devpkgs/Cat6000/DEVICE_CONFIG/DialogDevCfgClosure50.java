/*
 * Describes a table of memory pools in the device configuration dialog, one row per pool with its
 * name and its used, free and largest free byte counts. The constructor only stores the parent and
 * the enclosing DialogDevCfgClosure49. m$construct then builds the table and its four columns,
 * filling the public fields as it goes.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class DialogDevCfgClosure50 extends GroupDD
{
    
    /**
     * These four fields stay null until m$construct runs; after that they point at the same
     * descriptors that were placed in the table.
     */
    public StringImplPropertyDD ciscoMemoryPoolName;
    public LongImplPropertyDD ciscoMemoryPoolUsed;
    public LongImplPropertyDD ciscoMemoryPoolFree;
    public LongImplPropertyDD ciscoMemoryPoolLargestFree;
    private final DialogDevCfgClosure49 outer;
    
    DialogDevCfgClosure50(DialogDevCfgClosure49 outer, ElementDD parent) throws SnmpException, ShadobException
    {
        super(parent);
        this.outer = outer;
    }
    
    protected void m$construct() throws Exception
    {
        // A single Dialog_DevCfg$51 table receives all four properties through h$set. Dsg.walk
        // binds each one to its own column OID under one shared prefix.
        h$setElements
        (
            new ElementDD[]
            {
                new Dialog_DevCfg$51(this, _thisElement, new ElmtConstrArg()).h$set
                (
                    new PropertyDD[]
                    {
                        ciscoMemoryPoolName = new StringImplPropertyDD(_thisElement, new ElmtConstrArg().label("ciscoMemoryPoolName").alias("Name "), Dsg.walk(".1.3.6.1.4.1.9.9.48.1.1.1.2")),
                        ciscoMemoryPoolUsed = new LongImplPropertyDD(_thisElement, new ElmtConstrArg().label("ciscoMemoryPoolUsed").alias("Used Memory[bytes] "), Dsg.walk(".1.3.6.1.4.1.9.9.48.1.1.1.5")),
                        ciscoMemoryPoolFree = new LongImplPropertyDD(_thisElement, new ElmtConstrArg().label("ciscoMemoryPoolFree").alias("Free Memory[bytes] "), Dsg.walk(".1.3.6.1.4.1.9.9.48.1.1.1.6")),
                        ciscoMemoryPoolLargestFree = new LongImplPropertyDD(_thisElement, new ElmtConstrArg().label("ciscoMemoryPoolLargestFree").alias("Largest Free Memory[bytes] "), Dsg.walk(".1.3.6.1.4.1.9.9.48.1.1.1.7"))
                    }
                )
            }
        );
    }
}
