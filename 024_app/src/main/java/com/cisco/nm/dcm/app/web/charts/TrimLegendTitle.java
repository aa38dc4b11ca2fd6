/*
 * Legend for JFreeChart that limits its own size so the plot keeps at least 400 pixels of width
 * beside a side legend, or 200 pixels of height beside a top or bottom legend. The full chart size
 * given at construction is what arrange subtracts these minimums from. draw clips painting to the
 * legend's area and then restores the previous clip. A private helper can reorder each source's
 * legend items by label, ignoring case, using the nested comparator.
 */
package com.cisco.nm.dcm.app.web.charts;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import org.jfree.chart.LegendItem;
import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.LegendItemSource;
import org.jfree.chart.block.RectangleConstraint;
import org.jfree.chart.title.LegendTitle;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.RectangleInsets;
import org.jfree.ui.Size2D;

public class TrimLegendTitle extends LegendTitle
{
	private double fullwidth = 0.0;
	private double fullheight = 0.0;
	
	private static final double MIN_GRAPH_WIDTH = 400.0;
	private static final double MIN_GRAPH_HEIGHT = 200.0;
	
	public TrimLegendTitle(LegendItemSource source, double fullwidth, double fullheight) {
		super(source);
		this.fullheight = fullheight;
		this.fullwidth = fullwidth;
		// Item label padding is removed so that more items fit in the space that is left.
		setItemLabelPadding( new RectangleInsets(0.0, 0.0, 0.0, 0.0) );
	}
	
    public Size2D arrange(Graphics2D g2, RectangleConstraint constraint)
    {
    	// Legend must leave at least MIN_GRAPH_WIDTH horizontally if it is LEFT or RIGHT
    	// or MIN_GRAPH_HEIGHT vertically if it is TOP or BOTTOM
    	
        Size2D sz = super.arrange(g2, constraint);
        RectangleEdge p = getPosition();
        if (p == RectangleEdge.TOP || p == RectangleEdge.BOTTOM) {
        	// The height is capped and changed in place on the superclass result: a full height of
        	// 300 allows at most 100, and any full height below 200 gives 0.
        	sz.height = Math.max( Math.min(sz.height, fullheight - MIN_GRAPH_HEIGHT), 0.0 );
        } else if (p == RectangleEdge.LEFT || p == RectangleEdge.RIGHT) {
        	sz.width = Math.max( Math.min(sz.width, fullwidth - MIN_GRAPH_WIDTH), 0.0 );
        }
        return sz;
    }

    public Object draw(Graphics2D g2, Rectangle2D area, Object params)
    {
    	// Temporarily clip to prevent sneaking out
    	
    	Shape oldclip = g2.getClip();
    	// The area replaces the current clip rather than being intersected with it; the old clip
    	// is put back after drawing.
    	g2.setClip(area);
    	Object retval = super.draw(g2, area, params);
    	g2.setClip(oldclip);
    	return retval;
    }
    
    /**
     * Copies each source's items into a list, sorts them, and then empties and refills the
     * source's collection in that order.
     */
    private void sortLegendItems() {
    	LegendItemSource[] sources = getSources();
    	LegendItemSource[] dests = new LegendItemSource[sources.length];
    	for (int h = 0; h < sources.length; h++) {
    		LegendItemSource source = sources[h];

	    	LegendItemCollection lic = source == null ? null : source.getLegendItems();
	    	if (lic != null) {
	    		ArrayList<LegendItem> liclist = new ArrayList<LegendItem>( lic.getItemCount() );
	    		for (int i = 0; lic != null && i < lic.getItemCount(); i++) {
	    			LegendItem li = lic.get(i);
	    			liclist.add(li);
	    		}
	    		Collections.sort(liclist, new LegendItemComparator());
	    		LegendItemCollection lic2 = new LegendItemCollection();
	    		for (LegendItem li : liclist) {
	    			lic2.add(li);
	    		}
	    		Iterator i = lic.iterator();
	    		while (i.hasNext()) {
	    			i.remove();
	    		}
	    		lic.addAll(lic2);
	    	}
    	}
    }
    
    static class LegendItemComparator implements Comparator<LegendItem>
    {
    	public LegendItemComparator() {
    	}
    	
    	/**
    	 * Null items or null labels compare as empty strings, and case is ignored, so "cpu" sorts
    	 * before "Disk".
    	 */
    	public int compare(LegendItem li0, LegendItem li1) {
    		String lbl0 = li0 == null ? null : li0.getLabel();
    		if (lbl0 == null)
    			lbl0 = "";
    		String lbl1 = li1 == null ? null : li1.getLabel();
    		if (lbl1 == null)
    			lbl1 = "";
    		return lbl0.compareToIgnoreCase(lbl1);
    	}
    }
}
