/*
 * Paints a horizontal strip of tabs, 22 pixels high, into a graphics context, then fills the area
 * below the strip with the selected tab's color. For each tab from cTabs(cTab()), it works out
 * whether the tab is selected (its state is "opened") and whether it is hovered (it is the same
 * object as cHovered()). It looks up padding, label, icon, colors and border style per tab, with
 * the default tab passed along to each lookup. It then draws the tab box and advances a running x
 * offset. The paint records each tab's left x and the tab object in two parallel vectors, and
 * updates curTab, curTabColor, selectionTab, tipPos and the horizontal scroll state as side
 * effects.
 */
package com.cisco.nm.xms.ogs.client.osapplet;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.util.Enumeration;
import java.util.Vector;

public class ObjectSelectorTree extends Panel
	implements Runnable
{
	/**
	 * Index, in enumeration order, of the last tab found in the "opened" state during the latest
	 * paint.
	 */
	int curTab;
    /**
     * Set once, while still null, to the XPointer string of the first tab whose label contains
     * "Select".
     */
    String selectionTab;
	Color curTabColor;
	/**
	 * When non-null, this and tabCloseColor replace the looked-up opened and closed foreground
	 * colors.
	 */
	Color tabOpenColor;
	Color tabCloseColor;

	/**
	 * Light and dark edge colors for 3D borders; "raised" and "lowered" use them in swapped
	 * positions.
	 */
	private static final Color TAB_BORDER_HIGH = new Color(0xF0F0F0);
	private static final Color TAB_BORDER_LOW = new Color(0x606060);
	private static final Integer TAB_LABEL_INDENT = new Integer(0);

	private Image buf;
	/**
	 * Right edge x of the tab that is identical to tabtip, measured after that tab's width is
	 * added.
	 */
	private int tipPos;
	private Vector tabtip;

	// Tab states: 0 = closed, 1 = opened, 3 = hovered
    private void cTabPaint(java.awt.Graphics paramGraphics, int top, int bottom, int left, int right)
		throws Exception
	{
		// Starts as the caller's graphics and is replaced by a clipped child only when a margin is
		// nonzero; the finally block disposes only that child.
		Graphics g = paramGraphics;

		Vector defaultTab = cDefaulttab();
		Vector hoveredTab = cHovered();
		// For example, a 400-pixel buffer with left 10 and right 10 gives 380, used both as the
		// clip width and as the overflow limit.
		int width = buf.getWidth(this) - left - right;
		int height = 22; // height of the tab strip
		Color selTabColor = null;
		Color closeColor = cTabForegroundclosedcolor();
		Color openColor = cTabForegroundopenedcolor();
		if (tabOpenColor != null)
			openColor = tabOpenColor;
		if (tabCloseColor != null)
			closeColor = tabCloseColor;
		Color hoverColor = cTabForegroundhoveredcolor();
		Color hoverBorderColor = null;
		int hoverBorderX1 = 0;
		int hoverBorderX2 = 0;
		Color selBorderColor = null;
		int selBorderX1 = 0;
		int selBorderX2 = 0;
		try
		{
			if (top != 0 || left != 0 || bottom != 0 || right != 0)
				g = paramGraphics.create(left, top, width, height);
			// Cleared on every paint so the boundaries describe only the tabs drawn this time.
			boundaryObjectsTab.removeAllElements();
			boundariesXTab.removeAllElements();
			int offsetX = 0;
			Enumeration tabs = cTabs(cTab());
			int arrayPos = -1;
			while (tabs != null && tabs.hasMoreElements())
			{
				arrayPos += 1;
				int offsetY = 0;
				Vector current = (Vector)tabs.nextElement();
				if (selectionTab==null && getLabel(current).indexOf("Select")>=0)
					selectionTab = XmlUtil.xToXPointer(current).toString();
				// Adds one per tab on each paint; nothing here resets the maximum first.
				hScrollMaxSet(hScrollMaxGet() + 1);
				int selState = 0;
				// Unselected tabs start 2 pixels lower, so the selected tab stands taller than the
				// others.
				if (cTabState(current, defaultTab).equals("opened"))
				{
					selState = 1;
					curTab = arrayPos;
				}
				else
					offsetY += 2;
				int tabState = selState;
				if (current == hoveredTab)
					tabState = 3;
				// The indent opens a gap before this tab's box and is not counted in the tab's
				// recorded width.
				int indentLeft = cTabIndent(current, defaultTab).intValue();
				offsetX += indentLeft;

				int paddingTop = cTabPaddingtop(current, defaultTab);
				int paddingBottom = cTabPaddingbottom(current, defaultTab);
				int paddingLeft = cTabPaddingleft(current, defaultTab);
				int paddingRight = cTabPaddingright(current, defaultTab);
				// For example, top padding 4 and bottom padding 2 give (22 - 6) / 2 = 8.
				int offsetYLabel = (height - paddingTop - paddingBottom)/2;

				String labelText = cTabLabeltext(current, tabState, selState, defaultTab);
				int zTextWidth = 0;
				if (labelText != null)
				{
					Font labelFont = cTabLabelfont(current, tabState, selState, defaultTab);
					g.setFont(labelFont);
					zTextWidth = g.getFontMetrics().stringWidth(labelText);
				}
				Image iconImage = cTabIconimage(current, tabState, selState, defaultTab);
				Integer iconIndent = cTabIconindent(current, tabState, selState, defaultTab);
				Integer labelIndent = cTabLabelindent(current, tabState, selState, defaultTab);
    			// Default label indent: icon indent plus icon width, plus a 3-pixel gap if a label
    			// follows. For example, indent 2 with a 16-pixel icon and a label gives 21.
    			if (labelIndent == null)
				{
    				if (iconImage == null)
						labelIndent = TAB_LABEL_INDENT;
    				else
    				{
    					if (labelText == null)
    						labelIndent = new Integer(iconIndent.intValue() + iconImage.getWidth(null));
    					else
	    					labelIndent = new Integer(iconIndent.intValue() + iconImage.getWidth(null) + 3);
    				}
				}

				// Content width; the full tab box is paddingLeft + widthNuked + paddingRight.
				int widthNuked = labelIndent.intValue() + zTextWidth;

				Color FGroundColor = cTabForegroundcolor(current, tabState, selState, defaultTab);
				// With no explicit color, the state picks one; a hovered tab without a hover color
				// falls back to its selected or closed color.
				if (FGroundColor == null)
				{
					switch (tabState)
					{
					case 0:
						FGroundColor = closeColor;
						break;
					case 1:
						FGroundColor = openColor;
						break;
					case 3:
						FGroundColor = hoverColor;
						if (FGroundColor == null)
						{
							switch (selState)
							{
							case 0:
								FGroundColor = closeColor;
								break;
							case 1:
								FGroundColor = openColor;
								break;
							}
						}
						break;
					}
				}
				// With no color found, the tab box is left unfilled.
				if (FGroundColor != null)
				{
					if (selState == 1)
					{
						selTabColor = FGroundColor;
						curTabColor = FGroundColor;
					}
				    g.setColor(FGroundColor);
    				g.fillRect(offsetX, offsetY, paddingLeft + widthNuked + paddingRight, height);
				}
				Color borderColor = cTabBordercolor(current, tabState, selState, defaultTab);
				String border3d = cTabBorder3d(current, tabState, selState, defaultTab);
				// Raised gives a dark right edge and light left and top edges, and lowered swaps
				// them. Both start at y 0, while a plain border starts at offsetY.
				if ("raised".equals(border3d))
				{
					g.setColor(TAB_BORDER_LOW);
					g.drawLine(offsetX+paddingLeft+widthNuked+paddingRight-1, 0, offsetX+paddingLeft+widthNuked+paddingRight-1, height);
					g.setColor(TAB_BORDER_HIGH);
					g.drawLine(offsetX, 0, offsetX, height);
					g.drawLine(offsetX, 0, offsetX+paddingLeft+widthNuked+paddingRight-1, 0);
				}
				else if ("lowered".equals(border3d))
				{
					g.setColor(TAB_BORDER_HIGH);
					g.drawLine(offsetX+paddingLeft+widthNuked+paddingRight-1, 0, offsetX+paddingLeft+widthNuked+paddingRight-1, height);
					g.setColor(TAB_BORDER_LOW);
					g.drawLine(offsetX, 0, offsetX, height);
					g.drawLine(offsetX, 0, offsetX+paddingLeft+widthNuked+paddingRight-1, 0);
				}
				else if (borderColor!=null)
				{
					g.setColor(borderColor);
					g.drawLine(offsetX, offsetY, offsetX, height);
					g.drawLine(offsetX, offsetY, offsetX+paddingLeft+widthNuked+paddingRight-1, offsetY);
					g.drawLine(offsetX+paddingLeft+widthNuked+paddingRight-1, offsetY, offsetX+paddingLeft+widthNuked+paddingRight-1, height);
				}

				// Centers the icon on the full strip height, ignoring padding.
				if (iconImage != null)
					g.drawImage(iconImage, offsetX + paddingLeft + iconIndent.intValue(), (height-iconImage.getHeight(null))/2, this);
				if (labelText != null)
				{
					Color labelColor = cTabLabelcolor(current, tabState, selState, defaultTab);
					Font labelFont = cTabLabelfont(current, tabState, selState, defaultTab);
					g.setFont(labelFont);
					FontMetrics fm = g.getFontMetrics();
					int fmHeight = fm.getLeading() + fm.getAscent();
					int labelHeight = fm.getAscent() + fm.getDescent();
					int labelPosX = offsetX + paddingLeft + labelIndent.intValue();
					// Baseline y; for example, offsetYLabel 8, leading 0 and ascent 12 give 8 + 6
					// - 1 = 13.
					int labelPosY = offsetYLabel + fmHeight/2 - 1;
					int labelWidth = fm.stringWidth(labelText);
					Vector labelBackground = cTabLabelbackground(current, tabState, selState, defaultTab);
					if (labelBackground != null)
					{
						Color gColor;
						// A rectangle one pixel larger than the text on each side, placed from the
						// baseline by subtracting fmHeight.
						Graphics newG = g.create(labelPosX - 1, labelPosY - fmHeight - 1, labelWidth + 2, labelHeight + 2);
						try
						{
						gColor = cColorValue(labelBackground, null);
						if (gColor != null)
						{
							newG.setColor(gColor);
							newG.fillRect(0, 0, labelWidth + 2, labelHeight + 2);
						}
						cBackgroundPaintimage(labelBackground, newG, labelWidth + 2, labelHeight + 2);
						}
						finally
						{
							newG.dispose();
						}
					}
					g.setColor(labelColor);
    				g.drawString(labelText, labelPosX, labelPosY);
				}
				// Both vectors grow in the same order, so index i pairs a left x with a tab.
				boundariesXTab.addElement(new Integer(offsetX));
				boundaryObjectsTab.addElement(current);
				// Saves the selected tab's span and edge color for the bottom line drawn after the
				// loop.
				if (selState == 1)
				{
					Color selBorderColor0 = cTabBordercolor(current, selState, selState, defaultTab);
					String selBorder3d0 = cTabBorder3d(current, selState, selState, defaultTab);
					if ("raised".equals(selBorder3d0))
						selBorderColor = TAB_BORDER_HIGH;
					else if ("lowered".equals(selBorder3d0))
						selBorderColor = TAB_BORDER_LOW;
					else if (selBorderColor0 != null)
						selBorderColor = selBorderColor0;
					selBorderX1 = offsetX;
					selBorderX2 = offsetX + paddingLeft + widthNuked + paddingRight - 1;
				}
				// A hovered tab that is not selected gets an underline in the color of its
				// bottom-right edge.
				if (tabState == 3 && selState != 1)
				{
					if ("raised".equals(border3d))
						hoverBorderColor = TAB_BORDER_LOW;
					else if ("lowered".equals(border3d))
						hoverBorderColor = TAB_BORDER_HIGH;
					else
						hoverBorderColor = borderColor;
					hoverBorderX1 = offsetX;
					hoverBorderX2 = offsetX + paddingLeft + widthNuked + paddingRight - 1;
				}
				offsetX += widthNuked + paddingLeft + paddingRight;
				if (current == tabtip)
				{
					tipPos = offsetX;
				}
			}
			// The closing right edge makes boundariesXTab one entry longer than
			// boundaryObjectsTab.
			boundariesXTab.addElement(new Integer(offsetX));
			// The bottom line runs left and right of the selected tab and leaves a gap under it,
			// so the tab appears joined to the area below.
			if (selBorderColor != null)
			{
				g.setColor(selBorderColor);
				if (selBorderX1 > 0)
					g.drawLine(0, height - 1, selBorderX1, height - 1);
				if (selBorderX2 < width)
					g.drawLine(selBorderX2, height - 1, width, height - 1);
			}
			if (hoverBorderColor != null)
			{
				g.setColor(hoverBorderColor);
				g.drawLine(hoverBorderX1, height - 1, hoverBorderX2, height - 1);
			}
			// Only shows the scroll bar; this method never hides it.
			if (offsetX > width)
			{
				hScrollVisibleSet(true);
			}
		}
		finally
		{
			if (g != paramGraphics && g != null)
				g.dispose();
		}
		// Fills from the bottom of the strip to the bottom of the buffer on the original graphics,
		// so the fill is not clipped to the strip.
		if (selTabColor != null)
		{
			paramGraphics.setColor(selTabColor);
			paramGraphics.fillRect(left, top + height, width, (buf.getHeight(null)-(top+height)));
		}
	}

    /**
     * A capacity increment of 0 makes a Vector double its size when it grows.
     */
    private Vector boundaryObjectsTab = new Vector(20, 0), boundariesXTab = new Vector(20, 0);
}
