/*
 * Turns one config into the objects a scan needs and starts the scan on the calling thread. The
 * config is wrapped in a new KeyBundle reached through a nested TaskContext, an EventSink pair
 * receives its key aliases and a DeferredConfig, and the notifier sends through the given context.
 * Three preference stores are placed in ConfigRegistry before the ScanComponents registry is
 * built, and then a BackgroundTask runs the loader.
 */
package app.security2;

import android.content.Context;

import app.core.IntentNotifier;
import app.core.TaskContext;
import app.core.Flag;
import app.events.KeyBundle;
import app.holder.TypeTaggedHolder;
import app.plugin.DispatchHolder;

import io.sentry.BackgroundTask;

import loader.LoaderSettings;
import loader.ModuleLoader;
import modules.ModuleListeners;
import modules.ModuleState;

// The SDK's start: validates the config, builds every checker and runs them (io.sentry.BackgroundTask kind 19); threats are broadcast.
public final class SecuritySdk {
    public static void start(Context context, KeyBundle config) {
        KeyBundle bundle = new KeyBundle(config);
        TaskContext settings = new TaskContext();
        settings.parent = new TaskContext();
        ((TaskContext) settings.parent).options = bundle;
        EventSink sink = new EventSink();
        // Both nested objects are new. Only the inner sink gets the aliases, and only the outer
        // TaskContext, settings, is handed on below.
        sink.inner = new EventSink();
        ((EventSink) sink.inner).hashes = bundle.keyAliases;
        sink.keyStoreConfig = new DeferredConfig(context);
        IntentNotifier notifier = new IntentNotifier();
        notifier.holder = new TypeTaggedHolder(new Flag(), 0);
        notifier.broadcastManager = context;
        ConfigRegistry.securePrefs = new SecurePrefs(context);
        // The two named stores share PreferenceStore.KEYS. The one-argument constructors, used for
        // SecurePrefs and for the DispatchHolder, are given no name here.
        ConfigRegistry.primary = new PreferenceStore(context, "app.security2.primary", PreferenceStore.KEYS);
        ConfigRegistry.secondary = new PreferenceStore(context, "app.security2.secondary", PreferenceStore.KEYS);
        ModuleLoader loader = new ModuleLoader();
        // settings fills two argument positions, so both slots see the same TaskContext and the
        // same options.
        loader.registry = new ScanComponents(context, new DispatchHolder(new PreferenceStore(context)), settings, sink, settings, notifier);
        loader.settings = new LoaderSettings();
        loader.settings.parent = new LoaderSettings();
        loader.settings.module = new ModuleState();
        loader.settings.listeners = new ModuleListeners();
        // run is called directly instead of being posted, so every non-null checker has been
        // started and initialized before start returns.
        new BackgroundTask(loader, 19, context).run();
    }
}
