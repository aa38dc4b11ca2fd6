package com.cisco.plaf.commonui;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;

public class Gradient {


	/**
	 * Fills the specified area with a gradient using the specified start color and
	 * end color, as specified.
	 */
	public static void draw(Graphics g, Color c0, Color c1, Rectangle r, boolean vertical){
		Graphics2D g2d = (Graphics2D)g;
		Paint gpt = new FastGradientPaint(c0, c1, vertical);
		g2d.setPaint(gpt);
		g2d.fill(r);
	}

	/**
	 * The gradient runs across r only, with the other coordinate fixed at 0. For a vertical fill
	 * with y=10 and height=20, c0 is at 10 and c1 at 30.
	 */
	public static void draw(Graphics g, Color c0, Color c1, Rectangle r, Rectangle labelrect, boolean vertical){
		Graphics2D g2d = (Graphics2D)g;


	if (vertical) {
			GradientPaint gpt = new GradientPaint(0, (float)r.getY(), c0, 0, (float)(r.getHeight() + r.getY()), c1);
			g2d.setPaint(gpt);
			g2d.fill(r);
			}
		else {
			GradientPaint gpt = new GradientPaint((float)r.getX(), 0, c0, (float)(r.getWidth() + r.getX()), 0 , c1);
			g2d.setPaint(gpt);
			g2d.fill(r);
		}
	}


	/**
	 * Returns the given color with the given alpha value; a null color
	 * stays null and an alpha of 0xFF returns the color unchanged.
	 */
	public static Color getTranslucentColor (Color color, int alpha) {
		if (color == null) {
			return null;
		}
		// The same object is returned even if the color already has its own alpha. Alpha values
		// outside 0..255 make the Color constructor throw.
		if (alpha == 0xFF) {
			return color;
		}

		return new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);
	}
}
