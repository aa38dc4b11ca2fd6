package com.cisco.plaf.commonui;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

/**
 * A two-color gradient across whatever shape it fills: from its top (or left) edge in the first
 * color to its bottom (or right) edge in the second.
 */
public class FastGradientPaint implements Paint {
    final Color _c0, _c1;
    final boolean _vertical;

    public FastGradientPaint(Color c0, Color c1, boolean vertical) {
        _c0 = c0;
        _c1 = c1;
        _vertical = vertical;
    }

    public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds,
                                      AffineTransform xform, RenderingHints hints) {
        float x = (float) userBounds.getX(), y = (float) userBounds.getY();
        GradientPaint gp = _vertical
            ? new GradientPaint(x, y, _c0, x, y + (float) userBounds.getHeight(), _c1)
            : new GradientPaint(x, y, _c0, x + (float) userBounds.getWidth(), y, _c1);
        return gp.createContext(cm, deviceBounds, userBounds, xform, hints);
    }

    public int getTransparency() {
        return _c0.getAlpha() == 255 && _c1.getAlpha() == 255 ? OPAQUE : TRANSLUCENT;
    }
}
