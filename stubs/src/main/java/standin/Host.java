// Stand-in for 1C:EDT and its Language Tool: the host that starts the plug-in in Equinox and serves it.
package standin;

import com._1c.g5.v8.dt.bm.xtext.DependentModel;
import com._1c.g5.v8.dt.bm.xtext.IDependentModelProvider;
import com._1c.g5.v8.dt.core.platform.IDerivedDataManagerProvider;
import com._1c.g5.v8.dt.core.platform.IResourceLookup;
import com._1c.g5.v8.dt.core.platform.IV8ProjectManager;
import com._1c.g5.v8.dt.right.ql.model.Restriction;
import com._1c.g5.v8.dt.right.templates.model.RootTemplate;
import com.e1c.langtool.TranslationSource;
import com.e1c.langtool.collector.FeatureKey;
import com.e1c.langtool.collector.FeatureValue;
import com.e1c.langtool.collector.ICollectingParameters;
import com.e1c.langtool.collector.IFeatureValueCollectingService;
import com.e1c.langtool.collector.PersistableFeatureValue;
import com.e1c.langtool.common.StringUtils;
import com.e1c.langtool.emf.collector.IComputedNameService;
import com.e1c.langtool.emf.naming.ITranslationFeatureKeyProvider;
import com.e1c.langtool.emf.settings.AbstractFeatureSettingsProvider;
import com.e1c.langtool.emf.settings.EFeatureSettings;
import com.e1c.langtool.emf.settings.IFeatureSettingsService;
import com.e1c.langtool.v8.dt.naming.AbstractFeatureKeyComputer;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.IExecutableExtensionFactory;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.xtext.naming.IQualifiedNameProvider;
import org.eclipse.xtext.naming.QualifiedName;
import org.eclipse.xtext.util.CancelIndicator;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

