/*
 * Shows a printable source as zoomable page images inside a scroll pane. initialize stores the
 * source, makes sure a page layout exists and calls onRefresh to build one PreviewPage per printed
 * page. A zoom combo, or magnify clicks that move its selection, drive zoom, which resizes the
 * pages and lays them out again. While a scrollbar is being dragged, painting and viewport moves
 * are suppressed through lockPainting, and releasing the scrollbar repaints. Util.getPageLayout()
 * must be non-null by the time onRefresh or zoom runs.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.pane;

import com.cisco.nm.dcm.app.me.library.api.IPrintable;
import com.cisco.nm.dcm.app.me.library.guiobj.control.FlatComboBox;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

import javax.swing.BorderFactory;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Require every printable pane to implements IPrintable.java <br>
 * Painting is held on while a scrollbar is adjusting.
 * 
 * Call <i>initialize</i> to set the print source and enable the display of this pane.
 */

public class PrintPreview extends JScrollPane 
{
	static final long serialVersionUID = 20050620123451L;
	
	public static final String TITLE = "Print Preview: ";
	public static final String GOBACK = "Close Preview and go back";
	public static final int INITSCALE = 100;
	
	/**
	 * Guards onZoom and the forced relayout in onRefresh until initialize has succeeded.
	 */
	boolean initialized = false;
	boolean lockPainting = false;
	//turn on/off the glasspane
	boolean magnifying = false;
	
	/** 
	 * if dynamic then repaint the page or draw cached image if not dynamic
	 * it's initialized to be true<br>
	 * also, image won't update automatically if you change this flag 
	 */
	boolean isImgDynamic = true;
	
	/**
	 * Percentage of the page layout size, where 100 means the pages are shown at layout size.
	 */
	int curScale = INITSCALE;
	IPrintable printSrc = null;
	
	/**
	 * Ordered from largest to smallest zoom; onMagnify relies on this order.
	 */
	final static String[] zooms = new String[]	
	{"300%", "200%", "150%", "100%", "75%", "50%", "25%", "10%",};
	FlatComboBox comboZoom = null;
	
	class MyViewport extends JViewport
	{
		static final long serialVersionUID = 20050620123451L;
		/**
		 * Drops view-position changes while a scrollbar is being dragged.
		 */
		public void setViewPosition(Point pt)
		{
			if(!lockPainting)
				super.setViewPosition(pt);
		}
	}
	/**
	 * Created during field initialization, before the constructor body runs.
	 */
	PreviewContainer panePreview = new PreviewContainer(this);

	public boolean isMagnifying()			{	return magnifying;		}
	public boolean isInitialized()			{	return initialized;	}
	public boolean isPaintLocked()			{	return lockPainting;	}
	public void setImageDynamic(boolean enable)
	{
		isImgDynamic = enable;
	}
	public boolean isImageDynamic()
	{
		return isImgDynamic;	
	}
	
	public boolean initialize(IPrintable src, String title, boolean isImageDynamic)
	{
		printSrc = src;
		
		isImgDynamic = isImageDynamic;

		src.setPrintTitle(title);
		
		PageFormat pageFmt = Util.getPageLayout();
		if(pageFmt == null)
		{
			PrinterJob prnJob = PrinterJob.getPrinterJob();
			pageFmt = prnJob.defaultPage();
			Util.setPageLayout(pageFmt);	
		}
		// A zero dimension would produce zero-sized pages, and BufferedImage rejects a zero width
		// or height.
		if(pageFmt.getHeight() == 0 || pageFmt.getWidth() == 0)
		{
			Util.complainError("Unable to determine default page size.");
			return false;			
		}
		// Runs before initialized is set, so the first build skips the forced zoom and pages take
		// their size from the current scale.
		onRefresh(title);
		initialized = true;
		
		return true;
	}
	public void onRefresh(String title)// refresh and rebuild images
	{
		printSrc.setPrintTitle(title);
		
		Component[] comps =	panePreview.getComponents();
		for(int c=0;comps != null && c<comps.length;c++)
		{
			if(comps[c] instanceof PreviewPage)
				panePreview.remove(comps[c]);
		}	
		
 		// Example: a layout 612 wide at 75% gives 612*75/100 = 459 pixels.
 		int w = (int)(Util.getPageLayout().getWidth()*curScale/100);
 		int h = (int)(Util.getPageLayout().getHeight()*curScale/100);
		
 		int noPages = printSrc.getTotalPages(Util.getPageLayout(), null);
		for(int pIndx=0; pIndx<noPages; pIndx++)// pIndx start from 0
		{
			PreviewPage pp = new PreviewPage();
			
			pp.initialize(this, pIndx, w, h); // reset image and size
			
			// Static pages are rendered once at full layout size and then scaled from that cached
			// copy, so later zooms need no new rendering.
			if(!isImageDynamic())
			{
				// get a printed image from source and cache it
				pp.srcImg = pp.createPrintImage();
				// scale the printed and cached image	
				pp.setScaledSize(w, h);
			}
	 		panePreview.add(pp);
		}
		if(initialized)
		{
			// force to refresh doLayout @ panePreview
			int scale = curScale;
			// 999 is not one of the zoom choices, so zoom(scale) passes its equality check and
			// redoes sizing and layout at the unchanged scale.
			curScale = 999;
			zoom(scale);
		}
	}

