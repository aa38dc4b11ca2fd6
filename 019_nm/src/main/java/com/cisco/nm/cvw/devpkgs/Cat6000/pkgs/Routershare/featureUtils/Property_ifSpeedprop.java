/*
 * Builds a read-only text value for an interface's speed from two SNMP shadow objects at one
 * interface index. _$acceptCArgs must run first: it stores the index, creates both shadow objects
 * and sets the label and alias. m$read then reads the first value and picks one of three formats,
 * and it falls back to the second value when the first is at or above 4294967295.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.featureUtils;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

import java.math.BigDecimal;

public class Property_ifSpeedprop extends StringPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;

    // ifSpeed shadow object
    public transient ShadowObject $so0;
    // ifHighSpeed shadow object
    public transient ShadowObject $so1;

    // SNMP instance index of the interface
    public int inst;

    public Property_ifSpeedprop( ElementDD _parent, ElmtConstrArg _eca )
    {
        super( _parent, _eca );
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    /**
     * Returns this object itself. An alias the caller has already set is kept.
     */
    public Property_ifSpeedprop _$acceptCArgs( int _inst )
        throws Exception
    {
        inst = _inst;
        $so0 = _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.5").inst( _inst ) );
        $so1 = _dc.createSO( Dsg.get(".1.3.6.1.2.1.31.1.1.1.15").inst( _inst ) );

        // set label
        _label = "ifSpeed";
        // default alias if none was given
        if (_alias == null) _alias = "Speed";
        if( _label==null ) _label = "ifSpeedprop";
        if( _alias==null ) _alias = _label;

        return this;
    }

    protected void m$read()
        throws Exception
    {
        BigDecimal speed = new BigDecimal($so0.scalar().stringVal());
        BigDecimal compval = new BigDecimal("4294967295");
        BigDecimal basval = new BigDecimal("1000000");
        // compareTo(...) != -1 means "at least". For example, a first value of 4294967295 switches
        // to the second shadow object, whose value is shown as is with " Mbps".
        if(speed.compareTo(compval)!=-1)
        {
            BigDecimal hspeed = new BigDecimal($so1.scalar().stringVal());
            value= new StringBuffer().append(hspeed.toString()).append(" Mbps").toString();
        }
        else
        {
            if(speed.compareTo(basval)!=-1)
            {
              BigDecimal tspeed = new BigDecimal("0");
              /* Convert to Mbps, keeping 3 decimal places. */
              tspeed = speed.divide(basval,3,BigDecimal.ROUND_UP);
              int ispeed = tspeed.intValue();
              String sspeed = Integer.toString(ispeed,10);
              BigDecimal bspeed = new BigDecimal(sspeed);
              // compareTo ignores scale. So 100000000 gives 100.000, which equals 100 and is shown
              // as "100 Mbps", while 1544000 gives 1.544 and is shown as "1.544 Mbps".
              if (tspeed.compareTo(bspeed)==0)
              {
                value = new StringBuffer().append(tspeed.intValue()).append(" Mbps").toString();
              }
              else
              value = new StringBuffer().append(tspeed.toString()).append(" Mbps").toString();
            } else {
              // Below 1000000 the raw value is printed, e.g. "64000 bps".
              value= new StringBuffer().append(speed.toString()).append(" bps").toString();
            }
        }
    }
}
