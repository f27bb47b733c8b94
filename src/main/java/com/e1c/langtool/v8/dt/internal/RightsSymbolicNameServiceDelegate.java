/*
 * Builds dotted text names for objects that rights data points at, for two rights references: the
 * object of an object-rights entry and the fields of an RLS restriction.
 * generateContextSpecificSymbolicName works on loaded objects and uses the translation provider
 * for metadata names. convertUriToContextSpecificSymbolicName reads names straight from a model
 * URI's containment path, with no translation and no loading. Both return null for any other
 * reference or any shape they do not match, and the common, reference-free methods always return
 * null.
 */
package com.e1c.langtool.v8.dt.internal;

import com._1c.g5.v8.bm.core.BmUriUtil;
import com._1c.g5.v8.dt.mcore.Field;
import com._1c.g5.v8.dt.mcore.StandardTabularPart;
import com._1c.g5.v8.dt.metadata.dbview.DbViewFieldDef;
import com._1c.g5.v8.dt.metadata.dbview.DbViewFieldTableDef;
import com._1c.g5.v8.dt.metadata.mdclass.Configuration;
import com._1c.g5.v8.dt.metadata.mdclass.MdObject;
import com._1c.g5.v8.dt.rights.model.RightsPackage;
import com.e1c.langtool.v8.dt.md.MdTranslateUtil;
import com.e1c.langtool.v8.dt.sync.ITranslatedSymbolicNameServiceDelegate;
import com.e1c.langtool.v8.dt.translator.IProjectTranslationProvider;

import java.util.Optional;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.xtext.EcoreUtil2;
import org.eclipse.xtext.naming.QualifiedName;

public final class RightsSymbolicNameServiceDelegate implements ITranslatedSymbolicNameServiceDelegate {

    @Override
    public String generateCommonSymbolicName(EObject object, IProjectTranslationProvider translationProvider) {
        return null;
    }

    @Override
    public String convertUriToCommonSymbolicName(URI uri) {
        return null;
    }

    @Override
    public String generateContextSpecificSymbolicName(EObject object, EObject referencingObject,
            EReference reference, IProjectTranslationProvider translationProvider) {
        //External property cross reference feature for Rights objects

        if (reference == RightsPackage.Literals.OBJECT_RIGHTS__OBJECT) {
            if (object instanceof Configuration) {
                Optional<String> translation =
                        MdTranslateUtil.getMdObjectNameTranslation((MdObject)object, translationProvider);
                // With no translation the stored name is used, so a configuration named Trade
                // gives "Configuration.Trade".
                return Configuration.class.getSimpleName() + "." + translation.orElse(
                        ((Configuration)object).getName());
            } else if (object instanceof Field) {
                // The nearest metadata object above the field is its owner; a field with no such
                // container falls through to the final null.
                MdObject mdObject = EcoreUtil2.getContainerOfType(object, MdObject.class);
                if (mdObject != null) {
                    QualifiedName fqn = MdTranslateUtil.getFullyQualifiedName(mdObject, translationProvider);
                    // No qualified name for the owner means no name for the field.
                    if (fqn == null) {
                        return null;
                    }

                    // A field inside a standard tabular part gets that part inserted, so owner
                    // Catalog.Goods, part Items and field LineNumber give
                    // Catalog.Goods.StandardTabularSection.Items.StandardAttribute.LineNumber;
                    // only the owner's name goes through the translation provider.
                    EObject container = object.eContainer();
                    if (container instanceof StandardTabularPart) {
                        String tabularSectionName = ((StandardTabularPart)container).getName();
                        fqn = fqn.append("StandardTabularSection")
                                .append(tabularSectionName);
                    }
                    return fqn.append("StandardAttribute")
                            .append(((Field)object).getName()).toString();
                }
            }
        } else if (reference == RightsPackage.Literals.RLS__FIELDS) {
            // The cast assumes every target of the RLS fields reference is a DbViewFieldDef; a
            // field whose metadata object is not an MdObject keeps its own name.
            DbViewFieldDef fieldDef = (DbViewFieldDef)object;
            Optional<String> fieldTranslation = !(fieldDef.getMdObject() instanceof MdObject) ? Optional.empty()
                    : MdTranslateUtil.getMdObjectNameTranslation((MdObject)fieldDef.getMdObject(), translationProvider);

            String fieldName = fieldTranslation.orElse(fieldDef.getName());
            EObject fieldContainer = object.eContainer();
            // A field inside a table definition is prefixed with the table's translated or plain
            // name, as Table.Field; otherwise the field name stands alone.
            if (fieldContainer instanceof DbViewFieldTableDef) {
                Optional<String> tableTranslation =
                        !(((DbViewFieldTableDef)fieldContainer).getMdObject() instanceof MdObject) ? Optional.empty()
                                : MdTranslateUtil.getMdObjectNameTranslation(
                                        (MdObject)((DbViewFieldTableDef)fieldContainer).getMdObject(),
                                        translationProvider);
                return tableTranslation.orElse(((DbViewFieldTableDef)fieldContainer).getName()) + "." + fieldName;
            } else {
                return fieldName;
            }
        }
        return null;
    }

