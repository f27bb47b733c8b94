// Stand-in for 1C:EDT: the projects of the workspace.
package com._1c.g5.v8.dt.core.platform;

import org.eclipse.emf.ecore.EObject;

public interface IV8ProjectManager
{
    String getDefaultLanguageCode(EObject object);
}
