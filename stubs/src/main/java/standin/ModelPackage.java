// Stand-in for 1C:EDT: a model package built in code, its objects DynamicEObjectImpl with typed getters.
package standin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public abstract class ModelPackage
    extends EPackageImpl
{
    private final Map<EClass, Supplier<? extends DynamicEObjectImpl>> implementations = new HashMap<>();

    protected ModelPackage(String name)
    {
        setName(name);
        setNsURI("http://standin/" + name);
        setEFactoryInstance(new EFactoryImpl()
        {
            @Override
            public EObject create(EClass eClass)
            {
                // A class that was not made through type() has no supplier here, so it fails with
                // a NullPointerException. A factory generated by EMF throws
                // IllegalArgumentException for a class it does not know.
                DynamicEObjectImpl object = implementations.get(eClass).get();
                object.eSetClass(eClass);
                return object;
            }
        });
    }

    /** A class with a "name" attribute, made of the given implementation. */
    protected EClass type(String name, Supplier<? extends DynamicEObjectImpl> implementation, EClass... superTypes)
    {
        EClass eClass = EcoreFactory.eINSTANCE.createEClass();
        eClass.setName(name);
        eClass.getESuperTypes().addAll(List.of(superTypes));
        if (superTypes.length == 0)
        {
            attribute(eClass, "name");
        }
        getEClassifiers().add(eClass);
        implementations.put(eClass, implementation);
        return eClass;
    }

    protected void attribute(EClass owner, String name)
    {
        EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
        attribute.setName(name);
        attribute.setEType(EcorePackage.Literals.ESTRING);
        owner.getEStructuralFeatures().add(attribute);
    }

    protected void reference(EClass owner, String name, EClass type, boolean containment, boolean many)
    {
        EReference reference = EcoreFactory.eINSTANCE.createEReference();
        reference.setName(name);
        reference.setEType(type);
        reference.setContainment(containment);
        reference.setUpperBound(many ? -1 : 1);
        owner.getEStructuralFeatures().add(reference);
    }

    @SuppressWarnings("unchecked")
    public <T extends EStructuralFeature> T feature(String type, String name)
    {
        return (T)((EClass)getEClassifier(type)).getEStructuralFeature(name);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(EObject object, String name)
    {
        return (T)object.eGet(object.eClass().getEStructuralFeature(name));
    }
}
