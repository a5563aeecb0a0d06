package edu.belsavel.tina.model

import groovy.transform.InheritConstructors

// Its value is a Coords.
@InheritConstructors
public class CosiCoordinatesField extends TinaField {
}
