package com.cisco.nm.dcm.app.web.charts;

import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * This class is the base class for all charts.
 */

public abstract class BaseChart implements Serializable {

    // This is the default font to use to display the chart's title
    public static final String DEFAULT_FONT = "Arial,1,18";

    public static final String DEFAULT_COLORSET = "line.colorlist";

    // Valid Render Types
    public static final String RENDER_APPLET = "applet";
    public static final String RENDER_SERVLET = "servlet";

    protected String seriesColorset = DEFAULT_COLORSET;

    LoginSessionBean loginSession = null;

    AbstractChart chart = new AbstractChart();

    /**
     * This field indicates whether the chart should be rendered using Java applet
     * or a servlet (a non-applet image tag) technology.
     */
    protected String renderType;

    /**
     * This field is used to ensure that the currently generated
     * chart matches the specified parameters.
     */
    protected String generatedChartType = "";

    /**
     * This is the context path to this application.
     */
    protected String contextPath = "";

    /**
     * When set, this is used to associate values with keys in the generated chart
     */
    protected java.util.Map valuesMap = null;

    /**
     * This is the chart generator instance.
     */
    private transient ChartGenerator generator = null;

    /**
     * This is the class used to instantiate the chart generator.
     */
    private static Class generatorClass = null;

    /** This is the generator class name when the class was last set. */
    private static String generatorClassName = null;

    /**
     * The session must be non-null, because it is dereferenced at once. The "chartmode" preference
     * "true", or a non-local generator, selects the applet. Any other value selects the servlet
     * image.
     */
    public void setLoginSession(LoginSessionBean loginSession) {
        this.loginSession = loginSession;

        renderType = loginSession.getUserPreference("chartmode");

        if ("true".equals(renderType) || !isLocalGenerator()) {
            renderType = RENDER_APPLET;
        } else {
            renderType = RENDER_SERVLET;
        }

        // Font and background come from session resources. The title font falls back to the
        // default, while the background may stay null.
        String font = (String) loginSession.getResourceNoWarning("chart_title_font");
        if (font == null) {
            font = DEFAULT_FONT;
        }
        chart.setFont(font);
        chart.setBackgroundColor((String) loginSession.getResourceNoWarning("chart.color"));
    }

    /**
     * This sets the context path for the web application.
     */
    public void setContextPath(String contextPath) {
        this.contextPath = contextPath;
    }

    /**
     * This returns the <code>AbstractChart</code> object associated with this chart.
     */
    public AbstractChart getChart() {
        return this.chart;
    }

    /**
     * Clearing the marker forces generateChart to rebuild the datasets even when the chart type
     * has not changed.
     */
    public void regenerate() throws Exception {
        generatedChartType = "";
        generate();
    }

    public void generate() throws Exception {
        generateChart();
        this.getGenerator().regenerate();
    }

