/*
 * Draws a table cell checkbox as one of four shared images chosen from its selected and enabled
 * flags, placed at the rectangle given through setBounds. setImages must supply the images and
 * _parent must be set to the ScrollableTable before paint runs, since both are static and shared
 * by every instance. setStateEx records a change that synchronizeState later clears.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

public class CheckboxEx
{

    /**
     * The label is not kept; a new box is deselected and, since _bEnable starts false, disabled
     * until setEnabled(true), so it paints with a disabled image.
     */
    public CheckboxEx(String strLabel)
    {
        _bRadioButton = false;
    }

    public void setState(boolean bState)
    {
        _bState = bState;
    }

    public boolean getState()
    {
        return _bState;
    }

    public void setEnabled(boolean bEnable)
    {
        _bEnable = bEnable;
    }

    public boolean getEnabled()
    {
        return _bEnable;
    }

    public boolean isEnabled()
    {
        return _bEnable;
    }

    public void setStateEx(boolean bState)
    {
        _bState = bState;
        // Unlike setState, this marks the change as pending until synchronizeState runs.
        _bStateChanged = true;
    }

    public boolean getStateEx()
    {
        return _bState;
    }

    public void synchronizeState()
    {
        _bStateChanged = false;
        setState(_bState);
    }

    public static void setImages(Image SEImage, Image DEImage, Image SDImage, Image DDImage)
    {
        SELECTED_ENABLED_IMAGE = SEImage;
        DESELECTED_ENABLED_IMAGE = DEImage;
        SELECTED_DISABLED_IMAGE = SDImage;
        DESELECTED_DISABLED_IMAGE = DDImage;
    }

    private void doImageCalculation()
    {
        if (isEnabled())
        {
            if (getState())
                _theImage = SELECTED_ENABLED_IMAGE;
            else
                _theImage = DESELECTED_ENABLED_IMAGE;
        } else
        if (getState())
            _theImage = SELECTED_DISABLED_IMAGE;
        else
            _theImage = DESELECTED_DISABLED_IMAGE;
    }

    public void paint(Graphics g)
    {
        doImageCalculation();
        // Centres the 16-pixel image vertically: bounds y 10 and height 30 give 10 + 15 - 8 = 17.
        int y = _bounds.y + _bounds.height / 2 - IMAGE_HEIGHT / 2;
        int x = 0;
        g.drawImage(_theImage, _bounds.x, y, (ScrollableTable)_parent);
    }

    public void setBounds(Rectangle rect)
    {
        _bounds = rect;
    }

    public Rectangle getBounds()
    {
        return _bounds;
    }

    private boolean _bRadioButton;
    public static Object _parent = null;
    private static Image SELECTED_ENABLED_IMAGE = null;
    private static Image DESELECTED_ENABLED_IMAGE = null;
    private static Image SELECTED_DISABLED_IMAGE = null;
    private static Image DESELECTED_DISABLED_IMAGE = null;
    private static int IMAGE_WIDTH = 16;
    private static int IMAGE_HEIGHT = 16;
    private Image _theImage;
    private Point _theImagePosition;
    Rectangle _bounds;
    private boolean _bStateChanged;
    private boolean _bState;
    private boolean _bEnable;



}
