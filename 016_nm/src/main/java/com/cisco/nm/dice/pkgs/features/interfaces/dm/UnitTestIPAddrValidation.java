package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class UnitTestIPAddrValidation extends TestCase {

  public void test_isValidHostAddress1 () throws Exception {

    // Test  all one bits in address
    IPAddress addr1 = new IPAddress("255.255.255.255");
    Netmask mask1 = new Netmask("255.0.0.0");
    AddressMask addrMask1 = new AddressMask(addr1, mask1);
    boolean result = false;
    try{
      // Because the exception is caught and turned into false, the test passes whether the method
      // returns false or throws.
      result = L3Interface.isValidHostAddress(addrMask1,"Vlan1");
    }catch(DiceException de){
      result = false;
    }
    assertEquals(result, false);
  }

  public void test_isValidHostAddress2 () throws Exception {

    // Test  no of bits in network portion < 8
    IPAddress addr1 = new IPAddress("10.10.10.10");
    // An all-zero mask leaves 0 network bits.
    Netmask mask1 = new Netmask("0.0.0.0");
    AddressMask addrMask1 = new AddressMask(addr1, mask1);
    boolean result = false;
    try{
      result = L3Interface.isValidHostAddress(addrMask1,"Vlan1");
    }catch(DiceException de){
      result = false;
    }
    assertEquals(result, false);
  }

  public void test_isValidHostAddress3 () throws Exception {

    // Test  all zero bits in host portion
    IPAddress addr1 = new IPAddress("10.10.10.0");
    Netmask mask1 = new Netmask("255.255.255.0");
    AddressMask addrMask1 = new AddressMask(addr1, mask1);
    boolean result = false;
    try{
      result = L3Interface.isValidHostAddress(addrMask1,"Vlan1");
    }catch(DiceException de){
      result = false;
    }
    assertEquals(result, false);
  }

  public void test_isValidHostAddress4 () throws Exception {

    // Test  non-contiguous netmask
    IPAddress addr1 = new IPAddress("10.10.10.10");
    // The first octet 240 is 11110000, and the later octets have 1 bits again, so the ones do not
    // run unbroken from the left.
    Netmask mask1 = new Netmask("240.255.255.0");
    AddressMask addrMask1 = new AddressMask(addr1, mask1);
    boolean result = false;
    try{
      result = L3Interface.isValidHostAddress(addrMask1,"Vlan1");
    }catch(DiceException de){
      result = false;
    }
    assertEquals(result, false);
  }

  public void test_isValidHostAddress5 () throws Exception {

    //Test Valid Address(0, 31)
    IPAddress addr1 = new IPAddress("10.10.10.10");
    Netmask mask1 = new Netmask("255.255.255.254");
    AddressMask addrMask1 = new AddressMask(addr1, mask1);
    boolean result = false;
    try{
      result = L3Interface.isValidHostAddress(addrMask1,"Vlan1");
    }catch(DiceException de){
      result = false;
    }
    assertEquals(result, true);
  }

  public void test_isValidHostAddress6 () throws Exception {

    //  Test all one in host portion 
    IPAddress addr1 = new IPAddress("10.10.10.255");
    Netmask mask1 = new Netmask("255.255.255.0");
    AddressMask addrMask1 = new AddressMask(addr1, mask1);
    boolean result = false;
    try{
      result = L3Interface.isValidHostAddress(addrMask1,"Vlan1");
    }catch(DiceException de){
      result = false;
    }
    assertEquals(result, false);
  }

  public void test_isValidHostAddress7 () throws Exception {

    // Test  loopback address
    IPAddress addr1 = new IPAddress("127.0.0.1");
    Netmask mask1 = new Netmask("255.255.255.0");
    AddressMask addrMask1 = new AddressMask(addr1, mask1);
    boolean result = false;
    try{
      result = L3Interface.isValidHostAddress(addrMask1,"Vlan1");      
    }catch(DiceException de){
      result = false;
    }
    assertEquals(result, false);
  }

  public void test_isValidHostAddress8 () throws Exception {

    // Test Not Class A, B, or C in network portion 
    IPAddress addr1 = new IPAddress("244.10.10.10");
    Netmask mask1 = new Netmask("255.255.255.240");
    AddressMask addrMask1 = new AddressMask(addr1, mask1);
    boolean result = false;
    try{
      result = L3Interface.isValidHostAddress(addrMask1,"Vlan1");
    }catch(DiceException de){
      result = false;
    }
    assertEquals(result, false);
  }

  public void test_isValidHostAddress9 () throws Exception {

    // Test  Valid Address
    IPAddress addr1 = new IPAddress("10.10.10.10");
    Netmask mask1 = new Netmask("255.255.255.0");
    AddressMask addrMask1 = new AddressMask(addr1, mask1);
    boolean result = false;
    try{
      result = L3Interface.isValidHostAddress(addrMask1,"Vlan1");
    }catch(DiceException de){
      result = false;
    }
    assertEquals(result, true);
  }

  // <<workspace>>--begin
  public static final Class _Class = UnitTestIPAddrValidation.testClass == null ? (UnitTestIPAddrValidation.testClass = classForName("com.cisco.nm.dice.pkgs.features.interfaces.dm.UnitTestIPAddrValidation")): UnitTestIPAddrValidation.testClass;
  
  /**
   * The name is the test method that JUnit runs for this instance.
   */
  public UnitTestIPAddrValidation(String name) {
    super(name);
  }

  /**
   * Setup and teardown do nothing, because each test builds its own inputs.
   */
  protected void setUp(){
  }

  protected void tearDown(){
  }

  /**
   * TestSuite(Class) collects each public no-argument method whose name starts with test, which
   * takes in all nine test_isValidHostAddress methods.
   */
  public static Test suite() {
    return new TestSuite(testClass == null ? (testClass = classForName("com.cisco.nm.dice.pkgs.features.interfaces.dm.UnitTestIPAddrValidation")): testClass);
  }

  public static void main(String[] args) {
     // The text runner is given the class name and loads the tests from it.
     TestRunner.main(new String[] {_Class.getName()});
  }

  /**
   * The _Class initializer fills this cache during class initialization, and this field has no
   * initializer of its own to reset it, so suite() normally finds it already set.
   */
  static Class testClass;
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // The checked ClassNotFoundException is rethrown as an unchecked NoClassDefFoundError that
      // keeps the original as its cause.
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
    }
  }
  // <<workspace>>--end
}
