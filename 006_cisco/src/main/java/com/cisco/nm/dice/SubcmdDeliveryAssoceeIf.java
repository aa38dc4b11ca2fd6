/*
 * Callback that receives ConfigValues when a SubcmdDeliveryAssoc forwards a delivery.
 */
package com.cisco.nm.dice;

import com.cisco.nm.xms.cliparser.ConfigValues;

public interface SubcmdDeliveryAssoceeIf {
    void generateDelivery(ConfigValues cv); 
}
