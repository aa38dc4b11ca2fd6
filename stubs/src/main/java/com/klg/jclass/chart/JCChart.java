package com.klg.jclass.chart;

import com.klg.jclass.chart.data.JCDefaultDataSource;
import com.klg.jclass.util.legend.JCGridLegend;
import com.klg.jclass.util.legend.JCLegend;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Stand-in for JClass Chart (commercial, not served): a Swing component that draws its data
 * view as a line (PLOT), area, bar, stacking bar or pie chart, with the header, the axes, their
 * titles and grids, threshold axes, the legend (a grid legend), the components added to it
 * (labels at fixed places) and the chart labels of its label manager at their data points (a
 * dwell label while the mouse rests on its point). Plain drawing only: no 3D, no other
 * interaction.
 */
public class JCChart extends JComponent {

    public static final int PLOT = 0;
    public static final int AREA = 8;
    public static final int BAR = 9;
    public static final int STACKING_BAR = 10;
    public static final int PIE = 11;

    protected ArrayList dataViews = new ArrayList();
    protected JCChartArea chartArea;
    protected JCLegend legend = new JCGridLegend();
    protected JComponent header = new JLabel("");
    protected JCChartLabelManager labelManager = null;

    public JCChart() {
        this(PLOT);
    }

    public JCChart(int chartType) {
        setLayout(null);
        ChartDataView view = new ChartDataView(this, chartType);
        dataViews.add(view);
        chartArea = new JCChartArea(view.getXAxis(), view.getYAxis());
        setBackground(Color.white);
        setOpaque(true);
    }

    public ChartDataView getDataView(int i) { return (ChartDataView) dataViews.get(i); }

    /** Draws the chart anew with its current data. */
    public void update() {
        repaint();
    }
    public JCChartArea getChartArea() { return chartArea; }
    public JCLegend getLegend() { return legend; }
    public JComponent getHeader() { return header; }
    public void setHeader(JComponent header) { this.header = header; repaint(); }

    public JCChartLabelManager getChartLabelManager() {
        if (labelManager == null)
            labelManager = new JCChartLabelManager(this);
        return labelManager;
    }

    /** Unless set, room for the header, the axes with their labels and titles, the legend and a plot. */
    public Dimension getMinimumSize() {
        return isMinimumSizeSet() ? super.getMinimumSize() : new Dimension(250, 150);
    }

    protected void paintComponent(Graphics g0) {
        Graphics2D g = (Graphics2D) g0;
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int w = getWidth(), h = getHeight();
        g.setColor(getBackground());
        g.fillRect(0, 0, w, h);
        if (getFont() != null)
            g.setFont(getFont());
        if (header instanceof JLabel && ((JLabel) header).getText() != null) {
            JLabel title = (JLabel) header;
            Font old = g.getFont();
            if (title.getFont() != null)
                g.setFont(title.getFont());
            g.setColor(title.getForeground());
            FontMetrics fm = g.getFontMetrics();
            g.drawString(title.getText(), (w - fm.stringWidth(title.getText())) / 2, fm.getAscent() + 2);
            g.setFont(old);
        }
        ChartDataView view = getDataView(0);
        JCDefaultDataSource ds = view.getDataSource();

        int legendWidth = 0, legendHeight = 0;
        if (legend.isVisible() && ds != null) {
            FontMetrics fm = g.getFontMetrics(legend.getFont() != null ? legend.getFont() : g.getFont());
            if (legend.getAnchor() == JCLegend.SOUTH)
                legendHeight = fm.getHeight() + 8;
            else
                for (int i = 0; i < view.getSeries().size(); i++)
                    legendWidth = Math.max(legendWidth, fm.stringWidth(String.valueOf(view.getSeries(i).getLabel())) + 24);
        }
        ChartInteriorRegion plot = chartArea.getPlotArea();
        int left = plot.getLeft() >= 0 ? plot.getLeft() : 50;
        int top = plot.getTop() >= 0 ? plot.getTop() : 20;
        int right = w - 15 - legendWidth;
        int bottom = h - 35 - legendHeight;
        if (right - left < 10 || bottom - top < 10) {
            paintLegend(g, view, w, h, legendWidth, legendHeight);
            return;
        }
        g.setColor(plot.getForeground() != null ? plot.getForeground() : Color.white);
        g.fillRect(left, top, right - left, bottom - top);

        if (ds != null && ds.yvalues != null) {
            if (view.getChartType() == PIE)
                paintPie(g, view, left, top, right, bottom);
            else
                paintXY(g, view, left, top, right, bottom);
        }
        if (chartArea.getAxisBoundingBox()) {
            g.setColor(Color.black);
            g.drawRect(left, top, right - left, bottom - top);
        }
        paintLegend(g, view, w, h, legendWidth, legendHeight);
    }

