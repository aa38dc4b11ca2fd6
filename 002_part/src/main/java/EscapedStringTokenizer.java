import java.util.StringTokenizer;

/**
 * Splits like StringTokenizer, except that a token ending in a backslash is joined to the next
 * token with the delimiter restored.
 */
public class EscapedStringTokenizer
{



    /**
     * constructors are used to create a new EscapedStringTokenizer object that splits
     * a String on the given delimeter, treating a delimeter preceded by a backslash
     * as part of the token.
     *
     * @see StringTokenizer
     * @param str a String value that represents the original string to parse.
     * @param delim a String value that represents the delimeter used for separating the various
     *              tokens of the string.
     */

    public EscapedStringTokenizer()
    {
    }

    public EscapedStringTokenizer(String str, String delim,boolean removeSlashes)
    {
       
        removeExtraSlashes = removeSlashes;
        this.delim = delim;
        StringTokenizer temp = new StringTokenizer(str,delim);
        String tok;
        while(temp.hasMoreTokens())
        {
          tok = temp.nextToken();
          // A token ending in a backslash merges with the next one, so it counts only when it is
          // the last token. With "," the input "a\,b,c" counts 2.
          if(endsWithOddNumberOfSlashes(tok))
          {
            if(!temp.hasMoreTokens())count++;
          }
          else
          {
              count++;
          }
        }

        tokens = new StringTokenizer(str,delim);
    }

    public EscapedStringTokenizer(String str, String delim)
    {
        this.delim = delim;

          // StringTokenizer treats "||" as a set of characters and splits on every '|'. So a pipe
          // after a backslash is masked first, and nextToken unmasks it.
          if(delim.equals("||")
             && str != null && str.indexOf("\\|") != -1)
          {
             //a backslash-escaped "|" is masked as '?' so it is not split on
             boolean lookbehind;
             char[] chars  = str.toCharArray();
             // Must be the same mask character as in nextToken.
             char  temp = 63;
             for(int i = 0; i < chars.length; i++)
             {
               lookbehind = (i == 0) ? false : (chars[i - 1] == '\\');
               if((lookbehind && chars[i] == '|'))
               {
                 chars[i] = temp;
               }
             }

             str = new String(chars);
          }

        StringTokenizer temp = new StringTokenizer(str,delim,false);
        String tok;
        while(temp.hasMoreTokens())
        {
          tok = temp.nextToken();
          if(endsWithOddNumberOfSlashes(tok))

          {
           if(!temp.hasMoreTokens())count++;
          }
          else
          {
              count++;
          }
        }



        tokens = new StringTokenizer(str,delim);


    }

    /**
     * determines if a String ends with a backslash or not.<br/>
     *
     * @see StringTokenizer
     * @param tok a String value that is checked for a trailing backslash.
     * @return a boolean value representing if the string ends with a backslash.
     */
    private boolean endsWithOddNumberOfSlashes(String tok)
    {
        boolean retVal = false;
        int temp = tok.indexOf('\\');

        if(tok.endsWith("\\")){
         return true;
        }

        return false;
    }

    /**
     * Fixed at construction and does not drop as tokens are read.
     */
    public int countTokens()
    {

        return count;
    }

    public boolean hasMoreElements()
    {
        return(this.tokens.hasMoreElements());
    }

    public String nextToken()
    {
        StringBuffer buf = new StringBuffer();
        String temp = tokens.nextToken();
        // Strips the backslash and puts the delimiter back. With ",", the tokens "a\" and "b" give
        // "a,b".
        while(endsWithOddNumberOfSlashes(temp))
        {
          buf.append(temp.substring(0,temp.length() - 1));
          buf.append(delim);
          // A trailing escaped token is returned as is, with the delimiter appended, skipping
          // slash removal and unmasking.
          if(!tokens.hasMoreTokens())
              return buf.toString();


          temp = tokens.nextToken();
        }
        if(buf != null)
        {
         buf.append(temp);
         lastToken = buf.toString();
        }
        else
        {
         lastToken = temp;
        }


      // Each backslash is dropped and the character after it is kept, so "a\b" becomes "ab".
      if(removeExtraSlashes)
      {
         buf = new StringBuffer();
         int j = lastToken.indexOf('\\');
         int n = 0;
         while(j >= 0 )
         {
            buf.append(lastToken.substring(n,j + n));
            n = n + j + 1;
            buf.append(lastToken.charAt(n));
            n++;
            if(n < lastToken.length())
                    j = lastToken.substring(n).indexOf('\\');
                                else
                    j = -1;
         }

         buf.append(lastToken.substring(n));
         lastToken = buf.toString();

      }

      // A mask character after a backslash becomes '|' again. The backslash stays, because only
      // the three-argument constructor turns slash removal on.
      if(delim.equals("||"))
      {
             boolean lookbehind;
             char[] chars  = lastToken.toCharArray();
             char mask = 63;

             for(int i = 0; i < chars.length; i++)
             {
               lookbehind = (i == 0) ? false : (chars[i - 1] == '\\');
               if(lookbehind && chars[i] == mask)
               {
                 chars[i] = '|';
               }
             }

             lastToken = new String(chars);


      }
      return lastToken;
    }

    public boolean hasMoreTokens()
    {
        return tokens.hasMoreTokens();
    }


    private String delim = "";
    private int count = 0;
    private StringTokenizer tokens;
    private String lastToken;
    private boolean removeExtraSlashes = false;

}
