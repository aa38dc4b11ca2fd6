package com.cisco.nm.uid.engine.topo;

import com.loox.jloox.LxAbstractLink;
import com.loox.jloox.LxAbstractView;
import com.loox.jloox.LxComponent;
import com.loox.jloox.layout.LxSpringLayout;
import com.loox.jloox.layout.LxSpringNodeConstraints;

/**
 * A simple wrapper around LxSpringLayout.
 */ 

public class SpringLayout implements LayoutInterface
{
	/**
	 * Holds the graph that every run reads its components from.
	 */
	LxAbstractView _view = null;
	LxSpringLayout _layout;

	private void createLayout()
	{
		// Every run removes and re-adds the components, so nodes added to the graph later are
		// picked up.
		_layout = new LxSpringLayout()
		{
			public int run()
			{				
				// Start from an empty layout and add only the valid nodes below
				_layout.removeAll();

				// randomize the positions of all nodes in the graph component

				double width = 0.0;
				for (int i = 0; i < _view.getGraph().getComponentCount(); i++)
				{
					LxComponent comp = _view.getGraph().getComponent(i);
					// Links are also moved here but never added to the layout.
					comp.setLocation( 400.0 * Math.random() , 400.0 * Math.random() );
					// Make sure that the node is not LxAbstractLink.
					if ( !(comp instanceof LxAbstractLink))
					{
						_layout.add(comp);
						
						// Node constraint is defined on a node, not on a connection.
						_layout.setNodeConstraints(comp, new LxSpringNodeConstraints(false, 100));
						width += comp.getWidth();
					}
				}
				double nbNode = _layout.getComponentCount();
				// Side grows with the square root of the node count. For example, 4 nodes with
				// total width 200 give 2 * 5 * 50 * 2 = 1000.
				double size = nbNode > 0 ? (Math.sqrt(nbNode) * 5) * (width / nbNode) * 2.0 : 0.0;
				_layout.setSize(size, size);

				int ret = super.run();
				return ret;
			}
		};
	}

	public SpringLayout( LxAbstractView view )
	{
		_view = view;  

		createLayout();

		// alignment codes of LxSpringLayout
		_layout.setHorizontalAlignment(0);
		_layout.setVerticalAlignment(3);
		_layout.setUseObjectsSizes(true);
		_layout.setAutoEdgeLength(true);
		_layout.setX(10);
		_layout.setY(10);
	}

	public void run()
	{
		_layout.run();
	}
}
