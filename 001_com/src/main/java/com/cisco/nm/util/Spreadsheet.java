/*
 * Holds a sparse grid of cells in one Hashtable, keyed "row,col" for values and "row,col:format"
 * for formats, and renders it as aligned text. put and getFormat widen the tracked row and column
 * bounds. toString sizes each column from its cells and prints every row between the bounds.
 */
package com.cisco.nm.util;

import java.util.Hashtable;

public class Spreadsheet {
	/**
	 * Format of one cell: with _limitLength set, its text is cut to the column width.
	 */
	public static class CellFormat {
		public boolean _limitLength;
	}

	/**
	 * The bounds start inverted so the first cell sets all four; _minCol > _maxCol holds only
	 * while no cell or format exists.
	 */
	private int _minRow = Integer.MAX_VALUE, _maxRow = Integer.MIN_VALUE;
	private int _minCol = Integer.MAX_VALUE, _maxCol = Integer.MIN_VALUE;
	private Hashtable _cellTab = new Hashtable();

	private void updateCoords(int row, int col) {
		if (row < _minRow)
			_minRow = row;

		if (row > _maxRow)
			_maxRow = row;

		if (col < _minCol)
			_minCol = col;

		if (col > _maxCol)
			_maxCol = col;
	}

	public Object put(int row, int col, Object o) {
		updateCoords(row, col);
		return _cellTab.put(row + "," + col, o);
	}

	public Object get(int row, int col) {
		return _cellTab.get(row + "," + col);
	}

	/**
	 * Creates and stores a format on first request, so callers change it through the returned
	 * object, and an empty cell can still enlarge the grid.
	 */
	public CellFormat getFormat(int row, int col) {
		String key = row + "," + col + ":format";
		Object o = _cellTab.get(key);

		if (o != null) {
			return (CellFormat) o;
		} else {
			CellFormat cf = new CellFormat();
			updateCoords(row, col);
			_cellTab.put(key, cf);
			return cf;
		}
	}

	private boolean hasLimitLengthFormat(int row, int col) {
		Object o = _cellTab.get(row + "," + col + ":format");

		return o == null ? false : ((CellFormat) o)._limitLength;
	}

	public String toString() {
		if (_minCol > _maxCol)
			return "<>";

		int[] maxWidths = new int[_maxCol - _minCol + 1];

		for (int col = _minCol; col <= _maxCol; col++) {
			int maxLen = 0;

			for (int row = _minRow; row <= _maxRow; row++) {
				// Length-limited cells do not widen the column; they are cut to the width set by
				// the other cells.
				if (hasLimitLengthFormat(row, col))
					continue;

				Object o = _cellTab.get(row + "," + col);

				if (o != null) {
					int len = o.toString().length();

					if (len > maxLen)
						maxLen = len;
				}
			}

			maxWidths[col - _minCol] = maxLen;
		}

		StringBuffer sb = new StringBuffer();

		for (int row = _minRow; row <= _maxRow; row++) {
			StringBuffer sbl = new StringBuffer();

			for (int col = _minCol; col <= _maxCol; col++) {
				int width = maxWidths[col - _minCol];

				// A column of width 0 adds no separating space.
				if (col > _minCol && width > 0)
					sbl.append(" ");

				Object o = _cellTab.get(row + "," + col);

				if (o != null) {
					String s = o.toString();

					if (hasLimitLengthFormat(row, col)) {
						if (s.length() > width) {
							// Over-long limited text keeps width-3 characters plus dots: width 5
							// turns "abcdefgh" into "ab...". Widths 1 to 3 give only dots.
							switch (width) {
							case 0:
								break;
							case 1:
								sbl.append(".");
								break;
							case 2:
								sbl.append("..");
								break;
							case 3:
								sbl.append("...");
								break;
							default:
								sbl.append(s.substring(0, width - 3) + "...");
							}
						} else {
							sbl.append(Str.lb(s, width));
						}
					} else {
						sbl.append(Str.lb(s, width));
					}
				} else {
					sbl.append(Str.chrrep(' ', width));
				}
			}

			int len = sbl.length();

			// Trailing blanks left by empty or short cells at the row end are dropped.
			while (len > 0 && sbl.charAt(len - 1) == ' ') {
				len--;
			}

			sbl.delete(len, sbl.length());

			sb.append(sbl.toString());
			sb.append("\n");
		}

		return sb.toString();
	}
}