    private void paintXY(Graphics2D g, ChartDataView view, int left, int top, int right, int bottom) {
        JCDefaultDataSource ds = view.getDataSource();
        int type = view.getChartType();
        boolean bars = type == BAR || type == STACKING_BAR;
        int nSeries = ds.yvalues.length;
        int nPoints = 0;
        for (int s = 0; s < nSeries; s++)
            nPoints = Math.max(nPoints, ds.yvalues[s] == null ? 0 : ds.yvalues[s].length);

        // value ranges from the data, unless the axes set them
        double xmin = Double.MAX_VALUE, xmax = -Double.MAX_VALUE, ymin = 0, ymax = 0;
        for (int p = 0; p < nPoints; p++) {
            double stack = 0;
            for (int s = 0; s < nSeries; s++) {
                if (ds.yvalues[s] == null || p >= ds.yvalues[s].length)
                    continue;
                double y = ds.yvalues[s][p];
                stack += y;
                ymin = Math.min(ymin, y);
                ymax = Math.max(ymax, type == STACKING_BAR ? stack : y);
                double x = xValue(ds, s, p);
                xmin = Math.min(xmin, x);
                xmax = Math.max(xmax, x);
            }
        }
        JCAxis xAxis = view.getXAxis(), yAxis = view.getYAxis();
        if (!Double.isNaN(yAxis.min)) ymin = yAxis.min;
        if (!Double.isNaN(yAxis.max)) ymax = yAxis.max;
        if (!Double.isNaN(xAxis.min)) xmin = xAxis.min;
        if (!Double.isNaN(xAxis.max)) xmax = xAxis.max;
        if (ymax <= ymin) ymax = ymin + 1;
        if (xmin == Double.MAX_VALUE) { xmin = 0; xmax = 1; }
        if (xmax <= xmin) xmax = xmin + 1;
        // the bounds not set reach out to whole ticks, the top one tick above the highest value
        double tick = tick(ymax - ymin);
        if (Double.isNaN(yAxis.min)) ymin = Math.floor(ymin / tick) * tick;
        if (Double.isNaN(yAxis.max)) ymax = (Math.floor(ymax / tick) + 1) * tick;
        // a bar chart has one cluster a point, side by side across the axis
        if (bars) { xmin = -0.5; xmax = nPoints - 0.5; }
        // bars rise from the origin (0 unless set), held inside the axis
        double origin = Math.max(ymin, Math.min(ymax, Double.isNaN(yAxis.origin) ? 0 : yAxis.origin));

        Scale sx = new Scale(xmin, xmax, left, right);
        Scale sy = new Scale(ymin, ymax, bottom, top);
        FontMetrics fm = g.getFontMetrics();

        // grid and value labels of the y axis, one a tick
        double first = Math.ceil(ymin / tick);
        for (int i = 0; i <= 20 && (first + i) * tick <= ymax + tick / 1000; i++) {
            double v = (first + i) * tick;
            int y = sy.at(v);
            if (yAxis.getGridVisible() && Double.isNaN(yAxis.gridSpacing)) {
                g.setColor(yAxis.getGridStyle().getLineStyle().getColor());
                g.drawLine(left, y, right, y);
            }
            g.setColor(Color.black);
            String label = yAxis.format(v);
            g.drawString(label, left - 4 - fm.stringWidth(label), y + fm.getAscent() / 2);
        }
        // value labels of the x axis
        int step = Math.max(1, nPoints / 6);
        for (int p = 0; p < nPoints && nSeries > 0; p += step) {
            double v = xValue(ds, 0, p);
            int x = sx.at(bars ? p : v);
            if (xAxis.getGridVisible() && Double.isNaN(xAxis.gridSpacing)) {
                g.setColor(xAxis.getGridStyle().getLineStyle().getColor());
                g.drawLine(x, top, x, bottom);
            }
            g.setColor(Color.black);
            String label = ds.pointLabels != null && p < ds.pointLabels.length && bars ? plain(ds.pointLabels[p]) : xAxis.format(v);
            g.drawString(label, x - fm.stringWidth(label) / 2, bottom + fm.getAscent() + 2);
        }

        // the grids of the axes that set their own spacing
        for (double v = Math.ceil(ymin / yAxis.gridSpacing) * yAxis.gridSpacing; yAxis.getGridVisible() && yAxis.gridSpacing > 0 && v <= ymax; v += yAxis.gridSpacing) {
            g.setColor(yAxis.getGridStyle().getLineStyle().getColor());
            g.drawLine(left, sy.at(v), right, sy.at(v));
        }
        for (double v = Math.ceil(xmin / xAxis.gridSpacing) * xAxis.gridSpacing; xAxis.getGridVisible() && xAxis.gridSpacing > 0 && v <= xmax; v += xAxis.gridSpacing) {
            g.setColor(xAxis.getGridStyle().getLineStyle().getColor());
            g.drawLine(sx.at(v), top, sx.at(v), bottom);
        }

        // the series, inside the plot area
        java.awt.Shape clip = g.getClip();
        g.clipRect(left, top, right - left + 1, bottom - top + 1);
        double[] stacked = new double[nPoints];
        for (int s = 0; s < nSeries; s++) {
            if (ds.yvalues[s] == null || s >= view.getSeries().size())
                continue;
            JCChartStyle style = view.getSeries(s).getStyle();
            int n = ds.yvalues[s].length;
            if (bars) {
                // a cluster takes 80% of its point's width (the library's ClusterWidth)
                double cluster = 0.8 * (sx.at(1) - sx.at(0));
                double bw = type == STACKING_BAR ? cluster : cluster / nSeries;
                for (int p = 0; p < n; p++) {
                    double x0 = sx.at(p) - cluster / 2 + (type == STACKING_BAR ? 0 : s * bw);
                    int bx = (int) Math.round(x0), bx1 = (int) Math.round(x0 + bw);
                    double base = type == STACKING_BAR && s > 0 ? stacked[p] : origin;
                    double value = type == STACKING_BAR ? stacked[p] + ds.yvalues[s][p] : ds.yvalues[s][p];
                    int y1 = sy.at(value), y0 = sy.at(base);
                    g.setColor(style.getFillColor());
                    g.fillRect(bx, Math.min(y0, y1), bx1 - bx, Math.abs(y0 - y1));
                    if (view.getOutlineColor() != null) {
                        g.setColor(view.getOutlineColor());
                        g.drawRect(bx, Math.min(y0, y1), bx1 - bx, Math.abs(y0 - y1));
                    }
                    if (type == STACKING_BAR)
                        stacked[p] = value;
                }
            } else {
                Polygon line = new Polygon();
                for (int p = 0; p < n; p++)
                    line.addPoint(sx.at(xValue(ds, s, p)), sy.at(ds.yvalues[s][p]));
                if (type == AREA && n > 0) {
                    Polygon area = new Polygon(line.xpoints, line.ypoints, line.npoints);
                    area.addPoint(line.xpoints[n - 1], sy.at(Math.max(ymin, 0)));
                    area.addPoint(line.xpoints[0], sy.at(Math.max(ymin, 0)));
                    g.setColor(style.getFillColor());
                    g.fillPolygon(area);
                }
                g.setColor(style.getLineColor());
                g.drawPolyline(line.xpoints, line.ypoints, line.npoints);
                if (style.getSymbolSize() > 0) {
                    g.setColor(style.getSymbolColor() != null ? style.getSymbolColor() : style.getLineColor());
                    int r = style.getSymbolSize() + 1;
                    for (int p = 0; p < n; p++)
                        g.fillRect(line.xpoints[p] - r, line.ypoints[p] - r, 2 * r, 2 * r);
                }
            }
        }

        g.setClip(clip);

        // axes: the x axis, the y axis, and the threshold axes placed at a y value
        g.setColor(Color.black);
        g.drawLine(left, bottom, right, bottom);
        g.drawLine(left, top, left, bottom);
        for (int i = 1; i < chartArea.getNumXAxes(); i++) {
            JCAxis marker = chartArea.getXAxis(i);
            if (marker == null)
                continue;
            int y = sy.at(marker.getPlacementValue());
            g.setColor(marker.getForeground() != null ? marker.getForeground() : Color.red);
            g.drawLine(left, y, right, y);
        }
        drawTitle(g, xAxis.getTitle(), (left + right) / 2, bottom + 2 * fm.getHeight() + 2, false);
        drawTitle(g, yAxis.getTitle(), 12, (top + bottom) / 2, yAxis.getTitle().getRotation() != 0);

        // the chart labels at their points (a dwell label is shown by the label manager)
        for (int i = 0; labelManager != null && i < labelManager.labels.size(); i++) {
            JCChartLabel label = (JCChartLabel) labelManager.labels.get(i);
            JCDataIndex index = label.dataIndex;
            if (label.attachMethod != 3 || index == null || index.view != view || index.seriesIndex >= nSeries
                || ds.yvalues[index.seriesIndex] == null || index.point >= ds.yvalues[index.seriesIndex].length)
                continue;
            label.at = new java.awt.Point(sx.at(bars ? index.point : xValue(ds, index.seriesIndex, index.point)),
                sy.at(ds.yvalues[index.seriesIndex][index.point]));
            if (label.dwellLabel)
                continue;
            JLabel text = label.component;
            java.awt.Rectangle r = label.bounds();
            Font old = g.getFont();
            g.setFont(text.getFont());
            g.setColor(text.getForeground());
            g.drawString(text.getText(), r.x, r.y + g.getFontMetrics().getAscent());
            g.setFont(old);
        }
    }

