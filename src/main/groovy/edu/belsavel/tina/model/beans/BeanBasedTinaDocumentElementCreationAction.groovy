/*
 * Wraps plain beans as editable document elements, turning each public field of the bean class
 * into a typed field chosen by its declared type. Both instance makers walk those fields through
 * makeField and attach a listener per field with setupListening, so edits to a field are written
 * back into the bean property of the same name. performCreationAndCopy attaches such an element
 * under the container and then copies the bean's current values into its fields. Bean-reference
 * fields draw their choices from sibling containers reached through the container's parent, so a
 * container must be set before any element or field is made.
 */
package edu.belsavel.tina.model.beans

import com.google.common.base.Preconditions

import edu.belsavel.CoSI.Calculator
import edu.belsavel.tina.form.actions.AddChildAction
import edu.belsavel.tina.form.actions.TinaActionPerformer
import edu.belsavel.tina.model.CosiCoordinatesField
import edu.belsavel.tina.model.StatusChangeListener
import edu.belsavel.tina.model.TinaField
import edu.belsavel.tina.model.fields.CosiAngleField
import edu.belsavel.tina.model.fields.CosiBooleanField
import edu.belsavel.tina.model.fields.CosiConstrainedDouble
import edu.belsavel.tina.model.fields.CosiConstrainedInt
import edu.belsavel.tina.model.fields.CosiConstrainedMultiSelection
import edu.belsavel.tina.model.fields.CosiConstrainedSelection
import edu.belsavel.tina.model.fields.TinaCosiStringField
import edu.belsavel.tina.util.TinaConstraintPriorities
import edu.belsavel.util.angle.Angle
import edu.belsavel.util.angle.AngleUnits
import edu.belsavel.util.coords.Coords

import java.beans.PropertyChangeEvent
import java.lang.reflect.Field
import java.lang.reflect.ParameterizedType

public abstract class BeanBasedTinaDocumentElementCreationAction extends BeanCreationActionHack {

  /**
   * Bean class whose public fields, as returned by Class.fields, decide which fields each new
   * element gets.
   */
  private final Class fToBean
  
  public BeanBasedTinaDocumentElementCreationAction(BeanBasedTinaDocumentElementRoot.BeanContainingTDE iParent, Class iToBean) {
    super(iParent, iToBean)
    fToBean = iToBean
  }

  /**
   * Reads the bean property with the same name as each field, so every field name must be a
   * readable property of the bean.
   */
  public static void copyBeanIntoBeanTDE(def iBean, BeanTinaDocumentElement iTDE) {
    iTDE.properties.each { TinaField it ->
      it.setValue(iBean."${it.name}")
    }
  }
  
  /**
   * First Create a bean to be wrapped (this requires a container for the iBeanType).
   * Then add it to the parent as a child.  Then copy in the value from the bean to the new TDE.
   * @param iPerformer
   * @param iBean
   * @return
   */
  public BeanTinaDocumentElement performCreationAndCopy(TinaActionPerformer iPerformer, def iBean) {
    Preconditions.checkNotNull(getContainer(), toString() + " does not have a container yet. Provide during construction or call setContainer.")
    BeanTinaDocumentElement lCreated = null

    try {
      // Creation and attachment run with batch priorities off; the finally block turns them back
      // on even if creation or the add action throws.
      TinaConstraintPriorities.disableBatchPriorities()

      lCreated = makeInstanceWithExistingBean(iBean)
      
      if (lCreated != null) {
        iPerformer.performAction(new AddChildAction(getContainer(), lCreated))

        updateContext(lCreated, iPerformer)
      }
    }
    finally {
      TinaConstraintPriorities.enableBatchPriorities()
    }

    // Copying happens after the element is attached, and each setValue fires the listeners from
    // setupListening, which write the same values back into the bean.
    copyBeanIntoBeanTDE(iBean, lCreated)
    
    return lCreated
  }
  
  public BeanTinaDocumentElement makeInstance() {
    // TODO throw a major change because we need this constructor to exist.
    def lBean = fToBean.newInstance()
    BeanTinaDocumentElement lToPopulate = new BeanTinaDocumentElement(lBean)
    
    fToBean.fields.each { Field it ->
      TinaField lFieldForProperty = makeField(lToPopulate, it)
      if (lFieldForProperty != null) {
        setupListening(lFieldForProperty, lBean, it.name)
        lToPopulate.addProperty(lFieldForProperty)
        // A field called name gets the bean's hash code as text, e.g. "12345678"; because the
        // listener is already attached, that value is also pushed into the bean.
        if (it.name == "name") {
          lFieldForProperty.setValue(lBean.hashCode().toString())
        }
      }
    }
    return lToPopulate
  }
  
