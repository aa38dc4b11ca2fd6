package com.klg.jclass.util.legend;

/**
 * Stand-in for JClass (commercial, not served): the legend a chart has unless given another,
 * its items laid out in a grid (one column beside the chart, one row below it) with a gap of
 * some pixels between items.
 */
public class JCGridLegend extends JCLegend {

    protected int itemGap = 0;

    public int getItemGap() { return itemGap; }
    public void setItemGap(int itemGap) { this.itemGap = itemGap; }
}
