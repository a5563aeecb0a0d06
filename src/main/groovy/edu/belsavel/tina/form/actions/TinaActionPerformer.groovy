package edu.belsavel.tina.form.actions

// Performs actions and keeps the element the user works on.
public class TinaActionPerformer {
  def context

  public void performAction(AddChildAction iAction) {
    iAction.perform()
  }
}
