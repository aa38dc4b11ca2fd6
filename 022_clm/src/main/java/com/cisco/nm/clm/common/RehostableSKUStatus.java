package com.cisco.nm.clm.common;

import java.io.Serializable;

/**
 * @clm_category License
 */

public class RehostableSKUStatus extends Status implements Serializable {
   /**
    * Null until setRehostableSKUs is called.
    */
   private RehostableSKU[] m_rehostableSKUs;

   /**
    * Set rehostable SKUs
    * @param rehostableSKUs
    *             -- an array of rehostable skus for use by gui interface
    */
   public void setRehostableSKUs(RehostableSKU[] rehostableSKUs) {
      // Stored by reference; null and empty arrays are both accepted.
      m_rehostableSKUs = rehostableSKUs;
   }
   /**
    * Get an array of rehostable SKUs
    * return an array of rehostable skus for use by gui interface
    */
   public RehostableSKU[] getRehostableSKUs() {
      return m_rehostableSKUs;
   }
}
