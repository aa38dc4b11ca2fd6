/*
 * Draws a time chart of one statistic for a single virtual rack. setType chooses the statistic and
 * setVirtualRack gives the rack; both must be set before produceDatasets runs. produceDatasets
 * sends control to one produce method, then returns what the superclass builds. Each produce
 * method sets the axis label and line types, fetches samples through a new StatsHelperBean, scales
 * them, and adds them as series 0. Throughput, sessions and CPU can also add series 1, a flat
 * threshold line. Any exception is caught and handed to the session's getExceptionMessage.
 */
package com.cisco.nm.dcm.app.web.charts;

import com.cisco.nm.dcm.app.appbase.beans.StatsHelperBean;
import com.cisco.nm.dcm.app.appbase.beans.VrBean;

import java.util.Arrays;
import java.util.Map;

/**
 * <p/>
 * REUSER: Application Developer
 * TYPE: Should Extend
 * PURPOSE: This class can be extended to change the way data is pulled into the chart.
 * METHODs: The public methods setX, you must call them or I won't pull the data from the backend.
 * The method producedatasets, I call this one when I am ready to talk to the backend.
 * You should not call this thing directly
 * <p/>
 */
public class VRThroughputChart extends SimpleChart {

    static final String SLA_SESSIONS_ROW = "sessions";
    static final String SLA_CPU_ROW = "cpu";
    static final String SLA_BANDWIDTH_ROW = "bandwidth";

    static final String SLA_KBPS_UNIT = "kbps";
    static final String SLA_MBPS_UNIT = "mbps";
    static final String SLA_PERCENT_UNIT = "%";
    static final String SLA_MIPS_UNIT = "mips";

    static final String BPS_STAT = "vr-bps";
    static final String CPS_STAT = "vr-cps";
    static final String SESSIONS_STAT = "vr-sessions-in-progress";
    static final String CPU_USAGE_STAT = "vr-cpu-usage";
    static final String MEMORY_USAGE_STAT = "vr-memory-usage";

    /**
     * Read only by produceDatasets: 0 throughput, 1 sessions, 2 "vr-cps", 3 CPU, 4 memory. Any
     * other value adds no points before the superclass call.
     */
    int type = 0;
    VrBean virtualRack = null;
    /**
     * Read only by produceMbpsDatasets. "mbps" divides raw values by 1,000,000; any other string
     * divides by 1,000.
     */
    private String unit = SLA_MBPS_UNIT;
    private String cpu_unit = "microseconds";
    /**
     * These three thresholds start at -1.0. A threshold line is added only when its value is above
     * zero, so by default none is drawn.
     */
    private double sla = -1.0;
    private double cpu_sla = -1.0;
    private double sessions_sla = -1.0;

    public VRThroughputChart() {
        chart.setChartType("time");
        chart.setThreeDimension(true);
    }

    public void setType(int t) {
        type = t;
    }

    /**
     * Stored as given. Every produce method reads its type and id, so a null rack makes the chosen
     * method throw inside its own catch and add nothing.
     */
    public void setVirtualRack(VrBean virtualRack) throws Exception {
        this.virtualRack = virtualRack;
    }

    @Override
    protected Map[] produceDatasets() {
        // The produce methods return nothing and only add points and tooltips. The maps returned
        // come from the superclass call that follows.
        switch (type) {
            case 0:
                produceMbpsDatasets();
                break;
            case 1:
                produceSessionsDatasets();
                break;
            case 2:
                produceCpsDatasets();
                break;
            case 3:
                produceCPUDatasets();
                break;
            case 4:
                produceMemoryDatasets();
                break;
        }
        return super.produceDatasets();
    }
    
