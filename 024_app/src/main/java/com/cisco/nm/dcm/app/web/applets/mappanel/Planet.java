/*
 * A Node attached to a parent Node and placed by an offset from the parent's position at the time
 * of the call. setOffset and setPosition keep offset and absolute position in step. Visibility
 * comes from the parent's port setting, and the label side comes from the offset's direction.
 */
package com.cisco.nm.dcm.app.web.applets.mappanel;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

public class Planet extends Node
{
    protected double xoffset_ = 0;
    protected double yoffset_ = 0;
    protected Node parent_ = null;

    public Planet(String type, String id, Node parent)
    {
        super(type, id);
        parent_ = parent;
    }

    @Override
    public int getLabelPosition()
    {
        double x = getXOffset();
        double y = getYOffset();
        int retval;
        // Ties go to the vertical branch; an offset of (0.1, -0.1) gives TOP.
        if(Math.abs(x) > Math.abs(y))
        {
            if(x < 0)
            {
                retval = LEFT;
            }
            else
            {
                retval = RIGHT;
            }
        }
        else 
        {
            if(y < 0)
            {
                retval = TOP;
            }
            else
            {
                retval = BOTTOM;
            }
        }
        return retval;
    }

    public Node getParent()
    {
        return parent_;
    }

    public double getXOffset()
    {
        return xoffset_;
    }

    public void setOffset(double x, double y)
    {
        xoffset_ = x;
        yoffset_ = y;
        // The stored offset is not clamped, so a parent at x 0.95 with offset 0.1 keeps xoffset_
        // 0.1 while Node clamps x_ to 0.999999.
        super.setPosition(parent_.getX() + x, parent_.getY() + y);
    }

    public double getYOffset()
    {
        return yoffset_;
    }

    @Override
    public void setPosition(double x,double y)
    {
        super.setPosition(x, y);
        // Offsets come from the unclamped arguments, not from the clamped x_ and y_.
        xoffset_ = x - parent_.getX();
        yoffset_ = y - parent_.getY();
    }

    @Override
    public boolean getVisible()
    {
        // Highlighting shows a planet even when the parent's SHOW_* setting would hide it.
        boolean retval = getHighlight() || parent_.getIsPlanetVisible(this);
        return retval;
    }

    @Override
    public void paintLabel(Graphics g, Rectangle r, double[] zoom_area,
        Component c)
    {
        if(getChangedSincePaint())
        {
            // Screen y grows downward, so an offset of (0, 0.2) gives angle π/2 and falls in the
            // BOTTOM quarter.
            double angle = Math.atan2(yoffset_, xoffset_);
            double qpi = Math.PI/4.0;
            int pos;
            if(angle > -qpi && angle < qpi)
            {
                pos = RIGHT;
            }
            else
            if(angle >= qpi && angle < 3*qpi)
            {
                pos = BOTTOM;
            }
            else
            if(angle >= 3*qpi || angle <= -3*qpi)
            {
                pos = LEFT;
            }
            else
            {
                pos = TOP;
            }
            setLabelPosition(pos);
        }
        super.paintLabel(g, r, zoom_area, c);
    }
}