	void onZoom(Object obj)
	{
		if(!initialized)
			return ; //preview failed or maybe dont need it 
		
		// An item such as "150%" is reduced to its number and converted, with 50 passed to the
		// converter as its second argument.
		String percent = StringUtil.getFirstStrPart(obj.toString(), "%");
		zoom(Converter.stringToInt(percent, 50));
	}
	public void enableMagnify(boolean enable)
	{
		magnifying = enable;
		panePreview.enableMagnify(enable);
	}
	public void onMagnify(int direction)
	{
		// Clicks are ignored unless magnifying is on and a combo exists.
		if(!isMagnifying() || comboZoom == null)
			return ;
		
		int index = comboZoom.getSelectedIndex();
		// Changing the selection fires the combo's item listener, which calls onZoom and then
		// zoom. A lower index means a larger zoom, so movement stops at 300% and at 10%.
		if(direction>0 && index>0)
			comboZoom.setSelectedIndex(index-1);
		else if(direction<0 && index<comboZoom.getItemCount()-1)
			comboZoom.setSelectedIndex(index+1);
	}
	public void zoom(int scale)
	{
		if(scale==curScale)
			return ;
		
		curScale = scale;
 		int w = (int)(Util.getPageLayout().getWidth()*curScale/100);
 		int h = (int)(Util.getPageLayout().getHeight()*curScale/100);
 		
		Component comps[] = panePreview.getComponents();
		for(int k=0;k<comps.length;k++)
		{
			if(!(comps[k] instanceof PreviewPage))
				continue ;
				
			PreviewPage pp = (PreviewPage)(comps[k]);
			pp.setScaledSize(w, h);
		}
		panePreview.doLayout();
		// The grandparent is this scroll pane (view, then viewport, then scroll pane). Validating
		// it refreshes the scrollbars for the new preferred size.
		panePreview.getParent().getParent().validate();
		panePreview.repaint();
	} 
	void onScrolling(int direction, ChangeEvent e)
	{
		if(!(e.getSource() instanceof DefaultBoundedRangeModel))
			return;
		DefaultBoundedRangeModel rm = (DefaultBoundedRangeModel)(e.getSource());

		// While the flag is set, PreviewPage.paint returns at once and MyViewport ignores moves.
		// The release of the scrollbar clears the flag and repaints.
		if(rm.getValueIsAdjusting())
			lockPainting = true;
		else
		{
			lockPainting = false;
			repaint();
		}
	}
	
	public PrintPreview(FlatComboBox combo)
	{
		try 
		{
			if(combo != null)
			{
				comboZoom = combo;
				for(int i = 0; i < zooms.length; i++)	comboZoom.addItem(zooms[i]);
				// The initial selection is made before the listener is added, so setup does not
				// trigger a zoom.
				comboZoom.setSelectedItem(String.valueOf(INITSCALE)+"%");
				comboZoom.addItemListener(new ItemListener()
				{
					static final long serialVersionUID = 20050620123451L;
					public void itemStateChanged(ItemEvent e)
					{	if(e.getStateChange() == ItemEvent.SELECTED)	onZoom(e.getItem());	}		
				});
			}
			 
			jbInit();
			 
			getVerticalScrollBar().getModel().addChangeListener(new ChangeListener() 
			{	
				public void stateChanged(ChangeEvent e)	{	onScrolling(SwingConstants.VERTICAL, e);		}
			});
			getHorizontalScrollBar().getModel().addChangeListener(new ChangeListener()	
			{	
				public void stateChanged(ChangeEvent e)	{	onScrolling(SwingConstants.HORIZONTAL, e);		}
			});
			
			getVerticalScrollBar().setUnitIncrement(12);
			getHorizontalScrollBar().setUnitIncrement(12);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	private void jbInit() throws Exception
	{
		setBorder(BorderFactory.createEmptyBorder(1, 2, 2, 2));

		// Installed before panePreview is added, so the pages sit inside the locking viewport.
		setViewport(new MyViewport());
		 
		panePreview.setBorder(BorderFactory.createEtchedBorder(Color.darkGray, new Color(89, 89, 89)));
		
		 getViewport().add(panePreview, null);		
	}
}
