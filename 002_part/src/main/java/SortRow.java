/*
 * Compares two grid cell values for sorting, choosing the rule per column from colSortType:
 * case-insensitive text, decimal numbers, IPv4 and IPv6 addresses, day-month-year dates, or a
 * fixed tie for custom columns, with other types and most null cases handed to GridData.compare.
 * IP values are validated first so malformed ones sort before well-formed ones, then compared
 * field by field; dates are normalised by convertDate before their parts are compared.
 * setColSortType must be called before any compare, and skipSort can switch all comparison off.
 */
import CoffeeTable.Grid.GridData;

import java.util.StringTokenizer;

// this class can sort on any columns marked as 'text' or 'number'

public class SortRow extends GridData
{
    public SortRow(int numRows, int numCols)
    {
        super(numRows,numCols);

    }

    public void setColSortType(String[] colSortType)
    {
        this.colSortType = colSortType;
    }

    //Set the skipSort flag. setting it true will make the compare method ignore the compare and not force a sort
    public void skipSort(boolean bSkipSort)
    {
        _bSkipSort = bSkipSort;
    }

    /**
     * Returns a negative, zero or positive value; the text and number branches handle null
     * themselves, while the ip, ipv6 and date branches see only non-null values because nulls go
     * to the parent first.
     */
    public int compare(Object data1, Object data2, int col)
    {
        if(_bSkipSort)
        {
            return 0;
        }

        synchronized(this)
        {
            String s1 = null;
            String s2 = null;

            // colSortType must hold an entry for col, or indexing it throws; custom columns report
            // every pair as equal.
            if (colSortType[col].equalsIgnoreCase("custom"))
            {
                return 0;
            }

            if (colSortType[col].equalsIgnoreCase("text"))
            {
                s1 = (data1 == null) ? null : new String((String)data1);
                s2 = (data2 == null) ? null : new String((String)data2);
                if(s1 == null)
                {
                    return (s2 == null) ? 0 : -1; //null is lowest
                }
                else if (s2 == null)
                {
                    return 1;
                }

                // Folding to upper then lower case makes the order ignore letter case, so "abc"
                // and "ABC" compare as equal.
                return(s1.toUpperCase().toLowerCase().compareTo(s2.toUpperCase().toLowerCase()));
            }
            if(colSortType[col].equalsIgnoreCase("number"))
            {
                double dFirst = 0;
                double dSecond = 0;
                if((data1 == null) || (data2 == null))
                {
                    return super.compare(data1, data2, col);
                }

                // Blank cells, like null ones, take the parent ordering instead of being parsed.
                if (((String)data1).trim().equals("") || ((String)data2).trim().equals(""))
                {
                    return super.compare(data1, data2, col);
                }
                else
                {
                    try
                    {
                        dFirst = new Double((String)data1).doubleValue();
                        dSecond = new Double((String)data2).doubleValue();
                    }catch(NumberFormatException exp)
                    {
                        // If either value fails to parse as a double, the pair is reported equal.
                        return 0; //equal
                    }
                    return compareDouble(dFirst, dSecond);
                }
            }

            // Nulls use the GridData ordering.
            if((data1 == null) || (data2 == null))
            {
                return super.compare(data1, data2, col);
            }

            if(colSortType[col].equalsIgnoreCase("ip"))
            {
                return compareIP((String)data1, (String)data2);
            }

            if(colSortType[col].equalsIgnoreCase("ipv6"))
            {
                return compareIPV6((String)data1, (String)data2);
            }

            if(colSortType[col].equalsIgnoreCase("date"))
            {
                return compareDate((String)data1,(String)data2);
            }

            return(super.compare(data1,data2,col));
        }
    }

