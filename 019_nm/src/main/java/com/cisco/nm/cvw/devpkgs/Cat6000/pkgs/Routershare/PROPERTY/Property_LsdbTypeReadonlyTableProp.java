/*
 * A read-only choice property over a table column that gives each row one of six labels.
 * _$acceptCArgs prepares two walks of the sDescrip column. $so0 covers the whole column, and $so1
 * is bound to sIndex and ends as soon as a row index falls outside that index's subtree.
 * m$read(row) uses $so0 when sIndex is null and $so1 otherwise, then maps the raw integer to a
 * label position the same way as the scalar version.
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

public class Property_LsdbTypeReadonlyTableProp
   extends ChoicePropertyDD
   implements GeneratedIf
{

    public transient ShadowObject $so0;


      public transient ShadowObject $so1;


    public String sDescrip;


    public String sAlias;


    public String sIndex;

    private static final boolean isADP = false;

    public Property_LsdbTypeReadonlyTableProp( ElementDD _parent, ElmtConstrArg _elmtConstrArg )
    {
        super( _parent, _elmtConstrArg );

        _descriptor = Descriptor._Object;
        _labels = new String[]{ "routerLink", "networkLink", "summaryLink", "asSummaryLink",
                                "asExternalLink", "not defined" };
        _isReadonly = true;
    }

    public Property_LsdbTypeReadonlyTableProp _$acceptCArgs( String sDescrip, String sAlias, String sIndex )
       throws
           Exception
    {
        this.sDescrip = sDescrip;
        this.sAlias = sAlias;
        this.sIndex = sIndex;


        // This unbounded walk is what m$read falls back to when no sIndex is given.
        $so0 = _dc.createSO(
            Dsg.walk( "" + sDescrip, Descriptor._Object ) );
        // walk stops once the row index leaves the sIndex subtree
        $so1 = _dc.createSO(
            Dsg.walk( "" + sDescrip, Descriptor._Object ).inst( sIndex ).start( "" ).stop( new SnmpWalkStopper(){
               // Returning true marks the current row as outside the sIndex subtree, which, per
               // the note above, ends the walk.
               public boolean stop() throws Exception{
                  // Row indexes start with a dot, so the check is against "." plus sIndex. For
                  // example, sIndex "2" keeps ".2" and ".2.x" rows but not ".21" rows, because the
                  // match ends at a whole index component.
                  String prefix = "."+Property_LsdbTypeReadonlyTableProp.this.sIndex;
                  return ! ( stringIndex().equals( prefix ) || stringIndex().startsWith( prefix + "." ) );
               }
            }));



        _label = sDescrip;

        if ( _alias == null )
        {
            _alias = ( sAlias );
        }

        if ( _label == null )
        {
            _label = "LsdbTypeReadonlyTableProp";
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
                int sTemp;
                // A null sIndex means no subtree was chosen, so the full-column walk is read.
                // Otherwise the bounded walk in $so1 is read, with row passed through unchanged.
                if (sIndex == null)
           {
                                sTemp = $so0.row(row).intVal();
           }
                else
                                sTemp = $so1.row(row).intVal();

                // Raw values 1 to 5 become positions 0 to 4. For example, raw 5 gives 4,
                // "asExternalLink", while raw 6 gives 5 after the check below, "not defined".
                sTemp--;
                       //values = "routerLink", "networkLink", "summaryLink", "asSummaryLink","asExternalLink","not defined"
                       //raw range 1-5; anything else maps to "not defined"
        if(sTemp<0 || sTemp>4)
           value=5;
                       else
                       value = sTemp;

    }
}
