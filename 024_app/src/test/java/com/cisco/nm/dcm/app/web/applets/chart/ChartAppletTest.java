package com.cisco.nm.dcm.app.web.applets.chart;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import com.cisco.nm.dcm.app.web.charts.AbstractChart;
import org.jfree.chart.plot.CategoryPlot;
import org.junit.Test;

import stubs.browser.AppletFrame;

/**
 * The chart applet in the browser stand-in: it reads the serialized chart its url parameter
 * names, relative to the page, and shows it with JFreeChart.
 */
public class ChartAppletTest {

    @Test(timeout = 60000)
    public void showsTheChartItsUrlNames() throws Exception {
        AbstractChart chart = new AbstractChart();
        chart.setTitles(new String[] {"Connections"});
        Map values = new HashMap();
        values.put(chart.createKey("vs1", "10:00"), 4.0);
        values.put(chart.createKey("vs1", "11:00"), 7.0);
        values.put(chart.createKey("vs2", "10:00"), 2.0);
        chart.setDatasets(new Map[] {values});
        File dir = Files.createTempDirectory("chart").toFile();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, "chart.ser")))) {
            out.writeObject(chart);
        }
        ChartApplet applet = new ChartApplet();
        Map<String, String> params = new HashMap<String, String>();
        params.put("url", "chart.ser");
        AppletFrame frame = AppletFrame.open(applet, dir.toURI().toURL(), params);
        try {
            CategoryPlot plot = applet.chartPanel.getChart().getCategoryPlot();
            assertEquals("Connections", applet.chartPanel.getChart().getTitle().getText());
            assertEquals(2, plot.getDataset().getRowCount());
            assertEquals(7.0, plot.getDataset().getValue("vs1", "11:00").doubleValue(), 0);
        } finally {
            frame.dispose();
        }
    }
}