    private void paintPie(Graphics2D g, ChartDataView view, int left, int top, int right, int bottom) {
        JCDefaultDataSource ds = view.getDataSource();
        double total = 0;
        for (int s = 0; s < ds.yvalues.length; s++)
            if (ds.yvalues[s] != null && ds.yvalues[s].length > 0)
                total += Math.abs(ds.yvalues[s][0]);
        int d = Math.min(right - left, bottom - top) - 4;
        int x = (left + right - d) / 2, y = (top + bottom - d) / 2;
        if (total <= 0) {
            g.setColor(Color.lightGray);
            g.drawOval(x, y, d, d);
            return;
        }
        double angle = 90;
        for (int s = 0; s < ds.yvalues.length && s < view.getSeries().size(); s++) {
            if (ds.yvalues[s] == null || ds.yvalues[s].length == 0)
                continue;
            double extent = 360 * Math.abs(ds.yvalues[s][0]) / total;
            g.setColor(view.getSeries(s).getStyle().getFillColor());
            g.fillArc(x, y, d, d, (int) Math.round(angle), (int) Math.round(extent));
            if (view.getOutlineColor() != null) {
                g.setColor(view.getOutlineColor());
                g.drawArc(x, y, d, d, (int) Math.round(angle), (int) Math.round(extent));
            }
            angle += extent;
        }
    }

