/*
 * Draws a category dataset as concentric pies, one ring per row, by reusing the single-pie drawing
 * of PiePlot. draw walks the rows from last to first, builds a pie dataset from each row's
 * columns, colours each section with the RGB integer stored as its cell value, and shrinks the
 * drawing rectangle for each earlier row, so row 0 ends up innermost and is painted last. The row
 * being drawn is kept in dsidx, so the tooltip and URL callbacks, which PiePlot calls with only
 * the pie dataset, can map a section back to a row and column of the category dataset. Labels and
 * shadow are applied only to the outermost ring.
 */
package com.cisco.nm.dcm.app.web.charts;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.jfree.chart.entity.ChartEntity;
import org.jfree.chart.labels.CategoryItemLabelGenerator;
import org.jfree.chart.labels.PieToolTipGenerator;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.PlotState;
import org.jfree.chart.urls.CategoryURLGenerator;
import org.jfree.chart.urls.PieURLGenerator;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.general.DatasetUtilities;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.general.PieDataset;
import org.jfree.ui.RectangleInsets;

/**
 * A plot that displays multiple nested pie plots 
 * -- provides a simple 3-D bullseye effect.
 *   
 */
public class BullseyePlot extends PiePlot implements Serializable, PieToolTipGenerator, PieURLGenerator
{	
	/**
	 * Only stored and returned here; draw does not read it.
	 */
	private double depthFactor = 0.0;
	private CategoryItemLabelGenerator multiItemLabelGenerator = null;
	private CategoryURLGenerator multiUrlGenerator = null;
	private CategoryDataset categoryds = null;
	private boolean outsidepie = false;	
	/**
	 * Row index of the ring currently being drawn; it is meaningful only while drawPie runs inside
	 * draw.
	 */
	private int dsidx = 0;
	
	public BullseyePlot(CategoryDataset data) {
		// No dataset is given up front because draw installs a fresh pie dataset for every ring.
		super( null );
		categoryds = data;
		setSectionOutlinePaint(Color.black);
		setSectionOutlineStroke( new BasicStroke(1.5f) );
	}
	
	public void setDepthFactor(final double newDepthFactor) {
		depthFactor = newDepthFactor;
	}

	public double getDepthFactor() {
		return depthFactor;
	}
    
