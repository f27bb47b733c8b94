// Stand-in for the Language Tool: a processor that the host runs with a progress monitor.
package com.e1c.langtool;

import org.eclipse.core.runtime.IProgressMonitor;

public interface IBasicProcessor
{
    boolean isCanceled();

    void process(IProgressMonitor monitor);
}