    protected void produceMbpsDatasets() {
        try {
            String label = loginSession.formatMessage("vr_diagnostics.throughput_label");
            String slaLabel = loginSession.formatMessage("vr_diagnostics.sla_label", new Object[]{Double.valueOf(sla)});
            // The unit string is the axis label. The two line types pair with series 0, drawn as
            // an area, and series 1, the threshold drawn as a line.
            chart.setVerticalLabels(new String[]{unit});
            chart.setLineTypes(new String[]{"area", "line"});

            double divisor = 1.0;
            // Example: a raw sample of 2,500,000 with unit "mbps" becomes 2.5. With any other unit
            // it becomes 2,500.0.
            if (SLA_MBPS_UNIT.equals(unit)) {
                divisor = 1000.0 * 1000.0; // divide mbps
            } else {
                divisor = 1000.0;       // divide kbps
            }

            // The collection type 4 and series grouping 3 are the same in all five produce
            // methods; only the requested stat name changes. The session must be set before
            // retrieveStats.
            StatsHelperBean statsHelper = new StatsHelperBean();
            statsHelper.setSession(loginSession);
            statsHelper.setCollectionType(4);
            statsHelper.setSeriesGrouping(3);
            statsHelper.setObjectType(virtualRack.getType());
            statsHelper.setObjectIds(new String[]{virtualRack.getId()});
            statsHelper.setStats(new String[]{BPS_STAT});

            statsHelper.retrieveStats();

            String[] seriesNames = statsHelper.getSeriesNames();
            // The lookup uses the only series name when exactly one exists; with zero or several
            // names it asks for the empty name.
            StatsHelperBean.SeriesDataItem[] seriesData = statsHelper.getSeriesData(seriesNames.length == 1 ? seriesNames[0] : "");

            if (seriesData != null && seriesData.length > 0) {
                // The samples are sorted with the helper's comparator before they are added, so
                // points go in that order.
                Arrays.sort(seriesData, StatsHelperBean.ARRAY_COMPARATOR);
                for (int i = 0; i < seriesData.length; i++) {
                    double value = seriesData[i].value * 1.0;
                    double scaled = value / divisor;
                    // The sample time, turned into a string, is the x key; the same key is used
                    // for the threshold point at that time.
                    addValue(0, label, String.valueOf(seriesData[i].time), new Double(scaled));

                    // One threshold point is added per sample time, so the flat line covers the
                    // same span as the data. Its tooltip is the label already formatted with the
                    // threshold value.
                    if (sla > 0.0) {
                        addValue(1, slaLabel, String.valueOf(seriesData[i].time), new Double(sla));
                        setTooltip(1, slaLabel, String.valueOf(seriesData[i].time), slaLabel);
                    }
                }
            }

        } catch (Exception e) {
            // Points added before the failure stay in the chart.
            loginSession.getExceptionMessage(e);
        }
    }

    
    protected void produceCPUDatasets() {
        try {
            String label = loginSession.formatMessage("vr_diagnostics.cpu_label");
            String slaLabel = loginSession.formatMessage("vr_diagnostics.sla_label", new Object[]{Double.valueOf(cpu_sla)});
            chart.setVerticalLabels(new String[]{cpu_unit});
            chart.setLineTypes(new String[]{"area", "line"});

            double divisor = 1.0;
            // Example: a raw CPU value of 45,000 is 45.0 under "%" and 0.045 under "mips". With
            // the default "microseconds" the divisor stays 1.0 and the value is unchanged.
            if (SLA_PERCENT_UNIT.equals(cpu_unit)) {
                divisor = 1000.0;       // divide percent
            } else if (SLA_MIPS_UNIT.equals(cpu_unit)) {
                divisor = 1000.0 * 1000.0; // divide mips
            }

            StatsHelperBean statsHelper = new StatsHelperBean();
            statsHelper.setSession(loginSession);
            statsHelper.setCollectionType(4);
            statsHelper.setSeriesGrouping(3);
            statsHelper.setObjectType(virtualRack.getType());
            statsHelper.setObjectIds(new String[]{virtualRack.getId()});
            statsHelper.setStats(new String[]{CPU_USAGE_STAT});

            statsHelper.retrieveStats();

            String[] seriesNames = statsHelper.getSeriesNames();
            StatsHelperBean.SeriesDataItem[] seriesData = statsHelper.getSeriesData(seriesNames.length == 1 ? seriesNames[0] : "");

            if (seriesData != null && seriesData.length > 0) {
                Arrays.sort(seriesData, StatsHelperBean.ARRAY_COMPARATOR);
                for (int i = 0; i < seriesData.length; i++) {
                    double value = seriesData[i].value * 1.0;
                    double scaled = value / divisor;
                    addValue(0, label, String.valueOf(seriesData[i].time), new Double(scaled));

                    // Same rule as throughput: the line is drawn only when cpu_sla is above zero.
                    if (cpu_sla > 0.0) {
                        addValue(1, slaLabel, String.valueOf(seriesData[i].time), new Double(cpu_sla));
                        setTooltip(1, slaLabel, String.valueOf(seriesData[i].time), slaLabel);
                    }
                }
            }

        } catch (Exception e) {
            loginSession.getExceptionMessage(e);
        }
    }

