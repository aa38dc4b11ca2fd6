package com.cisco.nm.uid.base.topo;

import java.awt.Image;
import java.io.Serializable;

/**
 * This class represents a graph node that can be buit in to a GraphBD.
 * If the NodeBD is dropped on a different graph the old links are 
 * deleted and it is disassociated to the old graph.
 *
 * @see LinkBD
 * @see GraphBD
 * @see GbaseBD
 * @see NodeBD
 * @see GEditor
 */
public class NodeBD extends GraphComponentBD implements Serializable
{
    /**
     * The no-argument constructor leaves a single space as the label. The String constructor may
     * store null. equals compares nodes by this label.
     */
    private String  _label      = " ";
    private String  _leftLabel;
    private String  _rightLabel;
    /**
     * Transient, so the image is not serialized and getImage returns null after deserialization.
     * _imageLoc is serialized and can be used to load it again.
     */
    private transient Image   _image;
    private double  _x;
    private double  _y;
    /**
     * Stays 0 until setID is called.
     */
    private int     _id;

    private GraphBD _graph    = null;
    public  String _imageLoc;
    public  String _dropImageLoc;
    
    private String  _toolTipInLink;
    
    /**
     * Constructs an empty <code>NodeBD</code>
     */
    public NodeBD () {   }
    
    /**
    * Places the string specified by toolTipInLink  on the link i.e a
    * linktooltip is displayed when the cursor hovers over the link connected
    * to this node
    *
    * @param toolTipInLink the string to be placed on the link i.e displayed as
    *  link  tooltip
    */
    public void setToolTipInLink(String toolTipInLink)
    {
      _toolTipInLink  = toolTipInLink;
    }
    
    /**
    * Returns the node tooltip which is placed on the link if this node is
    * connected to a link
    *
    * @return The tooltip which is  placed on the link 
    */        
    public String getToolTipInLink()
    {
      return _toolTipInLink;
    }
    
    /**
     *Associates a user-defined ID with this <code>NodeBD</code> 
     *@param id the ID to be associated with the node
     */
    public void setID(int id) 
    {
      _id  = id;
    }
    
    /**
     * Returns the ID associated with this <code>NodeBD</code>
     * @return the ID associated with the node
     */
    public int getID()
    {
      return _id;   
    }

    /**
     * Constructs a <code>NodeBD</code> with the given label.
     *
     * @param label The label to be displayed with this <code>NodeBD</code>
     */
    public NodeBD (String label)
    {
        _label      = label;
    }

    public void setGraph(GraphBD graph) { _graph = graph; }
    public GraphBD getGraph()           { return _graph; }

    /**
     * Sets the label for this <code>NodeBD</code>
     *
     * @param label The label to be set with this <code>NodeBD</code>
     */
    public void setLabel(String label)
    { 
        _label = label;
    }

    /**
     * Sets the rightLabel for this <code>NodeBD</code>
     *
     * @param label The label to be set with this <code>NodeBD</code>
     */
    public void setRightLabel(String label)
    {
        _rightLabel = label;
    }

    /**
     * Returns the rightLabel of this <code>NodeBD</code>
     *
     * @return String label representation of rightLabel associated with this <code>NodeBD</code>
     */
    public String getRightLabel()
    {
        return _rightLabel;
    }
    
    /**
     * Sets the leftLabel for this <code>NodeBD</code>
     *
     * @param label The label to be set with this <code>NodeBD</code>
     */
    public void setLeftLabel(String label)
    {
        _leftLabel = label;
    }

    /**
     * Returns the leftLabel of this <code>NodeBD</code>
     *
     * @return String label representation of leftLabel associated with this <code>NodeBD</code>
     */
    public String getLeftLabel()
    {
        return _leftLabel;
    }
    
    /**
     * Sets the image for this <code>NodeBD</code>
     *
     * @param image The image to be displayed with this <code>NodeBD</code>
     */
    public void setImage(Image image)
    {
        _image = image;
    }


    /**
     * Sets the image location for this <code>NodeBD</code> in a string format.
     * This string can be used by application to remember where to load this node
     */
    public void setImageLocation (String imageLoc)
    {
        _imageLoc = imageLoc;
    }

    /**
     * Sets the image location for this <code>NodeBD</code> when dropping
     * it onto another graph.  Use $node.image to dynamic grow and shrink node.
     * If imageLocation not set when Engine.doDragDrop is called node is dropped without
     * an icon.
     */
    public void setDropImageLocation (String dropImageLoc)
    {
        _dropImageLoc = dropImageLoc;
    }

    public String getLabel()
    {
        return _label;
    }

    public Image getImage()
    {
        return _image;
    }

    public void setCenter(double x, double y)
    {
       _x=x;
       _y=y;
    }

    public double getX()
    {
       return _x;
    }

    public double getY()
    {
       return _y;
    }

    /**
     * Runs the inherited teardown, then detaches the node from its graph, so getGraph returns
     * null.
     */
    public void destruct ()
    {
        super.destruct ();
        _graph  = null;
    }


    /**
     * Two nodes are equal when their labels are equal.
     */
    public boolean equals (Object obj)
    {
        if (this == obj) return true;
        // This compares exact classes, so an instance of a subclass never equals a plain NodeBD,
        // even with the same label.
        if ((obj == null) || (getClass() != obj.getClass()))
            return false;

        NodeBD other = (NodeBD) obj;

        // A null label on the other node gives false, even when this node's label is also null.
        // The same node object still equals itself through the check above.
        if (other.getLabel() != null && other.getLabel().equals(
                                this.getLabel()))
            return true;
        else return false;
    }

    /**
     * Returns a hash code based on the label, consistent with equals.
     */
    public int hashCode ()
    {
        return (getLabel() == null) ? 0 : getLabel().hashCode();
    }
}
