package com.e1c.langtool.v8.dt.rights;

import com._1c.g5.v8.dt.core.platform.IDerivedDataManagerProvider;
import com._1c.g5.v8.dt.core.platform.IResourceLookup;
import com._1c.g5.v8.dt.rights.model.ObjectRight;
import com._1c.g5.v8.dt.rights.model.ObjectRights;
import com._1c.g5.v8.dt.rights.model.RestrictionTemplate;
import com._1c.g5.v8.dt.rights.model.RightsPackage;
import com._1c.g5.v8.dt.rights.model.Rls;
import com._1c.g5.v8.dt.rights.model.RoleDescription;
import com.e1c.langtool.IBasicProcessor;
import com.e1c.langtool.v8.dt.DerivedDataUtils;
import com.google.common.collect.ImmutableList;
import com.google.inject.Inject;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

/**
 * The abstract base class for rights processors. 
 */
public abstract class RightsProcessor implements IBasicProcessor {
    
    /**
     * process() waits for the derived data of this segment before traversing.
     */
    private static final List<String> DD_SEGMENTS = ImmutableList.of("RIGHTS"); //$NON-NLS-1$

    /**
     * The processing object.
     */
    protected final EObject object;
    
    /**
     * If {@code true} then all child objects in the configuration are also processed. 
     */
    private boolean processChildObjects = true;
    
    /**
     * If {@code true} then wait a derived data value computation. 
     */
    private boolean waitDerivedDataComputation = true;

    /**
     * The process monitor.
     */
    protected IProgressMonitor monitor;
    
    /**
     * All objects that should be processed by this processor.
     */
    private final Collection<EObject> allObjects = new ArrayDeque<>();

    /**
     * The derived data manager provider.
     */
    @Inject
    private IDerivedDataManagerProvider derivedDataManagerProvider;

    /**
     * The resource lookup.
     */
    @Inject
    private IResourceLookup resourceLookup;

    /**
     * Returns {@code true} if the object is supported by this processor.
     * 
     * @param eObject the checked object and should not be {@code null} 
     * 
     * @return {@code true} if the object is supported
     */
    @SuppressWarnings("nls")
    protected static boolean isSupported(EObject eObject) {
        // eObject must not be null, because eClass() is called on it.
        EPackage pack = eObject.eClass().getEPackage();
        if (pack.equals(RightsPackage.eINSTANCE))
        {
        	return true;
        }
        
        return false;
    }

    /**
     * Creates processor for the object.
     * 
     * @param object the processed object
     */
    public RightsProcessor(EObject object) {
        this.object = object;
    }

    /* (non-Javadoc)
     * @see com.e1c.langtool.IBasicProcessor#isCanceled()
     */
    @Override
    public boolean isCanceled() {
        // Without a monitor, processing is never treated as canceled.
        return monitor == null ? false : monitor.isCanceled();
    }

    /**
     * Returns {@code true} if all child objects in the configuration are also processed. 
     * 
     * @return {@code true} if all child objects in the configuration are also processed.
     */
    public boolean isProcessChildObjects() {
        return processChildObjects;
    }

    /* (non-Javadoc)
     * @see com.e1c.langtool.IBasicProcessor#process(org.eclipse.core.runtime.IProgressMonitor)
     */
    @Override
    public void process(IProgressMonitor monitor) {
        this.monitor = monitor;
        // The wait happens before any doProcess call, so processors see the computed RIGHTS
        // derived data.
        if (isWaitDerivedDataComputation()) {
            // wait up to two hours
            DerivedDataUtils.IDerivedDataAttr derivedDataAttr = 
                    new DerivedDataUtils.DerivedDataAttr(object, 7200000L, DD_SEGMENTS);
            DerivedDataUtils.waitComputation(derivedDataManagerProvider, resourceLookup, derivedDataAttr);
        }
        // An unsupported root leaves the list empty, so nothing is processed.
        if (isSupported(object)) {
            allObjects.add(object);
        }
        doProcessInternal(allObjects);
    }

