// Stand-in for the Language Tool: names objects of the classes it supports, with their translations.
package com.e1c.langtool.v8.dt.translator;

import com.e1c.langtool.common.Pair;

import java.util.Collection;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public interface INamedEObjectNameProviderDelegate
{
    Pair<String, String> getTranslatedName(EObject object, IProjectTranslationProvider translationProvider);

    String getName(EObject object);

    Collection<EClass> getSupportEClass();
}
