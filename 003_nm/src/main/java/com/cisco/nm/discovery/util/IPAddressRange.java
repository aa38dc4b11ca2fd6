package com.cisco.nm.discovery.util;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Range string is four dot-separated octets, each "*", a number 0-255, or "[x-y]" with x < y, e.g.
 * "10.1.[0-3].*".
 */
public class IPAddressRange implements IPRangeIf, Comparable
{

    // the string that defines the range that this IPAddressRange is to deal with
    private String _data = null;
    // flag to indicate if this IPAddressRange holds a valid range of ip addresses
    private Boolean _isValid = null;
    // a string that provides a basic text error message for why this IPAddressRange is not valid
    private String _errorReason = null;
    // an array that holds a min and max for each octet in an ip address
    //  first it has an array of ip mins, the max array
    private int[][] _bounds = null;

    /**
     * Cached once it is nonzero. A single-address range has size 0, so its size is recomputed on
     * every call and stays 0.
     */
    private double _size=0; // size of this range



    public IPAddressRange()
    {
    }
    /**
     * Constructor given a string definition of a range of IP Addresses
     *
     */

    public IPAddressRange(String range)
    {
        this.setString(range);
    }

    /**
     * Sets the string definition of the range of IP addresses for this IPAddressRange
     *
     */

    public void setString(String range)
    {
        // Clears the cached validity, bounds and size so they are rebuilt from the new string when
        // next needed.
        _isValid = null;
        _size = 0;
        _errorReason = null;
        _bounds = null;
        _data = range;
    }

    /**
     * Gets the string definition of the current range of IP Addresses stored for this IPAddressRange
     *
     */

    public String getString()
    {
        return _data;
    }


    public String toString()
    {
        return getString();
    }


    /**
     * If the range isn't valid try and give a descriptive error message a string return
     *
     */


    public String errorReason()
    {
        return _errorReason;
    }



    /**
     * Test to see if the passed in IP address is included in the range of IP addresses or not
     *
     */


    public boolean includes(String ip)
    {
        return isInRange(ip);
    }


    /**
     * Tests to see if this Range is a valid format or not, if not see errorReason for
     *  a diagnostic message.
     *
     */


    public boolean isValid()
    {
        // Validation runs once and the result is reused until setString is called.
        if (_isValid == null)
            validate();


        return _isValid.booleanValue();
    }



    /**
     * Always throws; use elements() to walk the addresses.
     */
    public void getAddresses() throws Exception
    {
        throw new Exception("Not Implemented Yet");
    }


    /** <p>Returns an enumeration of objects of type java.lang.String.</p>
     *
     */


    public Enumeration elements()
    {
        // getBounds() returns null for an invalid range.
        return (Enumeration)new IPAddressRangeEnumerator(this,getBounds());
    }

    /**
     * Prints every address, then checks that the enumeration stays exhausted and that nextElement
     * throws NoSuchElementException.
     */
    protected void testEnumerateOn(PrintStream pw)
    {
        Enumeration enumer = elements();
        int cnt=0;
        pw.println("\n Enumerating ipaddresses for range "   + this.getString());
        if(enumer.hasMoreElements()) {
        }
        while(enumer.hasMoreElements())
        {
            Object curip = enumer.nextElement();
            pw.println("\t" + curip);
            cnt++;
        }


        // one more time to break it
        if(enumer.hasMoreElements()) {
            pw.println("\n --Test failed - hasMoreElements returned true after returning false \n");
        }
        boolean err=false;
        try {
            enumer.nextElement();
        }catch(NoSuchElementException e) {
            err=true;
        }
        if(!err) {
            pw.println("\n --Test failed - Out of bounds exception not thrown after last element was enumerated \n");
        }


        pw.println("\n --Enumerated " + cnt +" addresses------------------------ \n");
    }

    ///////////private methods////////////

    private void setValid()
    {
        _isValid = new Boolean(true);
        _errorReason = null;
    }

    private void setInvalid()
    {
        _isValid = new Boolean(false);
    }

