/*
 * Collects translatable strings from a rights model tree. The base processor walks roles, object
 * rights, single rights, RLS restrictions and restriction templates and calls doProcess for each,
 * which gathers the object's own feature values through one shared collecting context. For RLS and
 * restriction templates it also loads the dependent condition model from a sibling resource path
 * and passes its translation source to the collecting service. Template names add extracted-name
 * and parameter-name values. Every value goes to addAction, and the fields marked for injection
 * are filled only when the instance is built through create().
 */
package com.e1c.langtool.v8.dt.rights;

import com._1c.g5.v8.dt.bm.xtext.IDependentModelProvider;
import com._1c.g5.v8.dt.core.platform.IResourceLookup;
import com._1c.g5.v8.dt.core.platform.IV8ProjectManager;
import com._1c.g5.v8.dt.right.ql.model.Restriction;
import com._1c.g5.v8.dt.right.templates.model.RootTemplate;
import com._1c.g5.v8.dt.rights.model.RestrictionTemplate;
import com._1c.g5.v8.dt.rights.model.Rls;
import com.e1c.langtool.TranslationSource;
import com.e1c.langtool.TranslationUtils;
import com.e1c.langtool.collector.FeatureKey;
import com.e1c.langtool.collector.FeatureValue;
import com.e1c.langtool.collector.FeatureValueCollector;
import com.e1c.langtool.collector.ICollectingParameters;
import com.e1c.langtool.collector.IFeatureValueCollectingService;
import com.e1c.langtool.collector.PersistableFeatureValue;
import com.e1c.langtool.common.Pair;
import com.e1c.langtool.common.StringUtils;
import com.e1c.langtool.emf.collector.IComputedNameService;
import com.e1c.langtool.emf.naming.ITranslationFeatureKeyProvider;
import com.e1c.langtool.emf.settings.IFeatureSettingsService;
import com.e1c.langtool.v8.dt.collector.CollectingContext;
import com.e1c.langtool.v8.dt.collector.FeaturesCollectorUtil;
import com.e1c.langtool.v8.dt.internal.rights.RightsPlugin;
import com.e1c.langtool.v8.dt.right.ql.RightQlUtil;
import com.e1c.langtool.v8.dt.right.ql.translator.TemplateUtil;
import com.e1c.langtool.v8.dt.right.templates.TemplateNameParameterProvider;
import com.e1c.langtool.v8.dt.right.templates.settings.RightTemplateFeatureSettings;
import com.e1c.langtool.v8.dt.rights.settings.RightsFeatureSettings;
import com.e1c.langtool.v8.dt.xtext.MonitorBasedCancelIndicator;
import com.google.inject.Inject;

import java.util.List;
import java.util.function.BiConsumer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.ecore.EObject;

/**
 * Сборщик значений Rights объекта.
 * 
 */
public class RightsFeaturesCollector extends RightsProcessor implements FeatureValueCollector {

    /**
     * The fields marked for injection are filled by create(); on an instance made with the
     * constructor alone they stay null.
     */
    @Inject
    private IResourceLookup resourceLookup;
    @Inject
    private IFeatureSettingsService settingsService;
    @Inject
    private ITranslationFeatureKeyProvider featureKeyProvider;
    @Inject
    private IFeatureValueCollectingService collectingService;
    @Inject
    private IV8ProjectManager v8ProjectManager;
    @Inject
    private IDependentModelProvider dependentModelProvider;
    @Inject
    private IComputedNameService computedNameService;
    @Inject
    private TemplateNameParameterProvider templateNameParameterProvider;

    private final ICollectingParameters parameters;
    /**
     * Built on first use by getContext, then shared by every object this collector visits.
     */
    private CollectingContext context;
    private final BiConsumer<Object, FeatureValue> addAction;
    /**
     * The platform file of the root object, looked up once; every persistable value and the
     * context are tied to this file.
     */
    private IFile resourceFile;

    /**
     * Создает сборщик значений объекта.
     * 
     * @param object
     *            объект, не {@code null}
     * @param parameters
     *            the parameters
     * @param addAction 
     *            the action for add collected feature values
     * @return созданный сборщик
     */
    public static RightsFeaturesCollector create(EObject object, ICollectingParameters parameters,
    		BiConsumer<Object, FeatureValue> addAction) {
        // A null object fails this assertion before anything is built.
        Assert.isNotNull(object, "Object cannot be null"); //$NON-NLS-1$

        RightsFeaturesCollector collector = new RightsFeaturesCollector(object, parameters, addAction);
        // Injection happens after construction, and the injected services are only used lazily
        // inside processing.
        RightsPlugin.getDefault().getInjector().injectMembers(collector);
        return collector;
    }

    /**
     * Конструктор для сборщика.
     * 
     * @param object
     *            объект, не {@code null}
     * @param parameters
     *            the parameters
     * @param addAction 
     *            the action for add collected feature values
     */
    public RightsFeaturesCollector(EObject object, ICollectingParameters parameters,
    		BiConsumer<Object, FeatureValue> addAction) {
        super(object);
        // Parameters must not be null; addAction is stored without a check.
        Assert.isLegal(parameters != null, "Parameters cannot be null."); //$NON-NLS-1$
        this.parameters = parameters;
        this.addAction = addAction;
    }

