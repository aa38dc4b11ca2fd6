/*
 * Stores values in a digit trie keyed by RadixKey and supports the usual Map operations plus
 * longest-prefix lookup. Each Node keeps the whole key of its position and a lazily created child
 * array indexed by the next digit, so the digit at position parent.key.length() selects a child.
 * Nodes with a null value are only branching points. put, remove, getNode and lookup all walk down
 * from the root, using a counter i to compare digits, and size counts only valued nodes.
 * Iteration, containsValue and the collection views share successor, which visits a node before
 * its descendants and visits children in ascending digit order.
 */
package com.cisco.nfc.util;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class RadixMap implements Map, Serializable {
  public static final int MIN_RADIX = 2;
  public static final int MAX_RADIX = 256;

  /**
   * Builds a zero-length key for the root; only its radix is usable, and any digit access or
   * subKey call throws IndexOutOfBoundsException.
   */
  public static RadixKey createEmptyKey(final int radix) {
    return new AbstractRadixKey(radix) {
      public int getAt(int pos) {
        throw new IndexOutOfBoundsException();
      }

      public int length() {
        return 0;
      }

      public RadixKey subKey(int pos) {
        throw new IndexOutOfBoundsException();
      }

    };
  }

  /**
   * Null-tolerant equality used for entry keys and values.
   */
  private static boolean valueEquals(Object o1, Object o2) {
    return (o1 == null ? o2 == null : o1.equals(o2));
  }

  private RadixMap() {
    this(MIN_RADIX);
  }

  /**
   * Every walk starts by comparing digits against emptyKey, and its radix sizes the root's child
   * array; a radix outside 2..256 throws IllegalArgumentException.
   */
  public RadixMap(int radix, RadixKey emptyKey) {
    if (radix < MIN_RADIX || radix > MAX_RADIX)
      throw new IllegalArgumentException();
    this._radix = radix;
    this.root = new Node(emptyKey);
    this.size = 0;
  }

  public RadixMap(int radix) {
    if (radix < MIN_RADIX || radix > MAX_RADIX)
      throw new IllegalArgumentException();
    this._radix = radix;
    this.root = new Node(createEmptyKey(_radix));
    this.size = 0;
  }

  public int size() {
    return size;
  }

  public boolean isEmpty() {
    return (size() == 0);
  }

  public void clear() {
    root.clear();
    size = 0;
  }

  /**
   * True only for a node that holds a value, so a branching node reached by the same digits counts
   * as absent; a non-RadixKey argument fails the cast with ClassCastException.
   */
  public boolean containsKey(Object o) throws NullPointerException,
      ClassCastException, IllegalArgumentException,
      IndexOutOfBoundsException {
    RadixKey rkey = (RadixKey) o;
    if (rkey.getRadix() != _radix)
      throw new IllegalArgumentException("Radix not match");
    Node node = getNode(rkey);
    if (node == null)
      return false;
    else
      return (node.value != null);
  }

  /**
   * Scans every valued node linearly in successor order.
   */
  public boolean containsValue(Object value) {
    Node node = first();
    while (node != null) {
      if (valueEquals(node.getValue(), value))
        return true;
      node = successor(node, node.getRadixKey());
    }
    return false;
  }

  /**
   * Returns the replaced value, or null when a new entry is added; null values are refused because
   * a null value is what marks a node as a mere branching point.
   */
  public Object put(Object key, Object value) throws NullPointerException,
      ClassCastException, IllegalArgumentException,
      IndexOutOfBoundsException {
    RadixKey rkey = (RadixKey) key;
    if (value == null)
      throw new NullPointerException();
    if (rkey.getRadix() != _radix)
      throw new IllegalArgumentException("Radix not match");
    Node node = this.root;
    int i = 0;

    while (true) {
      // Steps through digits shared with the current node's key; i never restarts, because a
      // child's key already matches its parent's on all earlier digits.
      if (i < rkey.length() && i < node.key.length()) {
        if (rkey.getAt(i) == node.key.getAt(i)) {
          i++;
          continue;
        } else {
          // The keys diverge inside node's key at digit i. A valueless node keyed rkey.subKey(i)
          // is spliced in between node and its parent, and then node and a new leaf for rkey hang
          // under it, each at its own digit at the split node's key length. The parent's slot is
          // taken from rkey's digit, which equals node's digit there because all earlier digits
          // matched.
          RadixKey new_key = rkey.subKey(i);
          Node new_node = new Node(node.parent, new_key);
          node.parent.setChildAt(rkey.getAt(node.parent.key.length()), new_node);
          node.parent = new_node;
          new_node.setChildAt(node.key.getAt(new_node.key.length()), node);
          node = new_node;
          new_node = new Node(node, rkey, value);
          node.setChildAt(rkey.getAt(node.key.length()), new_node);
          this.size++;
          return null;
        }
      }

      // All of rkey's digits matched and it is shorter, so it is a proper prefix of node's key;
      // the new entry is inserted between node and its parent.
      if (rkey.length() < node.key.length()) {
        Node new_node = new Node(node.parent, rkey, value);
        node.parent.setChildAt(rkey.getAt(node.parent.key.length()), new_node);
        node.parent = new_node;
        new_node.setChildAt(node.key.getAt(new_node.key.length()), node);
        this.size++;
        return null;
      }
      // The key is longer than node's key, so the next digit, at position node.key.length(),
      // selects the child.
      if (rkey.length() > node.key.length()) {
        if (node.getChildAt(rkey.getAt(node.key.length())) == null) {
          // append as a leaf node
          Node new_node = new Node(node, rkey, value);
          node.setChildAt(rkey.getAt(node.key.length()), new_node);
          this.size++;
          return null;
        } else {
          // descend into the matching child
          node = node.getChildAt(rkey.getAt(node.key.length()));
          // i skips the digit just used to pick the child, which the child's key shares.
          i++;
          // repeat this loop
        }
      } else {
        // Same length and all digits matched, so this node is rkey's position: either the value is
        // replaced (size unchanged) or a branching node receives its first value.
        if (node.value != null) {
          Object old_value = node.value;
          node.value = value;
          return old_value;
        } else { // append as a internal node
          node.value = value;
          this.size++;
          return null;
        }
      }
    }
  }

  /**
   * Each key goes through put, so a null value or a key of another radix stops the copy midway,
   * with the earlier keys already stored.
   */
  public void putAll(Map t) throws NullPointerException,
      ClassCastException, IllegalArgumentException {
    Iterator i = t.keySet().iterator();
    while (i.hasNext()) {
      Object key = i.next();
      this.put(key, t.get(key));
    }
  }

  public Object remove(Object key) throws NullPointerException,
      ClassCastException, IllegalArgumentException,
      IndexOutOfBoundsException {
    RadixKey rkey = (RadixKey) key;
    if (rkey.getRadix() != _radix)
      throw new IllegalArgumentException("Radix not match");
    Node node = this.root;
    int i = 0;
    while (true) {
      // Same descent as getNode.
      if (i < rkey.length() && i < node.key.length()) {
        if (rkey.getAt(i) == node.key.getAt(i)) {
          i++;
          continue;
        } else {
          return null;
        }
      } else if (rkey.length() < node.key.length()) {
        return null;
      } else if (rkey.length() > node.key.length()) {
        if (node.getChildAt(rkey.getAt(node.key.length())) == null)
          return null;
        else {
          node = node.getChildAt(rkey.getAt(node.key.length()));
          i++;
          continue;
        }
      } else {
        break;
      }
    }
    // Clears the value, then prunes upward: each node left with no value and no children is
    // detached from its parent, stopping at the first node still needed or at the root. For
    // example, with 10 and 1011 stored, removing 1011 clears digit 1 in the child array of 10 and
    // stops there, because 10 still holds a value.
    if (node.value == null)
      return null;
    else {
      Object old_value = node.value;
      node.value = null;
      this.size--;
      while (node.parent != null && node.isEmpty()) {
        // setChildAt drops the parent's array once its last child is gone, which lets the parent
        // test as empty on the next pass.
        node.parent.setChildAt(node.key.getAt(node.parent.key.length()), null);
        node = node.parent;
      }

      return old_value;
    }
  }

  /**
   * Null is returned both for an absent key and for a branching node without a value.
   */
  public Object get(Object key) throws NullPointerException,
      ClassCastException, IllegalArgumentException,
      IndexOutOfBoundsException {
    RadixKey rkey = (RadixKey) key;
    if (rkey.getRadix() != _radix)
      throw new IllegalArgumentException("Radix not match");
    Node node = getNode(rkey);
    if (node == null)
      return null;
    else
      return node.value;
  }

  /**
   * Exact-match descent that returns the node whose key equals rkey, valued or not. It returns
   * null when the digits diverge, when rkey ends inside a node's key, or when the needed child is
   * missing.
   */
  private Node getNode(RadixKey rkey) {
    if (rkey.getRadix() != _radix)
      throw new IllegalArgumentException("Radix not match");
    Node node = this.root;
    int i = 0;
    while (true) {
      if (i < rkey.length() && i < node.key.length()) {
        if (rkey.getAt(i) == node.key.getAt(i)) {
          i++;
          continue;
        } else {
          return null;
        }
      } else if (rkey.length() < node.key.length()) {
        return null;
      } else if (rkey.length() > node.key.length()) {
        Node nextNode = node.getChildAt(rkey.getAt(node.key.length()));
        if (nextNode == null)
          return null;
        else {
          node = nextNode;
          i++;
          continue;
        }
      } else {
        break;
      }
    }
    return node;
  }

  /**
   * Longest-prefix match. It descends while digits match, steps back to the parent when rkey
   * diverges from or ends inside a node's key (the parent's key is still a prefix of rkey), then
   * climbs to the nearest valued ancestor. In radix 2 with 10 and 1011 stored, 1010 reaches 1011,
   * mismatches at digit 3 and falls back to 10, while 1001 finds no child at digit 0 under 10 and
   * stops there. The returned Node is live, so calling setValue on it changes the map.
   */
  public Map.Entry lookup(RadixKey rkey) throws NullPointerException,
      IllegalArgumentException, IndexOutOfBoundsException {
    if (rkey.getRadix() != _radix)
      throw new IllegalArgumentException("Radix not match");
    int i = 0;
    Node node = this.root;
    while (true) {
      if (i < rkey.length() && i < node.key.length() &&
          rkey.getAt(i) == node.key.getAt(i)) {
        i++;
        continue;
      } else if (i < rkey.length() && i < node.key.length()) {
        node = node.parent;
        break;
      } else if (rkey.length() < node.key.length()) {
        node = node.parent;
        break;
      } else if (rkey.length() > node.key.length()) {
        Node nextNode = node.getChildAt(rkey.getAt(node.key.length()));
        if (nextNode == null)
          break;
        else {
          node = nextNode;
          i++;
          continue;
        }
      } else
        break;
    }
    // A root holding a value, set by putting a zero-length key, is the fallback match; without
    // one, an unmatched key yields null.
    while (node.value == null && node.parent != null)
      node = node.parent;
    if (node.value == null)
      return null;
    else
      return node;
  }

  /**
   * Returns the value of the longest stored key that is a prefix of rkey, or null.
   */
  public Object longestMatch(RadixKey rkey) {
    Map.Entry entry = lookup(rkey);
    if (entry == null)
      return null;
    else
      return entry.getValue();
  }

  /**
   * Views are created on first request and cached; they hold no data of their own and read the
   * live map.
   */
  private transient Set keySet = null;
  private transient Set entrySet = null;
  private transient Collection values = null;

  public Set keySet() {
    if (keySet == null) {
      keySet = new AbstractSet() {
        public Iterator iterator() {
          return new RadixIterator(KEY);
        }

        public int size() {
          return RadixMap.this.size();
        }

        public boolean contains(Object k) {
          if (!(k instanceof RadixKey))
            return false;
          return RadixMap.this.containsKey(k);
        }

        // Reports true only when the map actually shrank, so a key present only as a branching
        // node gives false.
        public boolean remove(Object o) {
          if (!(o instanceof RadixKey))
            return false;
          int oldSize = RadixMap.this.size;
          RadixMap.this.remove(o);
          return (RadixMap.this.size != oldSize);
        }

        public void clear() {
          RadixMap.this.clear();
        }
      };
    }
    return keySet;
  }

  public Set entrySet() {
    if (entrySet == null) {
      entrySet = new AbstractSet() {
        public Iterator iterator() {
          return new RadixIterator(ENTRY);
        }

        public boolean contains(Object o) {
          if (!(o instanceof Map.Entry))
            return false;
          Map.Entry e = (Map.Entry) o;
          Object key = e.getKey();
          Object value = e.getValue();
          if (!(key instanceof RadixKey))
            return false;
          RadixKey rkey = (RadixKey) key;
          if (rkey.getRadix() != RadixMap.this._radix)
            return false;
          Node node = RadixMap.this.getNode(rkey);
          if (node == null)
            return false;
          else
            return RadixMap.valueEquals(node.getValue(), value);
        }

        // Removes the entry only when the stored value equals the given entry's value; a different
        // value leaves the map untouched.
        public boolean remove(Object o) {
          if (!(o instanceof Map.Entry))
            return false;
          Map.Entry e = (Map.Entry) o;
          Object key = e.getKey();
          Object value = e.getValue();
          if (!(key instanceof RadixKey))
            return false;
          RadixKey rkey = (RadixKey) key;
          if (rkey.getRadix() != RadixMap.this._radix)
            return false;
          Node node = RadixMap.this.getNode(rkey);
          if (node == null ||
              !RadixMap.valueEquals(node.getValue(), value))
            return false;
          else {
            RadixMap.this.remove(node.getKey());
            return true;
          }
        }

        public int size() {
          return RadixMap.this.size();
        }

        public void clear() {
          RadixMap.this.clear();
        }
      };
    }
    return entrySet;
  }

  public Collection values() {
    if (values == null) {
      values = new AbstractCollection() {
        public Iterator iterator() {
          return new RadixIterator(VALUE);
        }

        public int size() {
          return RadixMap.this.size();
        }

        public boolean contains(Object v) {
          return RadixMap.this.containsValue(v);
        }

        // Removes only the first matching value in iteration order.
        public boolean remove(Object v) {
          Node node = RadixMap.this.first();
          while (node != null) {
            if (RadixMap.valueEquals(node.getValue(), v)) {
              RadixMap.this.remove(node.getKey());
              return true;
            }
            node = RadixMap.this.successor(node, node.getRadixKey());
          }
          return false;
        }

        public void clear() {
          RadixMap.this.clear();
        }
      };
    }
    return values;
  }

  /**
   * Keeps the next valued node precomputed, so hasNext is a null check and type picks whether next
   * returns the key, the live Node as an entry, or the value. remove deletes lastReturned through
   * the map, and the precomputed node stays attached because pruning only detaches nodes left with
   * no value and no children.
   */
  private class RadixIterator implements Iterator {
    private int type;
    private Node lastReturned = null;
    private Node next;

    public RadixIterator(int type) {
      this.type = type;
      this.next = RadixMap.this.first();
    }

    public boolean hasNext() {
      return (next != null);
    }

    public Object next() {
      Node r;
      if (next == null)
        throw new NoSuchElementException();
      else {
        r = next;
        next = RadixMap.this.successor(next, next.key);
      }
      lastReturned = r;
      switch (type) {
        case KEY:
          return r.key;
        case ENTRY:
          return r;
        case VALUE:
          return r.value;
      }
      return r;
    }

    public void remove() {
      if (lastReturned == null)
        throw new IllegalStateException();
      else {
        RadixMap.this.remove(lastReturned.key);
        lastReturned = null;
      }
    }
  }

  /**
   * Returns the root itself if it holds a value, else the first valued node below it.
   */
  private Node first() {
    return successor(this.root, null);
  }

  /**
   * With key null, it returns node if node holds a value, else the first valued node in its
   * subtree, searching children by ascending digit. With key set, node itself is skipped: its
   * subtree is searched first, then, at each ancestor, the children whose digit exceeds key's
   * digit at that ancestor's key length. In radix 2 with 10, 1011 and 11 stored, iteration yields
   * 10, then 1011, then 11.
   */
  private Node successor(Node node, RadixKey key) {
    if (node == null)
      return null;
    else if (key == null && node.getValue() != null)
      return node;
    Node succ;
    for (int i = 0; i < _radix; i++) {
      succ = successor(node.getChildAt(i), null);
      if (succ != null)
        return succ;
    }
    if (key == null)
      return null;
    Node p = node.parent;
    while (p != null) {
      // Every ancestor's key is a prefix of key, so this digit names the child on key's own path,
      // and only later siblings are searched.
      for (int i = key.getAt(p.key.length()) + 1; i < _radix; i++) {
        succ = successor(p.getChildAt(i), null);
        if (succ != null)
          return succ;
      }
      p = p.parent;
    }
    return null;
  }

  /**
   * Select what RadixIterator.next returns.
   */
  private static final int KEY = 1;
  private static final int ENTRY = 2;
  private static final int VALUE = 3;

  private final int _radix;
  private final Node root;
  /**
   * Number of nodes that hold a value; branching nodes are excluded.
   */
  private int size;

  /**
   * Trie node and, when it holds a value, the map entry handed out by iterators and lookup; key is
   * the whole key of this position, compared digit by digit from position zero.
   */
  private static class Node implements Map.Entry, Serializable {
    private Node parent;
    private Node[] children;
    private final RadixKey key;
    private Object value;

    public Node(RadixKey key) {
      this(null, key);
    }

    public Node(Node parent, RadixKey key) {
      this(parent, key, null);
    }

    public Node(Node parent, RadixKey key, Object value) {
      this.parent = parent;
      this.key = key;
      this.value = value;
    }

    /**
     * Bounds come from the key's radix; a node without a child array answers null for every digit.
     */
    public Node getChildAt(int pos) {
      if (pos < 0 || pos >= key.getRadix())
        throw new IndexOutOfBoundsException();
      if (children == null)
        return null;
      else
        return children[pos];
    }

    /**
     * Creates the array on first use and drops it again when its last child is cleared, so a node
     * without children carries no array.
     */
    public void setChildAt(int pos, Node child) {
      if (children == null) {
        children = new Node[key.getRadix()];
        Arrays.fill(children, null);
      }
      children[pos] = child;
      int i;
      for (i = 0; i < key.getRadix(); i++)
        if (children[i] != null)
          return;
      children = null;
    }

    /**
     * Resets only this node; its descendants are no longer reachable from it.
     */
    public void clear() {
      value = null;
      children = null;
    }

    /**
     * True when the node has neither a value nor any child, the condition that remove uses to
     * prune.
     */
    public boolean isEmpty() {
      if (value != null)
        return false;
      if (children != null)
        for (int i = 0; i < children.length; i++)
          if (children[i] != null)
            return false;
      return true;
    }

    public Object getKey() {
      return key;
    }

    public RadixKey getRadixKey() {
      return key;
    }

    public Object getValue() {
      return value;
    }

    public Object setValue(Object value) {
      Object old_value = this.value;
      this.value = value;
      return old_value;
    }

    /**
     * Follows the Map.Entry contract, comparing key and value with null tolerance, so a Node
     * equals any entry holding the same pair.
     */
    public boolean equals(Object o) {
      if (!(o instanceof Map.Entry))
        return false;
      Map.Entry e = (Map.Entry) o;
      return (valueEquals(key, e.getKey()) &&
          valueEquals(value, e.getValue()));
    }

    public int hashCode() {
      return ((key == null ? 0 : key.hashCode()) ^
          (value == null ? 0 : value.hashCode()));
    }

    public String toString() {
      return key + "=" + value;
    }

  }
}
