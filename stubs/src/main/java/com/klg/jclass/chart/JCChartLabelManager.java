package com.klg.jclass.chart;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

/**
 * Stand-in for JClass Chart: the labels of a chart, which the chart draws at their points. It
 * follows the mouse over the chart: while the mouse rests within 4 pixels of a dwell label's
 * point, the label's JLabel is on the chart there.
 */
public class JCChartLabelManager {

    protected JCChart chart;
    protected List labels = new CopyOnWriteArrayList();
    protected JCChartLabel shown = null;

    JCChartLabelManager(JCChart chart) {
        this.chart = chart;
        MouseAdapter follow = new MouseAdapter() {
            public void mouseMoved(MouseEvent e) {
                show(e.getPoint());
            }
            public void mouseExited(MouseEvent e) {
                show(null);
            }
        };
        chart.addMouseListener(follow);
        chart.addMouseMotionListener(follow);
    }

    public void addChartLabel(JCChartLabel label) {
        labels.add(label);
        chart.repaint();
    }

    public void removeAllChartLabels() {
        labels.clear();
        SwingUtilities.invokeLater(() -> show(null));
        chart.repaint();
    }

    /** Shows the dwell label of the point the mouse rests on, if any, and hides the one shown. */
    void show(Point mouse) {
        JCChartLabel hit = null;
        for (int i = 0; mouse != null && i < labels.size(); i++) {
            JCChartLabel label = (JCChartLabel) labels.get(i);
            if (label.dwellLabel && label.at != null && Math.abs(label.at.x - mouse.x) <= 4 && Math.abs(label.at.y - mouse.y) <= 4)
                hit = label;
        }
        if (hit == shown)
            return;
        if (shown != null)
            chart.remove(shown.component);
        if (hit != null) {
            hit.component.setBounds(hit.bounds());
            chart.add(hit.component);
        }
        shown = hit;
        chart.repaint();
    }
}
