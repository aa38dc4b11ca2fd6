package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.util.Util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.io.BufferedInputStream;
import java.io.InputStream;

import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JViewport;

/**
 * Text pane that streams decoded events into the viewer and numbers each event in a gutter.
 */
public class PaneEvents extends PaneText
{
	static final long serialVersionUID = 20050620123451L;

	protected JTextArea indicator = new JTextArea();
	protected JPanel viewHolder = new JPanel();
	BorderLayout borderLayout = new BorderLayout();

	class TextEvents extends TextViewerReadonly
	{
		static final long serialVersionUID = 20050620123451L;

		int curEventNo = 0;

		public boolean parse(InputStream is)
		{
			// Parsing is refused until the viewer has been initialized.
			if (!initialized) return false;

			try
			{
				isRunning = true;
				stopNow = false;
				curEventNo = 0;

				/* How it works: Create an event sucker. Whenever a new event is decoded,
				 * the event sucker will consume it and proceed to convert it to the given
				 * layout. The converted event is passed to this class (event sucker being
				 * the owner. This fires the onCommand() method of this class). */
				EventSucker eSucker = new EventSucker("Data");
				eSucker.setOwner(this);

				MeEventReader ev = new MeEventReader();
				BufferedInputStream bis = new BufferedInputStream(is);
				// Mark a large read limit so the stream can be reset after initialize reads ahead
				// to detect the event type.
				bis.mark(5000000); // supply a good buffering.

				/* Decode the event(s). */
				ev.initialize(bis, eSucker);

				/* Start reading events. */
				if (ev.getEventType() != null)
				{
					// Rewind so reading starts from the first byte, not from where type detection
					// stopped.
					bis.reset();
					ev.startReading(bis);
					while (!(stopNow || eSucker.hasReadAll())) Util.sleep(200);
				}

				PaneEvents.this.getVerticalScrollBar().setUnitIncrement(getRowHeight());
				isRunning = false;
				stopNow = true;

				return true;
			}
			catch (Throwable t)
			{
				isRunning = false;
				t.printStackTrace();
				return false;
			}
		}

		public boolean onRefresh(Object newData)
		{
			try
			{
				// Old text and gutter numbers are cleared before new data is loaded.
				finalCleanup();

				if (newData instanceof NodeData) setNodeData((NodeData)newData);

				NodeData nd = getNodeData();
				if (nd.getDataObj() instanceof InputStream)
				{
					indicator.setForeground(VbUtil.getColor(nd.getNodeType()));

					Thread th = new Thread()
					{
						public void run()
						{
							// Parsing blocks until all events are read or stopNow is set, so it
							// runs on its own thread.
							parse((InputStream)getNodeData().getDataObj());
						}
					};
					th.start();
				}

				return true;
			}
			catch (Throwable t) { t.printStackTrace(); return false; }
		}

		public boolean finalCleanup()
		{
			if (!isInitialized()) return true;

			indicator.setText("");
			curEventNo = 0;

			return super.finalCleanup();
		}

		public void onCommand(String cmd, String strData, Object objData)
		{
			/* Let the parent process this command. */
			if (!"Data".equals(cmd))
			{
				super.onCommand(cmd, strData, objData);
				return;
			}

			// Events that arrive after a stop are dropped.
			if (stopNow) return;

			try
			{
				curEventNo++;

				int lines = getLineCount();

				/* The important part. */
				getDocument().insertString(getDocument().getLength(), objData.toString(), null);

				// The first line of each event gets its number; further lines get blanks to keep
				// the gutter aligned.
				for (int v = lines; v < getLineCount(); v++)
					indicator.append((v == lines) ? "" + curEventNo + "\n" : "\n");
			}
			catch (Throwable t) { t.printStackTrace(); }
		}
	}

	public PaneEvents()
	{
		getViewport().remove(super.getTextViewer());
		textViewer = new TextEvents();

		indicator.setBackground(new Color(244, 244, 244));
		indicator.setPreferredSize(new Dimension(31, 0));
		indicator.setEditable(false);

		viewHolder.setLayout(borderLayout);
		viewHolder.add(indicator, BorderLayout.WEST);
		viewHolder.add(textViewer, BorderLayout.CENTER);
		getViewport().add(viewHolder, null);
		getViewport().setScrollMode(JViewport.SIMPLE_SCROLL_MODE);
	}
}