    private void paintLegend(Graphics2D g, ChartDataView view, int w, int h, int legendWidth, int legendHeight) {
        if (!legend.isVisible() || view.getDataSource() == null)
            return;
        Font old = g.getFont();
        if (legend.getFont() != null)
            g.setFont(legend.getFont());
        FontMetrics fm = g.getFontMetrics();
        int gap = legend instanceof JCGridLegend ? ((JCGridLegend) legend).getItemGap() : 0;
        int x = legend.getAnchor() == JCLegend.SOUTH ? 10 : w - legendWidth;
        int y = legend.getAnchor() == JCLegend.SOUTH ? h - legendHeight + 4 : 25;
        for (int s = 0; s < view.getSeries().size(); s++) {
            ChartDataViewSeries series = view.getSeries(s);
            String label = plain(String.valueOf(series.getLabel()));
            g.setColor(view.getChartType() == PIE || view.getChartType() == BAR || view.getChartType() == STACKING_BAR
                || view.getChartType() == AREA ? series.getStyle().getFillColor() : series.getStyle().getLineColor());
            g.fillRect(x, y, 10, 10);
            g.setColor(legend.getForeground());
            g.drawString(label, x + 14, y + 10);
            if (legend.getAnchor() == JCLegend.SOUTH)
                x += fm.stringWidth(label) + 30 + gap;
            else
                y += fm.getHeight() + 2 + gap;
        }
        g.setFont(old);
    }

    private static void drawTitle(Graphics2D g, ChartText title, int x, int y, boolean vertical) {
        String text = title.getText();
        if (text == null || text.length() == 0)
            return;
        Font old = g.getFont();
        if (title.getFont() != null)
            g.setFont(title.getFont());
        g.setColor(title.getForeground() != null ? title.getForeground() : Color.black);
        int width = g.getFontMetrics().stringWidth(text);
        if (vertical) {
            Graphics2D r = (Graphics2D) g.create();
            r.translate(x, y + width / 2);
            r.rotate(-Math.PI / 2);
            r.drawString(text, 0, 0);
            r.dispose();
        } else {
            g.drawString(text, x - width / 2, y);
        }
        g.setFont(old);
    }

    /** The spacing of an axis' ticks: 1, 2 or 5 times a power of ten, about five to the range. */
    private static double tick(double range) {
        double step = Math.pow(10, Math.floor(Math.log10(range / 5)));
        double f = range / 5 / step;
        return (f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10) * step;
    }

    static double xValue(JCDefaultDataSource ds, int s, int p) {
        if (ds.xvalues != null && s < ds.xvalues.length && ds.xvalues[s] != null && p < ds.xvalues[s].length)
            return ds.xvalues[s][p];
        return p;
    }

    /** Label text without HTML tags. */
    private static String plain(String s) {
        return s == null ? "" : s.replaceAll("<[^>]*>", "").trim();
    }

    /** Maps values onto pixels. */
    private static class Scale {
        final double v0, v1;
        final int p0, p1;

        Scale(double v0, double v1, int p0, int p1) {
            this.v0 = v0; this.v1 = v1; this.p0 = p0; this.p1 = p1;
        }

        int at(double v) {
            return p0 + (int) Math.round((v - v0) / (v1 - v0) * (p1 - p0));
        }
    }
}