    /**
     * Sets the flag than all child objects in the configuration also should be processed.
     * 
     * @param processChildObjects the flag than all child objects in the configuration also should be processed. 
     */
    public void setProcessChildObjects(boolean processChildObjects) {
        this.processChildObjects = processChildObjects;
    }

    /**
     * The internal processing method for a container with objects.
     * 
     * @param objects - objects in the container.
     */
    private void doProcessInternal(Collection<? extends EObject> objects) {
        for (EObject eObject : objects) {
            // Cancellation is checked between siblings, so a canceled run stops at the next
            // sibling or child.
            if (isCanceled()) {
                return;
            }

            doProcessInternal(eObject);
        }
    }

    /**
     * The internal processing method for an object.
     * 
     * @param object the processed object
     */
    private void doProcessInternal(EObject object) {

        if (isCanceled()) {
            return;
        }
        
        if (object == null) {
            return;
        }

        // Dispatch by type; objects of any other type are silently skipped. The walk is pre-order:
        // a node is processed before its children.
        if (object instanceof RoleDescription) {
            doProcessInternal((RoleDescription)object);
        } else if (object instanceof ObjectRights) {
            doProcessInternal((ObjectRights)object);
        } else if (object instanceof RestrictionTemplate) {
            doProcessInternal((RestrictionTemplate)object);
        } else if (object instanceof ObjectRight) {
            doProcessInternal((ObjectRight)object);
        } else if (object instanceof Rls) {
            doProcessInternal((Rls)object);
        }
    }
    
    /**
     * The processing method for the object right.
     * 
     */
    private void doProcessInternal(ObjectRight objectRight) {
        if (objectRight == null) {
            return;
        }

        doProcess(objectRight, ObjectRight.class);
        // Each object right is followed by its Rls restrictions.
        doProcessInternal(objectRight.getRestrictionsByCondition());
    }

    /**
     * The processing method for the object rights.
     * 
     */
    private void doProcessInternal(ObjectRights objectRights) {
        
        if (objectRights == null) {
            return;
        }

        doProcess(objectRights, ObjectRights.class);
        // Object rights are followed by each contained ObjectRight.
        doProcessInternal(objectRights.getRights());
    }
    
    /**
     * The processing method for the restriction template.
     * 
     */
    private void doProcessInternal(RestrictionTemplate restrictionTemplate) {
        
        if (restrictionTemplate == null) {
            return;
        }
        
        doProcess(restrictionTemplate, RestrictionTemplate.class);
    }
    
    /**
     * The processing method for the RLS object.
     * 
     */
    private void doProcessInternal(Rls rls) {
        
        // There is no null check here; this overload is reached only through the dispatcher, which
        // already rejects null.
        doProcess(rls, Rls.class);
    }

    /**
     * The processing method for the role description object.
     * 
     */
    private void doProcessInternal(RoleDescription roleDescription) {
        
        if (roleDescription == null) {
            return;
        }
        
        // A role is processed first, then all its rights, then its templates.
        doProcess(roleDescription, RoleDescription.class);
        doProcessInternal(roleDescription.getRights());
        doProcessInternal(roleDescription.getTemplates());
    }

    /**
     * The processing method for a specific right object.
     * 
     * @param object The object must not be {@code null}.
     * @param clazz The right class.
     */
    @SuppressWarnings("unchecked")
    protected abstract <T extends EObject> void doProcess(T object, Class<T> clazz);

    /**
     * Returns {@code true} if this processor must wait computation of the derived data
     * 
     * @return {@code true} if this processor must wait computation of the derived data
     */
    protected boolean isWaitDerivedDataComputation() {
        return waitDerivedDataComputation;
    }

    /**
     * Stops/starts waiting for computation of the derived data
     * 
     * @param waitDerivedDataComputation the flag
     */
    protected void setWaitDerivedDataComputation(boolean waitDerivedDataComputation) {
        // Turning this off skips the derived-data wait in process(), so doProcess may see data not
        // yet computed.
        this.waitDerivedDataComputation = waitDerivedDataComputation;
    }
    
}
