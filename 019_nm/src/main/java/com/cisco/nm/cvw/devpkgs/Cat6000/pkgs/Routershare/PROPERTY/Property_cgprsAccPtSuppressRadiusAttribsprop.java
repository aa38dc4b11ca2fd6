/*
 * Presents a read-only table column as text by turning flag bits into a list of attribute names.
 * _$acceptCArgs binds $so0 to the column through Dsg.walk, so m$read takes a row index and reads
 * that row's octet string. _$acceptCArgs must run before m$read, because $so0 is only created
 * there.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtSuppressRadiusAttribsprop extends StringPropertyDD implements  GeneratedIf
{

    private static final boolean isADP = false;
    /**
     * Bound to a whole column, so each read picks its row with row(index).
     */
    public transient ShadowObject $so0;


    public Property_cgprsAccPtSuppressRadiusAttribsprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super( parent, elmtConstrArg );
        this._descriptor = Descriptor._Object;
        this._isReadonly = true;
    }

    public Property_cgprsAccPtSuppressRadiusAttribsprop _$acceptCArgs()
    throws Exception
    {
      
        this.$so0 = _dc.createSO( Dsg.walk( ".1.3.6.1.4.1.9.9.183.1.1.3.1.9" ) );
        

        _label = "cgprsAccPtSuppressRadiusAttribs";
        if( _alias == null )
            _alias = "Radius Server Request Suppressed";
        if( _label == null )
            _label = "cgprsAccPtSuppressRadiusAttribsprop";
        if( _alias == null )
            _alias = _label;
        
       return this;
    }


     // Decodes the bit set in the first octet into a list of suppressed attributes
     protected void m$read(int index) throws Exception {
         byte[] val = this.$so0.row( index ).octetVal();
         String str = new String();
         // An empty octet string has no first octet to test, so returning here avoids indexing
         // val[0].
         if (val.length == 0) {
             this.value = str;
             return;
         }
         
         // Each of the top four bits of the first octet adds its own name, in a fixed order. For
         // val[0] = 0x50, bits 0x40 and 0x10 are set and the result is "imsi(1);qos(3);". The
         // lower four bits and any later octets are not examined, and if none of the four bits is
         // set the value holds no names.
         if ((val[0] & 0x80) != 0) {
             str = str + "none(0);";
         }
         if ((val[0] & 0x40) != 0) {
             str = str + "imsi(1);";
         }
         if ((val[0] & 0x20) != 0) {
             str = str + "sgsnAddr(2);";
         }
         if ((val[0] & 0x10) != 0) {
             str = str + "qos(3);";
         }        
         this.value = str;
     }
}