    private int compareIP(String ip1, String ip2)
    {

        int result = 0;
        if (!validateIPV4(ip1))
        {
            return validateIPV4(ip2) ? -1 : 0;
        }
        if (!validateIPV4(ip2))
        {
            return 1;
        }

        StringTokenizer ipTokenizer1 = new StringTokenizer(ip1);
        StringTokenizer ipTokenizer2 = new StringTokenizer(ip2);

        int part11 = Integer.parseInt(ipTokenizer1.nextToken("."));
        int part21 = Integer.parseInt(ipTokenizer2.nextToken("."));
        result = compareNumber(part11,part21);

        if (result == 0)
        {
            int part12 = Integer.parseInt(ipTokenizer1.nextToken("."));
            int part22 = Integer.parseInt(ipTokenizer2.nextToken("."));
            result = compareNumber(part12,part22);

            if (result == 0)
            {
                int part13 = Integer.parseInt(ipTokenizer1.nextToken("."));
                int part23 = Integer.parseInt(ipTokenizer2.nextToken("."));
                result = compareNumber(part13,part23);

                if (result == 0)
                {
                    int part14 = Integer.parseInt(ipTokenizer1.nextToken("."));
                    int part24 = Integer.parseInt(ipTokenizer2.nextToken("."));
                    result = compareNumber(part14,part24);
                }
            }
        }

        return(result);
    }

    /**
     * Accepts only exactly four dot-separated decimal parts, each within 0 to 255.
     */
    private boolean validateIPV4(String text)
    {
        StringTokenizer ipToken = new StringTokenizer(text, ".");
        if (ipToken.countTokens() != 4)
        {
            return(false);
        }
        while(ipToken.hasMoreTokens())
        {
            try
            {
                int value = Integer.parseInt(ipToken.nextToken());
                if (value < 0 || value > 255)
                {
                    return(false);
                }
            }
            catch(NumberFormatException ex)
            {
                return(false);
            }
        }
        return(true);
    }

    /**
     * Uses the same valid-after-invalid order as compareIP, then compares the eight expanded
     * groups as hexadecimal numbers and returns the difference of the first unequal pair, so
     * fe80::1 against fe80::3 gives 1 - 3 = -2.
     */
    private int compareIPV6(String ip1, String ip2)
    {
        if (!validateIPV6(ip1))
        {
            return validateIPV6(ip2) ? -1 : 0;
        }
        if (!validateIPV6(ip2))
        {
            return 1;
        }

        String[] strIPOne = extractIPV6(ip1);
        String[] strIPTwo = extractIPV6(ip2);

        for (int nLoop = 0; nLoop < 8; nLoop++)
        {
            try
            {
                int nValue1 = Integer.parseInt(strIPOne[nLoop], 16);
                int nValue2 = Integer.parseInt(strIPTwo[nLoop], 16);
                if (nValue1 != nValue2)
                {
                    return nValue1 - nValue2;
                }

            }
            catch(NumberFormatException ex)
            {
                return 0;
            }
        }

        return 0;
    }

    private String[] convertIPV4ToV6(String strIP)
    {
        String[] strIPFields = new String[2];
        strIPFields[0] = "0";
        strIPFields[1] = "0";

        String strOne;
        String strTwo;

        strIP = strIP.substring(2);
        StringTokenizer strTokens = new StringTokenizer(strIP, ".");

        try
        {
            int n1 = Integer.parseInt(strTokens.nextToken());
            int n2 = Integer.parseInt(strTokens.nextToken());

            strOne = Integer.toHexString(n1);
            strOne = (strOne.length() == 1 ? "0" : "") + strOne;
            strTwo = Integer.toHexString(n2);
            strTwo = (strTwo.length() == 1 ? "0" : "") + strTwo;

            strIPFields[0] = strOne + strTwo;

            n1 = Integer.parseInt(strTokens.nextToken());
            n2 = Integer.parseInt(strTokens.nextToken());

            strOne = Integer.toHexString(n1);
            strOne = (strOne.length() == 1 ? "0" : "") + strOne;
            strTwo = Integer.toHexString(n2);
            strTwo = (strTwo.length() == 1 ? "0" : "") + strTwo;

            strIPFields[1] = strOne + strTwo;

            return strIPFields;
        }
        catch(NumberFormatException ex)
        {
            return strIPFields;
        }


    }

