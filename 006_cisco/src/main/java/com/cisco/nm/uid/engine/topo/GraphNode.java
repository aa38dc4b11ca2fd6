/*
 * Builds a network node as a library group holding an image, a rounded rectangle outline sized to
 * the image, and up to three text labels attached to the image: below, left and right. Both
 * constructors store the texts and colour. createGraphImage then loads the image from a class
 * resource path or takes the given Image, and createGraphics adds the pieces; createGraphics needs
 * _nodeImage to exist first. setImage clears the group and rebuilds it from the stored texts, so
 * the label setters only show on screen after that rebuild.
 */
package com.cisco.nm.uid.engine.topo;

import com.loox.jloox.Lx;
import com.loox.jloox.LxAbstractGroup;
import com.loox.jloox.LxImage;
import com.loox.jloox.LxLabel;
import com.loox.jloox.LxRectangle;

import java.awt.Color;
import java.awt.Image;

public class GraphNode extends LxAbstractGroup 
{
    private transient Image _image;
    private String _label;
    private String _leLabel;
    private String _riLabel;
    private String _imageLoc;
    String _id;
    private transient LxImage _nodeImage;
    private transient LxLabel _nodeLabel;
    private transient LxLabel _leftLabel;
    private transient LxLabel _rightLabel;
    private transient LxRectangle _rectangle;
    private Object _userData =null; 

    /**
     * Public static settings read whenever graphics are built, so changing them affects nodes
     * built or rebuilt afterwards.
     */
    public static int BOUNDARY_OFFSET = 0;
    public static int RECT_THICKNESS = 2;
    /**
     * Stays null when a constructor gets no colour.
     */
    public Color _nodeBoundaryColor;
    public static double LABELPOS = 0.5;
    public static int LABELPOS1 = 0;
    public static double Y_LABELPOS = -0.2;

    public GraphNode (Image image, String label, String riLabel,String leLabel, Color boundaryColor )
    {
       _image = image;
       _label = label;
       _riLabel = riLabel;
       _leLabel = leLabel;
      // only overridden if a colour is given
      if(boundaryColor != null )
        _nodeBoundaryColor = boundaryColor;

      createGraphImage();
      createGraphics();
	}

    public GraphNode (String imageLoc, String label, String riLabel,String leLabel, Color boundaryColor )
    {
       _imageLoc = imageLoc;
       _label = label;
       _riLabel = riLabel;
       _leLabel = leLabel;
      // only overridden if a colour is given
      if(boundaryColor != null )
        _nodeBoundaryColor = boundaryColor;

      createGraphImage();
      createGraphics();
	}

    private void  createGraphImage()
    {
        // A resource path, when set, wins over the Image; it is resolved with Class.getResource,
        // relative to this class's package unless it starts with /.
        if(_imageLoc != null)
        {
           _nodeImage = new LxImage(Lx.getImage(getClass().getResource(_imageLoc)));
        }
		else
			_nodeImage = new LxImage(_image);

    }

    private void createGraphics()
    {
		// Each build makes a new bottom label, so setImage does not keep the previous one.
		_nodeLabel = new LxLabel();
        _rectangle = new LxRectangle();

        // Outline size is the image size plus BOUNDARY_OFFSET, e.g. a 32 by 32 image gives a 32 by
        // 32 rectangle with the default 0.
        _rectangle.setWidth(_nodeImage.getWidth() + BOUNDARY_OFFSET);
        _rectangle.setHeight(_nodeImage.getHeight() + BOUNDARY_OFFSET);
        _rectangle.setLineColor(_nodeBoundaryColor);
        _rectangle.setLineThickness(RECT_THICKNESS);       
        _rectangle.setRounded(true); 
        // Adding the image and the rectangle to the Group.

        add(_nodeImage);
        add (_rectangle);

        // Each label is added only when its text is non-null.
        if(_label != null)
            addBottomLabel();
        if(_leLabel != null)
            addLeftLabel();
        if(_riLabel != null)
            addRightLabel();

    }

    private void addBottomLabel()
    {
        _nodeLabel.setText(_label); 
        // Placed at (LABELPOS1, LABELPOS), which is (0, 0.5) by default.
        _nodeLabel.setLocation(LABELPOS1, LABELPOS);
        _nodeLabel.setForeground(Color.black);
        _nodeLabel.setVerticalAlignment((short) 2);
        _nodeLabel.setHorizontalAlignment((short) 1);

        _nodeImage.addLabel(_nodeLabel);
    }

    private void addRightLabel()
    {
        // This local label hides the field, so _nodeLabel still refers to the bottom label.
        LxLabel _nodeLabel = new LxLabel();
        _nodeLabel.setText(_riLabel); 
        _nodeLabel.setLocation(LABELPOS, Y_LABELPOS);
        _nodeLabel.setVerticalAlignment((short) 1);
        _nodeLabel.setHorizontalAlignment((short) 0);

        _nodeImage.addLabel(_nodeLabel);
    }

    private void addLeftLabel()
    {
        
        LxLabel _nodeLabel = new LxLabel();
        _nodeLabel.setText(_leLabel); 
        // Mirrors the right label by negating the x position, with the opposite horizontal
        // alignment.
        _nodeLabel.setLocation(-LABELPOS, Y_LABELPOS);
        _nodeLabel.setVerticalAlignment((short) 1);
        _nodeLabel.setHorizontalAlignment((short) 2);
        
        _nodeImage.addLabel(_nodeLabel);
    }

    public void  setID (String id)
    {
        _id = id;
    }
    
    public String getID ()
    {
        return _id;
    }

    /**
     * Only stores the text; like setLeftLabel and setLabel, the visible label changes only when
     * setImage rebuilds the graphics.
     */
    public void setRightLabel(String text)
    {
        _riLabel = text;
    }

    public String getRightLabel()
    {
        return _riLabel;
    }

    public void setLeftLabel(String text)
    {
        _leLabel = text;
    }

    public String getLeftLabel()
    {
        return _leLabel;
    }

    /**
     * Rebuilds the image, outline and labels from the stored fields; the resource path is not
     * loaded again.
     */
    public void setImage (Image i)
    {
      
        _image = i;

        // remove the old Image and the rectangle.
        removeAll();
        _nodeImage = new LxImage(i);
        // add the graphics again.
        createGraphics();

    }
    public void setLabel(String text)
    {
        _label = text;
    }

    public String getLabel()
    {
        return _label;
    }
    public LxImage getLxImage()
    {
        return _nodeImage;
    }
    public LxRectangle getRectangle()
    {
        return _rectangle;
    }
}
