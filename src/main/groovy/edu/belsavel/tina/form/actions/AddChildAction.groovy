/*
 * Wraps one pending insertion of an element into a bean container, so a performer can run it later
 * through perform.
 */
package edu.belsavel.tina.form.actions

import edu.belsavel.tina.model.beans.BeanBasedTinaDocumentElementRoot
import edu.belsavel.tina.model.beans.BeanTinaDocumentElement

// When performed, adds the child element to the container.
public class AddChildAction {
  private final BeanBasedTinaDocumentElementRoot.BeanContainingTDE fContainer
  private final BeanTinaDocumentElement fChild

  public AddChildAction(BeanBasedTinaDocumentElementRoot.BeanContainingTDE iContainer, BeanTinaDocumentElement iChild) {
    fContainer = iContainer
    fChild = iChild
  }

  /**
   * Each call adds the child again, because the container's list keeps duplicates.
   */
  public void perform() {
    fContainer.addChild(fChild)
  }
}
