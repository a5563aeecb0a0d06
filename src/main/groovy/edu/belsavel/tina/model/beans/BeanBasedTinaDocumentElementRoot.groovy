package edu.belsavel.tina.model.beans

// Holds one container of elements for each bean class it is made with.
public class BeanBasedTinaDocumentElementRoot {
  private final Map<Class, BeanContainingTDE> fContainers = [:]

  public BeanBasedTinaDocumentElementRoot(Class... iBeanTypes) {
    for (Class lType : iBeanTypes) {
      fContainers[lType] = new BeanContainingTDE(this)
    }
  }

  // Null for a class this root does not hold.
  public BeanContainingTDE getContainer(Class iBeanType) {
    return fContainers[iBeanType]
  }

  public static class BeanContainingTDE {
    final BeanBasedTinaDocumentElementRoot parent
    private final List<BeanTinaDocumentElement> fChildren = []

    public BeanContainingTDE(BeanBasedTinaDocumentElementRoot iParent) {
      parent = iParent
    }

    public void addChild(BeanTinaDocumentElement iChild) {
      fChildren << iChild
    }

    public List getBeans() {
      return fChildren*.bean
    }
  }
}
