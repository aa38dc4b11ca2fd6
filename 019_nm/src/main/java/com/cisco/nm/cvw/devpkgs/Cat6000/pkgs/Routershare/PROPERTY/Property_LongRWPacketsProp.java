/*
 * Wraps one long device value, found by an oid and an instance number, as a read-write property
 * whose unit is "Packets". _$acceptCArgs has to run before m$read or m$write, because it creates
 * the two shadow objects they use and fills in the label and alias. m$read copies the scalar held
 * by $so0 into value, and m$write sends value out through $so1. Reads and writes therefore go
 * through separate shadow objects built from the same get descriptor.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_LongRWPacketsProp
   extends LongPropertyDD
   implements GeneratedIf
{

    public transient ShadowObject $so0;


    public transient ShadowObject $so1;


    public String descr;


    public String oid;


    public String alias;


    public int inst;

    private static final boolean isADP = false;
            
    public Property_LongRWPacketsProp( ElementDD _parent, ElmtConstrArg _elmtConstrArg )
    {
        super( _parent, _elmtConstrArg );

        _descriptor = Descriptor._Object;

        _units = "Packets";
    }

    public Property_LongRWPacketsProp _$acceptCArgs( String descr, String oid, String alias, int inst )
       throws
           Exception
    {
        this.descr = descr;
        this.oid = oid;
        this.alias = alias;
        this.inst = inst;


        $so0 = _dc.createSO(
            Dsg.get( "" + oid, Descriptor._Object ).inst( inst ) );

        $so1 = _dc.createSO(
            Dsg.get( "" + oid, Descriptor._Object ).inst( inst ) );

        // The label falls back from descr to oid, and then to the fixed name below. For example, a
        // null descr with a set oid makes the oid the label.
        _label = ( descr == null ) ? oid : descr;

        if ( _alias == null )
        {
            _alias = ( alias );
        }

        if ( _label == null )
        {
            _label = "LongRWPacketsProp";
        }

        if ( _alias == null )
        {
            _alias = ( _label );
        }

        return this;
            }

    protected void m$read()
       throws
           Exception
    {
        value = $so0.scalar().longVal();
    }

    protected void m$write()
       throws
           Exception
    {
        $so1.scalar().set( value );
    }
}
