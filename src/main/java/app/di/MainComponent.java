/*
 * Builds the application-wide object graph in a single constructor. Every field is a provider or
 * factory, wired from the five constructor arguments and from providers created earlier in the
 * same constructor. Most fields are wrapped with Dagger's DoubleCheck.provider, so each creates
 * its value on the first get() and returns that same instance afterwards. The nine StateFactory,
 * ServiceProvider, RouterFactory, ValueProvider and DelegatingProvider fields are stored without
 * that caching wrapper. The fields are public and final so that MessageComponent can read them as
 * its parent, and the construction order follows dependencies: a provider is created only after
 * every provider it is given.
 */
package app.di;

import app.di2.DelegatingProvider;
import app.di2.AppModule;
import app.di2.ModuleProvider;
import app.di2.MoshiApiProvider;
import app.di2.SchedulersResponseProvider;

import app.ui.viewmodel.ServiceProvider;

import archive.ZipFactory;

import chatstate.Navigator;
import chatstate.StateFactory;

import contacts.PresenterFactory;

import delayed.DelayedProvider;

import download.DownloadFactory;

import format.FormatFactory;

import java.util.LinkedHashMap;

import media.MediaFactory;

import modules.ContextModule;
import modules.NetworkModule;
import modules.ResourceModule;

import notify.NotifyFactory;

import outbox.OutboxFactory;

import dagger.internal.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;

import queue.QueueFactory;

import rating.RateFactory;

import routing.RouterFactory;

import scoped.ScopedProvider;

import session.SessionFactory;

import setup.ConfigFactory;

import socket.SocketFactory;

import tasks.TaskHolder;

import typing.TypingFactory;

import upload.UploadFactory;

import values.ValueProvider;

public final class MainComponent implements ComponentContract {

    public final MainComponent self = this;
    public final Provider authProvider;
    public final Provider contextProvider;
    public final Provider executorProvider;
    public final Provider bindScope;
    public final Provider configProvider;
    public final Provider sessionProvider;
    public final Provider settingsProvider;
    public final Provider eventProvider;
    public final Provider chatProvider;
    public final Provider tokenProvider;
    public final StateFactory pagerLauncher;
    public final StateFactory messageLogger;
    public final Provider messageProvider;
    public final Provider cryptoProvider;
    public final Provider gateProvider;
    public final Provider queueProvider;
    public final Provider uploadProvider;
    public final Provider downloadProvider;
    public final Provider notifyProvider;
    public final Provider socketProvider;
    public final Provider parserProvider;
    public final Provider formatProvider;
    public final Provider resourceProvider;
    public final Provider jsonFactory;
    public final StateFactory eventEncoder;
    public final ServiceProvider httpInterceptor;
    public final Provider mediaStore;
    public final Provider rateProvider;
    public final RouterFactory routerProvider;
    public final StateFactory bodyReader;
    public final ValueProvider consumerReader;
    public final ValueProvider jvMessageProvider;
    public final DelegatingProvider resultHandler;
    public final Provider archiveProvider;
    public final Provider mediaProvider;
    public final Provider contentResolver;

