// Stand-in for the Language Tool: the settings of a feature of a 1C:EDT model.
package com.e1c.langtool.v8.dt.settings;

import com.e1c.langtool.emf.settings.EFeatureSettings;

import org.eclipse.emf.ecore.EStructuralFeature;

public record V8FeatureSettings(EStructuralFeature feature, boolean id, boolean model, boolean multiLine,
    boolean preferContext)
    implements EFeatureSettings
{
    @Override
    public String getName()
    {
        return feature.getName();
    }

    @Override
    public EStructuralFeature getEFeature()
    {
        return feature;
    }

    public static class Builder
    {
        private EStructuralFeature feature;
        private boolean id;
        private boolean model;
        private boolean multiLine;
        private boolean preferContext;

        public Builder setFeature(EStructuralFeature feature)
        {
            this.feature = feature;
            return this;
        }

        public Builder setId()
        {
            id = true;
            return this;
        }

        public Builder setModel()
        {
            model = true;
            return this;
        }

        public Builder setMultiLine()
        {
            multiLine = true;
            return this;
        }

        public Builder setPreferContext()
        {
            preferContext = true;
            return this;
        }

        public V8FeatureSettings build()
        {
            return new V8FeatureSettings(feature, id, model, multiLine, preferContext);
        }
    }
}
