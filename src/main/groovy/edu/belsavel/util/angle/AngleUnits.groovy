/*
 * The units an Angle or CosiAngleField can carry; only degrees exist.
 */
package edu.belsavel.util.angle

public enum AngleUnits {
  DEGREES
}
