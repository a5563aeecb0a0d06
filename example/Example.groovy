// Joins a root, its containers, creation actions and a performer, as a caller does.
import edu.belsavel.tina.form.actions.TinaActionPerformer
import edu.belsavel.tina.model.beans.*
import edu.belsavel.util.angle.*
import edu.belsavel.util.coords.Coords
import groovy.transform.CompileStatic
import groovy.transform.stc.POJO

/**
 * Enum-typed bean properties get a selection field that lists these constants as legal values.
 */
enum Colour { BLACK, WHITE }

@CompileStatic @POJO
class Pet { public String name; public Colour colour; String toString() { name } }

@CompileStatic @POJO
class Owner {
  public String name; public Integer age; public Boolean active; public Double height
  public Coords home; public Angle heading; public Pet favourite; public Set<Pet> pets
}

// There is one container per listed class; getContainer returns null for any other class.
def lRoot = new BeanBasedTinaDocumentElementRoot(Pet, Owner)
// The empty braces make an anonymous subclass, which adds new Pet elements under the Pet
// container.
def lPetAction = new BeanBasedTinaDocumentElementCreationAction(lRoot.getContainer(Pet), Pet) {}
def lOwnerAction = new BeanBasedTinaDocumentElementCreationAction(lRoot.getContainer(Owner), Owner) {}
def lPerformer = new TinaActionPerformer()

def lRex = new Pet(name: 'Rex', colour: Colour.BLACK)
lPetAction.performCreationAndCopy(lPerformer, lRex)
// Both pets now sit in the Pet container, so Owner's favourite and pets fields list them as legal
// values.
lPetAction.performCreationAndCopy(lPerformer, new Pet(name: 'Tom', colour: Colour.WHITE))
def lOwner = new Owner(name: 'Ann', age: 40, active: true, height: 1.7, home: new Coords(1, 2),
  heading: new Angle(90, AngleUnits.DEGREES), favourite: lRex, pets: [lRex] as Set)
def lElement = lOwnerAction.performCreationAndCopy(lPerformer, lOwner)
lElement.properties.each {
  println "${it.class.simpleName} ${it.name} = ${it.value}" + (it.hasProperty('legalValues') ? " of ${it.legalValues}" : '')
}
// The performer's context is the last created element, the Owner, so this prints Ann.
println "context: ${lPerformer.context.bean.name}"

// Setting a field writes through to the wrapped bean, so this prints 41.
lElement.properties.find { it.name == 'age' }.setValue(41)
println "after the edit the bean's age is ${lOwner.age}"
println "new owner's default name: ${lOwnerAction.makeInstance().bean.name}"
try {
  // A null container makes performCreationAndCopy throw NullPointerException.
  new BeanBasedTinaDocumentElementCreationAction(null, Pet) {}.performCreationAndCopy(lPerformer, new Pet())
} catch (NullPointerException e) {
  println "no container: ${e.message}"
}
