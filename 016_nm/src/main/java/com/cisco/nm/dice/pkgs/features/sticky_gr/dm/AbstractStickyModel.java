package com.cisco.nm.dice.pkgs.features.sticky_gr.dm;

import com.cisco.nm.dice.AbstractModelController;

/**
 * class AbstractStickyModel.
 *
 */
public class AbstractStickyModel extends AbstractModelController {
  /**
   * constructor.
   */
  public AbstractStickyModel() {
    _stickies = new Stickies();
  }

  /**
   * return collection of stickies.
   * @return Stickies.
   */
  public Stickies getStickyCollection() {
    return _stickies;
  }

  /**
   *
   * @param stickyId String
   * @return Sticky
   */
  public Sticky getStickyBackup(String stickyId) {
    // Null when no backup model is attached, and also when the backup holds no sticky under this
    // id.
    if (_backup != null) {
      return _backup._stickies.get(stickyId);
    }
    return null;
  }

  /**
   * add sticky to Stickies.
   * @param st Sticky
   * @return Sticky
   */
  public Sticky addSticky(Sticky st) {
    // Keyed by group name, so a later sticky with the same group name goes under the same key.
    return _stickies.put(st.getGroupName(), st);
  }

  /**
   * get Sticky from Stickies.
   * @param stickyId String
   * @return Sticky
   */
  public Sticky getSticky(String stickyId) {
    return _stickies.get(stickyId);
  }

  /**
   *
   * @return Sticky[]
   */
  public Sticky[] getStickies() {
    return _stickies.toArray();
  }

  public void printStickies() {
    Sticky st = new Sticky();
    StickiesKeysIterator it = _stickies.keysIterator();
    while (it.hasNext()) {
      st = _stickies.get(it.next());
      st.print();
    }
  }

  /**
   * getStickyIds.
   * @return String []
   */
  public String[] getStickyIds() {
    Sticky[] sts = getStickyCollection().toArray();
    String[] stIds = new String[sts.length];
    for (int row = 0; row < sts.length; row++) {
      // Ids come out in the same order as the array from toArray.
      stIds[row] = sts[row].getGroupName();
    }
    return stIds;
  }

  /**
   * Stickies instance.
   */
  public Stickies _stickies;

  /**
   * Transient, so Java serialization leaves it out; a deserialized model has a null backup and
   * getStickyBackup returns null.
   */
  public transient AbstractStickyModel _backup;
};
