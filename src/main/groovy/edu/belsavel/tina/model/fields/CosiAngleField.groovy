package edu.belsavel.tina.model.fields

import edu.belsavel.tina.model.TinaField
import edu.belsavel.util.angle.AngleUnits

// Its value is an Angle; the bounds, null for none, and the units it shows are kept as given.
public class CosiAngleField extends TinaField {
  final Double min, max
  final AngleUnits units

  public CosiAngleField(def iContainer, String iName, boolean iFlag, Double iMin, Double iMax, AngleUnits iUnits) {
    super(iContainer, iName, iFlag)
    min = iMin
    max = iMax
    units = iUnits
  }
}
