package com.cisco.nm.uid.base.topo;

import java.awt.Color;

/**
 * This class represents a link connecting two nodes in a graph.
 * The <code>LinkBD</code> constructor is passed <code>NodeBD</code>s which are created
 * from the  <code>NodeBD</code> class.
 *
 * @see NodeBD
 */
public class LinkBD extends GraphComponentBD implements Comparison
{

   /**
    * Stored as passed to the constructor; destruct sets both ends to null, and both getters then
    * return null.
    */
   private NodeBD  _first;
   private NodeBD  _second;
   private Color   _color;
   /**
    * Starts at 0, which is LINK_ARROW_NONE. The arrow values 1, 2, 4 and 8 are separate bits, and
    * LINK_ARROW_BOTH (3) equals START | END. setArrow stores whatever int it is given.
    */
   private int     _arrow = 0;
   private int     _thickness;
   private String  _startLabel;
   private String  _middleLabel;
   private String  _endLabel;
   /**
    * The two partial tooltips are stored apart, and nothing in this class joins them with
    * TOOLTIP_SEPARATOR. Each stays null until its setter is called.
    */
   public String   _fNodeTooltip;
   public String   _sNodeTooltip;

   /**
    * The character used to separate the first node's tooltip and the second
    * node's tooltip on a link. The first node's tooltip first follows by this
    * character and then the second node's tooltip comes. An example below
    * shows a link with both node's tooltip
    *
    * example: FirstToolTip,SecondToolTip
    */
   public static final String TOOLTIP_SEPARATOR = ",";

   /**
     * Defines the constant value for a link line
     */
   public static final int LINK_TYPE_LINE = 1;

   /**
     * Defines the constant value for an info link
     */
   public static final int LINK_TYPE_ETHERCHANNEL = 2;

   /**
    * Link Type. By default it is set to LINK_TYPE_LINE
    */
   public int _linkType = LINK_TYPE_LINE;

   /**
     * Defines the constant value for a normal link
     */
   public static final int LINKSTYLE_NORMAL = 1;

   /**
     * Defines the constant value for dashed link
     */
   public static final int LINKSTYLE_DASHED = 2;

   /**
    * Link Style. By default it is set to LINKSTYLE_NORMAL
    */
   public int _linkStyle = LINKSTYLE_NORMAL;

   /**
     * No arrow on link, this is the default value
     */
   public static final int LINK_ARROW_NONE = 0;

   /**
     * Arrow pointing to the link;
     */
   public static final int LINK_ARROW_START = 1;

   /**
     * Arrow pointing away from the link;
     */
   public static final int LINK_ARROW_END = 2;

   /**
     * Arrows pointing to the link and away from the link;
     */
   public static final int LINK_ARROW_BOTH = 3;

   /**
     * Solid-filled arrows;
     */
   public static final int LINK_ARROW_FILLED = 4;

   /**
     * Arrow on the link;
     */
   public static final int LINK_ARROW_MIDDLE = 8;


   /**
    * This constructor places links between the passed <code>NodeBD</code>s.
    * The <code>NodeBD</code>s cannot be null.  A link to or from a null can
    * not be created.
    *
    * @param firstNode The first <code>NodeBD</code>
    * @param secondNode The second <code>NodeBD</code>
    *
    */
   public LinkBD (NodeBD firstNode, NodeBD secondNode)
   {
      // Neither node is checked here, so the caller must pass non-null nodes as documented.
      _first  = firstNode;
      _second = secondNode;
   }

   /**
    * Sets the graph link type
    *
    * @param linkType Sets link type.
    * One of the following constants defined in this class: LINK_TYPE_LINE,
    * LINK_TYPE_ETHERCHANNEL. Default link type is LINK_TYPE_LINE.
    *
    */
   public void setLinkType (int linkType)
   {
      // Stored as given; any int is accepted, not only the two LINK_TYPE constants.
      _linkType = linkType;
   }

   /**
    * Sets the graph link style
    *
    * @param linkStyle Sets link style.
    * One of the following constants defined in this class: LINKSTYLE_NORMAL,
    * LINKSTYLE_DASHED. Default link stype is LINKSTYLE_NORMAL.
    *
    */
   public void setLinkStyle (int linkStyle)
   {
      // Stored as given; any int is accepted, not only the two LINKSTYLE constants.
      _linkStyle = linkStyle;
   }

   /**
    * Returns the first node object connected to this link
    *
    * @return The <code>NodeBD</code> that connects to this <code>LinkBD</code>
    *
    */
   public NodeBD getFirstNode ()
   {
      return _first;
   }

   /**
    * Returns the second node object connected to this link
    *
    * @return The <code>NodeBD</code> that connects to this <code>LinkBD</code>
    *
    */
   public NodeBD getSecondNode ()
   {
      return _second;
   }


   /**
    * Sets the color of this link if the engine is null otherwise it sets the color of this
    * link on the engine.  Once a link is added to the Engine, moving it to another graph is illegal
    *
    * @param color The color of this <code>LinkBD</code>
    *
    */
   public void setColor (Color color)
   {
      // Without an engine only the field changes. With one, the engine is told first and the field
      // is set after. If the engine call throws, the field keeps its old color.
      if (_engine == null)
         _color = color;
      else
      {
         _engine.setColor (this, color);
         _color  = color;
      }
   }

