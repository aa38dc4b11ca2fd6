/*
 * A read-only string property that fetches one instance of the sDescrip object through $so0 and
 * shows it as text. _$acceptCArgs must run first to build the shadow object and set the label and
 * alias. m$read replaces any reading whose text contains "65535" with the fixed message "no route
 * via this TOS" and passes every other reading through unchanged.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_MetricReadonlyScalarProp
   extends StringPropertyDD
   implements GeneratedIf
{

    public transient ShadowObject $so0;


    public String sDescrip;


    public String sAlias;


    public String sIndex;

    private static final boolean isADP = false;
            
    public Property_MetricReadonlyScalarProp( ElementDD _parent, ElmtConstrArg _elmtConstrArg )
    {
        super( _parent, _elmtConstrArg );

        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_MetricReadonlyScalarProp _$acceptCArgs( String sDescrip, String sAlias, String sIndex )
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
            _label = "MetricReadonlyScalarProp";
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
        String sTemp = $so0.scalar().stringVal();
        // This is a substring search on the text, not an equality test. A reading of "65535"
        // becomes the message, while "10" is shown as "10".
        if(sTemp.indexOf("65535")!=-1)
           value="no route via this TOS";
        else value=sTemp;
    }
}
