/*
 * A read-only choice property that reads one integer through $so0 and turns it into a position in
 * a fixed list of six labels. _$acceptCArgs names the object with sDescrip and the instance with
 * the string sIndex, and sets label and alias the same way as the other properties. m$read shifts
 * the raw number down by one so it indexes _labels, and sends anything outside the first five
 * positions to the last entry.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_LsdbTypeReadonlyScalarProp
   extends ChoicePropertyDD
   implements GeneratedIf
{

    public transient ShadowObject $so0;


    public String sDescrip;


    public String sAlias;


    public String sIndex;

    private static final boolean isADP = false;
            
    public Property_LsdbTypeReadonlyScalarProp( ElementDD _parent, ElmtConstrArg _elmtConstrArg )
    {
        super( _parent, _elmtConstrArg );

        _descriptor = Descriptor._Object;
        // The last entry, at position 5, is the catch-all that m$read falls back to.
        _labels = new String[]{ "routerLink", "networkLink", "summaryLink", "asSummaryLink",
                                "asExternalLink", "not defined" };
        _isReadonly = true;
    }

    public Property_LsdbTypeReadonlyScalarProp _$acceptCArgs( String sDescrip, String sAlias, String sIndex )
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
            _label = "LsdbTypeReadonlyScalarProp";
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
        int sTemp;
        sTemp = $so0.scalar().intVal();
        // Worked example: raw 3 becomes 2, which is "summaryLink". Raw 0 becomes -1 and raw 7
        // becomes 6; both fall outside 0..4, so value is 5.
        sTemp--;
                       //values = "routerLink", "networkLink", "summaryLink", "asSummaryLink","asExternalLink","not defined"
                       //raw range 1-5; anything else maps to "not defined"
                       if(sTemp<0 || sTemp>4)
           value=5;
                       else
                       value = sTemp;

    }
}
