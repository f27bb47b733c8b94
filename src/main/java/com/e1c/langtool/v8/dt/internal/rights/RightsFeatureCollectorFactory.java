/*
 * Decides which objects get the rights feature collector and builds it. Only EObjects whose class
 * belongs to the rights model package qualify, and for those a single RightsFeaturesCollector is
 * returned when the parameters ask for model strings.
 */
package com.e1c.langtool.v8.dt.internal.rights;

import com._1c.g5.v8.dt.rights.model.RightsPackage;
import com.e1c.langtool.collector.FeatureCollectorFactory;
import com.e1c.langtool.collector.FeatureValue;
import com.e1c.langtool.collector.FeatureValueCollector;
import com.e1c.langtool.collector.ICollectingParameters;
import com.e1c.langtool.v8.dt.rights.RightsFeaturesCollector;
import com.google.common.collect.Sets;

import java.util.Set;
import java.util.function.BiConsumer;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

public class RightsFeatureCollectorFactory implements FeatureCollectorFactory {

    @Override
    public boolean isSupport(Object obj) {
        // Non-EObjects are rejected before the cast below.
        if (!(obj instanceof EObject)) {
            return false;
        }
        EObject object = (EObject)obj;
        EPackage pack = object.eClass().getEPackage();
        
        return pack.equals(RightsPackage.eINSTANCE);
    }

    @Override
    public Set<FeatureValueCollector> createCollectors(Object obj, ICollectingParameters parameters,
            BiConsumer<Object, FeatureValue> addAction) {

        // Unsupported objects, or parameters that do not collect model strings, give an empty set,
        // never null.
        if (!isSupport(obj) || parameters.isCollectModelStrings() == false) {
            return Sets.newHashSet();
        }
        // The linked set keeps the order in which collectors are added.
        Set<FeatureValueCollector> collectors = Sets.newLinkedHashSet();

        EObject object = (EObject)obj;
        FeatureValueCollector baseCollector = RightsFeaturesCollector.create(object, parameters, addAction);

        collectors.add(baseCollector);

        return collectors;
    }
}
