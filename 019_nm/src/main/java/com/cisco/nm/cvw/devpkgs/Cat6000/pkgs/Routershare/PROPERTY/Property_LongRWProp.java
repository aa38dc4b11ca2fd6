/*
 * Follows the same read-write long property pattern as the packet variant, differing only in the
 * "NOS" unit and the default label. The instance is bound once in _$acceptCArgs, which builds $so0
 * for reading and $so1 for writing from an identical get descriptor on oid and inst. Calling
 * m$read or m$write before that leaves those fields unset.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_LongRWProp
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
            
    public Property_LongRWProp( ElementDD _parent, ElmtConstrArg _elmtConstrArg )
    {
        super( _parent, _elmtConstrArg );

        _descriptor = Descriptor._Object;

        _units = "NOS";
    }

    public Property_LongRWProp _$acceptCArgs( String descr, String oid, String alias, int inst )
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

        _label = ( descr == null ) ? oid : descr;

        // The alias argument is used only if _alias is not already set. If both are null, the
        // label chosen below becomes the alias. Because the label is never null by then, _alias is
        // never null when the method returns.
        if ( _alias == null )
        {
            _alias = ( alias );
        }

        if ( _label == null )
        {
            _label = "LongRWProp";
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
