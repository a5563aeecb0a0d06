package edu.belsavel.tina.model.fields

import edu.belsavel.tina.model.TinaField
import groovy.transform.InheritConstructors

// Its value is a String.
@InheritConstructors
public class TinaCosiStringField extends TinaField {
}