public class Host
    implements IResourceLookup, IDependentModelProvider, IDerivedDataManagerProvider, IV8ProjectManager,
    IFeatureSettingsService, ITranslationFeatureKeyProvider, IFeatureValueCollectingService, IComputedNameService,
    IQualifiedNameProvider
{
    private static final Pattern EXTENSION = Pattern.compile("class=\"([^\":]+):([^\"]+)\"");
    private static final Pattern LITERAL = Pattern.compile("\"([^\"]*)\"");
    private static Host host;

    /** The extensions of plugin.xml, in their order. */
    public final List<Object> extensions = new ArrayList<>();
    /** The dependent models that are loaded and not unloaded. */
    public final Set<DependentModel> loaded = ConcurrentHashMap.newKeySet();
    private final List<AbstractFeatureKeyComputer> keyComputers = new ArrayList<>();
    private final List<AbstractFeatureSettingsProvider> settingsProviders = new ArrayList<>();
    private Framework framework;
    private BundleContext context;
    private BundleActivator activator;

    /** Starts the host once: Equinox with the host services, the bundle's activator and its extensions. */
    public static synchronized Host start() throws Exception
    {
        if (host == null)
        {
            host = new Host();
            host.launch();
        }
        return host;
    }

    private void launch() throws Exception
    {
        framework = ServiceLoader.load(FrameworkFactory.class).iterator().next()
            .newFramework(Map.of(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("osgi").toString()));
        framework.start();
        context = framework.getBundleContext();
        context.registerService(Stream.of(Host.class.getInterfaces()).map(Class::getName).toArray(String[]::new),
            this, null);
        try (InputStream manifest = Files.newInputStream(Path.of("META-INF/MANIFEST.MF")))
        {
            String activatorName = new Manifest(manifest).getMainAttributes().getValue("Bundle-Activator");
            activator = (BundleActivator)Class.forName(activatorName).getConstructor().newInstance();
        }
        activator.start(context);
        // plugin.xml is read with a regular expression rather than the Eclipse extension registry,
        // so only class attributes of the form "factory:data" are found and a plain class
        // attribute without a colon is skipped, which the registry would instantiate directly.
        // Every factory is also created at once, in file order, and gets null in place of the
        // configuration element the registry would pass. The text after the colon goes in as the
        // data, as the registry does.
        Matcher matcher = EXTENSION.matcher(Files.readString(Path.of("plugin.xml")));
        while (matcher.find())
        {
            Object factory = Class.forName(matcher.group(1)).getConstructor().newInstance();
            ((IExecutableExtension)factory).setInitializationData(null, "class", matcher.group(2));
            Object extension = ((IExecutableExtensionFactory)factory).create();
            extensions.add(extension);
            if (extension instanceof AbstractFeatureKeyComputer computer)
            {
                keyComputers.add(computer);
            }
            if (extension instanceof AbstractFeatureSettingsProvider provider)
            {
                settingsProviders.add(provider);
            }
        }
    }

    /** Stops the bundle's activator and the framework. */
    public static synchronized void stop() throws Exception
    {
        host.activator.stop(host.context);
        host.framework.stop();
        host.framework.waitForStop(0);
        host = null;
    }

    public BundleActivator getActivator()
    {
        return activator;
    }

    public BundleContext getContext()
    {
        return context;
    }

    public <T> T extension(Class<T> type)
    {
        return extensions.stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    @Override
    public IFile getPlatformResource(EObject object)
    {
        if (object.eResource() == null)
        {
            return null;
        }
        IPath path = IPath.fromPortableString(object.eResource().getURI().path());
        return (IFile)Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class<?>[] { IFile.class },
            (proxy, method, args) -> method.getName().equals("getProjectRelativePath") ? path
                : method.invoke(path, args));
    }

    @Override
    public DependentModel getDependentModel(EObject owner, EStructuralFeature feature, IPath path,
        CancelIndicator cancelIndicator)
    {
        if (cancelIndicator.isCanceled())
        {
            return null;
        }
        DependentModel model = switch (path.getFileExtension())
        {
            case "qlrights" -> new Restriction(owner, feature);
            case "rt" -> new RootTemplate(owner, feature);
            default -> null;
        };
        if (model != null)
        {
            loaded.add(model);
        }
        return model;
    }

    @Override
    public void unload(DependentModel model)
    {
        loaded.remove(model);
    }

    @Override
    public String getDefaultLanguageCode(EObject object)
    {
        return "en";
    }

    @Override
    public List<EFeatureSettings> getModelSettings(EObject object)
    {
        return settingsProviders.stream().flatMap(provider -> provider.getModelSettings(object).stream()).toList();
    }

    @Override
    public FeatureKey getKey(EObject object)
    {
        return keyComputers.stream().filter(computer -> computer.isSupported(object)).findFirst()
            .map(computer -> computer.computeFqn(object)).orElse(null);
    }

    @Override
    public FeatureKey getFeatureKey(EObject object, EFeatureSettings settings)
    {
        return getKey(object).append(StringUtils.capitalize(settings.getName()));
    }

    /** Collects each string literal of the model's text, keyed under its owner's key and feature. */
    @Override
    public void forEachCollected(TranslationSource source, ICollectingParameters parameters,
        IProgressMonitor monitor, BiConsumer<Object, FeatureValue> addAction)
    {
        DependentModel model = (DependentModel)source.model();
        EObject owner = model.getOwner();
        EFeatureSettings settings = getModelSettings(owner).stream()
            .filter(candidate -> candidate.getEFeature() == model.getFeature()).findFirst().orElseThrow();
        Matcher matcher = LITERAL.matcher(model.getText());
        while (matcher.find() && !monitor.isCanceled())
        {
            addAction.accept(owner, new PersistableFeatureValue(getPlatformResource(owner),
                getFeatureKey(owner, settings).append(matcher.group(1)), settings, matcher.group(1), false));
        }
    }

    /** The class name and the name, under the container's name when contained. */
    @Override
    public QualifiedName getFullyQualifiedName(EObject object)
    {
        EStructuralFeature nameFeature = object.eClass().getEStructuralFeature("name");
        if (nameFeature == null || object.eGet(nameFeature) == null)
        {
            return null;
        }
        String name = (String)object.eGet(nameFeature);
        QualifiedName containerName = object.eContainer() == null ? null
            : getFullyQualifiedName(object.eContainer());
        return containerName == null ? QualifiedName.create(object.eClass().getName(), name)
            : containerName.append(name);
    }

    @Override
    public QualifiedName apply(EObject object)
    {
        return getFullyQualifiedName(object);
    }
}
