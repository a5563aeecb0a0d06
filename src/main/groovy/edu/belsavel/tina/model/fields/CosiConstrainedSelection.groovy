/*
 * A selection field whose legal values come from a Calculator that runs on every getLegalValues
 * call, so they follow later changes such as beans added to a container. The Builder wraps one
 * field, sets userData and the Calculator on it, and returns that same field.
 */
package edu.belsavel.tina.model.fields

import edu.belsavel.CoSI.Calculator
import edu.belsavel.tina.model.TinaField
import groovy.transform.InheritConstructors

// A choice among legal values that a Calculator works out anew each time they are asked for.
@InheritConstructors
public class CosiConstrainedSelection extends TinaField {
  def userData
  Calculator legalValuesFinder

  public static Builder builder(def iContainer, String iName, boolean iFlag) {
    return new Builder(new CosiConstrainedSelection(iContainer, iName, iFlag))
  }

  public def getLegalValues() {
    // If buildAuto never set a finder, legalValuesFinder is null and this call throws
    // NullPointerException.
    return legalValuesFinder.calculate()
  }

  public static class Builder {
    private final CosiConstrainedSelection fField

    public Builder(CosiConstrainedSelection iField) {
      fField = iField
    }

    public Builder setUserData(def iUserData) {
      fField.userData = iUserData
      return this
    }

    /**
     * The Builder holds nothing but the field, so setters called after this still change the
     * returned field.
     */
    public CosiConstrainedSelection buildAuto(Calculator iLegalValuesFinder) {
      fField.legalValuesFinder = iLegalValuesFinder
      return fField
    }
  }
}