    private void setInvalid(String message)
    {
        setInvalid();
        _errorReason = message;
    }

    private void validate()
    {
        StringTokenizer ipToks = null;
        int numtoks = 0;

        setValid();

        StringTokenizer allots = new StringTokenizer(_data,".",true);
        numtoks = allots.countTokens();

        if(numtoks!=7 || new StringTokenizer(_data,".").countTokens()!=4) {
            setInvalid("Bad number of items in address.");
            return;
        }

        ipToks = new StringTokenizer(_data,".");

        while (ipToks.hasMoreTokens())
        {
            String nextToken = ipToks.nextToken();
            if(hasBlanks(nextToken)) {
                setInvalid("Blanks not allowed in address.");
                return;
            }

            // either the star is the wildcard
            //  if not wildcard is it a valid number
            //  if it is not a number is it at least a valid range [x-y]
            //      also makes sure the range is x to y


            if(!isAsterix(nextToken))
               if(!isGoodNumber(nextToken))
                if(!isGoodRange(nextToken))
                {  // bad send error message
                   setInvalid ();
                   return;
                }

               // Clears the messages written by checks that failed before one passed, e.g.
               // isAsterix failing on "10".
               setValid();
        }
    }

    private boolean hasBlanks(String data)
    {
        boolean retVal=false;
        retVal=data.indexOf(' ')>=0;
        return retVal;
    }

    private boolean isAsterix(String ip)
    {
        boolean retVal=false;
        // Writes _errorReason when the test fails, even when it is only used as a test, as in
        // getBounds.
        if(ip.equals("*"))
            retVal=true;
        else
            _errorReason="Not a valid wildcard.";

        return retVal;
    }

    private boolean isGoodNumber(String ip)
    {
        boolean retVal=true;
        try {
            // Any text that does not parse as a long, or parses outside 0-255, fails. "007" parses
            // as 7 and passes.
            Long one = new Long(ip);
            if (one<0 || one>255)
                throw new Exception();
        }catch (Exception e) {
            retVal=false;
            _errorReason="Number must be between 0-255.";
        }
        return retVal;
    }

    private boolean isGoodRange(String ip)
    {
        boolean retVal=false;

        // ristrict to only all ends in [] and must start with [ and end with ]

        if(!ip.startsWith ("[") || !ip.endsWith ("]")) {
            _errorReason="Must be a number 0-255 or a valid range expression [x-y].";
            return retVal;
        }



        // try and break into min and max pieces
        // make sure both are valid numbers, then make sure min < max

        try {
        // "[1-5]" becomes "1-5". It must split into exactly two numbers with min strictly below
        // max, so "[5-5]" is rejected.
        String range = ip.replace ('[',' ').replace (']',' ');
        StringTokenizer stok = new StringTokenizer(range.trim(),"-");
        int count=stok.countTokens();
        if(count==2) {
            String min = stok.nextToken();
            String max = stok.nextToken();
            if(isGoodNumber(min) && isGoodNumber(max)) {
                Long minval = new Long(min);
                Long maxval = new Long(max);
                if(minval<maxval) {
                    retVal=true;
                }else
                    _errorReason="Range must be from lowest to highest.";
            } else {
                _errorReason="Bad numbers in range.";
            }
        } else{
            _errorReason="Wrong number of items in range.";
        }
        }catch(Exception e) {
            _errorReason="Bad Range.";
        }

        return retVal;
    }


    private boolean isInRange(String address)
    {
        StringTokenizer ipToks = null;
        int count=0;
        int[] curFields = null;


        ipToks = new StringTokenizer(address,".");

        // Only the first four fields are checked, so with range "10.*.*.*" the address
        // "10.1.2.3.4" is in range. Fewer than four fields, or a non-numeric field, gives false.
        for(count=0;count<=3;count++)
        {
            if(!ipToks.hasMoreTokens()) return false;

            String one = ipToks.nextToken();

            int val=0;
            try {

                val = Integer.valueOf(one).intValue();
            }catch(NumberFormatException nfe) {
                return false;
            }

            // check to see if the value is in range for the passed in octet
            if(!isInRangeForOctet(val,count))
                return false;
        }
        return true;
    }


