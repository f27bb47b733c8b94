// Stand-in for the Language Tool: a cancel indicator over a progress monitor.
package com.e1c.langtool.v8.dt.xtext;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.xtext.util.CancelIndicator;

public class MonitorBasedCancelIndicator
    implements CancelIndicator
{
    private final IProgressMonitor monitor;

    public MonitorBasedCancelIndicator(IProgressMonitor monitor)
    {
        this.monitor = monitor;
    }

    @Override
    public boolean isCanceled()
    {
        return monitor.isCanceled();
    }
}
