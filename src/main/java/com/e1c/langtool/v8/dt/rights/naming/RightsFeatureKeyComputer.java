/*
 * Computes feature keys, as path segments, for objects of the rights model and dispatches on the
 * concrete type in computeFqn. A restriction template becomes "Template" followed by its extracted
 * name. Object rights take the segments of their target object's qualified name from the injected
 * provider, or "Unknown" if there is none. An Rls entry chains the enclosing ObjectRights key, the
 * right name, an "Rls" marker, and then either its comma-joined field names or "<OtherFields>".
 * Instances need member injection before use, which create() does.
 */
package com.e1c.langtool.v8.dt.rights.naming;

import com._1c.g5.v8.dt.metadata.dbview.DbViewFieldDef;
import com._1c.g5.v8.dt.rights.model.ObjectRight;
import com._1c.g5.v8.dt.rights.model.ObjectRights;
import com._1c.g5.v8.dt.rights.model.RestrictionTemplate;
import com._1c.g5.v8.dt.rights.model.Right;
import com._1c.g5.v8.dt.rights.model.RightsPackage;
import com._1c.g5.v8.dt.rights.model.Rls;
import com.e1c.langtool.collector.FeatureKey;
import com.e1c.langtool.collector.SegmentFeatureKey;
import com.e1c.langtool.common.Pair;
import com.e1c.langtool.common.StringUtils;
import com.e1c.langtool.v8.dt.internal.rights.RightsPlugin;
import com.e1c.langtool.v8.dt.naming.AbstractFeatureKeyComputer;
import com.e1c.langtool.v8.dt.right.ql.translator.TemplateUtil;
import com.google.inject.Inject;

import java.text.MessageFormat;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.naming.IQualifiedNameProvider;
import org.eclipse.xtext.naming.QualifiedName;

/**
 * Provides FQN computing for rights FQN provider
 *
 */
@SuppressWarnings("restriction")
public class RightsFeatureKeyComputer extends AbstractFeatureKeyComputer {

    /**
     * Only the ObjectRights branch reads this field, and the Rls branch reaches it through that
     * branch.
     */
    @Inject
    private IQualifiedNameProvider fqnProvider;

    /**
     * Create new instance of RightsFeatureKeyComputer with injected members
     *
     * @return the new computer
     */
    public static RightsFeatureKeyComputer create() {
        RightsFeatureKeyComputer computer = new RightsFeatureKeyComputer();
        // Without this injection fqnProvider stays null, and _computeFqn(ObjectRights) throws a
        // NullPointerException as soon as it asks for a qualified name.
        RightsPlugin.getDefault().getInjector().injectMembers(computer);
        return computer;
    }

    @Override
    public boolean isSupported(EObject object) {
        // The EPackage of the object's own class is compared with the rights package singleton. A
        // class declared in another package is rejected even if it extends a rights class.
        EPackage objectPackage = object.eClass().getEPackage();
        return objectPackage.equals(RightsPackage.eINSTANCE);
    }

    public FeatureKey computeFqn(EObject obj) {
        // The template and Rls overloads can return null, and that null is passed on to the caller
        // unchanged.
        if (obj instanceof RestrictionTemplate) {
            return _computeFqn((RestrictionTemplate) obj);
        }
        if (obj instanceof ObjectRights) {
            return _computeFqn((ObjectRights) obj);
        }
        if (obj instanceof Rls) {
            return _computeFqn((Rls) obj);
        }
        // A rights-model object of any other type is logged as a warning and then handed to the
        // base class fallback.
        RightsPlugin.log(RightsPlugin.createWarningStatus(
                MessageFormat.format("Rights: Unhandled Feature Key parameter type: {0}", //$NON-NLS-1$
                        obj)));
        return computeListOrParent(obj);
    }

    protected FeatureKey _computeFqn(RestrictionTemplate obj) {
        // Stays null when the template has no name or an empty name, so an unnamed template gets
        // no key.
        FeatureKey featureKey = null;
        String name = obj.getName();
        if (!StringUtils.isNullOrEmpty(name)) {
            // The key of the pair is the extracted name. The integer value is not needed here.
            Pair<String, Integer> extractedName = TemplateUtil.getName(name);
            if (!name.equals(extractedName.getKey())) {
                name = extractedName.getKey();
            }
            // The key has two segments, the constant "Template" and the extracted name, so
            // templates are grouped apart from object rights.
            featureKey = toFeatureKey("Template"); //$NON-NLS-1$
            featureKey = featureKey.append(toFeatureKey(name));
        }
        return featureKey;
    }

    protected FeatureKey _computeFqn(ObjectRights obj) {
        FeatureKey featureKey = null;
        EObject object = obj.getObject();
        if (object != null) {
            QualifiedName objectFqn = fqnProvider.getFullyQualifiedName(object);
            if (objectFqn != null) {
                featureKey = SegmentFeatureKey.create(objectFqn.getSegments());
            }
        }
        // Falls back to "Unknown" when there is no target object or no qualified name, so this
        // overload never returns null. The append calls in the Rls branch rely on that.
        if (featureKey == null) {
            featureKey = toFeatureKey("Unknown"); //$NON-NLS-1$
        }
        return featureKey;
    }

    protected FeatureKey _computeFqn(Rls obj) {
        FeatureKey featureKey = null;
        String condition = obj.getCondition();
        if (!StringUtils.isNullOrEmpty(condition)) {
            // Walks up the containment chain to the nearest ObjectRight, whose right supplies the
            // name segment.
            ObjectRight objectRight = EcoreUtil2.getContainerOfType(obj, ObjectRight.class);
            if (objectRight != null) {
                Right right = objectRight.getRight();
                if (right != null) {
                    String rightName = right.getName();
                    if (!StringUtils.isNullOrEmpty(rightName)) {
                        // The enclosing ObjectRights supplies the leading segments, so an Rls key
                        // starts with the same path as its object's rights key.
                        ObjectRights objectRights = EcoreUtil2.getContainerOfType(obj,
                                ObjectRights.class);
                        featureKey = _computeFqn(objectRights);
                        featureKey = featureKey.append(toFeatureKey(rightName));
                        // Rls marker segment after the right name
                        featureKey = featureKey.append(toFeatureKey("Rls")); //$NON-NLS-1$
                        // Field names are joined with commas and null names are skipped. For
                        // example, fields A, null, B produce the segment "A,B".
                        if (!obj.getFields().isEmpty()) {
                            String fieldsNames = ""; //$NON-NLS-1$
                            for (DbViewFieldDef field : obj.getFields()) {
                                if (field.getName() == null) {
                                    continue;
                                }
                                // A comma goes before each name except the first one that was
                                // appended.
                                if (!StringUtils.isNullOrEmpty(fieldsNames)) {
                                    fieldsNames = fieldsNames.concat(","); //$NON-NLS-1$
                                }
                                fieldsNames = fieldsNames.concat(field.getName());
                            }
                            featureKey = featureKey.append(toFeatureKey(fieldsNames));
                            // Returning here keeps the "<OtherFields>" marker only for entries
                            // that list no fields.
                            return featureKey;
                        }
                        // An Rls with no fields ends in "<OtherFields>", giving the object path,
                        // the right name, then "Rls" and "<OtherFields>".
                        featureKey = featureKey.append(toFeatureKey("<OtherFields>")); //$NON-NLS-1$
                    }
                }
            }
        }
        // Null when the condition is empty, or when the enclosing ObjectRight, its right or the
        // right's name is missing.
        return featureKey;
    }
}
