/*
 * Single-value form field for an HttpMethod; the selected index is kept by the base class and
 * mapped back through HttpMethod.lookupIndex.
 */
package com.cisco.nm.lib.httpsvc;

import com.cisco.nm.uid.base.EnumFieldBD;

public class HttpMethodField extends EnumFieldBD {
                      
   /**
    * Returns the previous value, so callers can undo a change.
    */
   public final HttpMethod setVal(HttpMethod v)    { HttpMethod ov = getVal(); g$setBaseVal_FromImpl(v); return ov; }
   public final HttpMethod getVal()                { return HttpMethod.lookupIndex(g$getIndex()); }
   public final String getStringVal()              { HttpMethod v = getVal(); return (v == null) ? null : v.toString();  }


   public final int g$getNumberOfLabels()          { return HttpMethod.getAll().length; }
   /**
    * Choices list each enum's description rather than its label.
    */
   public final String g$getLabel(int i)           { return HttpMethod.getAll()[i].getDescr(); }

   /**
    * The initial value is applied after the alias is set.
    */
   public static HttpMethodField create(String alias, HttpMethod value) {
      HttpMethodField f = new HttpMethodField();
      f.setAlias(alias);
      f.setVal(value);
      return f;
   }

}
