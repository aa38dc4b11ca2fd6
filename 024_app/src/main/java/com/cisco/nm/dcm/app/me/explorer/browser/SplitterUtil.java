/*
 * Lays out up to four views of one base view inside an outer split pane holding two nested
 * splitters, spUp and spDn. All views share one NodeDoc: onNodeSelected replaces its content and
 * refreshes every view, and each new view is initialized with it. A right-click, caught by the
 * mouse handler moreInit places in the NodeDoc, builds a popup that splits or closes views.
 * Divider visibility serves as layout state: a shown divider means both sides of that splitter are
 * filled. moreInit must run once, after the base view is set, and queues the first addView.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.api.IBeanView;
import com.cisco.nm.dcm.app.me.library.guiobj.mouse.MouseActions;
import com.cisco.nm.dcm.app.me.library.guiobj.tree.ScrollableTree;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.cs.platform.util.Converter;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicSplitPaneUI;

public class SplitterUtil extends JSplitPane {

	static final long serialVersionUID = 20050620123451l;

	public static final String 
		SPHORZ = "Split View Horizontally",
		SPVERT = "Split View Vertically",
		CLOSEV = "Close View";

	/**
	 * Only TYPE_NOSPLITTER changes behavior, by suppressing the popup; the default of 1 is
	 * TYPE_4SPLITTER.
	 */
	public static final int
		TYPE_NOSPLITTER = 0,
		TYPE_4SPLITTER = 1;

	/**
	 * This single document object is handed to every view, so replaceContent updates what all
	 * views see in place.
	 */
	protected final NodeDoc nodeDoc = new NodeDoc();

	protected IDataView baseView = null;

	/**
	 * Views are kept in the order they were added; the first is the base view's own component and
	 * the rest are clones.
	 */
	protected Vector vecViews = new Vector();

	protected boolean initialized = false;

	protected JSplitPane spUp = new JSplitPane();

	protected JSplitPane spDn = new JSplitPane();

	protected int splitType = 1;

	public JSplitPane getUpSplitter() {
		return spUp;
	}

	public JSplitPane getDownSplitter() {
		return spDn;
	}

	public IDataView getBaseView() {
		return baseView;
	}

	public void setBaseView(IDataView _baseView) {
		baseView = _baseView;
	}

	public void setSplitterType(int type) {
		splitType = type;
	}

	public void onNodeSelected
		(NodeData nd, Object objData, boolean forceUpdate)
	{
		// The refresh is skipped when the node's id and model node id both match the current
		// document, unless forceUpdate is set; a null node always goes through.
		if(!forceUpdate && nd != null &&
				nd.getId().equals(nodeDoc.getId()) &&
				nd.getModelNodeId().equals(nodeDoc.getModelNodeId()))
			return;

		try {
			nodeDoc.replaceContent(nd);
			// The tree is kept only when the caller passes a ScrollableTree; otherwise it is
			// cleared to null.
			nodeDoc.tree = (objData instanceof ScrollableTree ?
				(ScrollableTree)objData : null);

			onRefresh();

		} catch(Exception ex) {
			ex.printStackTrace();
			Util.getGA().showMsg(0, 0,
				"Fetching node infor fail. ",
				Converter.stackTraceToString(ex, 200));
		}
	}

	public void onRefresh() {
		for(int v = 0; v < vecViews.size(); v++) {
			Object comp = vecViews.get(v);
			if(comp instanceof IBeanView)
				((IBeanView)comp).onRefresh(nodeDoc);
		}
	}

	/**
	 * Unlike onRefresh, each view receives the caller's data object rather than the shared
	 * document.
	 */
	public void updateData(Object data) {
		for(int v = 0; v < vecViews.size(); v++) {
			Object comp = vecViews.get(v);
			if(comp instanceof IBeanView)
				((IBeanView)comp).onRefresh(data);
		}
	}

	public void finalCleanup() {
		for(int v = 0; v < vecViews.size(); v++) {
			Object comp = vecViews.get(v);
			if(comp instanceof IBeanView)
				((IBeanView)comp).finalCleanup();
		}
	}

	protected void showPopupMenu(Object obj, Point pt) {
		if(splitType == TYPE_NOSPLITTER) return;

		// The carrier acts as an out-parameter: createPopupMenu stores the target sub-splitter in
		// it, and the click point is converted from the source component's coordinates to that
		// splitter before the popup is shown.
		NodeData carrier = new NodeData();
		JPopupMenu pop = createPopupMenu(obj, carrier);
		if(pop != null && pop.getComponentCount() > 0) {

			if(!(carrier.getDataObj() instanceof JSplitPane)) return;

			final JSplitPane subSplitter = (JSplitPane)carrier.getDataObj();

			pt = SwingUtilities.convertPoint((Component)obj, pt, subSplitter);
			pop.show(subSplitter, pt.x, pt.y);
		}
	}

	public JPopupMenu createPopupMenu(Object obj, NodeData carrier) {
		if(carrier != null && obj instanceof IBeanView) {

			// For views placed by addView, the nearest JSplitPane ancestor is spUp or spDn, and it
			// becomes the target of Close and of nested splits.
			Component comp = SwingUtilities.getAncestorOfClass(
				JSplitPane.class, (Component)obj);
			if(comp == null) return null;
			final JSplitPane subSplitter = (JSplitPane)comp;

			if(!(obj instanceof JComponent)) return null;
			final JComponent view = (JComponent)obj;

			JPopupMenu pop = new JPopupMenu();
			// A hidden outer divider means only one sub-splitter is showing, so only whole-view
			// splits are offered; otherwise Close is offered, plus a split of this sub-splitter
			// while it holds a single view.
			if(!isDividerVisible(this)) {
				Action mi;

				mi = new AbstractAction(SPVERT) {
					static final long serialVersionUID = 20050620123451l;
					public void actionPerformed(ActionEvent e) {
						addView(SplitterUtil.this, JSplitPane.VERTICAL_SPLIT);
					}
				};
				pop.add(mi);

				mi = new AbstractAction(SPHORZ) {
					static final long serialVersionUID = 20050620123451l;
					public void actionPerformed(ActionEvent e) {
						addView(SplitterUtil.this, JSplitPane.HORIZONTAL_SPLIT);
					}
				};
				pop.add(mi);

			} else {
				Action mi;

				mi = new AbstractAction(CLOSEV) {
					static final long serialVersionUID = 20050620123451l;
					public void actionPerformed(ActionEvent e) {
						removeView(subSplitter, view);
					}
				};
				pop.add(mi);

				if(!isDividerVisible(subSplitter)) {
					mi = new AbstractAction(SPVERT) {
						static final long serialVersionUID = 20050620123451l;
						public void actionPerformed(ActionEvent e) {
							addView(subSplitter, JSplitPane.VERTICAL_SPLIT);
						}
					};
					pop.add(mi);

					mi = new AbstractAction(SPHORZ) {
						static final long serialVersionUID = 20050620123451l;
						public void actionPerformed(ActionEvent e) {
							addView(subSplitter, JSplitPane.HORIZONTAL_SPLIT);
						}
					};
					pop.add(mi);
				}
			}

			carrier.setDataObj(subSplitter);
			return pop;
		}

		return null;
	}

	protected boolean isDividerVisible(JSplitPane splitter) {
		BasicSplitPaneUI splitUI = (BasicSplitPaneUI)splitter.getUI();
		return splitUI.getDivider().isVisible();
	}

	protected void showDivider(JSplitPane splitter, boolean show) {
		BasicSplitPaneUI splitUI = (BasicSplitPaneUI)splitter.getUI();
		splitUI.getDivider().setVisible(show);
	}

	protected JComponent addView(JSplitPane splitter, int orientation) {
		// A splitter whose divider is visible is already full, so nothing is added; with no base
		// view nothing can be created.
		if(isDividerVisible(splitter) || getBaseView() == null)
			return null;

		JComponent view =
			(vecViews.size() < 1 ? getBaseView().myView() :
				getBaseView().cloneView());

		if(view == null) return null;
		else splitter.setOrientation(orientation);

		final JSplitPane subSplitter;
		// For the outer pane, the first hidden sub-splitter is chosen. For example, the first call
		// picks spUp, and the next outer split picks spDn because spUp is now visible.
		if(this.equals(splitter)) {
			if(!spUp.isVisible()) subSplitter = spUp;
			else subSplitter = spDn;
			
			showDivider(subSplitter, false);
			subSplitter.setVisible(true);
			// Only once both halves are visible is the outer divider centered and shown, e.g. a
			// height of 600 with a vertical split puts it at 300.
			if(spUp.isVisible() && spDn.isVisible()) {
				this.setDividerLocation((orientation == JSplitPane.HORIZONTAL_SPLIT ?
					getWidth() / 2 : getHeight() / 2));
				showDivider(this, true);
			}

		} else subSplitter = splitter;

		// The left (top) slot is filled first and the right (bottom) slot second.
		if(subSplitter.getLeftComponent() != null)
			subSplitter.setRightComponent(view);
		else
			subSplitter.setLeftComponent(view);
		// When both slots are filled, the divider is centered, e.g. a sub-splitter 800 wide split
		// horizontally gets its divider at 400.
		if(subSplitter.getLeftComponent() != null &&
				subSplitter.getRightComponent() != null)
		{
			subSplitter.setDividerLocation(
				(orientation == JSplitPane.HORIZONTAL_SPLIT ?
					subSplitter.getWidth() / 2 : subSplitter.getHeight() / 2));
			showDivider(subSplitter, true);
		}

		validate(); repaint();
		vecViews.add(view);

		// The view is initialized with the shared document only after it is laid out and recorded.
		if(view instanceof IBeanView)
			((IBeanView)view).initialize(null, nodeDoc);

		return view;
	}

	protected void removeView(JSplitPane subSplitter, JComponent view) {
		// The last remaining view can never be removed.
		if(vecViews.size() < 2 || view == null) return;

		subSplitter.remove(view);
		vecViews.remove(view);

		// After a removal the sub-splitter holds at most one view, so its divider is hidden; once
		// it is empty it is hidden too, and the outer divider with it, so the next outer split can
		// pick it again.
		showDivider(subSplitter, false);
		if(subSplitter.getLeftComponent() == null &&
				subSplitter.getRightComponent() == null) {
			subSplitter.setVisible(false);
			showDivider(this, false);
		}

		validate(); repaint();
	}

	Component getSelectedView() {
		// A focus owner anywhere inside this pane wins; otherwise each view is checked for focus;
		// failing that, the first view is returned, or null when there are no views.
		Component comp = SwingUtilities.findFocusOwner(this);
		if(comp != null) return comp;

		for(int v = 0; v < vecViews.size(); v++) {
			Object obj = vecViews.get(v);
			if(obj instanceof Component) {
				comp = (Component)obj;

				if(comp.hasFocus()) return comp;
				else comp = SwingUtilities.findFocusOwner(comp);
				if(comp != null) return comp;
			}
		}

		for(int v = 0; v < vecViews.size(); v++) {
			Object obj = vecViews.get(v);
			if(obj instanceof Component) return (Component)obj;
		}

		return null;
	}
	
	protected void moreInit() {
		// The initialized guard makes repeated calls do nothing.
		if(initialized) return;

		nodeDoc.mouse = new MyMouseActions();
		nodeDoc.doc = this;

		spUp.setLeftComponent(null);
		spUp.setRightComponent(null);
		spDn.setLeftComponent(null);
		spDn.setRightComponent(null);
		spUp.setVisible(false);
		spDn.setVisible(false);
		showDivider(this, false);

		// Because the first view is added later on the event thread, vecViews stays empty until
		// that runs, and the base view must be set by then or addView returns null.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				addView(SplitterUtil.this, JSplitPane.VERTICAL_SPLIT);
			}
		});

		initialized = true;
	}

	protected class MyMouseActions extends MouseActions {
		public void mouseReleased(MouseEvent e) {
			// The popup opens only when the modifiers equal exactly the right-button mask, so a
			// right-release with modifier keys held is ignored.
			if(e.getModifiers() == e.BUTTON3_MASK)
				SplitterUtil.this.showPopupMenu(e.getSource(), e.getPoint());
		}
	}

	public SplitterUtil(IDataView _baseView) {
		// The layout is built by the no-argument constructor before the base view is stored.
		this();
		setBaseView(_baseView);
	}

	public SplitterUtil() {
		try {
			jbInit();

		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setOrientation(JSplitPane.VERTICAL_SPLIT);
		this.setBorder(BorderFactory.createEmptyBorder());
		this.setDividerLocation(150);
		this.setDividerSize(8);
		// With a vertical split, the LEFT and RIGHT slots appear as top and bottom.
		this.add(spUp, JSplitPane.LEFT);
		this.add(spDn, JSplitPane.RIGHT);

		spUp.setBorder(BorderFactory.createEmptyBorder());
		// These starting divider positions are replaced by the centered values addView computes
		// once both sides are filled.
		spUp.setDividerLocation(150);
		spUp.setDividerSize(8);

		spDn.setBorder(BorderFactory.createEmptyBorder());
		spDn.setDividerLocation(150);
		spDn.setDividerSize(8);
	}
}