    /**
     * Expands an address that validateIPV6 accepted into eight groups, each defaulting to "0"; a
     * dotted address fills only the last two groups from its IPv4 part.
     */
    private String[] extractIPV6(String strIP)
    {
        String[] strIPFields = new String[8];

        strIPFields[0] = "0";
        strIPFields[1] = "0";
        strIPFields[2] = "0";
        strIPFields[3] = "0";
        strIPFields[4] = "0";
        strIPFields[5] = "0";
        strIPFields[6] = "0";
        strIPFields[7] = "0";

        int nIndex;
        nIndex = strIP.indexOf(".");

        if (nIndex != -1)
        {
            String[] strIPV4Fields = convertIPV4ToV6(strIP);

            strIPFields[6] = strIPV4Fields[0];
            strIPFields[7] = strIPV4Fields[1];

            return strIPFields;
        }

        String strPartOne = null;
        String strPartTwo = null;
        boolean bSecondPart = true;

        // Groups before "::" fill from the front, and groups after it are placed so the last one
        // lands in slot 7, leaving the gap as zeros.
        nIndex = strIP.indexOf("::");

        if (nIndex != -1)
        {
            strPartOne = strIP.substring(0, nIndex);
            strPartTwo = strIP.substring(nIndex + 2);
        }
        else
        {
            strPartOne = strIP;
            bSecondPart = false;
        }

        StringTokenizer strTokens = new StringTokenizer(strPartOne, ":");

        nIndex = 0;
        while(strTokens.hasMoreTokens())
        {
            strIPFields[nIndex] = strTokens.nextToken();
            nIndex++;
        }

        if (bSecondPart)
        {
        strTokens = new StringTokenizer(strPartTwo, ":");

        // Starts the tail at 8 minus its group count: for "fe80::1:2" the tail has two groups, so
        // they fill slots 6 and 7.
        nIndex = 7 - strTokens.countTokens() + 1;

        while(strTokens.hasMoreTokens())
        {
            strIPFields[nIndex] = strTokens.nextToken();
            nIndex++;
        }

        }

        return strIPFields;
    }

    /**
     * Reports whether strToken occurs at least twice; the second search starts one past the first
     * match, so overlapping matches count and ":::" holds "::" twice.
     */
    private boolean hasMultiple(String strText, String strToken)
    {
        int nIndex = strText.indexOf(strToken, 0);
        if (nIndex == -1)
        {
            return false;
        }

        nIndex = strText.indexOf(strToken, nIndex + 1);
        if (nIndex != -1)
        {
            return true;
        }

        return false;
    }

    private boolean validStart(String strText)
    {
        if (!strText.startsWith(":"))
        {
            return true;
        }

        if (strText.startsWith("::"))
        {
            return true;
        }

        return false;
    }

    private boolean validEnd(String strText)
    {
        if (!strText.endsWith(":"))
        {
            return true;
        }

        if (strText.endsWith("::"))
        {
            return true;
        }

        return false;
    }

    /**
     * The only dotted form accepted is "::" directly followed by a valid IPv4 address.
     */
    private boolean checkIPV4(String strText)
    {
        if (!strText.startsWith("::"))
        {
            return false;
        }

        return validateIPV4(strText.substring(2));
    }

    /**
     * Rejects more than one "::", a lone colon at either end, and dotted text outside the
     * "::a.b.c.d" form; otherwise it needs one to eight colon-separated hexadecimal groups in 0 to
     * 65535.
     */
    private boolean validateIPV6(String strIP)
    {
        if (hasMultiple(strIP, "::"))
        {
            return false;
        }

        if (!validStart(strIP))
        {
            return false;
        }

        if (!validEnd(strIP))
        {
            return false;
        }

        int nIndex;
        nIndex = strIP.indexOf(".");

        if (nIndex != -1)
        {
            return checkIPV4(strIP);
        }

        StringTokenizer ipToken = new StringTokenizer(strIP, ":");
        int nNumOneColonToken = ipToken.countTokens();
        if (nNumOneColonToken > 8)
        {
            return(false);
        }
        if (nNumOneColonToken < 1)
        {
            return(false);
        }
        // With fewer than eight groups, the address is only complete if "::" stands for the
        // missing ones.
        if (nNumOneColonToken < 8)
        {
            if (strIP.indexOf("::") == -1)
            {
                return(false);
            }
        }

        while (ipToken.hasMoreTokens())
        {
            String strToken = ipToken.nextToken();
            strToken.trim();
            try
            {
                int nValue = Integer.parseInt(strToken, 16);
                if (nValue < 0 || nValue > 65535)
                {
                    return(false);
                }
            }
            catch(NumberFormatException ex)
            {
                return(false);
            }
        }
        return(true);
    }

