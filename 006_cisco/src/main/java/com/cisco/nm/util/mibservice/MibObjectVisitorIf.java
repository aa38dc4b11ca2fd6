package com.cisco.nm.util.mibservice;

/**
 * Class <CODE>MibObjectVisitorIf</CODE> represents the behaviour for
 * visiting <CODE>MIB OBJECT</CODE> when interating over a MIB.
 *
 */
  public interface MibObjectVisitorIf
    {
    /**
     * Called for each object visited when iterating over a MIB.
     *
     * @param object to visit
     */
    public void 
      visit(OBJECT object);
    }
