package com.cisco.nm.dcm.app.me.library.apd;

import java.awt.Rectangle;

/**
 * A rectangle that also gives its edges: left and top are its corner, right and bottom the first
 * pixel past it (x + width, y + height).
 */
public class RectangleA extends Rectangle {

    static final long serialVersionUID = 20050620123454L;

    public RectangleA(Rectangle r) {
        super(r);
    }

    public int left() {
        return x;
    }

    public int top() {
        return y;
    }

    public int right() {
        return x + width;
    }

    public int bottom() {
        return y + height;
    }
}
