/*
 * Reads the speed of one interface and shows it as read-only text in bps or Mbps. _$acceptCArgs
 * binds two shadow objects at instance inst: the main speed column, and a second column that
 * m$read reads only when the first is at its ceiling. m$read picks the unit and the formatting
 * from the size of the main value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

import java.math.BigDecimal;

public class Property_ifSpeedprop
    extends StringPropertyDD
    implements GeneratedIf
{
    private static final boolean isADP = false;

    public Property_ifSpeedprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
	super(parent,elmtConstrArg);
    	_descriptor = Descriptor._Object;
    	_isReadonly = true;
    }

    //	arguments
    //
    public int inst;

    //	SnmpObjects
    //
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;


    public Property_ifSpeedprop _$acceptCArgs(int instValue) throws Exception {

	//	arguments
	//
	inst = instValue;

	//	SnmpObjects
	//
	this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.5").inst(this.inst));
	this.$so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.31.1.1.1.15").inst(this.inst));

	_label = "ifSpeed";
	if (_alias == null)
	    _alias = "Speed";
	if (_label == null)
	    _label = "ifSpeedprop";
	// Default the alias to the label if one wasn't provided
	if (_alias == null)
	    _alias = _label;

	return this;
    }

    protected void m$read() throws Exception {
	BigDecimal tspeed= new BigDecimal("0");
	BigDecimal hspeed= new BigDecimal("0");
	// new BigDecimal throws NumberFormatException if the scalar's text is not a number, and m$read
	// does not catch it.
	BigDecimal speed= new BigDecimal(this.$so0.scalar().stringVal());
        // 4294967295 is the largest unsigned 32-bit value. A speed at or above it sends m$read to
        // the second column, whose text is shown unchanged with " Mbps".
        BigDecimal compval= new BigDecimal("4294967295");
        BigDecimal basval= new BigDecimal("1000000");
        // BigDecimal.compareTo returns only -1, 0 or 1, so this test means speed >= compval.
        if(!(speed.compareTo(compval)==-1))
        {
         hspeed= new BigDecimal(this.$so1.scalar().stringVal());
	  value =  new StringBuffer().append(hspeed.toString()).append(" Mbps").toString();
        }
        else if(!(speed.compareTo(basval)==-1))
          {
	    // Scale 3 with rounding mode 0, which rounds away from zero. For example, 1544000 gives
	    // 1.544 and 1234567 gives 1.235.
	    tspeed=speed.divide(basval,3,0);
	    int ispeed=tspeed.intValue();
            String sspeed=Integer.toString(ispeed, 10);
	    BigDecimal bspeed=new BigDecimal(sspeed);
	    // compareTo ignores scale, so 100000000 gives 100.000, which equals 100 and is shown as
	    // "100 Mbps". By contrast, 1.544 differs from 1 and is shown as "1.544 Mbps".
	    if(tspeed.compareTo(bspeed)==0)
                 value =  new StringBuffer().append(tspeed.intValue()).append(" Mbps").toString();
            else
                value =  new StringBuffer().append(tspeed.toString()).append(" Mbps").toString();
	  }
	else
	   {
             // Below 1000000 the raw figure is kept; for example, 64000 becomes "64000 bps".
             value =  new StringBuffer().append(speed.toString()).append(" bps").toString();
		    }
        
    }
}
