package com.cisco.nm.util.unit;

/**
 * Holds one expected/actual mismatch for reporting; the fields are set only in the constructor.
 */
public class OutputDifference {
  //This description should be set to something like : 'When trying to match against regex'
  private String description;
  //This should be set to the plain text of the expected string.  This can be obtained by just calling
  //string.toString();
  private String expectedString;
  //This should be set to the plain text of the string that the regex was trying to match against when
  //the mismatch occurred.
  private String actualString;

  public OutputDifference(String description, String expectedString, String actualString) {
    this.description = description;
    this.expectedString = expectedString;
    this.actualString = actualString;
  }

  public String getDescription() {
    return description;
  }

  public String getActualString() {
    return actualString;
  }

  public String getExpectedString() {
    return expectedString;
  }
}