    protected void produceMemoryDatasets() {
        try {
            String label = loginSession.formatMessage("vr_diagnostics.memory_label");
            // No threshold series is built here, so only series 0, the area, gets values.
            chart.setVerticalLabels(new String[]{loginSession.formatMessage("megabyte_label")});
            chart.setLineTypes(new String[]{"area", "line"});

            StatsHelperBean statsHelper = new StatsHelperBean();
            statsHelper.setSession(loginSession);
            statsHelper.setCollectionType(4);
            statsHelper.setSeriesGrouping(3);
            statsHelper.setObjectType(virtualRack.getType());
            statsHelper.setObjectIds(new String[]{virtualRack.getId()});
            statsHelper.setStats(new String[]{MEMORY_USAGE_STAT});

            statsHelper.retrieveStats();

            String[] seriesNames = statsHelper.getSeriesNames();
            StatsHelperBean.SeriesDataItem[] seriesData = statsHelper.getSeriesData(seriesNames.length == 1 ? seriesNames[0] : "");

            if (seriesData != null && seriesData.length > 0) {
                for (int i = 0; i < seriesData.length; i++) {
                    double value = seriesData[i].value * 1.0;
                    // Example: 3,145,728 bytes becomes 3.0 megabytes.
                    double scaled = value / (1024.0 * 1024.0);       // byte -> megabyte
                    addValue(0, label, String.valueOf(seriesData[i].time), new Double(scaled));
                }
            }

        } catch (Exception e) {
            loginSession.getExceptionMessage(e);
        }
    }

    protected void produceCpsDatasets() {
        try {
            // The axis and the series share one message. Values are added raw, with no divisor and
            // no threshold.
            chart.setVerticalLabels(new String[]{loginSession.formatMessage("vr_diagnostics.cps_label")});
            chart.setLineTypes(new String[]{"area", "line"});
            String label = loginSession.formatMessage("vr_diagnostics.cps_label");

            StatsHelperBean statsHelper = new StatsHelperBean();
            statsHelper.setSession(loginSession);
            statsHelper.setCollectionType(4);
            statsHelper.setSeriesGrouping(3);
            statsHelper.setObjectType(virtualRack.getType());
            statsHelper.setObjectIds(new String[]{virtualRack.getId()});
            statsHelper.setStats(new String[]{CPS_STAT});

            statsHelper.retrieveStats();

            String[] seriesNames = statsHelper.getSeriesNames();
            StatsHelperBean.SeriesDataItem[] seriesData = statsHelper.getSeriesData(seriesNames.length == 1 ? seriesNames[0] : "");

            if (seriesData != null && seriesData.length > 0) {
                for (int i = 0; i < seriesData.length; i++) {
                    addValue(0, label, String.valueOf(seriesData[i].time), new Double(seriesData[i].value));
                }
            }

        } catch (Exception e) {
            loginSession.getExceptionMessage(e);
        }
    }

    protected void produceSessionsDatasets() {
        try {
            chart.setVerticalLabels(new String[]{loginSession.formatMessage("vr_diagnostics.sessions_label")});
            chart.setLineTypes(new String[]{"area", "line"});

            String label = loginSession.formatMessage("vr_diagnostics.sessions_label");
            // The label is formatted with sessions_sla even when it is -1.0; it is only used when
            // the threshold is above zero.
            String slaLabel = loginSession.formatMessage("vr_diagnostics.sla_label", new Object[]{Double.valueOf(sessions_sla)});

            StatsHelperBean statsHelper = new StatsHelperBean();
            statsHelper.setSession(loginSession);
            statsHelper.setCollectionType(4);
            statsHelper.setSeriesGrouping(3);
            statsHelper.setObjectType(virtualRack.getType());
            statsHelper.setObjectIds(new String[]{virtualRack.getId()});
            statsHelper.setStats(new String[]{SESSIONS_STAT});

            statsHelper.retrieveStats();

            String[] seriesNames = statsHelper.getSeriesNames();
            StatsHelperBean.SeriesDataItem[] seriesData = statsHelper.getSeriesData(seriesNames.length == 1 ? seriesNames[0] : "");

            if (seriesData != null && seriesData.length > 0) {

                for (int i = 0; i < seriesData.length; i++) {
                    // Session counts are charted without scaling.
                    addValue(0, label, String.valueOf(seriesData[i].time), new Double(seriesData[i].value));

                    if (sessions_sla > 0.0) {
                        addValue(1, slaLabel, String.valueOf(seriesData[i].time), new Double(sessions_sla));
                        setTooltip(1, slaLabel, String.valueOf(seriesData[i].time), slaLabel);
                    }
                }
            }
        } catch (Exception e) {
            loginSession.getExceptionMessage(e);
        }
    }
}