    /**
     * Processing method for specific rights.
     * 
     * @param obj
     *            the processed object
     * @param clazz
     *            rights class
     */
    @SuppressWarnings("unchecked")
    @Override
    protected <T extends EObject> void doProcess(T obj, Class<T> clazz) {
        // The RLS branch of the base walk has no null check of its own, so null can arrive here.
        if (obj == null) {
            return;
        }
        // Every visited object, whatever its class, first has its own features collected through
        // the shared context; monitor is the one set by process(), which must have run first.
        FeaturesCollectorUtil.collectFeatures(obj, getContext(), monitor);
        if (clazz.equals(Rls.class) && !monitor.isCanceled()) {
            // The condition model lives beside the resource file with the extension swapped, so a
            // path ending in .rights becomes the same path ending in .qlrights.
            IPath resourcePath = getResourceFile().getProjectRelativePath().removeFileExtension()
                    .addFileExtension("qlrights"); //$NON-NLS-1$
            // The restriction query is taken from the RLS condition feature, and loading can be
            // cancelled through the monitor.
            Restriction restriction =
                    RightQlUtil.getRestriction(dependentModelProvider, obj,
                            RightsFeatureSettings.Literals.RLS__CONDITION.getEFeature(), resourcePath,
                            new MonitorBasedCancelIndicator(monitor));
            // A null translation source means nothing more is collected for this restriction.
            TranslationSource translationSource = TranslationUtils.getTranslationSource(restriction);
            if (translationSource != null) {
                collectingService.forEachCollected(translationSource, parameters, monitor, addAction);
            }
        } else if (clazz.equals(RestrictionTemplate.class) && !monitor.isCanceled()) {
            // Template name values are added before the template body is loaded.
            processTemplateName((RestrictionTemplate)obj);

            // Same sibling-path rule as for RLS, with the extension rt.
            IPath resourcePath = getResourceFile().getProjectRelativePath().removeFileExtension()
                    .addFileExtension("rt"); //$NON-NLS-1$
            // The dependent model of the template condition is expected to be a RootTemplate.
            RootTemplate rootTemplate =
                    (RootTemplate)dependentModelProvider.getDependentModel(obj,
                            RightsFeatureSettings.Literals.RESTRICTION_TEMPLATE__CONDITION
                                    .getEFeature(),
                            resourcePath, new MonitorBasedCancelIndicator(monitor));
            TranslationSource translationSource = TranslationUtils.getTranslationSource(rootTemplate);
            if (translationSource != null) {
                collectingService.forEachCollected(translationSource, parameters, monitor, addAction);
            }
        }

    }

    private void processTemplateName(RestrictionTemplate obj) {
        // The factory already checks this flag, but a collector created without the factory is
        // also guarded here.
        if (!parameters.isCollectModelStrings()) {
            return;
        }

        String name = obj.getName();
        // The key of the returned pair is the extracted name; the integer value is not used here.
        Pair<String, Integer> extractedName = TemplateUtil.getName(name);
        // An extracted-name value is emitted only when extraction changed the name; an equal name
        // adds nothing.
        if (!name.equals(extractedName.getKey())) {
            FeatureKey extractNameKey = featureKeyProvider.getFeatureKey(obj,
            		RightTemplateFeatureSettings.Literals.RESTRICTION_TEMPLATE__EXTRACTED_NAME);
            
            PersistableFeatureValue extractNameValue = new PersistableFeatureValue(
                    getResourceFile(), 
                    extractNameKey, 
                    RightTemplateFeatureSettings.Literals.RESTRICTION_TEMPLATE__EXTRACTED_NAME, 
                    extractedName.getKey(), 
                    false);
            addAction.accept(obj, extractNameValue);
        }

        // Each parameter found in the template name yields one value.
        List<String> parameterNames = templateNameParameterProvider.getParameters(obj);
        if (!parameterNames.isEmpty() || TemplateUtil.hasPoundBracket(name)) {
            for (String parameterName : parameterNames) {
                // The key is the template's key, then the parameter name, then the parameter-name
                // feature's name with its first letter upper-cased, so each parameter of one
                // template gets a distinct key.
                FeatureKey parameterNameKey = featureKeyProvider.getKey(obj)
                		.append(parameterName)
                		.append(StringUtils.capitalize(
                				RightTemplateFeatureSettings.Literals.RESTRICTION_TEMPLATE__PARAMETER_NAME.getName()));
                        PersistableFeatureValue parameterNameValue = new PersistableFeatureValue(
                        		getResourceFile(), 
                        		parameterNameKey, 
                        		RightTemplateFeatureSettings.Literals.RESTRICTION_TEMPLATE__PARAMETER_NAME, 
                        		parameterName, 
                        		false);
                addAction.accept(obj, parameterNameValue);
            }
        }

    }

    /**
     * The first call fixes the language code and resource file for every later object, since both
     * come from the root object.
     */
    private CollectingContext getContext() {
        if (context == null) {
            context = new CollectingContext(parameters, collectingService, settingsService, featureKeyProvider,
                    computedNameService, getDefaultLanguageCode(), addAction, getResourceFile());
        }

        return context;
    }

    private String getDefaultLanguageCode() {
        // The language code is derived from the root object through the project manager.
        return FeaturesCollectorUtil.getDefaultLanguageCode(object, v8ProjectManager);
    }

    /**
     * The lookup uses the root object, not the currently processed one, so every nested object
     * shares the root's file.
     */
    private IFile getResourceFile() {
        if (resourceFile == null) {
            resourceFile = resourceLookup.getPlatformResource(object);
        }

        return resourceFile;
    }
}