    /**
     * The generator class is cached statically across all charts and is reloaded only when the
     * configured name changes. A class that cannot be loaded leaves the previous class in place,
     * or JfreeChartGenerator if none was loaded.
     */
    public Class getGenertorClass() {
        String cclassname = loginSession.getControl().getPropertyValue("web.chart.generator.class", JfreeChartGenerator.class.getName());
        if ((generatorClass == null) || !cclassname.equals(generatorClassName)) {
            try {
                generatorClass = Class.forName(cclassname);
                generatorClassName = cclassname;
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
        if (generatorClass == null) {
            generatorClass = JfreeChartGenerator.class;
            generatorClassName = JfreeChartGenerator.class.getName();
        }
        return generatorClass;
    }

    /**
     * The generator is built once per chart through a constructor taking an AbstractChart. On any
     * failure it falls back to JfreeChartGenerator. The field is transient, so it is rebuilt after
     * deserialization.
     */
    public synchronized ChartGenerator getGenerator() {
        if (generator == null) {
            try {
                Class cclass = getGenertorClass();
                Constructor ctor = cclass.getConstructor(AbstractChart.class);
                generator = (ChartGenerator) ctor.newInstance(chart);
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
        if (generator == null) {
            generator = new JfreeChartGenerator(chart);
        }
        return generator;
    }

    /**
     * The optional public static field on the generator class is read reflectively. A missing
     * field or a wrong type falls back to the built-in applet class.
     */
    public String getAppletViewerClass() {
        String retval = null;
        try {
            Class cclass = getGenertorClass();
            Field f = cclass.getField("APPLET_VIEWER_CLASS");
            if (f != null) {
                retval = (String) f.get(null);
            }
        } catch (Exception ignore) {
        }
        if (retval == null) {
            retval = "com.cisco.nm.dcm.app.web.applets.chart.ChartApplet";
        }
        return retval;
    }

    public String[] getAppletViewerLibraries() {
        String[] retval = null;
        try {
            Class cclass = getGenertorClass();
            Field f = cclass.getField("APPLET_VIEWER_LIBS");
            if (f != null) {
                retval = (String[]) f.get(null);
            }
        } catch (Exception ignore) {
        }
        if (retval == null) {
            retval = JfreeChartGenerator.APPLET_VIEWER_LIBS;
        }
        return retval;
    }

    /**
     * Outside standalone mode the generator always counts as local. In standalone mode it is local
     * only when the generator's USES_SWING field is false. If that field is absent, the generator
     * is treated as non-local.
     */
    public boolean isLocalGenerator() {
        boolean retval = !loginSession.getControl().getIsStandalone();
        if (!retval) {
            // In standalone mode, generation is local only if the generator does not use Swing.
            try {
                Class cclass = getGenertorClass();
                Field f = cclass.getField("USES_SWING");
                if (f != null) {
                    retval = !f.getBoolean(null);
                }
            } catch (Exception ignore) {}
        }
        return retval;
    }

    /**
     * This method fills the chart with the series colors, datasets and value labels,
     * unless it was already done for the current chart type.
     */
    public synchronized void generateChart() {
        // The chart type acts as a cache marker. The datasets are rebuilt only when the type has
        // changed since the last build.
        if (!generatedChartType.equals(chart.getChartType())) {
            try {
                if ((seriesColorset != null) && (seriesColorset.length() > 0)) {
                    Object res = loginSession.getResourceNoWarning(seriesColorset);
                    // The colorset is treated as a resource name when such a resource exists.
                    // Otherwise the string itself is parsed as the list of colors.
                    List default_colors = (res != null)
                        ? loginSession.getResourceAsList(seriesColorset)
                        : LoginSessionBean.parseList(seriesColorset);
                    if (default_colors.size() > 0) {
                        String[] scarr = new String[default_colors.size()];
                        default_colors.toArray(scarr);
                        chart.setSeriesColors(scarr);
                    }
                }
                Map[] dsarr = produceDatasets();
                chart.setDatasets(dsarr);
                chart.setValueLabels(this.valuesMap);
            } catch (Exception e) {
                e.printStackTrace();
                loginSession.getExceptionMessage(e);
            }
            // This is set even after an exception, so a failed build is not retried until the type
            // changes or regenerate is called.
            generatedChartType = chart.getChartType();
        }
    }

    /**
     * This method is to allow a subclass to produce a list of datasets in the format required by plottable charts.
     * These datasets are then used to create the <code>AbstractChart</code> object which is
     * an internal representation of the chart. A this abstract level, we do not care
     * whether the chart generator is using the JfreeChart package or some other service.
     * we just need to know the data to be used in the chart.
     */
    protected abstract Map[] produceDatasets();

    public String getSeriesColorset() {
        return seriesColorset;
    }

    public void setSeriesColorset(String seriesColorset) {
        this.seriesColorset = seriesColorset;
        // Changing the colorset invalidates the cached build, so the new colors apply on the next
        // generateChart.
        this.generatedChartType = "";
    }

    public String getRenderType() {
        return renderType;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    public java.util.Map getValuesMap() {
        return this.valuesMap;
    }

    public void setValuesMap(java.util.Map valuesMap) {
        this.valuesMap = valuesMap;
    }

}
