/*
 * Checks how RightsSymbolicNameServiceDelegate names what object rights point to (their object)
 * and what an Rls points to (its fields). Names are built first from model objects with a Russian
 * glossary and then from BM URIs. Each test starts its own Host and takes the delegate from it. A
 * feature other than these two gives null, and so does every request for a common name.
 */
package com.e1c.langtool.v8.dt.rights;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com._1c.g5.v8.dt.rights.model.RightsPackage;
import com.e1c.langtool.platform.TranslateLanguage;
import com.e1c.langtool.v8.dt.internal.RightsSymbolicNameServiceDelegate;

import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EReference;
import org.junit.jupiter.api.Test;

import standin.Host;
import standin.ProjectTranslationProvider;
import standin.Sample;

class SymbolicNameTest
{
    private static final EReference OBJECT = RightsPackage.Literals.OBJECT_RIGHTS__OBJECT;
    private static final EReference FIELDS = RightsPackage.Literals.RLS__FIELDS;
    private final Sample sample = new Sample();

    @Test
    void generatesTranslatedNames() throws Exception
    {
        RightsSymbolicNameServiceDelegate names = Host.start().extension(RightsSymbolicNameServiceDelegate.class);
        ProjectTranslationProvider ru = new ProjectTranslationProvider(new TranslateLanguage("ru"), true,
            Sample.GLOSSARY);
        assertEquals("Configuration.Демо",
            names.generateContextSpecificSymbolicName(sample.configuration, sample.objectRights, OBJECT, ru));
        // Only the owning object's name is translated; StandardAttribute and Ref stay as they are.
        assertEquals("MdObject.Товары.StandardAttribute.Ref",
            names.generateContextSpecificSymbolicName(sample.ref, sample.objectRights, OBJECT, ru));
        // A standard attribute of a tabular section puts StandardTabularSection and the section
        // name between the object and the attribute.
        assertEquals("MdObject.Товары.StandardTabularSection.Goods.StandardAttribute.LineNumber",
            names.generateContextSpecificSymbolicName(sample.lineNumber, sample.objectRights, OBJECT, ru));
        // For an Rls field, the name is the field alone, translated, with no object prefix.
        assertEquals("Владелец", names.generateContextSpecificSymbolicName(sample.owner, sample.rls, FIELDS, ru));
        // With an empty glossary, a field inside a db view table gives the table name, a dot and
        // the field name, untranslated.
        assertEquals("Goods.Quantity", names.generateContextSpecificSymbolicName(sample.quantity, sample.rls, FIELDS,
            new ProjectTranslationProvider(new TranslateLanguage("ru"), true, Map.of())));
        assertNull(names.generateContextSpecificSymbolicName(sample.products, sample.template,
            RightsPackage.eINSTANCE.feature("ObjectRight", "right"), ru));
        assertNull(names.generateCommonSymbolicName(sample.products, ru));
    }

    @Test
    void convertsBmUris() throws Exception
    {
        RightsSymbolicNameServiceDelegate names = Host.start().extension(RightsSymbolicNameServiceDelegate.class);
        // From a URI, the prefix is the URI's top object Catalog.Products, not MdObject and a
        // translated name. The fragment fields:Ref gives StandardAttribute.Ref.
        assertEquals("Catalog.Products.StandardAttribute.Ref", names.convertUriToContextSpecificSymbolicName(
            URI.createURI("bm://Demo/Catalog.Products#/fields:Ref"), sample.objectRights, OBJECT));
        assertEquals("Catalog.Products.StandardTabularSection.Goods.StandardAttribute.LineNumber",
            names.convertUriToContextSpecificSymbolicName(
                URI.createURI("bm://Demo/Catalog.Products#/tabularParts:Goods/fields:LineNumber"), sample.objectRights,
                OBJECT));
        // For Rls fields, the dbViewDefs/mainView part of the fragment adds nothing, and each
        // fields segment adds a dotted part, as in Goods.Quantity below.
        assertEquals("Owner", names.convertUriToContextSpecificSymbolicName(
            URI.createURI("bm://Demo/Catalog.Products#/dbViewDefs/mainView/fields:Owner"), sample.rls, FIELDS));
        assertEquals("Goods.Quantity", names.convertUriToContextSpecificSymbolicName(
            URI.createURI("bm://Demo/Catalog.Products#/dbViewDefs/mainView/fields:Goods/fields:Quantity"), sample.rls,
            FIELDS));
        assertNull(names.convertUriToContextSpecificSymbolicName(URI.createURI("bm://Demo/Catalog.Products#/fields:Ref"),
            sample.template, RightsPackage.eINSTANCE.feature("ObjectRight", "right")));
        assertNull(names.convertUriToCommonSymbolicName(URI.createURI("bm://Demo/Catalog.Products")));
    }
}
