package edu.belsavel.tina.model.fields

import edu.belsavel.tina.model.TinaField

// Its value is a Double; the bounds are kept as given, null for none.
public class CosiConstrainedDouble extends TinaField {
  final Double min, max

  public CosiConstrainedDouble(def iContainer, String iName, boolean iFlag, Double iMin, Double iMax) {
    super(iContainer, iName, iFlag)
    min = iMin
    max = iMax
  }
}
