/*
 * A read-only long property with unit "NOS" that reads one instance through a single shadow
 * object. Unlike the read-write variants it takes no oid: descr serves both as the object name
 * passed to Dsg.get and as the label. No m$write is defined.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_LongTableR0Prop
   extends LongPropertyDD
   implements GeneratedIf
{

    public transient ShadowObject $so0;



    public String descr;


    public String alias;


    public int inst;

    private static final boolean isADP = false;
            
    public Property_LongTableR0Prop( ElementDD _parent, ElmtConstrArg _elmtConstrArg )
    {
        super( _parent, _elmtConstrArg );

        _descriptor = Descriptor._Object;

        _units = "NOS";
        _isReadonly = true;
    }

    public Property_LongTableR0Prop _$acceptCArgs( String descr, String alias, int inst )
       throws
           Exception
    {
        this.descr = descr;

        this.alias = alias;
        this.inst = inst;


        // descr doubles as the object identifier here, so the label shown is the same string used
        // to locate the value.
        $so0 = _dc.createSO(
            Dsg.get( "" + descr, Descriptor._Object ).inst( inst ) );



        _label = descr;

        if ( _alias == null )
        {
            _alias = ( alias );
        }

        if ( _label == null )
        {
            _label = "LongTableR0Prop";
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
        // This is the only access path: value becomes the scalar at the given inst.
        value = $so0.scalar().longVal();
    }
}