    private boolean isInRangeForOctet(int val,int octetIndex)
    {
        boolean retVal=false;
        int[] curRange=null;
        int[][] bounds=null;


        bounds = getBounds();

        // Bounds are null for an invalid range, so no address is ever in it.
        if(bounds!=null) {
            if(val>=bounds[0][octetIndex]) {
                if(val<=bounds[1][octetIndex]) {
                    retVal=true;
                }
            }
        }

        return retVal;
    }


    /**
     * Built once from a valid range: row 0 holds each octet's minimum, row 1 its maximum.
     * "10.[1-3].*.7" gives {10,1,0,7} and {10,3,255,7}.
     */
    private int[][] getBounds()
    {
        StringTokenizer ipToks = null;
        int count=0;
        int[] curFields = null;

        if(_bounds==null && isValid()) {

            _bounds= new int[2][4];
            ipToks = new StringTokenizer(_data,".");

            for(count=0;ipToks.hasMoreTokens();count++) {
                String val = ipToks.nextToken();

                // An octet matches at most one of the three forms, so each column is set exactly
                // once.
                if(isAsterix(val)) {
                    _bounds[0][count]=0;
                    _bounds[1][count]=255;
                }

                // check if it is a number
                if(isGoodNumber(val)) {
                    int ival = new Integer(val).intValue();
                    _bounds[0][count]=ival;
                    _bounds[1][count]=ival;
                }

                if(isGoodRange(val)) {
                   String range = val.replace ('[',' ').replace (']',' ');
                   StringTokenizer stok = new StringTokenizer(range.trim(),"-");
                   String min = stok.nextToken();
                   String max = stok.nextToken();
                   _bounds[0][count]= (new Integer(min)).intValue();
                   _bounds[1][count]= (new Integer(max)).intValue();
                }
            }
        }
        return _bounds;
    }


    /**
     * Reads max-min of each octet as a base-256 digit, giving the last address minus the first,
     * one less than the address count. "10.0.[0-3].*" gives 3*256+255 = 1023 for 1024 addresses;
     * an invalid range gives 0.
     */
    public double size()
    {
        int[][] ranges = getBounds();
        if(_size==0) {
            for(int ii=0;ii<4 && ranges!=null;ii++)
                _size=_size*256 + (ranges[1][ii] - ranges[0][ii]);

        }
        return _size;
    }


    /**
     * Orders by size only, so smaller ranges come first, and different ranges of equal size
     * compare 0. An argument that is not an IPAddressRange throws ClassCastException.
     */
    public int compareTo(Object comp) throws ClassCastException
    {
        int retVal=0;
        IPAddressRange other = (IPAddressRange) comp;
        if(this.size() > other.size()) retVal=1;
        else if(this.size() == other.size()) retVal=0;
        else retVal=-1;
        return retVal;
    }


    /**
     * Command line tester for class
     *
     */



    public static void main(String[] args)
   {
       String range=null;
       String test=null;
       System.out.print("IPAddressRange:");


        try {
            // Missing arguments leave range or test null; the range is only stored by the
            // constructor, so the null check below still runs first.
            range=args[0];
            test=args[1];
        }catch (Exception e) {
        }

        IPAddressRange ipr = new IPAddressRange(range);

        if(range==null) {
            System.out.println("   ERROR: Bad Parameters usage: IPAddressRange <range> <valuetotest>");
            System.exit(1);
        }


        if(!ipr.isValid()){
            System.out.println("   Range=\"" + ipr.getString() +"\" Invalid: " + ipr.errorReason());
        }else{
            if(test!=null)
                System.out.println("   Range=\"" + ipr.getString() + "\" Test=\"" + test + "\" InRange=" + ipr.isInRange(test));
            else
                System.out.println("   Range=\"" + ipr.getString() + "\" Valid");


            // test enumeration

            ipr.testEnumerateOn(System.out);

        }

        System.exit(0);
    }
}
