package com.klg.jclass.chart;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Stand-in for JClass Chart: a label of a chart, its text in a JLabel, attached (method 3) to a
 * data point and drawn there, shifted by its offset. A dwell label is shown (its JLabel on the
 * chart) only while the mouse rests on its point.
 */
public class JCChartLabel {

    protected JLabel component;
    protected int attachMethod = 0;
    protected boolean dwellLabel = false;
    protected Point offset = new Point(0, 0);
    protected JCDataIndex dataIndex = null;
    /** Where the chart last drew its point, or null. */
    Point at = null;

    public JCChartLabel(String text) {
        component = new JLabel(text);
    }

    public void setAttachMethod(int method) { attachMethod = method; }
    public void setDwellLabel(boolean dwell) { dwellLabel = dwell; }
    public void setOffset(Point offset) { this.offset = offset; }
    public void setDataIndex(JCDataIndex index) { dataIndex = index; }
    public JComponent getComponent() { return component; }

    /** Where its text goes: centred on its point, shifted by its offset. */
    Rectangle bounds() {
        Dimension d = component.getPreferredSize();
        return new Rectangle(at.x + offset.x - d.width / 2, at.y + offset.y - d.height / 2, d.width, d.height);
    }
}
