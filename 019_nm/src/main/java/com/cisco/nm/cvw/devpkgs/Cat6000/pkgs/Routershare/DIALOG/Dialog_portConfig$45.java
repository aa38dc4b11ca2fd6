/*
 * Builds the fractional DS1 view as a single filtered table with three integer columns. Each
 * column is bound with Dsg.walk rather than a per-instance Dsg.get, so every row is read. The
 * table, Dialog_portConfig$46, keeps this group so that its filter can reach category.dialog.inst.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class  Dialog_portConfig$45 extends GroupDD 
{
  public IntegerImplPropertyDD dsx1FracIndex;
  public IntegerImplPropertyDD dsx1FracNumber;
  public IntegerImplPropertyDD dsx1FracIfIndex;
  /**
   * The table reads this field while filtering rows.
   */
  final DialogPortConfigClosure44 category;
  
  Dialog_portConfig$45(DialogPortConfigClosure44 category, ElementDD parent) throws SnmpException,ShadobException 
  {
    
    super(parent);
    this.category = category;
  }
  protected void m$construct() throws Exception {
    
    // The column properties go to the table through h$set and are saved in fields by the
    // assignments inside that array.
    h$setElements(new ElementDD[]{
	
	new Dialog_portConfig$46(this,_thisElement,new ElmtConstrArg()).h$set(new PropertyDD[]{
	dsx1FracIndex = new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("dsx1FracIndex"),Dsg.walk(".1.3.6.1.2.1.10.18.13.1.1")),
	dsx1FracNumber = new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("dsx1FracNumber"),Dsg.walk(".1.3.6.1.2.1.10.18.13.1.2")),
	dsx1FracIfIndex = new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("dsx1FracIfIndex"),Dsg.walk(".1.3.6.1.2.1.10.18.13.1.3"))
	})
		    
      });
  }
}
