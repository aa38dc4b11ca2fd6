package com.cisco.nm.uii.reports;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Whenever application wishes to know if a TabularTable request
 * is being made, call these methods.
 */
public class TabularTableRequestHelper {

	/**
	 * Request parameter names; the action checks them to decide what a request is asking for.
	 */
	public static String PRINT = "uii.reports.TabularTableRH.PRINT";
	public static String CSV = "uii.reports.TabularTableRH.CSV";
	public static String SORT_OR_PAGE = "uii.reports.TabularTableRH.SORT_OR_PAGE";
	public static String CID = "uii.reports.TabularTableRH.CID";
	public static String SORT_ORDER = "uii.reports.TabularTableRH.SORT_ORDER";
	public static String PAGE_NUM = "uii.reports.TabularTableRH.PAGE_NUM";
	public static String PAGE_SIZE = "uii.reports.TabularTableRH.PAGE_SIZE";
	public static String EXIT = "uii.util.SimpleTable.EXIT";
		
	/**
	 * If the HTTPRequest parameter PRINT is not null and not empty,
	 * the user wishes to print a report.
	 */
	public static boolean isRequestForPrint(HttpServletRequest request) {
		String p = request.getParameter(PRINT);
        	if ((p != null) && (!p.equals(""))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * If the HTTPRequest parameter CSV is not null and not empty,
	 * the user wishes a CSV report.
	 */
	public static boolean isRequestForCSV(HttpServletRequest request) {
	        String p = request.getParameter(CSV);
        	if ((p != null) && (!p.equals(""))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * If the HTTPRequest parameter SORT_OR_PAGE is not null and not empty,
	 * the user wishes to resort or change pages on a report.
	 */
	public static boolean isRequestForSortOrPage(HttpServletRequest request) {
		String p = request.getParameter(SORT_OR_PAGE);
		if ((p != null) && (!p.equals(""))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A request for exit has a request parameter EXIT, which contains a reportID.
	 * The report with that ID is removed from the session.
	 */
	public static boolean isRequestForExit(HttpServletRequest request) {

		// The parameter value is used directly as the session key, matching the ID the
		// TabularTable constructor stored.
		String reportID = request.getParameter(EXIT);

		if ((reportID != null) && (!reportID.equals(""))) {

			HttpSession sess = request.getSession();
			sess.removeAttribute(reportID);

			return true;
		} else {
			return false;
		}
	}

	/**
	 * These setters record state as request attributes, all as strings, for the page that is
	 * rendered next.
	 */
	public static void setPageTo(HttpServletRequest request, int page) {
		request.setAttribute(PAGE_NUM,Integer.toString(page));
	}

	public static void setPageSizeTo(HttpServletRequest request, int pageSize) {
		request.setAttribute(PAGE_SIZE, Integer.toString(pageSize));
	}

	public static void setSortedColumn(HttpServletRequest request, int column) {
		request.setAttribute(CID, Integer.toString(column));
	}

	public static void setSortedColumnOrder(HttpServletRequest request, boolean order) {
		request.setAttribute(SORT_ORDER, String.valueOf(order));
	}
}
