package com.cisco.nm.uid.engine.topo;

import com.loox.jloox.Lx;
import com.loox.jloox.LxAbstractGroup;
import com.loox.jloox.LxImage;
import com.loox.jloox.LxLabel;
import com.loox.jloox.LxRectangle;

import java.awt.Color;
import java.awt.Image;

/**
 * GraphNode is a subclass of LxAbstractGroup, which is an LxComponent, meaning that
 * the JLoox graph engine knows how to properly move, select, and save.
 * <p>
 * This is a group of graphics, which internally consists of:<ul>
 * <li> An image of the node
 * <li> A label below the image and optional labels left and right of it
 * <li> A rectangle around the image
 * </ul><p>
 */

public class GraphNode extends LxAbstractGroup {

  /**
   * Transient fields are left out by Java serialization, unlike the label strings, image location,
   * ID, colour and user data.
   */
  private transient Image _image;

  private String _label, _leLabel,_riLabel;

  private String _imageLoc;
  
  String _id;

  private transient LxImage _nodeImage;

  private transient LxLabel _nodeLabel;
  
  private transient LxLabel _leftLabel, _rightLabel;

  private transient LxRectangle _rectangle;

  private Object _userData = null;

  public static int BOUNDARY_OFFSET = 0;

  public static int RECT_THICKNESS = 2;

  /**
   * Stays null unless a constructor receives a colour; the rectangle is then given that null line
   * colour.
   */
  public Color _nodeBoundaryColor; 

  /**
   * LABELPOS is also the horizontal offset of the side labels, +0.5 right and -0.5 left. LABELPOS1
   * is the bottom label's horizontal position.
   */
  public static double LABELPOS = 0.5; /* vertical location of node name */
  
  public static int LABELPOS1 =0;

  public static double Y_LABELPOS = -0.2; /* vertical location of L & R label */
	
  /**
   *@param image
   *@param label
   *@param nodeBoundaryColor border color
   */
	public GraphNode (Image image, String label, String riLabel, String leLabel, Color nodeBoundaryColor) {
      super();
      _image = image;
      _label = label;
	  _riLabel = riLabel;
	  _leLabel = leLabel;

		if(nodeBoundaryColor !=null)
		  _nodeBoundaryColor = nodeBoundaryColor;
      // The image must exist before createGraphics(), which sizes the rectangle from it.
      createGraphImage();
      createGraphics();
    }

    public GraphNode(String imageLoc, String label, String riLabel, String leLabel, Color nodeBoundaryColor) {
        super();
        _imageLoc = imageLoc;
        _label = label;
		_riLabel = riLabel;
		_leLabel = leLabel;
		if(nodeBoundaryColor != null)
			_nodeBoundaryColor = nodeBoundaryColor;
        createGraphImage();
        createGraphics();
    }
    
    /**
     * Creates a JLoox image for this node.
     */
    private void createGraphImage() {
        // Resolved as a class-path resource relative to this class's package, unless the path
        // starts with "/".
        if(_imageLoc != null)
            _nodeImage = (new LxImage(Lx.getImage(this.getClass().getResource(_imageLoc))));
        else
            _nodeImage = new LxImage(_image);
    }

    /**
     * Creates all graphics of this node, which includes the image, label and rectangle.
     */
    private void createGraphics() {
        _nodeLabel = new LxLabel();
        _rectangle = new LxRectangle();
            
        // E.g. a 32x32 image with BOUNDARY_OFFSET 4 gets a 36x36 rectangle; at 0 the rectangle
        // matches the image.
        _rectangle.setWidth(_nodeImage.getWidth() + BOUNDARY_OFFSET);
        _rectangle.setHeight(_nodeImage.getHeight() + BOUNDARY_OFFSET);
        _rectangle.setLineColor(_nodeBoundaryColor);
        _rectangle.setLineThickness(RECT_THICKNESS);
        _rectangle.setRounded(true);
            
        add(_nodeImage);
        add(_rectangle);
        
        // Labels are attached to the image, not to the group. A null string adds no label.
        if (_label != null)
            addBottomLabel();
      if(_leLabel!=null)
        addLeftLabel();
      if(_riLabel!=null)
        addRightLabel();
        
    }
    
    /**
     * Adds a label at the South of the node graphic.
     */
    private void addBottomLabel() {
        _nodeLabel.setText(_label);
        _nodeLabel.setLocation(LABELPOS1, LABELPOS);
        _nodeLabel.setForeground(Color.black);
        _nodeLabel.setVerticalAlignment((short) 2);
        _nodeLabel.setHorizontalAlignment((short) 1);
        _nodeImage.addLabel(_nodeLabel);
    }

	 private void addRightLabel() {
        LxLabel nodeLabel1 = new LxLabel();
        nodeLabel1.setText(_riLabel);
        nodeLabel1.setLocation(LABELPOS, Y_LABELPOS);
        nodeLabel1.setVerticalAlignment((short) 1);
        nodeLabel1.setHorizontalAlignment((short) 0);
        _nodeImage.addLabel(nodeLabel1);
    }

	private void addLeftLabel() {
        LxLabel nodeLabel2 = new LxLabel();
        nodeLabel2.setText(_leLabel);
        nodeLabel2.setLocation(-LABELPOS, Y_LABELPOS);
        nodeLabel2.setVerticalAlignment((short) 1);
        nodeLabel2.setHorizontalAlignment((short) 2);
        _nodeImage.addLabel(nodeLabel2);
    }
	
    /**
     * Sets the ID of this node.
     */
    public void setID(String val) {
        _id = val;
    }
    
    /**
     * Gets the ID of this node.
     */
    public String getID() {
        return _id;
    }
    
	/**
	 * Only stores the text; the drawn label changes on the next createGraphics(), e.g. through
	 * setImage().
	 */
	public void setRightLabel(String text) {
        _riLabel =text;
    }
    
    public String getRightLabel() {
        return _riLabel;
    }

	/**
	 * Only stores the text, as in setRightLabel().
	 */
	public void setLeftLabel(String text) {
        _leLabel = text;
    }
    
    public String getLeftLabel() {
        return _leLabel;
    }

	
    /**
     * Sets the new image of this node graphic.
     * @param newImage The new image of this GraphNode.
     */
    public void setImage(Image newImage) {
        _image = newImage;
        // Clears every child, then rebuilds the image, rectangle and labels from the current
        // strings. _imageLoc is not updated.
        removeAll();
        _nodeImage = new LxImage(newImage);
        createGraphics();
    }
	
    /**
     * Sets the text to be visible under the node.
     * @param text The text to display under the node.
     */
    public void setLabel(String text) {
        // Only stores the text; the drawn label changes on the next createGraphics().
        _label = text;
    }
    
    /**
     * Gets the label of this node.
     * @returns The label of this GraphNode.
     */
    public String getLabel() {
        return _label;
    }
    
    /**
     * Gets the image used to define this nodes graphical representation.
     * @returns The LxImage used to draw this GraphNode graphic.
     *
     */
    public LxImage getLxImage() {
        return _nodeImage;
    }
	
    public LxRectangle getRectangle() {
        return _rectangle;
    }
	
}
