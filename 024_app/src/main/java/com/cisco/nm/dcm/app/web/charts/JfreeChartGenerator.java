package com.cisco.nm.dcm.app.web.charts;

import java.awt.Color;
import java.awt.Font;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartRenderingInfo;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.LogarithmicAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.entity.StandardEntityCollection;
import org.jfree.chart.imagemap.ImageMapUtilities;
import org.jfree.chart.imagemap.StandardToolTipTagFragmentGenerator;
import org.jfree.chart.imagemap.StandardURLTagFragmentGenerator;
import org.jfree.chart.labels.CategoryToolTipGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.chart.urls.CategoryURLGenerator;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.time.FixedMillisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.RectangleEdge;

/**
 * Renders an AbstractChart with JFreeChart: bar (vertical or horizontal, 3D or stacked), time,
 * XY, pie, multiple pie and bullseye charts, from the chart's first dataset (series and category
 * of each value's key; a time chart's categories are times in milliseconds, an XY chart's
 * numbers), with its titles, axis labels and limits, colours, legend, font and size. Tooltips and
 * links of the values (setTooltip, setUrl) become the HTML image map.
 */
public class JfreeChartGenerator extends ChartGenerator
{
	/** The applet that shows a chart in the browser, and the libraries it needs. */
	public static final String APPLET_VIEWER_CLASS = "com.cisco.nm.dcm.app.web.applets.chart.ChartApplet";
	public static final String[] APPLET_VIEWER_LIBS = { "jfreechart.jar", "jcommon.jar" };

	private JFreeChart chart = null;
	private ChartRenderingInfo info = null;

	public JfreeChartGenerator(AbstractChart chart)
	{
		chartSource = chart;
	}

	public void regenerate() throws Exception
	{
		chart = create();
		info = null;
	}

	public Object getChart()
	{
		if (chart == null)
			chart = create();
		return chart;
	}

	int width()
	{
		return Math.max(AbstractChart.MIN_WIDTH, chartSource.getWidth());
	}

	int height()
	{
		return Math.max(AbstractChart.MIN_HEIGHT, chartSource.getHeight());
	}

	public String getHtmlImageMap(String name, String url)
	{
		if (info == null)
		{
			info = new ChartRenderingInfo(new StandardEntityCollection());
			((JFreeChart) getChart()).createBufferedImage(width(), height(), info);
		}
		return ImageMapUtilities.getImageMap(name, info, new StandardToolTipTagFragmentGenerator(),
			new StandardURLTagFragmentGenerator());
	}

	public void outputRawImage(OutputStream out) throws IOException
	{
		info = new ChartRenderingInfo(new StandardEntityCollection());
		ChartUtilities.writeChartAsPNG(out, (JFreeChart) getChart(), width(), height(), info);
	}

	static String first(String[] values)
	{
		return (values == null || values.length == 0) ? null : values[0];
	}

	/** The chart's first dataset, or null when it has none. */
	Map firstDataset()
	{
		Map[] datasets = chartSource.getDatasets();
		return (datasets == null || datasets.length == 0) ? null : datasets[0];
	}

	/** The keys of the first dataset, in the chart's order (its sorter, else the keys' own). */
	List keys()
	{
		Map data = firstDataset();
		List keys = new ArrayList();
		if (data == null)
			return keys;
		keys.addAll(data.keySet());
		if (chartSource.getDataSorter() != null)
			Collections.sort(keys, chartSource.getDataSorter());
		else
			Collections.sort(keys);
		return keys;
	}

	static double number(Object value)
	{
		if (value instanceof Number)
			return ((Number) value).doubleValue();
		return Double.parseDouble(String.valueOf(value));
	}

	CategoryDataset categories()
	{
		DefaultCategoryDataset ds = new DefaultCategoryDataset();
		Map data = firstDataset();
		for (Iterator itr = keys().iterator(); itr.hasNext();)
		{
			AbstractChart.DatasetKey key = (AbstractChart.DatasetKey) itr.next();
			ds.addValue(number(data.get(key)), key.series, key.category);
		}
		return ds;
	}

