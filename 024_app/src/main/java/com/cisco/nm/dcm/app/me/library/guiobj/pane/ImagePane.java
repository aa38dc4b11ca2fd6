/*
 * Paints an optional background icon across a non-opaque panel in one of several layouts, then
 * draws one text string over it in the foreground colour. paintComponent picks the layout from
 * drawStyle and calls drawText after the image; with no image it draws only the text.
 * setBackgroundImage stores the icon twice, as a working copy and as the source, so smooth
 * stretching can rescale from the unscaled source whenever the panel size changes.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.pane;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/* #ifdef DOC */
/**
 * class ImagePane extends JPanel
 */
/* #endif */
public class ImagePane extends JPanel {
	static final long serialVersionUID = 20050620123451L;
	/**
	 * Layout codes for drawStyle; there is no code 4, and FIXEDSIZE has no case of its own, so it
	 * and any unknown code reach the default branch, which draws the icon at natural size at the
	 * top-left.
	 */
	public static final byte BLOWT=0, CENTERED=1, FIXEDSIZE=2,
		TILEHORZ=3, TILEVERTLEFT=5, TILEVERTRIGHT=6, TILEZIG=7;
	
	/**
	 * Working icon that is drawn; smooth stretching may replace it with a scaled copy, while
	 * imageOrg keeps the icon as passed in.
	 */
	ImageIcon imageBkg = null;
	ImageIcon imageOrg = null;
	String text = null;
	byte drawStyle = BLOWT;
	int  textAlign = SwingConstants.CENTER;
	int  scaleStyle = Image.SCALE_FAST;
	
	public void setDrawStyle(byte style){ drawStyle = style;}
	public byte getDrawStyle(){ return drawStyle;}
	
	public void setScaleStyle(int style){ scaleStyle = style;}
	public int getScaleStyle(){ return scaleStyle;}
	
	/**
	 * Sets both fields, which discards any scaled copy made for an earlier size.
	 */
	public void setBackgroundImage(ImageIcon img){ imageBkg = img; imageOrg = img;}
	public void setText(String text){ this.text = text;}
	public void setTextAlignment(int align){  textAlign = align; }
	public void setBackgroundImage(ImageIcon img, byte drawStyle){
		setBackgroundImage(img);
		this.drawStyle = drawStyle;
	}
	public void paint(Graphics g) {
		super.paint(g);
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		if (imageBkg == null){
			drawText(g); 
			return;
		}
		int w = imageBkg.getIconWidth(); int h = imageBkg.getIconHeight();
		
		int x0=0, y0=0;
		
		switch (drawStyle){
		case BLOWT: 
			// Smooth mode rescales once per size change and caches the result in imageBkg, so
			// repaints at an unchanged size skip scaling; other scale styles let drawImage stretch
			// the icon on every paint.
			if (scaleStyle == Image.SCALE_SMOOTH){
				if (imageBkg.getIconWidth() != getWidth() || imageBkg.getIconHeight() != getHeight()){
					imageBkg = new ImageIcon(imageOrg.getImage().getScaledInstance(getWidth(), getHeight(), scaleStyle ));
					System.out.println("resizing image.......");	
				}
				g.drawImage(imageBkg.getImage(), x0, y0, this); 
			}else g.drawImage(imageBkg.getImage(), x0, y0, getWidth(), getHeight(), this); 
			break;
		// A zero-width icon (for example one whose image has not loaded) would never advance x0,
		// so it is not tiled; the vertical and zig-zag tilings have the same dependence on h and w.
		case TILEHORZ: if (w > 0) while (x0<getWidth()) { g.drawImage(imageBkg.getImage(), x0, y0, w, h, this); x0+=w; } break; 
		case CENTERED: 
			// Example: a 300x200 panel and a 100x50 icon give x0=100, y0=75; an icon larger than
			// the panel gets negative offsets and is clipped equally on both sides.
			x0 = (getWidth()-w)/2; 
			y0 = (getHeight()-h)/2; 
			g.drawImage(imageBkg.getImage(), x0, y0, w, h, this); 
			break; 
		case TILEVERTLEFT: 
		case TILEVERTRIGHT: 
			// The right-hand column starts one icon width from the right edge, e.g. 300-40=260.
			if (drawStyle == TILEVERTRIGHT) x0 = getWidth() - w;
			if (h > 0) while (y0<getHeight()) { g.drawImage(imageBkg.getImage(), x0, y0, w, h, this); y0+=h; } break; 
		case TILEZIG: 
			// every column after the first starts half a tile higher
			while (w > 0 && h > 0 && x0<getWidth()){
				// Example with h=40: the first column starts at y0=0, and every later column
				// restarts at y0=-20.
				if (x0 > 0) y0 = -h/2;
				while (y0<getHeight()) { g.drawImage(imageBkg.getImage(), x0, y0, w, h, this); y0+=h; } x0 += w;
			}
			break;
		default: g.drawImage(imageBkg.getImage(), x0, y0, w, h, this); break;
		}
		
		drawText(g); 
	}
	
	public void drawText(Graphics g){
		if (text == null) return;
		int h = this.getHeight();
		int w = this.getWidth();
		int fW = g.getFontMetrics().stringWidth(text);
		// fH is line height minus twice the ascent, so the baseline (h-fH)/2 sits below
		// mid-height; e.g. height 16 and ascent 12 give fH=-8, and on a 30-pixel panel the
		// baseline is 19.
		int fH = g.getFontMetrics().getHeight() - g.getFontMetrics().getAscent()*2;
		g.setColor(this.getForeground());
		if (textAlign == SwingConstants.LEFT) g.drawString(text, 1, (h-fH)/2);
		else if (textAlign == SwingConstants.RIGHT) g.drawString(text, w-fW, (h-fH)/2);
		else if (textAlign == SwingConstants.TOP) g.drawString(text, (w-fW)/2, 14);
		else if (textAlign == SwingConstants.BOTTOM) g.drawString(text, (w-fW)/2, h-fH-2);
		else g.drawString(text, (w-fW)/2, (h-fH)/2);
	}
	
	
	/**
	 * Non-opaque, so areas the image does not cover show what lies behind the panel.
	 */
	public ImagePane() { setOpaque(false); }
	
}
