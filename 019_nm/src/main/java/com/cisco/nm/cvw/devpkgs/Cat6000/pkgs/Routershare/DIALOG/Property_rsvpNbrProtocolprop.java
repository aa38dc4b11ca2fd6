/*
 * Shows a read-only string property that walks a table column and maps each row's integer value to
 * a protocol name. The constructor fixes the descriptor and read-only flag. _$acceptCArgs takes no
 * arguments and must run before m$read, because it creates the shadow object that m$read reads by
 * row number.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class
    Property_rsvpNbrProtocolprop 
    extends                         StringPropertyDD
    implements                      GeneratedIf
{
    private static final boolean    isADP = false;

    /**
     * Walked shadow object created in _$acceptCArgs; it is null until that call.
     */
    public transient ShadowObject   $so0;

    public                          Property_rsvpNbrProtocolprop(
        ElementDD                   parent,
        ElmtConstrArg               elmtConstrArg)
    {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_rsvpNbrProtocolprop _$acceptCArgs()
        throws Exception
    {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.7.1.2"));
        /*
            MIB object RSVP-MIB::rsvpNbrProtocol
            access      : RO
            OID         : 1.3.6.1.2.1.51.1.7.1.2
            description : "ip(1) - RSVP using raw IP with IP protocol
            number 46. udp(2) - RSVP encapsulated in UDP.
            both(3) - RSVP capable of using both IP and UDPencapsulation."
            syntax      : INTEGER {
                            ip(1) ;
                            udp(2);
                            both(3)
                        }
        */
        _label = "rsvpNbrProtocol";
        if(_alias == null)
            _alias = "Neighbour Protocol";
        if(_label == null)
            _label = "rsvpNbrProtocolprop";
        if(_alias == null)
            _alias = _label;
        return this;
    }

    protected void                  m$read(
        int                         row)
        throws Exception 
    {
        // Unlike the index-based properties, this reads the row's value and applies no
        // parent-instance filter. For example, 2 becomes "udp". Any value other than 1, 2 or 3
        // leaves value holding whatever it held before.
        int tmp = $so0.row(row).intVal();
        if(tmp == 1) 
            value = "ip";
        if(tmp == 2) 
            value = "udp";
        if(tmp == 3) 
            value = "both";        
    }
}
