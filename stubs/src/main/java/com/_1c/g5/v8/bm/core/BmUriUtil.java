// Stand-in for 1C:EDT: reads BM URIs bm://<project>/<top object FQN>#<containment path>.
package com._1c.g5.v8.bm.core;

import org.eclipse.emf.common.util.URI;

public final class BmUriUtil
{
    private BmUriUtil()
    {
    }

    public static String extractTopObjectFqn(URI uri)
    {
        return uri.segment(0);
    }

    public static String extractContainmentPath(URI uri)
    {
        return uri.fragment();
    }

    public static String decodeCollectionItemId(String id)
    {
        return URI.decode(id);
    }
}
