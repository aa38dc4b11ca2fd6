/*
 * Holds one filter condition on recommendation results, an attribute name, a relation operator and
 * a value string, assigned unchanged by the constructor.
 */
package com.cisco.nm.xms.xdi.ags.software;

import com.cisco.nm.xms.xdi.ags.imageparser.ImageConstant;

/**
 * RecommendFilter
 *
 */
public class RecommendFilter {
  public ImageConstant filterName;
  public RelationOperatorType filterOper;
  public String filterValue;

  public RecommendFilter(ImageConstant filterName, RelationOperatorType oper, String value) {
    this.filterName = filterName;
    filterOper = oper;
    filterValue = value;
  }
}
