package com.cisco.nm.discovery.config.info;

/**
 * Class Order: one element of the discovery configuration file.
 */
public class Order implements java.io.Serializable {

    private java.lang.String _orderValue;

    public Order() {
        super();
    }

    /**
     * Returns the value of field 'orderValue'.
     */
    public java.lang.String getOrderValue() {
        return this._orderValue;
    }

    /**
     * Sets the value of field 'orderValue'.
     */
    public void setOrderValue(java.lang.String orderValue) {
        this._orderValue = orderValue;
    }

}
