package edu.belsavel.tina.model.fields

import edu.belsavel.tina.model.TinaField
import groovy.transform.InheritConstructors

// Its value is a Boolean.
@InheritConstructors
public class CosiBooleanField extends TinaField {
}
