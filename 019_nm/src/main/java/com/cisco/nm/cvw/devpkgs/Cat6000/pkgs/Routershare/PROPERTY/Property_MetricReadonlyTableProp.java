/*
 * A read-only string property over a table column, with one value per row. _$acceptCArgs sets up
 * $so0 as a walk of the whole sDescrip column and $so1 as a walk limited to the rows under sIndex.
 * m$read(row) reads from $so0 when sIndex is null and from $so1 otherwise. Each row's text then
 * goes through the same "65535" substitution as the scalar metric property.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;

public class Property_MetricReadonlyTableProp
   extends StringPropertyDD
   implements GeneratedIf
{

    public transient ShadowObject $so0;


      public transient ShadowObject $so1;


    public String sDescrip;


    public String sAlias;


    public String sIndex;

    private static final boolean isADP = false;
            
    public Property_MetricReadonlyTableProp( ElementDD _parent, ElmtConstrArg _elmtConstrArg )
    {
        super( _parent, _elmtConstrArg );

        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_MetricReadonlyTableProp _$acceptCArgs( String sDescrip, String sAlias, String sIndex )
       throws
           Exception
    {
        this.sDescrip = sDescrip;
        this.sAlias = sAlias;
        this.sIndex = sIndex;


        $so0 = _dc.createSO(
            Dsg.walk( "" + sDescrip, Descriptor._Object ) );
        // walk stops once the row index leaves the sIndex subtree
        $so1 = _dc.createSO(
            Dsg.walk( "" + sDescrip, Descriptor._Object ).inst( sIndex ).start( "" ).stop( new SnmpWalkStopper(){
               // Example with sIndex "3": the indexes ".3" and ".3.1" keep the walk going, while
               // ".30" and ".4" end it, because only an exact match or a match followed by a dot
               // counts.
               public boolean stop() throws Exception{
                  // The prefix is "." plus sIndex because row indexes start with a dot. A row matches
                  // only when its index equals the prefix or continues it with a further dot.
                  String prefix = "."+Property_MetricReadonlyTableProp.this.sIndex;
                  String idx = stringIndex();
                  return ! ( idx.equals( prefix ) || idx.startsWith( prefix + "." ) );
               }
            }));



        _label = sDescrip;

        if ( _alias == null )
        {
            _alias = ( sAlias );
        }

        if ( _label == null )
        {
            _label = "MetricReadonlyTableProp";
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
       String sTemp;
       // A null sIndex selects the full-column walk and a non-null one selects the bounded walk;
       // row is passed unchanged to whichever is chosen.
       if (sIndex == null)
           {
          sTemp = $so0.row(row).stringVal();
           }
           else
          sTemp = $so1.row(row).stringVal();
                        // Row text containing "65535" anywhere is shown as the message; any other
                        // text is shown exactly as read.
                        if(sTemp.indexOf("65535")!=-1)
           value="no route via this TOS";
                        else value=sTemp;
    }
}
