package edu.belsavel.tina.model.beans

import edu.belsavel.tina.form.actions.TinaActionPerformer

// Base of the bean creation actions: keeps the container that new elements go under.
public class BeanCreationActionHack {
  BeanBasedTinaDocumentElementRoot.BeanContainingTDE container
  private final Class fBeanType

  public BeanCreationActionHack(BeanBasedTinaDocumentElementRoot.BeanContainingTDE iContainer, Class iBeanType) {
    container = iContainer
    fBeanType = iBeanType
  }

  // Makes the new element the one the user works on.
  public void updateContext(BeanTinaDocumentElement iCreated, TinaActionPerformer iPerformer) {
    iPerformer.context = iCreated
  }

  public String toString() {
    return "Creation action for ${fBeanType.simpleName}"
  }
}
