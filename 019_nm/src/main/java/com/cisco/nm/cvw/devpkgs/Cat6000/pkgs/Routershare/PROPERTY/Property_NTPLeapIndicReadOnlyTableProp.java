/*
 * A read-only choice property over a table column that takes each row's integer straight into
 * value. _$acceptCArgs builds a single walk of the sDescrip column that starts at sIndex and ends
 * once a row index no longer begins with "." plus sIndex. There is no separate full-column walk,
 * so m$read(row) always reads from $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;

public class Property_NTPLeapIndicReadOnlyTableProp
   extends ChoicePropertyDD
   implements GeneratedIf
{

    public transient ShadowObject $so0;


    public String sDescrip;


    public String sAlias;


    public String sIndex;

    private static final boolean isADP = false;
            
    public Property_NTPLeapIndicReadOnlyTableProp( ElementDD _parent, ElmtConstrArg _elmtConstrArg )
    {
        super( _parent, _elmtConstrArg );

        _descriptor = Descriptor._Object;
        _labels = new String[]{ "noWarning", "addSecond", "subtractSecond", "alarm" };
        _isReadonly = true;
    }

    public Property_NTPLeapIndicReadOnlyTableProp _$acceptCArgs( String sDescrip, String sAlias, String sIndex )
       throws
           Exception
    {
        this.sDescrip = sDescrip;
        this.sAlias = sAlias;
        this.sIndex = sIndex;


        // walk stops once the row index leaves the sIndex subtree
        $so0 = _dc.createSO(
            Dsg.walk( "" + sDescrip, Descriptor._Object ).start( sIndex ).stop( new SnmpWalkStopper(){
               public boolean stop() throws Exception{
                  // With sIndex "2", the indexes ".2" and ".2.1" keep the walk going, while ".3"
                  // makes this return true, which ends the walk.
                  return ! stringIndex().startsWith( "."+Property_NTPLeapIndicReadOnlyTableProp.this.sIndex );
               }
            }));



        _label = sDescrip;

        if ( _alias == null )
        {
            _alias = ( sAlias );
        }

        if ( _label == null )
        {
            _label = "NTPLeapIndicReadOnlyTableProp";
        }

        if ( _alias == null )
        {
            _alias = ( _label );
        }

        return this;
            }

    protected void m$read(int row)
       throws
           Exception
    {
        // As in the scalar version, the raw integer is stored unchanged as the choice position.
        value = $so0.row(row).intVal();
    }
}
