/*
 * Tests the bean creation action against a root that holds Pet and Owner containers. It covers
 * making elements, wrapping existing beans, copying bean values into fields, writing field edits
 * back into beans, and choosing a field class from each declared property type. JUnit builds a new
 * instance for each test method, so fRoot, both actions and fPerformer start empty every time.
 * Selection fields read legal values from the containers at call time, so beans added after an
 * element is made still appear.
 */
package edu.belsavel.tina.model.beans

import static org.junit.Assert.assertThrows

import edu.belsavel.tina.form.actions.TinaActionPerformer
import edu.belsavel.tina.model.CosiCoordinatesField
import edu.belsavel.tina.model.fields.*
import edu.belsavel.tina.util.TinaConstraintPriorities
import edu.belsavel.util.angle.Angle
import edu.belsavel.util.coords.Coords
import groovy.transform.CompileStatic
import groovy.transform.stc.POJO
import org.junit.Test

enum Colour { BLACK, WHITE }

@CompileStatic @POJO
class Pet { public String name; public Colour colour }

@CompileStatic @POJO
class Owner {
  public String name; public Integer age; public Boolean active; public Double height
  public Coords home; public Angle heading; public Pet favourite; public Set<Pet> pets
}

/**
 * Odd holds property types that makeField is expected to refuse: a primitive int, a Set of String
 * and a Set of Lists.
 */
@CompileStatic @POJO
class Odd { public int count; public Set<String> tags; public Set<List<Pet>> nested }

public class BeanBasedTinaDocumentElementCreationActionTest {
  BeanBasedTinaDocumentElementRoot fRoot = new BeanBasedTinaDocumentElementRoot(Pet, Owner)
  BeanBasedTinaDocumentElementCreationAction fPets = new BeanBasedTinaDocumentElementCreationAction(fRoot.getContainer(Pet), Pet) {}
  BeanBasedTinaDocumentElementCreationAction fOwners = new BeanBasedTinaDocumentElementCreationAction(fRoot.getContainer(Owner), Owner) {}
  TinaActionPerformer fPerformer = new TinaActionPerformer()

  @Test
  public void makeInstanceMakesBeanFieldsAndDefaultName() {
    BeanTinaDocumentElement lElement = fPets.makeInstance()
    assert lElement.bean instanceof Pet
    assert lElement.properties*.name == ['name', 'colour']
    // A fresh element's name field holds the bean's hashCode as text, and the bean gets the same
    // string.
    assert lElement.properties[0].value == lElement.bean.hashCode().toString()
    assert lElement.bean.name == lElement.properties[0].value
  }

  @Test
  public void makeInstanceWithExistingBeanWrapsItWithoutName() {
    Pet lPet = new Pet()
    BeanTinaDocumentElement lElement = fPets.makeInstanceWithExistingBean(lPet)
    assert lElement.bean.is(lPet)
    // Wrapping an existing bean sets no default name, so both fields start null.
    assert lPet.name == null && lElement.properties*.value == [null, null]
  }

  @Test
  public void performCreationAndCopyAttachesCopiesAndSetsContext() {
    Pet lPet = new Pet(name: 'Rex', colour: Colour.BLACK)
    BeanTinaDocumentElement lElement = fPets.performCreationAndCopy(fPerformer, lPet)
    // The container holds the bean itself, not a copy.
    assert fRoot.getContainer(Pet).beans == [lPet]
    assert fPerformer.context.is(lElement)
    assert lElement.properties*.value == ['Rex', Colour.BLACK]
    // The shared batch switch must be on once the call returns.
    assert TinaConstraintPriorities.batchPriorities
  }

  @Test
  public void copyBeanIntoBeanTDECopiesEachProperty() {
    BeanTinaDocumentElement lElement = fPets.makeInstanceWithExistingBean(new Pet())
    BeanBasedTinaDocumentElementCreationAction.copyBeanIntoBeanTDE(new Pet(name: 'Tom', colour: Colour.WHITE), lElement)
    assert lElement.properties*.value == ['Tom', Colour.WHITE]
  }

  @Test
  public void editIsWrittenIntoBean() {
    Pet lPet = new Pet(name: 'Rex')
    fPets.makeInstanceWithExistingBean(lPet).properties[1].setValue(Colour.WHITE)
    assert lPet.colour == Colour.WHITE
  }

  @Test
  public void makeFieldChoosesByDeclaredType() {
    Map lFields = fOwners.makeInstance().properties.collectEntries { [it.name, it] }
    assert lFields.collectEntries { k, v -> [k, v.class] } == [name: TinaCosiStringField, age: CosiConstrainedInt,
      active: CosiBooleanField, height: CosiConstrainedDouble, home: CosiCoordinatesField, heading: CosiAngleField,
      favourite: CosiConstrainedSelection, pets: CosiConstrainedMultiSelection]
    // An enum property lists its constants in declaration order.
    assert fPets.makeInstance().properties[1].legalValues == [Colour.BLACK, Colour.WHITE]
    assert lFields.favourite.userData == Pet && lFields.pets.userData == Pet
    Pet lPet = new Pet()
    fPets.performCreationAndCopy(fPerformer, lPet)
    // The Owner element was made before lPet existed, yet lPet appears, because legal values are
    // computed on each call.
    assert lFields.favourite.legalValues == [lPet] && lFields.pets.legalValues == [lPet]
  }

  @Test
  public void performCreationAndCopyNeedsContainerAndRestoresPriorities() {
    def lNoContainer = new BeanBasedTinaDocumentElementCreationAction(null, Pet) {}
    // Without a container, the call fails with a message naming setContainer.
    assert assertThrows(NullPointerException) { lNoContainer.performCreationAndCopy(fPerformer, new Pet()) }.message.contains('call setContainer')
    // A map coerced to TinaActionPerformer replaces performAction with one that throws; the batch
    // switch must still be on after the failure.
    def lFailing = [performAction: { throw new IllegalStateException() }] as TinaActionPerformer
    assertThrows(IllegalStateException) { fPets.performCreationAndCopy(lFailing, new Pet()) }
    assert TinaConstraintPriorities.batchPriorities
  }

  @Test
  public void makeFieldRefusesUnhandledTypes() {
    BeanTinaDocumentElement lElement = fPets.makeInstance()
    ['count', 'tags', 'nested'].each { String lName ->
      assertThrows(IllegalArgumentException) { fPets.makeField(lElement, Odd.getField(lName)) }
    }
  }

  @Test
  public void isBeanTypeExactlyForHeldClasses() {
    // The result is true for both classes the root holds and false for String.
    assert fPets.isBeanType(Pet) && fPets.isBeanType(Owner) && !fPets.isBeanType(String)
  }
}
