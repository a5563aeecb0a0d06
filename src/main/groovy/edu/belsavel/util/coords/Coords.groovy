/*
 * A plain x/y pair; @Canonical supplies the two-argument constructor and value-based equals.
 */
package edu.belsavel.util.coords

import groovy.transform.Canonical

@Canonical
public class Coords {
  Double x, y
}