   /**
    * Sets the arrow mode of this link on the engine.  By default it is set to no arrow.
    * In this method you can choose to have arrow on beginning, middle, end of the link and
    * with or without back arrow.
    *
    * @param arrow The arrow mode of this <code>LinkBD</code>
    * @link LinkBD#LINK_ARROW_BOTH
    * @link LinkBD#LINK_ARROW_END
    * @link LinkBD#LINK_ARROW_FILLED
    * @link LinkBD#LINK_ARROW_MIDDLE
    * @link LinkBD#LINK_ARROW_NONE
    * @link LinkBD#LINK_ARROW_START
    *
    */
   public void setArrow ( int arrow )
   {
      // Same order as setColor: the engine is updated before the field, so a failing engine call
      // leaves getArrow unchanged.
      if (_engine == null)
         _arrow = arrow;
      else
      {
         _engine.setArrow (this, arrow);
         _arrow = arrow;
      }
   }

   /**
    * Returns the color of this link
    *
    * @return - The color of this <code>LinkBD</code>
    *
    */
   public Color getColor ()
   {
      return _color;
   }

   /**
    * Returns the arrow mode of this link
    *
    * @return The arrow mode of this <code>LinkBD</code>
    *
    */
   public int getArrow()
   {
      return _arrow;
   }

   /**
    * Sets the thickness of this link on the engine
    *
    * @param thickness The thickness of this <code>LinkBD</code>
    *
    */
   public void setThickness (int thickness)
   {
      // Same order as setColor: the engine is updated before the field, so a failing engine call
      // leaves getThickness unchanged.
      if (_engine == null)
         _thickness = thickness;
      else
      {
         _engine.setThickness (this, thickness);
         _thickness  = thickness;
      }
   }

   /**
    * Returns the thickness of this link
    *
    * @return The thickness of this <code>LinkBD</code>
    *
    */
   public int getThickness ()
   {
      return _thickness;
   }

   /**
    * Sets the tooltip for this link if the engine is null, otherwise it sets the tooltip of this
    * link on the engine.
    *
    * @param text The tooltip for this <code>LinkBD</code>
    *
    */
   public void setToolTip (String text)
   {
      // Same order as setColor: the engine is updated before the field, so a failing engine call
      // leaves the old tooltip in place.
      if (_engine == null)
         _tooltip = text;
      else
      {
         _engine.setToolTip (this, text);
         _tooltip = text;
      }
   }

   /**
    * Returns the last value given to setToolTip, or null if it was never set.
    */
   public String getToolTip ()
   {
      return _tooltip;
   }

   /**
    * Sets the middle label of this link
    *
    * @param text The middle label of this <code>LinkBD</code>
    * @see LinkBD#LINK_ARROW_MIDDLE
    *
    */
   public void setMiddleLabel (String text)
   {
      _middleLabel = text;
   }

   /**
    * Returns the middle label of this link
    *
    * @return The middle label of this <code>LinkBD</code>
    *
    */
   public String getMiddleLabel ()
   {
      return _middleLabel;
   }

   /**
    * Sets the end label of this link
    *
    * @param text The end label of this <code>LinkBD</code>
    *
    */
   public void setEndLabel (String text)
   {
      _endLabel = text;
   }

   /**
    * Returns the end label of this link
    *
    * @return The end label of this <code>LinkBD</code>
    *
    */
   public String getEndLabel ()
   {
      return _endLabel;
   }

   /**
    * Sets the start label of this link
    *
    * @param text The start label of this <code>LinkBD</code>
    *
    */
   public void setStartLabel (String text)
   {
      _startLabel = text;
   }

   /**
    * Returns the start label of this link
    *
    * @return The start label of this <code>LinkBD</code>
    *
    */
   public String getStartLabel ()
   {
      return _startLabel;
   }
   /**
    * Sets the tooltip for first node. A first node's tooltip is a partial
    * tooltip on this  link which  should be completed by its second node. For
    * example: If FirstNode's tooltip is "first" and SecondNode's tooltip is
    * "second" then the link's tooltip should be set to "first,second"
    *
    * @param toolTipInLink the partial link tooltip
    *
    */
   public void setTooltipForFirstNode (String toolTipInLink)
   {
      _fNodeTooltip = toolTipInLink;
   }

   /**
    * Sets the tooltip for second node. See {@link #setTooltipForFirstNode} for
    * more details
    *
    * @param toolTipInLink the second partial tooltip
    *
    */
   public void setTooltipForSecondNode (String toolTipInLink)
   {
      _sNodeTooltip = toolTipInLink;
   }

   /**
    * Runs the inherited teardown first, then drops both node references so the link no longer
    * holds its nodes.
    */
   public void destruct ()
   {
      super.destruct ();

      _first  = null;
      _second = null;
   }

   /**
    * To check whether the <code>LinkBD</code> matches attributes in
    * given object
    * @param test  The object is of <code>LinkBD</code> type
    */
   public boolean satisfiesComparison(Object test)
   {
    // A null or non-LinkBD argument always yields false, because instanceof is false for null.
    if (test instanceof LinkBD)
        return equals((LinkBD)test);
    return false;
  }

  /**
   * The tooltip is the comparison key; this returns null when no tooltip was set.
   */
  public String getCompareString()
  {
   return _tooltip;
  }

}
