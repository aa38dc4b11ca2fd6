package com.klg.jclass.chart;

import java.util.ArrayList;

/**
 * Stand-in for JClass Chart: the area of a chart that holds the plot area and the axes; extra
 * x axes (index 1 and up) mark thresholds. Depth, rotation and elevation (3D) are kept, not
 * drawn.
 */
public class JCChartArea extends ChartInteriorRegion {

    protected ChartInteriorRegion plotArea = new ChartInteriorRegion();
    protected ArrayList xAxes = new ArrayList();
    protected JCAxis yAxis;
    protected boolean axisBoundingBox = false;
    protected int depth, rotation, elevation;

    JCChartArea(JCAxis x, JCAxis y) {
        xAxes.add(x);
        yAxis = y;
        plotArea.setForeground(java.awt.Color.white);
    }

    public ChartInteriorRegion getPlotArea() { return plotArea; }
    public boolean getAxisBoundingBox() { return axisBoundingBox; }
    public void setAxisBoundingBox(boolean box) { axisBoundingBox = box; }

    public void setXAxis(int index, JCAxis axis) {
        while (xAxes.size() <= index)
            xAxes.add(null);
        xAxes.set(index, axis);
    }

    public JCAxis getXAxis(int index) {
        return index < xAxes.size() ? (JCAxis) xAxes.get(index) : null;
    }

    public int getNumXAxes() { return xAxes.size(); }

    /** The y axis of the chart's data view (the chart area has that one). */
    public JCAxis getYAxis(int index) { return index == 0 ? yAxis : null; }

    public void setDepth(int depth) { this.depth = depth; }
    public void setRotation(int rotation) { this.rotation = rotation; }
    public void setElevation(int elevation) { this.elevation = elevation; }
}
