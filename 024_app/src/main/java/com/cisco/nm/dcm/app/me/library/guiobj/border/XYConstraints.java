package com.cisco.nm.dcm.app.me.library.guiobj.border;

import java.io.Serializable;

/**
 * The place of one component in an {@link XYLayout}: its left and top corner and its size, in
 * pixels of the container. A width or height of -1 (or less) takes the component's preferred one.
 */
public class XYConstraints implements Cloneable, Serializable {

    static final long serialVersionUID = 20050620123452L;

    int x;
    int y;
    int width;
    int height;

    public XYConstraints() {
        this(0, 0, 0, 0);
    }

    public XYConstraints(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Object clone() {
        return new XYConstraints(x, y, width, height);
    }
}