    /**
     * The arguments are only handed on to providers. task feeds the ModuleProvider and
     * DelayedProvider instances and configProvider. contextModule feeds only settingsProvider,
     * networkModule only the scoped provider behind gateProvider, and resourceModule only
     * resultHandler. module backs sessionProvider, the pieces of eventProvider and the
     * ScopedProvider instances built over eventProvider.
     */
    public MainComponent(TaskHolder task, ContextModule contextModule,
                         AppModule module, NetworkModule networkModule,
                         ResourceModule resourceModule) {
        authProvider = DoubleCheck.provider(new ModuleProvider(task, 1));
        contextProvider = DoubleCheck.provider(new ModuleProvider(task, 2));
        executorProvider = DoubleCheck.provider(new DelayedProvider(5, task));
        // bindScope is built on executorProvider and is then wrapped again, uncached, as
        // scopedConfig, which is the scoped input to configProvider.
        bindScope = DoubleCheck.provider(new ScopedProvider(executorProvider, 23));
        ScopedProvider scopedConfig = new ScopedProvider(bindScope, 22);
        configProvider = DoubleCheck.provider(new DelegatingProvider(task, scopedConfig, 1));
        // sessionProvider needs authProvider, contextProvider and configProvider, so it has to
        // follow all three.
        sessionProvider = DoubleCheck.provider(new ServiceProvider(module, authProvider, contextProvider, configProvider));
        this.settingsProvider = DoubleCheck.provider(new DelayedProvider(4, contextModule));
        // settingsScope, apiProvider and responseProvider are neither fields nor cached; they
        // exist only as inputs to the Navigator that backs eventProvider.
        ScopedProvider settingsScope = new ScopedProvider(module, this.settingsProvider, 15);
        MoshiApiProvider apiProvider = new MoshiApiProvider(module, this.settingsProvider);
        SchedulersResponseProvider responseProvider = new SchedulersResponseProvider(module, executorProvider, apiProvider);
        eventProvider = DoubleCheck.provider(new Navigator(module, sessionProvider, settingsScope, responseProvider));
        DoubleCheck.provider(new ScopedProvider(module, eventProvider, 19));
        // chatProvider, messageProvider and socketProvider are all ScopedProvider instances over
        // module and the cached eventProvider, differing only in their trailing int. All three
        // therefore draw on one shared event instance, and each is cached separately.
        chatProvider = DoubleCheck.provider(new ScopedProvider(module, eventProvider, 17));
        this.resourceProvider = DoubleCheck.provider(new DelayedProvider(6, task));
        queueProvider = DoubleCheck.provider(QueueFactory.create(contextProvider, executorProvider));
        // tokenProvider takes resourceProvider and queueProvider, which is why those two are
        // created just above it.
        this.tokenProvider = DoubleCheck.provider(PresenterFactory.create(executorProvider, contextProvider, resourceProvider,
                queueProvider, authProvider));
        // pagerLauncher and messageLogger take identical providers and differ only in the trailing
        // int (4 vs 5). Unlike most fields here, neither is passed through DoubleCheck.provider.
        pagerLauncher = new StateFactory(executorProvider, contextProvider, chatProvider, this.tokenProvider, 4);
        messageLogger = new StateFactory(executorProvider, contextProvider, chatProvider, this.tokenProvider, 5);
        messageProvider = DoubleCheck.provider(new ScopedProvider(module, eventProvider, 18));
        this.cryptoProvider = DoubleCheck.provider(OutboxFactory.create(executorProvider, contextProvider, this.tokenProvider));
        // The inner ScopedProvider over networkModule and authProvider is cached on its own but
        // not kept as a field; gateProvider is its only user.
        gateProvider = DoubleCheck.provider(ConfigFactory.create(executorProvider,
                DoubleCheck.provider(new ScopedProvider(networkModule, authProvider, 14))));
        uploadProvider = DoubleCheck.provider(UploadFactory.create(executorProvider));
        // downloadProvider depends on cryptoProvider, so it must come after that provider.
        downloadProvider = DoubleCheck.provider(DownloadFactory.create(executorProvider, this.tokenProvider, this.cryptoProvider));
        notifyProvider = DoubleCheck.provider(NotifyFactory.create(executorProvider));
        socketProvider = DoubleCheck.provider(new ScopedProvider(module, eventProvider, 16));
        parserProvider = DoubleCheck.provider(SocketFactory.create(authProvider, executorProvider, socketProvider, contextProvider));
        formatProvider = DoubleCheck.provider(FormatFactory.create(executorProvider, contextProvider, this.settingsProvider));
        jsonFactory = DoubleCheck.provider(TypingFactory.create());
        // eventEncoder and httpInterceptor share contextProvider, resourceProvider and
        // jsonFactory. Both stay uncached and are passed straight into SessionFactory to build
        // mediaStore.
        eventEncoder = new StateFactory(contextProvider, resourceProvider, settingsProvider, jsonFactory, 3);
        httpInterceptor = new ServiceProvider(contextProvider, resourceProvider, jsonFactory, 4);
        mediaStore = DoubleCheck.provider(SessionFactory.create(executorProvider, contextProvider, settingsProvider,
                eventEncoder, httpInterceptor));
        rateProvider = DoubleCheck.provider(RateFactory.create(executorProvider, contextProvider, this.resourceProvider,
                this.settingsProvider));
        // routerProvider receives thirteen earlier providers, so it can only be built once all of
        // them exist. It is not wrapped in DoubleCheck.
        routerProvider = new RouterFactory(contextProvider, gateProvider, queueProvider, cryptoProvider,
                uploadProvider, tokenProvider, downloadProvider, notifyProvider, parserProvider, formatProvider,
                mediaStore, rateProvider, bindScope);
        bodyReader = new StateFactory(executorProvider, messageProvider, contextProvider, cryptoProvider, 2);
        consumerReader = new ValueProvider(contextProvider, tokenProvider, 7);
        jvMessageProvider = new ValueProvider(authProvider, executorProvider, 5);
        int mapCount = MapFactory.count;
        // Worker providers keyed by name
        LinkedHashMap map = new LinkedHashMap<>(2);
        ValueProvider messageWorker = jvMessageProvider;
        if (messageWorker == null) {
            throw new NullPointerException("provider");
        }
        // The map holds a single entry, "JV_MESSAGE", mapped to jvMessageProvider. Dagger's
        // MapFactory builds its map on each get() by calling get() on every entry's provider.
        map.put("JV_MESSAGE", messageWorker);
        MapFactory workerMap = new MapFactory(map);
        // resultHandler pairs resourceModule with that worker map. MessageComponent passes it into
        // each of its ContentHandler instances.
        resultHandler = new DelegatingProvider(resourceModule, workerMap, 0);
        archiveProvider = DoubleCheck.provider(ZipFactory.create(executorProvider));
        mediaProvider = DoubleCheck.provider(MediaFactory.create(socketProvider, executorProvider));
        // This is a third ModuleProvider over the same task, alongside authProvider (1) and
        // contextProvider (2).
        contentResolver = DoubleCheck.provider(new ModuleProvider(task, 0));
    }
}
