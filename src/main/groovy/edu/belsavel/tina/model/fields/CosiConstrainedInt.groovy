package edu.belsavel.tina.model.fields

import edu.belsavel.tina.model.TinaField

// Its value is an Integer; the bounds are kept as given, null for none.
public class CosiConstrainedInt extends TinaField {
  final Integer min, max

  public CosiConstrainedInt(def iContainer, String iName, boolean iFlag, Integer iMin, Integer iMax) {
    super(iContainer, iName, iFlag)
    min = iMin
    max = iMax
  }
}
