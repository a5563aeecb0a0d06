/*
 * An angle value with its unit; @Canonical gives value-based equals and a tuple constructor.
 */
package edu.belsavel.util.angle

import groovy.transform.Canonical

@Canonical
public class Angle {
  Double value
  AngleUnits units
}