  // Like makeInstance, but don't create a default empty bean, use the one given.
  public BeanTinaDocumentElement makeInstanceWithExistingBean(def iBean) {

    // No default name is set here, since the given bean already carries its own values.
    BeanTinaDocumentElement lToPopulate = new BeanTinaDocumentElement(iBean)
    
    fToBean.fields.each { Field it ->
      TinaField lFieldForProperty = makeField(lToPopulate, it)
      if (lFieldForProperty != null) {
        setupListening(lFieldForProperty, iBean, it.name)
        lToPopulate.addProperty(lFieldForProperty)
      }
    }
    return lToPopulate
  }
  
  /**
   * Groovy matches a Class case when the field's declared type is assignable to it, so a HashSet
   * field takes the Set branch; enums and bean types are handled after the switch, and any other
   * type throws.
   */
  public TinaField makeField(BeanTinaDocumentElement iContainer, Field iField) {
    String iFieldName = iField.name
    Class iFieldContentType = iField.type
    BeanBasedTinaDocumentElementRoot lParent = getContainer().getParent()
    switch (iFieldContentType) {
    case String.class:
      return new TinaCosiStringField(iContainer, iFieldName, false)
    case Integer.class:
      return new CosiConstrainedInt(iContainer, iFieldName, false, null, null)
    case Boolean.class:
      return new CosiBooleanField(iContainer, iFieldName, false)
    case Double.class:
      return new CosiConstrainedDouble(iContainer, iFieldName, false, null, null)
    case Coords.class:
      return new CosiCoordinatesField(iContainer, iFieldName, false)
    case Angle.class:
      return new CosiAngleField(iContainer, iFieldName, false, null, null, AngleUnits.DEGREES)
    // For Set<Foo>, Foo must be a bean type, and the field becomes a multi-selection over the
    // beans in Foo's container.
    case Set.class:
      // get the generic type, instantiate the field, set the calculator to get allowable values from the container.
      ParameterizedType lAllGenericTypeInfo = iField.getGenericType()
      def lGenericType = lAllGenericTypeInfo.actualTypeArguments[0]
      if (lGenericType instanceof Class) {
        if (isBeanType(lGenericType)) {
          // TODO what if the set of possible selections of beans includes beans that don't
          // exist yet?
          Calculator lLegalValsFinder = { lParent.getContainer(lGenericType).getBeans() } as Calculator
          return CosiConstrainedMultiSelection.builder(iContainer, iFieldName, false).setUserData(lGenericType).buildAuto(lLegalValsFinder)
        }
        else {
          throw new IllegalArgumentException("${lGenericType} isn't a known Bean Type. What collection should the user be choosing from?")
        }
      }
      else {
        throw new IllegalArgumentException("Don't know how to handle a list with Generic type of ${lGenericType}")
      }
    }
    
    if (iFieldContentType.isEnum()) {
      // The enum's constants are the only legal values.
      Calculator lLegalValsFinder = { Arrays.asList(iFieldContentType.values()) } as Calculator

      return CosiConstrainedSelection.builder(iContainer, iFieldName, false).buildAuto(lLegalValsFinder)
    }
    else if (isBeanType(iFieldContentType)) {
      // A single bean reference chooses among the beans of that type's container; the type is
      // stored as user data.
      Calculator lLegalValsFinder = { lParent.getContainer(iFieldContentType).getBeans() } as Calculator
      return CosiConstrainedSelection.builder(iContainer, iFieldName, false).setUserData(iFieldContentType).buildAuto(lLegalValsFinder)

    }
    else {
      throw new IllegalArgumentException("${iFieldContentType} isn't a handlable type. May need to add another case in makeField.")
    }
  }
  
  /**
   * A type counts as a bean type exactly when the parent root holds a container for it.
   */
  protected boolean isBeanType(Class iType) {
    return getContainer().getParent().getContainer(iType) != null
  }

  public void setupListening(TinaField iFieldToPullFrom, def iBeanToPushTo, String iFieldToMap) {
    // TODO figure out proper way to make and maintain references 
    
    StatusChangeListener lListener = { PropertyChangeEvent evt ->
      iBeanToPushTo."${iFieldToMap}" = evt.getNewValue()
    } as StatusChangeListener
    // Only value changes are listened for, and they flow one way, from field to bean.
    iFieldToPullFrom.addStatusChangeListener(TinaField.VALUE, lListener)
  }
}