	JFreeChart create()
	{
		String type = chartSource.getChartType();
		String title = first(chartSource.getTitles());
		String xLabel = first(chartSource.getHorizontalLabels());
		String yLabel = first(chartSource.getVerticalLabels());
		boolean legend = !AbstractChart.LEGEND_NONE.equals(chartSource.getLegendLocation());
		boolean tips = chartSource.getHasTooltips();
		boolean urls = chartSource.getHasUrls();
		Map data = firstDataset();
		JFreeChart jchart;

		if (AbstractChart.PIE_CHART.equals(type))
		{
			DefaultPieDataset ds = new DefaultPieDataset();
			for (Iterator itr = keys().iterator(); itr.hasNext();)
			{
				AbstractChart.DatasetKey key = (AbstractChart.DatasetKey) itr.next();
				ds.setValue(key.category.length() > 0 ? key.category : key.series, number(data.get(key)));
			}
			jchart = chartSource.isThreeDimension()
				? ChartFactory.createPieChart3D(title, ds, legend, tips, urls)
				: ChartFactory.createPieChart(title, ds, legend, tips, urls);
			String[] colors = chartSource.getSeriesColors();
			PiePlot plot = (PiePlot) jchart.getPlot();
			for (int i = 0; colors != null && i < colors.length && i < ds.getItemCount(); i++)
				plot.setSectionPaint(ds.getKey(i), new Color(getColorValFromString(colors[i])));
		}
		else if (AbstractChart.MULTI_PIE_CHART.equals(type))
		{
			jchart = ChartFactory.createMultiplePieChart(title, categories(),
				org.jfree.util.TableOrder.BY_ROW, legend, tips, urls);
		}
		else if (AbstractChart.BULLSEYE_CHART.equals(type))
		{
			jchart = new JFreeChart(title, JFreeChart.DEFAULT_TITLE_FONT, new BullseyePlot(categories()), legend);
		}
		else if (AbstractChart.TIME_CHART.equals(type) || AbstractChart.XY_CHART.equals(type))
		{
			boolean time = AbstractChart.TIME_CHART.equals(type);
			TimeSeriesCollection times = new TimeSeriesCollection();
			XYSeriesCollection points = new XYSeriesCollection();
			for (Iterator itr = keys().iterator(); itr.hasNext();)
			{
				AbstractChart.DatasetKey key = (AbstractChart.DatasetKey) itr.next();
				double value = number(data.get(key));
				if (time)
				{
					TimeSeries series = times.getSeries(key.series);
					if (series == null)
					{
						series = new TimeSeries(key.series);
						times.addSeries(series);
					}
					series.addOrUpdate(new FixedMillisecond(AbstractChart.getTimeValue(key.category)), value);
				}
				else
				{
					int index = points.indexOf(key.series);
					XYSeries series = index < 0 ? new XYSeries(key.series) : points.getSeries(index);
					if (index < 0)
						points.addSeries(series);
					series.addOrUpdate(Double.parseDouble(key.category), value);
				}
			}
			jchart = time
				? ChartFactory.createTimeSeriesChart(title, xLabel, yLabel, times, legend, tips, urls)
				: ChartFactory.createXYLineChart(title, xLabel, yLabel, points, PlotOrientation.VERTICAL, legend, tips, urls);
			XYPlot plot = jchart.getXYPlot();
			String[] colors = chartSource.getSeriesColors();
			for (int i = 0; colors != null && i < colors.length; i++)
				plot.getRenderer().setSeriesPaint(i, new Color(getColorValFromString(colors[i])));
			if (chartSource.isLogAxis())
				plot.setRangeAxis(new LogarithmicAxis(yLabel));
			limits(plot.getRangeAxis(), chartSource.getVerticalAxisMin(), chartSource.getVerticalAxisMax());
			if (!time)
				limits(plot.getDomainAxis(), chartSource.getHorizontalAxisMin(), chartSource.getHorizontalAxisMax());
		}
		else
		{
			PlotOrientation orientation = AbstractChart.HORIZONTAL_CHART.equals(type)
				? PlotOrientation.HORIZONTAL : PlotOrientation.VERTICAL;
			CategoryDataset ds = categories();
			if (chartSource.isStacked())
				jchart = chartSource.isThreeDimension()
					? ChartFactory.createStackedBarChart3D(title, xLabel, yLabel, ds, orientation, legend, tips, urls)
					: ChartFactory.createStackedBarChart(title, xLabel, yLabel, ds, orientation, legend, tips, urls);
			else
				jchart = chartSource.isThreeDimension()
					? ChartFactory.createBarChart3D(title, xLabel, yLabel, ds, orientation, legend, tips, urls)
					: ChartFactory.createBarChart(title, xLabel, yLabel, ds, orientation, legend, tips, urls);
			CategoryPlot plot = jchart.getCategoryPlot();
			CategoryItemRenderer renderer = plot.getRenderer();
			String[] colors = chartSource.getSeriesColors();
			for (int i = 0; colors != null && i < colors.length; i++)
				renderer.setSeriesPaint(i, new Color(getColorValFromString(colors[i])));
			if (renderer instanceof BarRenderer && chartSource.getItemGapPercent() > 0)
				((BarRenderer) renderer).setItemMargin(chartSource.getItemGapPercent() / 100);
			if (chartSource.getCategoryGapPercent() > 0)
				plot.getDomainAxis().setCategoryMargin(chartSource.getCategoryGapPercent() / 100);
			if (tips)
				renderer.setBaseToolTipGenerator(new CategoryToolTipGenerator() {
					public String generateToolTip(CategoryDataset d, int row, int column)
					{
						return chartSource.getTooltip(0, d.getRowKey(row), d.getColumnKey(column));
					}
				});
			if (urls)
				renderer.setBaseItemURLGenerator(new CategoryURLGenerator() {
					public String generateURL(CategoryDataset d, int row, int column)
					{
						return (String) chartSource.getUrls().get("0/" + d.getRowKey(row) + "/" + d.getColumnKey(column));
					}
				});
			if (chartSource.isLogAxis())
				plot.setRangeAxis(new LogarithmicAxis(yLabel));
			limits(plot.getRangeAxis(), chartSource.getVerticalAxisMin(), chartSource.getVerticalAxisMax());
		}

		String[] titles = chartSource.getTitles();
		for (int i = 1; titles != null && i < titles.length; i++)
			jchart.addSubtitle(new TextTitle(titles[i]));
		// the font is "name,style,size", as in AbstractChart.DEFAULT_FONT
		String[] font = chartSource.getFont().split(",");
		if (jchart.getTitle() != null && font.length == 3)
			jchart.getTitle().setFont(new Font(font[0], Integer.parseInt(font[1].trim()), Integer.parseInt(font[2].trim())));
		if (chartSource.getBackgroundColor() != null)
			jchart.setBackgroundPaint(new Color(getColorValFromString(chartSource.getBackgroundColor())));
		if (jchart.getLegend() != null)
		{
			String where = chartSource.getLegendLocation();
			jchart.getLegend().setPosition(AbstractChart.LEGEND_NORTH.equals(where) ? RectangleEdge.TOP
				: AbstractChart.LEGEND_EAST.equals(where) ? RectangleEdge.RIGHT
				: AbstractChart.LEGEND_WEST.equals(where) ? RectangleEdge.LEFT : RectangleEdge.BOTTOM);
		}
		return jchart;
	}

	static void limits(ValueAxis axis, Double min, Double max)
	{
		if (min != null)
			axis.setLowerBound(min.doubleValue());
		if (max != null)
			axis.setUpperBound(max.doubleValue());
	}
}
