/*
 * String property holding an LCD banner per table row, read and written by SNMP through shadow
 * objects. _$acceptCArgs must run first: it creates the shadow objects and sets label and alias.
 * m$read and m$write then index those objects by row i. $so0 and $so2 walk the same column, one
 * read and one written, while $so1 supplies each row's size limit.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cc6kxbarLcdBannerBannerProp extends StringPropertyDD implements GeneratedIf {
   private static final boolean isADP = false;
   /**
    * Transient, so they are not serialized and stay null until _$acceptCArgs runs.
    */
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;
   public transient ShadowObject $so2;

   public Property_cc6kxbarLcdBannerBannerProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
   }

   public Property_cc6kxbarLcdBannerBannerProp _$acceptCArgs() throws Exception {
      $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.217.1.1.5.1.2"));
      $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.217.1.1.5.1.3"));
      $so2 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.217.1.1.5.1.2"));
      _label = "cc6kxbarLcdBannerBanner";
      if (_alias == null) {
         _alias = "LCD Banner";
      }

      if (_label == null) {
         _label = "cc6kxbarLcdBannerBannerProp";
      }

      if (_alias == null) {
         _alias = _label;
      }

      return this;
   }

   protected void m$read(int i) throws Exception {
      value = $so0.row(i).stringVal();
   }

   protected void m$write(int i) throws Exception {
      // The trimmed text is checked and written: with a limit of 10, " Hello " is sent as Hello,
      // while eleven or more characters after trimming raise DevApiException.
      String tmp = this.value.trim();
      int maxsize = $so1.row(i).intVal();
      if (tmp.length() > maxsize) {
         throw new DevApiException("LCD Banner Message can not exceed max size(" + maxsize + ")");
      } else {
         $so2.row(i).set(tmp);
      }
   }
}
