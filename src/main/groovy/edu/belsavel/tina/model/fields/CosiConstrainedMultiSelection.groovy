package edu.belsavel.tina.model.fields

import groovy.transform.InheritConstructors

// A selection of any number of the legal values; its value is a Set.
@InheritConstructors
public class CosiConstrainedMultiSelection extends CosiConstrainedSelection {
  public static CosiConstrainedSelection.Builder builder(def iContainer, String iName, boolean iFlag) {
    return new CosiConstrainedSelection.Builder(new CosiConstrainedMultiSelection(iContainer, iName, iFlag))
  }

  public void setValue(def iValue) {
    super.setValue(iValue as Set)
  }
}