    private int compareNumber(int n1, int n2)
    {
        if (n1 == n2)
        {
            return 0;
        }

        if (n1 < n2)
        {
            return -1;
        }

        return 1;
    }

    private int compareDouble(double n1, double n2)
    {

        if(n1 == n2)
        {
            return 0;
        }


        if(n1 < n2)
        {
            return -1;
        }


        return 1;
    }

    /**
     * Compares by year, then month, then day after normalising both dates with convertDate, and
     * returns the difference of the first unequal field rather than just its sign; a first date
     * that convertDate cannot split into three parts sorts low, and a second one sorts high.
     */
    private int compareDate(String strDate1, String strDate2)
    {
        int nD1;
        int nM1;
        int nY1;

        int nD2;
        int nM2;
        int nY2;

        strDate1 = convertDate(strDate1);

        if(strDate1 == "")
        {
            return -1;
        }

        strDate2 = convertDate(strDate2);

        if(strDate2 == "")
        {
            return 1;
        }

        StringTokenizer stDate1 = new StringTokenizer(strDate1, "/");
        StringTokenizer stDate2 = new StringTokenizer(strDate2, "/");

        nD1 = Integer.parseInt(stDate1.nextToken());
        nM1 = Integer.parseInt(stDate1.nextToken());
        nY1 = Integer.parseInt(stDate1.nextToken());

        nD2 = Integer.parseInt(stDate2.nextToken());
        nM2 = Integer.parseInt(stDate2.nextToken());
        nY2 = Integer.parseInt(stDate2.nextToken());

        if(nY1 != nY2)
        {
            return(nY1 - nY2);
        }

        if(nM1 != nM2)
        {
            return(nM1 - nM2);
        }

        return(nD1 - nD2);
    }

    /**
     * Splits on "/" or, failing that, on "-", and needs exactly three parts in day, month, year
     * order, otherwise it returns "". Month names become numbers and years of one or two digits
     * get a century, so "5/Mar/21" becomes "5/3/2021" and "12-12-99" becomes "12/12/1999".
     */
    public static String convertDate(String strDate1)
    {
        StringTokenizer stDate1 = null;

        stDate1 = new StringTokenizer(strDate1, "/");

        if(stDate1.countTokens() != 3)
            stDate1 = new StringTokenizer(strDate1, "-");

        if(stDate1.countTokens() != 3)
        {
            return "";
        }

        String strM;
        String strD;
        String strY;

        int nY;

        strD = stDate1.nextToken();
        strM = stDate1.nextToken();

        //convert a month name to its number
        if(strM.length()>2)
            strM = String.valueOf(getMonth(strM));

        strY = stDate1.nextToken();

        // Years under 50 fall in the 2000s and years from 50 to 99 in the 1900s; years of three or
        // more digits are kept as given.
        if (strY.length() < 3)
        {
            nY = Integer.parseInt(strY);

            if (nY < 50)
            {
                nY += 2000;
            }
            else
            {
                nY += 1900;
            }

            strY = String.valueOf(nY);
        }

        strDate1 = strD + "/" + strM + "/" + strY;

        return(strDate1);
    }

    /**
     * Matches the first three letters, ignoring case, against English month abbreviations and
     * returns 1 to 12, or 0 if none match; the name needs at least three characters, which
     * convertDate ensures by calling it only for longer month parts.
     */
    public static int getMonth(String strMonth)
    {
        String[] astrMonths = {"jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec"};

        strMonth = strMonth.toLowerCase();

        String strTemp = strMonth.substring(0,3);

        for(int nLoop = 0; nLoop < 12; nLoop++)
        {
            if(strTemp.compareTo(astrMonths[nLoop]) == 0)
                return nLoop + 1;
        }

        return 0;
    }

    /**
     * Holds one sort type per column, matched ignoring case: text, number, custom, ip, ipv6 or
     * date.
     */
    String[] colSortType;
    boolean _bSkipSort = false;
}
