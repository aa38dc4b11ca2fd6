package com.cisco.nfc.collector;

/**
 * Defines the data template for a particular option. The options in NetFlow v9
 * have two different kinds of data in them, the first is scope data (refer to
 * the data templates in the option to find the fields where we get the scope
 * data) and the second is option data (again its described by the same data
 * template). Note that "data template" in this method refers to the option's
 * data template, NOT TO THE "template" of the option data. We use its data
 * template to determine the size of the option (its record) and the data fields
 * it is made up of.
 */

public class OptionTemplate {

  /**
   * Data template for the scope for this option.
   */
  private final Template scopeTemplate_;

  /**
   * Data template for option data.
   */
  private final Template dataTemplate_;

  /**
   * Size of the option data record.
   */
  private final int size_;

  /**
   * Construct the OptionTemplate with its scope and data data templates.
   * 
   * @param scopeTemplate Data template for the scope for this option
   * @param dataTemplate Data template for option data
   */
  public OptionTemplate(
      Template scopeTemplate,
      Template dataTemplate) {
    scopeTemplate_ = scopeTemplate;
    dataTemplate_ = dataTemplate;
    // Record size is fixed when the template is built: for example, a scope of 4 bytes and data of
    // 12 bytes give 16. Both templates must be non-null.
    size_ = scopeTemplate.dataSize() + dataTemplate.dataSize();
  }

  /**
   * Return the scope template for this option.
   * 
   * @return Scope template
   */
  public Template scopeTemplate() {
    return scopeTemplate_;
  }

  /**
   * Return the data template for this option.
   * 
   * @return Data template
   */
  public Template dataTemplate() {
    return dataTemplate_;
  }

  /**
   * Returns the size of the option for the given flow. The flow is not
   * used; the size is always the fixed record size.
   * 
   * @param flow Flow that defines the data for the option
   * @return Size of the option in the flow
   */
  public int dataSize(Interpreter.DataFlow flow) {
    return size_;
  }

  /**
   * Return the template Id for this option.
   * 
   * @return Template Id for the option
   */
  public int getId() {
    // The option's id is the id of its data template, not of its scope template.
    return dataTemplate_.getId();
  }

  /**
   * Returns the data size for this option.
   * @return Size of the option data record
   */
  public int dataSize() {
    return size_;
  }

}
