package com.cisco.nm.uid.engine.topo;

import com.loox.jloox.LxAbstractGraph;
import com.loox.jloox.LxAbstractLink;
import com.loox.jloox.LxComponent;
import com.loox.jloox.layout.LxTableLayout;

import java.awt.Color;

/**
 * Tabular layout with no header.
 * Works on the given table items.
 * Supports a compact (layout type 1, also the default) and a loose (layout type 2) spacing.
 * <PRE>
 * Example of usage:
 *
 * new Tabular(_graph, tableItems, 0, 12, 2); 
 * </PRE>
 */
public class Tabular implements LayoutInterface
{
   /**
    * Items are laid out in array order. The array itself is held, not copied.
    */
   LxComponent[]           _tableItems;
   
   LxTableLayout           _layout;
   
   LxAbstractGraph         _graph;
   
   // Contains layout type
   int                     _layoutType;
   
   public static final int DEF_WIDTH  = 200;
   public static final int DEF_HEIGHT = 200;
   
   // Contains number of items in row
   int                     _noItemsInRow;
   
   // Compact factor: horizontal spacing as a multiple of the item width
   double SPACING_FACTOR_COMPACT   = 1.75;
   
   // Loose factor: horizontal spacing as a multiple of the item width
   double SPACING_FACTOR_LOOSE     = 2.5;
   
   /**
    * Layout initialization
    */
   private void createLayout() {
      
      _layout = new LxTableLayout() {
         public synchronized int run() {
            removeAll();
            // With no items the run returns -1 and does no layout.
            if (_tableItems == null) {
               return -1;
            }
            for (int i=0; i < _tableItems.length; i++) { 
               LxComponent comp = _tableItems[i]; 

               // add only non-LxAbstractLink objects
               if (!(comp instanceof LxAbstractLink)) {
                  add(comp);
               }
            }
            
            int ret = super.run();
            return ret;
         }
      };
   }
   

   /**
    *  Constructor - set params and create the layout
    *
    * @param graph                     - graph
    * @param tableItems                - Items that are contained in the table
    * @param yCoordinate               - Where to draw Y coordinate of table
    * @param noItemsInRow              - How many items in row (ie. 4 items per row)
    * @param layoutType                - How much space should be put in table 
    */
   public Tabular(LxAbstractGraph graph, LxComponent[] tableItems, int yCoordinate, int noItemsInRow, int layoutType) 
   { 
      _tableItems = tableItems;
      _graph = graph;
      _layoutType = layoutType;
      _noItemsInRow = noItemsInRow;
      
      // We assume compact...
      double spacingFactor = SPACING_FACTOR_COMPACT;
      // Any layout type other than 1 or 2 falls back to compact.
      if (_layoutType == 1) {
         spacingFactor = SPACING_FACTOR_COMPACT;
      } else if (_layoutType == 2) {
         spacingFactor = SPACING_FACTOR_LOOSE;
      }
      
      createLayout();
      _layout.setMethod(4);
      _layout.setOrder(0);
      
      // All cells are sized from the first item, so tableItems must hold at least one element and
      // the items should be of similar size. Example: an item 40 wide, 4 per row, compact gives x
      // spacing 70 and table width 280.
      _layout.setFixedXSpacing(tableItems[0].getStrokedBounds2D().getWidth() * (spacingFactor));

      // The row pitch is twice the item height.
      _layout.setFixedYSpacing(tableItems[0].getStrokedBounds2D().getHeight() * 2);  
      
      _layout.setWidth(tableItems[0].getStrokedBounds2D().getWidth() * _noItemsInRow * spacingFactor);
      // The height allows 55 item heights.
      _layout.setHeight(tableItems[0].getStrokedBounds2D().getHeight() * 55);
      // The table starts at x 50, one item height below yCoordinate.
      _layout.setLocation(50.0,
                          yCoordinate
                          + tableItems[0].getHeight());
   }
   
   /**
    *  Constructor - set params and create the layout
    *
    * @param graph                     - graph
    * @param tableItems                - Items that are contained in the table
    * @param parent                    - Used to compute spacing, WIDTH, HEIGHT and Y placement
    * @param yCoordinate               - Where to draw Y coordinate of table
    * @param noItemsInRow              - How many items in row (ie. 4 items per row)
    * @param layoutType                - How much space should be put in table 
    */
   public Tabular(LxAbstractGraph graph, LxComponent[] tableItems, LxComponent parent, int yCoordinate, int noItemsInRow, int layoutType) 
   { 
      _tableItems = tableItems;
      _graph = graph;
      _layoutType = layoutType;
      _noItemsInRow = noItemsInRow;
      
      // We assume compact...
      double spacingFactor = SPACING_FACTOR_COMPACT;
      if (_layoutType == 1) {
         spacingFactor = SPACING_FACTOR_COMPACT;
      } else if (_layoutType == 2) {
         spacingFactor = SPACING_FACTOR_LOOSE;
      }
      
      createLayout();
      _layout.setMethod(4);
      _layout.setOrder(0);
      // Line color
      _layout.setLineColor(Color.white);
      
      // In this variant the item geometry is ignored; spacing, size and placement all come from
      // parent, so tableItems may be null or empty.
      _layout.setFixedXSpacing(parent.getStrokedBounds2D().getWidth() * (spacingFactor));

      _layout.setFixedYSpacing(parent.getStrokedBounds2D().getHeight() * 2);  
      
      _layout.setWidth(parent.getStrokedBounds2D().getWidth() * _noItemsInRow * spacingFactor);
      _layout.setHeight(parent.getStrokedBounds2D().getHeight() * 55);
      // The table starts one parent height below yCoordinate.
      _layout.setLocation(50.0,
                          yCoordinate
                          + parent.getHeight());
   }

   /**
    * Run the layout.
    */
    public void run()
    {
       // A null item array makes run() a no-op instead of returning -1.
       if (_tableItems != null) {
          _layout.run();
       }
    }

}
