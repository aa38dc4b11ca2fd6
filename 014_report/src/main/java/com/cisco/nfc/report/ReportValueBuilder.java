package com.cisco.nfc.report;

/**
 * These interfaces defines an Object that can build another Object stored inside
 * a  ReportValue.
 * As an example, a ReportValueBuilder could build a ReportValue that provides an aggregation of very
 * simple types to provide summations.
 */
public interface ReportValueBuilder
{
      /**
       * Each call should return a fresh accumulator in its starting state.
       */
      public ReportValue createValue();

      /**
       * ReportValue is responsible for aggregating the values in a report.
       * Implementation of this interface defines the details  of how a particular
       * attribute of the report is aggregated.
       */
      public static interface ReportValue extends Comparable
      {
          /**
           * Merges another accumulator into this one. Implementations ignore values of a different
           * type.
           */
          public void aggregate(ReportValue val);
          /**
           * Adds one raw value given as text. A NumberFormatException may occur for numeric
           * values.
           */
          public void aggregate(String val);
      }

}
