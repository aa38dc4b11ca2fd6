/*
 * Shows an address held as octets in a table column as a read-only text property. _$acceptCArgs
 * binds $so0 to the walked column and sets the label and alias before m$read can run. m$read turns
 * the row's bytes into printable address text, choosing the format by the byte count.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.SnmpDesignator;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiMrIfRegisteredCoAProp extends StringPropertyDD implements GeneratedIf
{
   private static final boolean isADP = false;
   public transient ShadowObject $so0;

   public Property_cmiMrIfRegisteredCoAProp(ElementDD paramElementDD, ElmtConstrArg paramElmtConstrArg)
   {
           super(paramElementDD, paramElmtConstrArg);
           this._descriptor = Descriptor._Object;
           this._isReadonly = true;
   }

   public Property_cmiMrIfRegisteredCoAProp _$acceptCArgs()
     throws Exception
   {
           SnmpDesignator localDsg;
           localDsg = Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.25");
         
           this.$so0 = this._dc.createSO(localDsg);
           this._label = "cmiMrIfRegisteredCoA";
           if (this._alias == null)
           this._alias = "Care-of Address";
           if (this._label == null) {
           this._label = "cmiMrIfRegisteredCoAProp";
           }
           if (this._alias == null) this._alias = this._label;

           return this;
   }

   protected void m$read(int paramInt) throws Exception {
           
           byte[] arrayOfByte = this.$so0.row(paramInt).octetVal();
           // Fewer than four bytes, including none, give an empty string rather than a partial
           // address.
           if (arrayOfByte.length < 4) { this.value = ""; return; }
           // Exactly sixteen bytes are formatted by InetAddress. Any other length of four or more
           // uses only the first four bytes, each masked with 0xFF so that a byte of -64 prints as
           // 192; bytes 1, 2, 3, 4 print as 1.2.3.4.
           if (arrayOfByte.length == 16) this.value = java.net.InetAddress.getByAddress(arrayOfByte).getHostAddress();
           else this.value = (arrayOfByte[0] & 0xFF) + "." + (arrayOfByte[1] & 0xFF) + "." + (arrayOfByte[2] & 0xFF) + "." + (arrayOfByte[3] & 0xFF);
   }
}
