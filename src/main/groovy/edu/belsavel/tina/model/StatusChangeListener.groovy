/*
 * Receives the event a TinaField sends, holding the old and new value.
 */
package edu.belsavel.tina.model

import java.beans.PropertyChangeEvent

public interface StatusChangeListener {
  void statusChanged(PropertyChangeEvent iEvent)
}
