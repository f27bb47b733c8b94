// Stand-in for the Language Tool: processes a text.
package com.e1c.langtool.v8.dt.xtext;

import org.eclipse.core.runtime.IProgressMonitor;

public interface ITextProcessor
{
    void process(IProgressMonitor monitor);

    String getProcessedText();
}
