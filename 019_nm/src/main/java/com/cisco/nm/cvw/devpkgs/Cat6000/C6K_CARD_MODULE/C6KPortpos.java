/*
 * Holds an x, y integer pair; the no-argument constructor gives (0, 0).
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import java.io.Serializable;

 public  class C6KPortpos implements  Serializable {

      int x;
      int y;
      C6KPortpos(){
          x = 0;
          y = 0;
      }
      C6KPortpos( int xx, int yy){
          x = xx;
          y = yy;
      }
  }
