// Stand-in for the Language Tool: translated names of metadata objects.
package com.e1c.langtool.v8.dt.md;

import com._1c.g5.v8.dt.metadata.mdclass.MdObject;
import com.e1c.langtool.ContextTranslationKeyImpl;
import com.e1c.langtool.v8.dt.translator.IProjectTranslationProvider;

import java.util.Optional;

import org.eclipse.xtext.naming.QualifiedName;

public final class MdTranslateUtil
{
    private MdTranslateUtil()
    {
    }

    public static Optional<String> getMdObjectNameTranslation(MdObject mdObject, IProjectTranslationProvider provider)
    {
        return Optional.ofNullable(provider.getTranslation(mdObject,
            new ContextTranslationKeyImpl(null, null, null, mdObject.getName()),
            provider.getProject().getDefaultLanguage()));
    }

    public static QualifiedName getFullyQualifiedName(MdObject mdObject, IProjectTranslationProvider provider)
    {
        return QualifiedName.create(mdObject.eClass().getName(),
            getMdObjectNameTranslation(mdObject, provider).orElse(mdObject.getName()));
    }
}
