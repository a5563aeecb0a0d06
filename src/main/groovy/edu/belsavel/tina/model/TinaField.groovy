package edu.belsavel.tina.model

import java.beans.PropertyChangeEvent

// A named field of an element; setting its value tells the listeners registered for VALUE.
public class TinaField {
  public static final String VALUE = "value"

  final String name
  private def fValue
  private final Map<String, List<StatusChangeListener>> fListeners = [:].withDefault { [] }

  // The element and the flag are taken as callers pass them; nothing here reads them.
  public TinaField(def iContainer, String iName, boolean iFlag) {
    name = iName
  }

  public def getValue() {
    return fValue
  }

  public void setValue(def iValue) {
    PropertyChangeEvent lEvent = new PropertyChangeEvent(this, VALUE, fValue, iValue)
    fValue = iValue
    for (StatusChangeListener lListener : fListeners[VALUE]) {
      lListener.statusChanged(lEvent)
    }
  }

  public void addStatusChangeListener(String iStatus, StatusChangeListener iListener) {
    fListeners[iStatus] << iListener
  }
}
