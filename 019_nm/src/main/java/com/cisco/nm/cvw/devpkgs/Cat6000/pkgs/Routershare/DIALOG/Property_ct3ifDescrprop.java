/*
 * Shows an interface description for row i of a walked table, but only when parse accepts that
 * row. parse accepts a row that is not channel 1 to 3, lies in parentSlot and does not start with
 * "BRI". Any other row shows "XXXXXX". _$acceptCArgs stores the filter values and binds two walks
 * of the same column, one read for the test and one for the shown value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

import java.util.StringTokenizer;

public class Property_ct3ifDescrprop extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP =
        false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    
    public int parentSlot;
    public int cardType;
    public String sEntPhyVendorType;
    
    public Property_ct3ifDescrprop( ElementDD parent, ElmtConstrArg elmtConstrArg ) {
        super( parent, elmtConstrArg );
        _descriptor =  Descriptor._Object;
        _isReadonly = true;
    }
        public Property_ct3ifDescrprop _$acceptCArgs( int parentSlot,int cardType,String sEntPhyVendorType) throws Exception {
        this.parentSlot = parentSlot;
        this.cardType = cardType;
        this.sEntPhyVendorType = sEntPhyVendorType;
        $so0 = _dc.createSO( Dsg.walk(".1.3.6.1.2.1.2.2.1.2"));
        $so1=_dc.createSO( Dsg.walk(".1.3.6.1.2.1.2.2.1.2"));
        _label = "ifDescr";
        if ( _alias == null ) { _alias = "Description"; };
            if ( _label == null ) { _label = "ct3ifDescrprop"; };
            if ( _alias == null ) { _alias = _label; };
        return this;
    }
    /**
     * Takes a row number i rather than working from a bound index, and needs both shadow objects
     * from _$acceptCArgs.
     */
    protected  void m$read( int i) throws Exception {
        String IfDescr =  $so0.row(i).stringVal();
        String decide=parse(IfDescr);
        if(decide=="true"){
        value =$so1.row(i).stringVal();
        }
        else{
        // Rows on channels 1 to 3, rows outside parentSlot and BRI rows all reach this
        // placeholder.
        value="XXXXXX";
        }
            }
    // Returns "true" when the interface is not channel 1-3, lives in parentSlot and is not a BRI port;
    // channels 1-3 yield an empty string.
    String parse(String IfDescr)
    {
        String returnvalue=new String();
        StringTokenizer check=new StringTokenizer(IfDescr,":");
        // The text before the first ':' is skipped, and the next token must parse as an int. With
        // no ':' the second nextToken throws NoSuchElementException, and a non-number throws
        // NumberFormatException.
        check.nextToken();
        String channel=check.nextToken();
        int channelno=Integer.parseInt(channel);
        if (channelno != 1 && channelno != 2 && channelno != 3) 
        {
            // Letters, space, '-', '&', '/' and ':' are all delimiters, so the first token is the
            // first run of other characters. For "Serial2/0:5" the channel is 5, which passes, and
            // the slot token "2" is then compared with parentSlot.
            String s=" ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-&/:";
            StringTokenizer no=new StringTokenizer(IfDescr,s);
            String dir1=no.nextToken();
            int pslot=Integer.parseInt(dir1);
            if(pslot==parentSlot) {if(IfDescr.startsWith("BRI")){
                returnvalue="false";}
                else {returnvalue="true";
                }
            }
            else{
		returnvalue="false";
                }
        }
        return returnvalue;
    }
}
