package com.cisco.nm.uid.engine.topo;

import com.loox.jloox.LxAbstractGraph;
import com.loox.jloox.LxAbstractLink;
import com.loox.jloox.LxComponent;
import com.loox.jloox.layout.LxTableLayout;

import java.awt.Color;

/**
 * A simple wrapper around LxTableLayout.
 */ 

public class Tabular implements LayoutInterface
{
	LxComponent[] _tableItems;
	LxTableLayout _layout;
	LxAbstractGraph _graph;
	int _layoutType;	// 1 = compact, 2 = loose

	public static final int DEF_WIDTH = 200;
	public static final int DEF_HEIGHT = 200;

	// number of nodes in one row
	int _noItemsInRow;

	double SPACING_FACTOR_COMPACT = 1.75;
	double SPACING_FACTOR_LOOSE = 2.5;
    
	private void createLayout()
	{
		_layout = new LxTableLayout() {
			/**
			 * We need to subclass Table Layout to filter out the links from
			 * the graph
			 **/
			public synchronized int run()
			{
				// Filter out the links from the graph
				removeAll();

				if (_tableItems == null)
				{
					// With no items nothing is laid out, and -1 is returned instead of the
					// superclass result.
					return -1;
				}

				for (int i = 0; i < _tableItems.length; i++)
				{
					LxComponent comp = _tableItems[i];
					if (!(comp instanceof LxAbstractLink))
					{
						add(comp);
					}
				}

				int ret = super.run();
				return ret;
			}
		};
	}

	public Tabular( LxAbstractGraph graph, LxComponent[] tableItems, int yCoordinate, int noItemsInRow, int layoutType)
	{
		_tableItems = tableItems;
		_graph = graph;
		_layoutType = layoutType;
		_noItemsInRow = noItemsInRow;

		// Any layout type other than 1 or 2 keeps the compact factor.
		double spacingFactor = SPACING_FACTOR_COMPACT;
		if (_layoutType == 1)
		{
			spacingFactor = SPACING_FACTOR_COMPACT;
		}
		else if (_layoutType == 2)
		{
			spacingFactor = SPACING_FACTOR_LOOSE;
		}

		createLayout();

		// method and order codes of LxTableLayout
		_layout.setMethod(4);
		_layout.setOrder(0);

		// The spacing comes from the first item, so all items are assumed to have its size. For
		// example, a width of 40 with compact spacing gives 70 between columns.
		_layout.setFixedXSpacing(tableItems[0].getStrokedBounds2D().getWidth() * spacingFactor);
		_layout.setFixedYSpacing(tableItems[0].getStrokedBounds2D().getHeight() * 2);
		// Width fits exactly _noItemsInRow columns. For example, 5 items of width 40 with compact
		// spacing give 350.
		_layout.setWidth(tableItems[0].getStrokedBounds2D().getWidth() * _noItemsInRow
				* spacingFactor);
		_layout.setHeight(tableItems[0].getStrokedBounds2D().getHeight() * 55);

		// Starts the table one item height below yCoordinate.
		_layout.setLocation(50, yCoordinate + tableItems[0].getHeight());

	}

	
	public Tabular( LxAbstractGraph graph, LxComponent[] tableItems, LxComponent parent, int yCoordinate, int noItemsInRow, int layoutType )
	{
		_tableItems = tableItems;
		_graph = graph;
		_layoutType = layoutType;
		_noItemsInRow = noItemsInRow;

		double spacingFactor = SPACING_FACTOR_COMPACT;
		if (_layoutType == 1)
		{
			spacingFactor = SPACING_FACTOR_COMPACT;
		}
		else if (_layoutType == 2)
		{
			spacingFactor = SPACING_FACTOR_LOOSE;
		}

		createLayout();

		_layout.setMethod(4);
		_layout.setOrder(0);
		_layout.setLineColor(Color.white);

		// The cell size comes from the parent rather than from the items.
		_layout.setFixedXSpacing(parent.getStrokedBounds2D().getWidth() * spacingFactor);
		_layout.setFixedYSpacing(parent.getStrokedBounds2D().getHeight() * 2);
		_layout.setWidth(parent.getStrokedBounds2D().getWidth() * _noItemsInRow
				* spacingFactor);
		_layout.setHeight(parent.getStrokedBounds2D().getHeight() * 55);

		_layout.setLocation(50, yCoordinate + parent.getHeight());
	
	}

	public void run()
	{
		// If this has no items in it then do nothing.
		if ( _tableItems != null )
		{
			_layout.run();
		}
	}
}
