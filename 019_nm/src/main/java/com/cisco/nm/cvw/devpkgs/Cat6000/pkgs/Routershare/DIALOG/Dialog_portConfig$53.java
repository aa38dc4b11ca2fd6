/*
 * Builds the fractional DS3 view: three integer columns bound with Dsg.walk, handed through h$set
 * to a DialogPortConfigClosure54 table, which is constructed with this group as its first
 * argument.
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

class  Dialog_portConfig$53 extends GroupDD 
{
  public IntegerImplPropertyDD dsx3FracIndex;
  public IntegerImplPropertyDD dsx3FracNumber;
  public IntegerImplPropertyDD dsx3FracIfIndex;
  /**
   * Despite its name, this holds the owning category, not the UI parent element.
   */
  final DialogPortConfigClosure52 parent;
  
  /**
   * parent is the category kept in the field, while element is the UI parent handed to GroupDD.
   */
  Dialog_portConfig$53(DialogPortConfigClosure52 parent, ElementDD element) throws SnmpException,ShadobException 
  {
    
    super(element);
    this.parent = parent;
  }
  protected void m$construct() throws Exception {
    
    // Walked columns cover every row, so any narrowing has to come from the table element.
    h$setElements(new ElementDD[]{
	
	new DialogPortConfigClosure54(this,_thisElement,new ElmtConstrArg()).h$set(new PropertyDD[]{
	dsx3FracIndex = new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("dsx3FracIndex"),Dsg.walk(".1.3.6.1.2.1.10.30.13.1.1")),
	dsx3FracNumber = new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("dsx3FracNumber"),Dsg.walk(".1.3.6.1.2.1.10.30.13.1.2")),
	dsx3FracIfIndex = new IntegerImplPropertyDD(_thisElement,new ElmtConstrArg().label("dsx3FracIfIndex"),Dsg.walk(".1.3.6.1.2.1.10.30.13.1.3"))
	})
		    
      });
  }
}