	public void draw(Graphics2D g2, Rectangle2D plotArea, Point2D anchor, PlotState parentState, PlotRenderingInfo info) {
		CategoryDataset data = getMultiDataset();
		
		StandardPieSectionLabelGenerator lg = new StandardPieSectionLabelGenerator("{0}");

		RectangleInsets insets = getInsets();
		if (insets != null) {
			// Insets are removed by mutating the caller's rectangle in place, so every later step
			// works on the inner area.
			plotArea.setRect(plotArea.getX() + insets.getLeft(),
							 plotArea.getY() + insets.getTop(),
							 plotArea.getWidth() - insets.getLeft()
							 					 - insets.getRight(),
							 plotArea.getHeight() - insets.getTop()
							 					  - insets.getBottom());
		}
		if (info != null) {
			info.setPlotArea(plotArea);
			info.setDataArea(plotArea);
		}

		drawBackground(g2, plotArea);
		drawOutline(g2, plotArea);

		Shape savedClip = g2.getClip();
		g2.clip(plotArea);
		
		Composite originalComposite = g2.getComposite();
		g2.setComposite(AlphaComposite.getInstance(
				AlphaComposite.SRC_OVER, getForegroundAlpha()));
				
		// Each ring is laid out in this copy so that plotArea stays the fixed reference for the
		// inset arithmetic.
		Rectangle2D p2 = (Rectangle2D)plotArea.clone();
		// Saved because the inner rings clear the shadow paint; it is put back after the loop.
		Paint spaint = getShadowPaint();

		for ( int i=(data==null?0:data.getRowCount()); i>0; i-- ) {
			dsidx = i-1;
			outsidepie = (i==data.getRowCount());
			DefaultPieDataset pieds= new DefaultPieDataset();
			for ( int j=0; data!=null && j < data.getColumnCount(); j++ ) {
				Number val = data.getValue( i-1, j );
				pieds.setValue( data.getColumnKey(j), val );
				// A null cell gives a null paint, which clears that section index's paint instead
				// of leaving the previous ring's colour.
				Paint paint = (val==null)?null:new Color(val.intValue());
				setSectionPaint(j,paint);
			}
			setDataset(pieds);
			setLabelGenerator(outsidepie ? lg : null);
			setShadowPaint(outsidepie ? spaint : null);
			// The inset fraction grows as rows move inward. With 4 rows and a 400-pixel-wide area,
			// i = 4, 3, 2, 1 gives pct 0, 0.125, 0.25, 0.375, so the rings are 400, 300, 200 and
			// 100 pixels wide.
			double pct = ((data.getRowCount()-i)*1.0/data.getRowCount())*0.5;
			double h = plotArea.getHeight()*pct;
			double w = plotArea.getWidth()*pct;
			p2.setRect(plotArea.getX()+w,plotArea.getY()+h,plotArea.getWidth()-(w*2),plotArea.getHeight()-(h*2) );
			// A ring with no values shows the no-data message inside its own shrunken rectangle.
			if ( !DatasetUtilities.isEmptyOrNull(pieds) ) {
				drawPie(g2, p2, info);
			} else {
				drawNoDataMessage(g2, p2);	
			}
		}
		g2.setClip(savedClip);
		g2.setComposite(originalComposite);
		drawOutline(g2, plotArea);
		
		// After drawing, the plot keeps the "{0}" label generator rather than whatever was set
		// before.
		setLabelGenerator(lg);
		setShadowPaint(spaint);
		// reverse entities so the inner pies come first
		if ( info!=null && info.getOwner()!=null && info.getOwner().getEntityCollection()!=null ) {
			ArrayList ents = new ArrayList( info.getOwner().getEntityCollection().getEntities() );
			info.getOwner().getEntityCollection().clear();
			Collections.reverse( ents );
			for ( Iterator i=ents.iterator(); i.hasNext(); ) {
				ChartEntity ce = (ChartEntity)i.next();
				info.getOwner().getEntityCollection().add( ce );
			}
		}
	}
	
	public CategoryDataset getMultiDataset() {
		return categoryds;
	}

	public CategoryItemLabelGenerator getMultiItemLabelGenerator() {
		return multiItemLabelGenerator;
	}

	public void setMultiItemLabelGenerator(CategoryItemLabelGenerator generator) {
		this.multiItemLabelGenerator = generator;
		// Registers this plot as the tooltip generator, so PiePlot routes tooltip requests through
		// generateToolTip.
		super.setToolTipGenerator(this);
	}

	public CategoryURLGenerator getMultiURLGenerator() {
		return multiUrlGenerator;
	}

	public void setMultiURLGenerator(CategoryURLGenerator generator) {
		this.multiUrlGenerator = generator;
		super.setURLGenerator(this);
	}

	public String getPlotType() {
		return "Bullseye Plot 3D";
	}

	public String generateToolTip(PieDataset pieDataset, Comparable comparable) {
		String retval = null;
		if ( multiItemLabelGenerator != null )
			retval = multiItemLabelGenerator.generateLabel(getMultiDataset(), dsidx, pieDataset.getIndex( comparable ));
		return retval;
	}

	/**
	 * The trailing int argument is not used; the row comes from dsidx instead.
	 */
	public String generateURL(PieDataset pieDataset, Comparable comparable, int i) {
		String retval = null;
		if ( multiUrlGenerator != null )
			retval = multiUrlGenerator.generateURL( getMultiDataset(), dsidx, pieDataset.getIndex( comparable ) );
		return retval;
	}

	public Object clone( ) throws CloneNotSupportedException {
		return super.clone();
	}
}
