package com.cisco.nm.dcm.app.me.library.guiobj.pane;

import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.awt.print.PrinterException;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * One preview page; shows either a fresh rendering each paint (dynamic) or a cached, scaled copy
 * of a rendering made once.
 */
public class PreviewPage extends JPanel 
{
	static final long serialVersionUID = 20050620123451L;
	
	PrintPreview owner = null;
	boolean initialized = false;
	int curPage;
	
	// current scaled size based on zoom factor
	protected int pageW;
	protected int pageH;
	
	/** two image are used to reduce the reading from printSrc if image isn't dynamic */
	// hold scaled image
	protected Image printImg = null;
	// hold original image
	protected Image srcImg = null;
	
	int scaleStyle = Image.SCALE_DEFAULT;
	public void initialize(PrintPreview owner, int curPage, int w, int h)
	{		
		this.owner = owner;
		this.curPage = curPage;
		pageW = w;
		pageH = h;

		setBackground(Color.white);
		setBorder(BorderFactory.createMatteBorder(1, 1, 3, 3, Color.darkGray));
		
		initialized = true;
	}
	/**
	 * Dynamic pages drop the cached image so the next paint renders again; static pages rescale
	 * from srcImg, or keep printImg unchanged if srcImg is null.
	 */
	public void setScaledSize(int w, int h)
	{
		pageW = w;
		pageH = h;
		if(owner.isImageDynamic())
			printImg = null; // force to recreate;
		else if(srcImg != null)
		{
			if(owner.curScale==1)
				printImg = srcImg;
			else
				printImg = srcImg.getScaledInstance(w, h, scaleStyle);			
		}
	}
	Image createPrintImage()
	{
		try	
		{
			// Renders at full page-layout size; scaling happens afterwards.
			int imgW = (int)Util.getPageLayout().getWidth();
			int imgH = (int)Util.getPageLayout().getHeight();

			BufferedImage img = new BufferedImage(imgW, imgH, BufferedImage.TYPE_INT_RGB);

			Graphics2D g = (Graphics2D) img.getGraphics();
			g.setColor(Color.white);
			g.fillRect(0, 0, imgW, imgH);
			
			owner.printSrc.print(g, Util.getPageLayout(), curPage);
			
			// Skips scaling at the initial 100 percent, where page size already equals the layout
			// size, and for static pages, whose full-size copy is scaled by setScaledSize.
			return (owner.curScale==100 || !owner.isImageDynamic())? img : img.getScaledInstance(pageW, pageH, scaleStyle);
		}
		catch( PrinterException ex )
		{
			// Clearing the flag stops later paints from retrying the failed print.
			initialized = false;
	        Util.complainError("Printing fail.", ex);
	        return null;
		}
	}	
	
	public Dimension getMaximumSize()		{	return getPreferredSize();	}
	public Dimension getMinimumSize()		{	return getPreferredSize();	}
	public Dimension getPreferredSize() 
	{
		Insets ins = getInsets();
		return new Dimension(pageW+ins.left+ins.right, pageH+ins.top+ins.bottom);
	}
	public void paint(Graphics g) 
	{
		// Nothing is drawn while a scrollbar is being dragged.
		if(!initialized || owner.isPaintLocked())
			return ;				
		try	
		{
			// this page don't need refresh
			if(!owner.getViewport().getViewRect().intersects(getBounds()))
				return ;
			
			if(owner.isImageDynamic())// always need to refresh the image
			{
				printImg = createPrintImage();
				if(!initialized)
					return ;// errors happened
			}
			else if(printImg == null)// something wrong
			{
				initialized = false; 
				return ;
			}
			
			// paint the cached buffered image
			g.drawImage(printImg, 2, 2, this);
			paintBorder(g);
		}
		catch(Exception ex)	
		{
			ex.printStackTrace();
		}
	}
}
