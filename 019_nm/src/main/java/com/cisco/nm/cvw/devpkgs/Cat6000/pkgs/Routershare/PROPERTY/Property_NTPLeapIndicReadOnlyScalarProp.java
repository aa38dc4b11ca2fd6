/*
 * A read-only choice property that reads one integer instance of the sDescrip object and stores it
 * as the choice value with no translation. _$acceptCArgs must be called first. It creates $so0
 * from sDescrip and the string instance sIndex, and sets the label and alias, falling back to the
 * fixed name when sDescrip is null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_NTPLeapIndicReadOnlyScalarProp
   extends ChoicePropertyDD
   implements GeneratedIf
{

    public transient ShadowObject $so0;


    public String sDescrip;


    public String sAlias;


    public String sIndex;

    private static final boolean isADP = false;
            
    public Property_NTPLeapIndicReadOnlyScalarProp( ElementDD _parent, ElmtConstrArg _elmtConstrArg )
    {
        super( _parent, _elmtConstrArg );

        _descriptor = Descriptor._Object;
        _labels = new String[]{ "noWarning", "addSecond", "subtractSecond", "alarm" };
        _isReadonly = true;
    }

    public Property_NTPLeapIndicReadOnlyScalarProp _$acceptCArgs( String sDescrip, String sAlias, String sIndex )
       throws
           Exception
    {
        this.sDescrip = sDescrip;
        this.sAlias = sAlias;
        this.sIndex = sIndex;


        $so0 = _dc.createSO(
            Dsg.get( "" + sDescrip, Descriptor._Object ).inst( sIndex ) );



        _label = sDescrip;

        if ( _alias == null )
        {
            _alias = ( sAlias );
        }

        if ( _label == null )
        {
            _label = "NTPLeapIndicReadOnlyScalarProp";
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
        // The raw integer is stored directly as the position in _labels, unlike the Lsdb
        // properties, which subtract one first. So 0 stands for "noWarning" and 3 for "alarm".
        value = $so0.scalar().intVal();
    }
}