    @Override
    public String convertUriToContextSpecificSymbolicName(URI uri, EObject referencingObject, EReference reference) {
        if (reference == RightsPackage.Literals.OBJECT_RIGHTS__OBJECT) {
            // Only the containment path below the top object is parsed here; the top object's FQN
            // is taken from the URI as is.
            String containmentFragment = BmUriUtil.extractContainmentPath(uri);
            if (containmentFragment.startsWith("/tabularParts:")) {
                // tabular section standard attribute
                int tabularSectionStart = "/tabularParts:".length();
                // The path has the shape /tabularParts:<part>/fields:<field>; the part id runs
                // from index 14 to the next slash, and the field id starts eight characters after
                // that slash, past "/fields:", so /tabularParts:Items/fields:LineNumber gives
                // Items and LineNumber.
                int tabularSectionEnd = containmentFragment.indexOf('/', tabularSectionStart);
                String tabularSectionName = BmUriUtil.decodeCollectionItemId(
                        containmentFragment.substring(tabularSectionStart, tabularSectionEnd));
                String attrName = BmUriUtil.decodeCollectionItemId(
                        containmentFragment.substring(tabularSectionEnd + "/fields:".length()));
                return BmUriUtil.extractTopObjectFqn(uri) + "."
                        + "StandardTabularSection"
                        + "." + tabularSectionName + "."
                        + "StandardAttribute" + "."
                        + attrName;
            } else if (containmentFragment.startsWith("/fields:")) {
                // StandardAttribute
                return BmUriUtil.extractTopObjectFqn(uri) + "."
                        + "StandardAttribute" + "."
                        + BmUriUtil.decodeCollectionItemId(
                                containmentFragment.substring("/fields:".length()));
            }
        } else if (reference == RightsPackage.Literals.RLS__FIELDS) {
            String containmentFragment = BmUriUtil.extractContainmentPath(uri);
            // The prefix /dbViewDefs/mainView/fields: is 28 characters long; the id after it names
            // a table when another slash follows, otherwise a field.
            int tableNameStart = "/dbViewDefs/mainView/fields:".length();
            int tableNameEnd = containmentFragment.indexOf('/', tableNameStart);
            // A path continuing Goods/fields:Price after the prefix gives Goods.Price, while one
            // continuing with just Price gives Price.
            if (tableNameEnd > 0) {
                return BmUriUtil.decodeCollectionItemId(
                        containmentFragment.substring(tableNameStart, tableNameEnd)) + "."
                        + BmUriUtil.decodeCollectionItemId(
                        containmentFragment.substring(tableNameEnd + "/fields:".length()));
            } else {
                return BmUriUtil.decodeCollectionItemId(containmentFragment.substring(tableNameStart));
            }
        }

        // Other references, and object-rights paths that are neither tabular-part nor field paths,
        // yield null.
        return null;
    }

}
