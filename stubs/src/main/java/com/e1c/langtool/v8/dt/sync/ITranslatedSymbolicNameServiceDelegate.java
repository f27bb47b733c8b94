// Stand-in for the Language Tool: names the cross references of a translated project.
package com.e1c.langtool.v8.dt.sync;

import com.e1c.langtool.v8.dt.translator.IProjectTranslationProvider;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

public interface ITranslatedSymbolicNameServiceDelegate
{
    String generateCommonSymbolicName(EObject object, IProjectTranslationProvider translationProvider);

    String convertUriToCommonSymbolicName(URI uri);

    String generateContextSpecificSymbolicName(EObject object, EObject referencingObject, EReference reference,
        IProjectTranslationProvider translationProvider);

    String convertUriToContextSpecificSymbolicName(URI uri, EObject referencingObject, EReference reference);
}
