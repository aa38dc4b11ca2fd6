/*
 * Shows the events of a correlation result as read-only text, with a narrow indicator column on
 * the left that gives each event's number and a colour strip for the file it came from.
 * TextCorrelator.onRefresh starts a background thread that runs updateContent, which appends each
 * event's text and keeps the Indicator's per-line colour list the same length as the text's line
 * count. The results are then saved to a numbered temp file under the log directory. doFiltering
 * later rebuilds the view from that file, and finalCleanup deletes it. The row height is shared:
 * updateContent sets it and Indicator.paint uses it.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.io.File;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JViewport;

public class PaneCorrelator extends PaneText
{
	static final long serialVersionUID = 20050620123451L;

	protected Indicator indicator = new Indicator();
	protected JPanel viewHolder = new JPanel();
	BorderLayout borderLayout = new BorderLayout();

	/**
	 * Shared with Indicator.paint. It stays 12 until updateContent copies the text viewer's real
	 * row height, so both columns line up line for line.
	 */
	int rowHeight = 12;
	/**
	 * The colour strip spans x 30 to 35, the right edge of the 35-pixel-wide indicator set in the
	 * constructor.
	 */
	int drawX = 30;
	int drawW = 5;

	class Indicator extends JTextArea
	{
		static final long serialVersionUID = 20050620123451L;

		/**
		 * Holds one Color per text line, indexed by line number. It must hold as many entries as
		 * the text has lines, or painting and getClickedFileIndex read the wrong entry.
		 */
		public Vector vecAttr = new Vector();

		@Override
		public void paint(Graphics g)
		{
			super.paint(g);

			Graphics2D g2 = (Graphics2D)g;

			/* Only interested in the lines that need to be painted. */
			Rectangle dirtRect = g2.getClipBounds();
			// Example: with a clip of y=30 and height=50 and rowHeight 12, lineFr is 2 and lineTo
			// is 6. That fills entries 1 to 5 at y 12 to 60.
			int lineFr = dirtRect.y / rowHeight;
			int lineTo = (dirtRect.y + dirtRect.height) / rowHeight;
			// The lower clamp keeps the first index at 0. The upper clamp keeps get() inside
			// vecAttr when the clip reaches past the last line.
			if (lineFr < 1) lineFr = 1;
			if (lineTo > vecAttr.size()) lineTo = vecAttr.size();

			/* Paint those lines that need to be painted. */
			for (int v = lineFr - 1; v < lineTo; v++)
			{
				g.setColor((Color)vecAttr.get(v));
				g.fillRect(drawX, v * rowHeight, drawW, rowHeight);
			}
		}
	}

	public class TextCorrelator extends TextViewerReadonly
	{
		static final long serialVersionUID = 20050620123451L;

		/**
		 * Holds the path of this viewer's saved results. It stays null until updateContent finds a
		 * free name.
		 */
		String tempFile = null;

		void updateContent(final NodeLibrary.Correlation coInfo)
		{
			try
			{
				// Nothing is shown when the correlation has no files, even if it has results.
				if (coInfo == null || coInfo.vecFiles.size() < 1) return;

				/* Display the events. */
				for (int ev = 0; ev < coInfo.vecResult.size(); ev++)
				{
					Correlator.Indexing idx = (Correlator.Indexing)coInfo.vecResult.get(ev);

					// The line count before the insert tells how many lines this event adds.
					int lines = getLineCount();

					/* The important part. */
					getDocument().insertString(getDocument().getLength(), idx.eventStr, null);

					for (int v = lines; v < getLineCount(); v++)
					{
						/* Use the same color for the indicator. */
						indicator.vecAttr.add(VbUtil.getColor(idx.fileIndex));
						// Only the first line of a multi-line event gets its number. The other
						// lines get blanks so the indicator text stays aligned with the event
						// text.
						if (v == lines) indicator.append("" + idx.eventNo + "\n");
						else indicator.append("\n");
					}
				}

				/* Save results in file. */
				String tempPath = Logger.getLogDir() + File.separator + "temp" + File.separator;
				// Takes the first number with no existing file. For example, if temp/0 and temp/1
				// exist, the results go to temp/2.
				for (int v = 0; true; v++)
				{
					File file = new File(tempPath + v);
					if (!file.exists())
					{
						tempFile = (tempPath + v);
						break;
					}
				}
				FileUtil.writeToFile(tempFile, coInfo.vecResult, true);
				// Once written to the file, the in-memory results are dropped. Later filtering
				// reads them back from tempFile.
				coInfo.vecResult.clear();
				System.gc();

				rowHeight = this.getRowHeight();
				PaneCorrelator.this.getVerticalScrollBar().setUnitIncrement(rowHeight);
			}
			catch (Throwable t) { t.printStackTrace(); }
		}

		/* Return the index of files that contains the line number clicked by
		 * mouse, or -1 if no line was clicked. */
		int getClickedFileIndex()
		{
			try
			{
				int pos = this.getCaretPosition();
				int line = this.getLineOfOffset(pos);

				Color clr = (Color)indicator.vecAttr.get(line);
				// Finds the file index by matching the line's colour against the palette, so the
				// first palette index with an equal colour wins. A caret line with no colour entry
				// throws and yields -1.
				for (int v = 0; v < VbUtil.getMaxColors(); v++)
				{
					if (clr.equals(VbUtil.getColor(v))) return v;
				}
				return -1;
			}
			catch (Throwable t) { t.printStackTrace(); return -1; }
		}

		public boolean onRefresh(Object newData)
		{
			try
			{
				if (newData instanceof NodeData) setNodeData((NodeData)newData);

				NodeData nd = getNodeData();
				if (nd.getDataObj() instanceof NodeLibrary.Correlation)
				{
					final NodeLibrary.Correlation coInfo = (NodeLibrary.Correlation)nd.getDataObj();

					// Loading runs off the calling thread, with the wait logo shown until
					// updateContent returns.
					Thread th = new Thread()
					{
						@Override
						public void run()
						{
							MDIClient.setWaitLogo("Displaying correlated events", "Please wait...");
							updateContent(coInfo);
							MDIClient.setWaitLogo(null, null);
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
			/* Delete temporary file. */
			if (tempFile != null)
			{
				try
				{
					File file = new File(tempFile);
					if (file.exists())
					{
						file.delete();
						Logger.loglnAndPrintln("tempfile deleted: " + tempFile);
					}
				}
				catch (Throwable t) { t.printStackTrace(); }
			}

			return super.finalCleanup();
		}

		protected void doFiltering(String theText, boolean careCase, boolean include)
		{
			try
			{
				if (!careCase) theText = theText.toLowerCase();

				// Starts from the last saved set, so each filter narrows the result of the
				// previous one.
				Vector vecEvents = (Vector)FileUtil.readFromFileObject(tempFile);

				/* Display the contents. */
				indicator.vecAttr.clear();
				this.setText("");
				Vector<Correlator.Indexing> vecNext = new Vector<Correlator.Indexing>();
				for (int ev = 0; ev < vecEvents.size(); ev++)
				{
					Correlator.Indexing idx = (Correlator.Indexing)vecEvents.get(ev);

					String str = careCase ? idx.eventStr : idx.eventStr.toLowerCase();
					boolean hasIt = (str.indexOf(theText) >= 0);
					// When include is true, only events containing the text are kept. When it is
					// false, only events without it are kept.
					if ((!include || hasIt) && (include || !hasIt))
					{
						int lines = this.getLineCount();

						/* The important part. */
						this.getDocument().insertString(this.getDocument().getLength(), idx.eventStr, null);

						for (int v = lines; v < this.getLineCount(); v++)
						{
							/* Use the same color for the indicator. */
							indicator.vecAttr.add(VbUtil.getColor(idx.fileIndex));
							if (v == lines) indicator.append("" + idx.eventNo + "\n");
							else indicator.append("\n");
						}

						vecNext.add(idx);
					}
				}

				// The kept events overwrite the temp file, which becomes the base for the next
				// filter.
				FileUtil.writeToFile(tempFile, vecNext, true);
			}
			catch (Throwable t) { }
		}
	}

	public PaneCorrelator()
	{
		// Replaces the base viewer with the correlator text, placed beside the indicator inside
		// viewHolder.
		getViewport().remove(super.getTextViewer());
		textViewer = new TextCorrelator();

		indicator.setBackground(new Color(244, 244, 244));
		indicator.setForeground(Color.darkGray);
		indicator.setOpaque(true);
		indicator.setPreferredSize(new Dimension(35, 0));
		indicator.setEditable(false);

		viewHolder.setLayout(borderLayout);
		viewHolder.add(indicator, BorderLayout.WEST);
		viewHolder.add(textViewer, BorderLayout.CENTER);
		getViewport().add(viewHolder, null);
		// Simple scroll mode repaints the whole view on each scroll, so Indicator.paint redraws
		// the strip for every newly visible line.
		getViewport().setScrollMode(JViewport.SIMPLE_SCROLL_MODE);
	}
}
