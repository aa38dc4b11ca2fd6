/*
 * Checked exception carrying the chart-setting validation messages that ChartDataSet raises.
 */
package com.cisco.nm.xms.grapher.util;

public class GrapherException extends Exception {

  public GrapherException() {
  }

  public GrapherException(String msg) {
    super(msg);
  }
}
