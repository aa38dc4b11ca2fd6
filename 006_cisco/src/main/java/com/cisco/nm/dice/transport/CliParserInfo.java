/*
 * Holds a _iosVersion and _grammarDir pair for a CLI context. Instances compare by value through
 * isEqualTo, which CliContext uses to accept a repeated identical setting and reject a conflicting
 * one.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.util.Helper;
import com.cisco.nm.util.Str;

import java.io.Serializable;

public class CliParserInfo
   implements Serializable
{
   public CliParserInfo( String iosVersion, String grammarDir )
   {
      _iosVersion = iosVersion;
      _grammarDir = grammarDir;
   }

   public String _iosVersion, _grammarDir;

   /**
    * cpi must not be null; each field is compared with Helper.areEqual.
    */
   public boolean isEqualTo( CliParserInfo cpi )
   {
      return Helper.areEqual( _iosVersion, cpi._iosVersion ) &&
             Helper.areEqual( _grammarDir, cpi._grammarDir );
   }

   public String getIosVersion()
   {
      return _iosVersion;
   }

   public String getGrammarDir()
   {
      return _grammarDir;
   }

   public String toString()
   {
      return "iosVersion="+Str.quoted( _iosVersion ) +
             " grammarDir="+Str.quoted( _grammarDir );
   }
}
