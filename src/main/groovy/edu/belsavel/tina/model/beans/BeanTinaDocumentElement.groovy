package edu.belsavel.tina.model.beans

import edu.belsavel.tina.model.TinaField

// An element wrapping one bean, with one field per bean property.
public class BeanTinaDocumentElement {
  final def bean
  private final List<TinaField> fProperties = []

  public BeanTinaDocumentElement(def iBean) {
    bean = iBean
  }

  public void addProperty(TinaField iProperty) {
    fProperties << iProperty
  }

  // Takes the place of Groovy's getProperties(): the fields in the order added.
  public List<TinaField> getProperties() {
    return fProperties
  }
}
