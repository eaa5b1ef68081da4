/*
 * Builds a message-level graph on top of a MainComponent by reading the parent's public provider
 * fields and adding handlers, a content router and chat-state factories. Twenty-two handlers are
 * registered under string keys shaped like content types and collected into a MapFactory.
 * contentRouter receives that map together with archive and settings providers. Seven state
 * factories are registered under state classes in a MapProviderFactory, which stateProvider
 * delegates to. The parent must be fully constructed first, because its fields are read throughout
 * this constructor.
 */
package app.di;

import adapters.ServiceAdapter;

import app.chat.BlockedState;
import app.chat.ClosingState;
import app.chat.DisconnectedState;

import app.di2.DelegatingProvider;

import app.ui.viewmodel.ServiceProvider;

import chatstate.ActiveState;
import chatstate.ChatState;
import chatstate.ContentKind;
import chatstate.Navigator;
import chatstate.ReadyState;
import chatstate.ReplyFactory;
import chatstate.StateFactory;
import chatstate.StateHandlerFactory;

import dagger.internal.SetFactory;

import handlers.ContentHandler;
import handlers.HandlerFactory;

import app.bridge2.LayoutAdapter;

import dagger.internal.AbstractMapFactory;

import modules.ContextModule;
import modules.ResourceModule;

import dagger.internal.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;

import routing.MessageRouterFactory;

import scoped.ScopedProvider;

import values.ValueProvider;

public final class MessageComponent {

    public final MainComponent parent;
    public final ScopedProvider contextScope;
    public final HandlerFactory meIdHandler;
    public final ScopedProvider meUrlPathHandler;
    public final ScopedProvider statusUrlPathHandler;
    public final ServiceProvider meHistoryHandler;
    public final ScopedProvider userHandler;
    public final ScopedProvider userNameHandler;
    public final ScopedProvider userTitleHandler;
    public final ScopedProvider userPhotoHandler;
    public final ScopedProvider userTypingHandler;
    public final ValueProvider messageIdHandler;
    public final ScopedProvider messageAckHandler;
    public final ContentHandler textPlainHandler;
    public final ContentHandler imageAnyHandler;
    public final ContentHandler imageJpegHandler;
    public final ContentHandler imagePngHandler;
    public final ContentHandler imageGifHandler;
    public final ContentHandler videoAnyHandler;
    public final ContentHandler videoMp4Handler;
    public final ContentHandler audioMpegHandler;
    public final ContentHandler applicationAnyHandler;
    public final ContentHandler applicationZipHandler;
    public final ScopedProvider chatRateHandler;
    public final MapFactory handlerMap;
    public final Provider contentRouter;
    public final Provider adapterProvider;
    public final Provider layoutProvider;
    public final Navigator contentKindFactory;
    public final ReplyFactory chatStateFactory;
    public final StateHandlerFactory blockedStateFactory;
    public final HandlerFactory readyStateFactory;
    public final StateFactory disconnectedStateFactory;
    public final ServiceProvider closingStateFactory;
    public final StateFactory activeStateFactory;
    public final Provider stateProvider;

    /**
     * A null parent fails with NullPointerException at the first field read. layoutAdapter feeds
     * only adapterProvider and layoutProvider. contextModule feeds only the archive and settings
     * scopes given to contentRouter, and resourceModule feeds only stateProvider.
     */
    public MessageComponent(MainComponent parent, LayoutAdapter layoutAdapter,
                            ResourceModule resourceModule, ContextModule contextModule) {
        this.parent = parent;
        contextScope = new ScopedProvider(parent.contextProvider, 4);
        // This takes the same inputs as the parent's routerProvider except queueProvider and
        // tokenProvider. It is local and used only by meIdHandler.
        MessageRouterFactory routerFactory = new MessageRouterFactory(parent.contextProvider, parent.gateProvider,
                parent.cryptoProvider, parent.uploadProvider, parent.downloadProvider, parent.notifyProvider,
                parent.parserProvider, parent.formatProvider, parent.mediaStore, parent.rateProvider,
                parent.bindScope);
        // meIdHandler receives the parent's pagerLauncher, an uncached StateFactory, next to the
        // cached token, executor and queue providers.
        meIdHandler = new HandlerFactory(parent.tokenProvider, parent.pagerLauncher, parent.executorProvider,
                parent.queueProvider, routerFactory, 0);
        // The ScopedProvider handlers here are not wrapped in DoubleCheck, unlike contentRouter,
        // adapterProvider and layoutProvider below.
        meUrlPathHandler = new ScopedProvider(parent.contextProvider, 5);
        statusUrlPathHandler = new ScopedProvider(parent.contextProvider, 13);
        meHistoryHandler = new ServiceProvider(parent.cryptoProvider, parent.uploadProvider,
                parent.resourceProvider, 1);
        // The four user handlers all wrap gateProvider and differ only in their trailing int: 8,
        // 9, 11 and 10, in field order.
        userHandler = new ScopedProvider(parent.gateProvider, 8);
        userNameHandler = new ScopedProvider(parent.gateProvider, 9);
        userTitleHandler = new ScopedProvider(parent.gateProvider, 11);
        userPhotoHandler = new ScopedProvider(parent.gateProvider, 10);
        userTypingHandler = new ScopedProvider(parent.notifyProvider, 12);
        // messageIdHandler and messageAckHandler both draw on the parent's cryptoProvider; the id
        // handler also takes downloadProvider.
        messageIdHandler = new ValueProvider(parent.cryptoProvider, parent.downloadProvider, 6);
        messageAckHandler = new ScopedProvider(parent.cryptoProvider, 6);
        // Each of the ten ContentHandler fields gets the same nine parent providers in the same
        // order, including resultHandler. They differ only in the trailing int, and together these
        // use each value from 0 to 9 exactly once.
        textPlainHandler = new ContentHandler(parent.queueProvider, parent.tokenProvider, parent.cryptoProvider,
                parent.uploadProvider, parent.notifyProvider, parent.resourceProvider, parent.resultHandler,
                parent.gateProvider, parent.contextProvider, 7);
        imageAnyHandler = new ContentHandler(parent.queueProvider, parent.tokenProvider, parent.cryptoProvider,
                parent.uploadProvider, parent.notifyProvider, parent.resourceProvider, parent.resultHandler,
                parent.gateProvider, parent.contextProvider, 6);
        imageJpegHandler = new ContentHandler(parent.queueProvider, parent.tokenProvider, parent.cryptoProvider,
                parent.uploadProvider, parent.notifyProvider, parent.resourceProvider, parent.resultHandler,
                parent.gateProvider, parent.contextProvider, 4);
        imagePngHandler = new ContentHandler(parent.queueProvider, parent.tokenProvider, parent.cryptoProvider,
                parent.uploadProvider, parent.notifyProvider, parent.resourceProvider, parent.resultHandler,
                parent.gateProvider, parent.contextProvider, 5);
        imageGifHandler = new ContentHandler(parent.queueProvider, parent.tokenProvider, parent.cryptoProvider,
                parent.uploadProvider, parent.notifyProvider, parent.resourceProvider, parent.resultHandler,
                parent.gateProvider, parent.contextProvider, 3);
        videoAnyHandler = new ContentHandler(parent.queueProvider, parent.tokenProvider, parent.cryptoProvider,
                parent.uploadProvider, parent.notifyProvider, parent.resourceProvider, parent.resultHandler,
                parent.gateProvider, parent.contextProvider, 9);
        videoMp4Handler = new ContentHandler(parent.queueProvider, parent.tokenProvider, parent.cryptoProvider,
                parent.uploadProvider, parent.notifyProvider, parent.resourceProvider, parent.resultHandler,
                parent.gateProvider, parent.contextProvider, 8);
        audioMpegHandler = new ContentHandler(parent.queueProvider, parent.tokenProvider, parent.cryptoProvider,
                parent.uploadProvider, parent.notifyProvider, parent.resourceProvider, parent.resultHandler,
                parent.gateProvider, parent.contextProvider, 0);
        applicationAnyHandler = new ContentHandler(parent.queueProvider, parent.tokenProvider,
                parent.cryptoProvider, parent.uploadProvider, parent.notifyProvider, parent.resourceProvider,
                parent.resultHandler, parent.gateProvider, parent.contextProvider, 1);
        applicationZipHandler = new ContentHandler(parent.queueProvider, parent.tokenProvider,
                parent.cryptoProvider, parent.uploadProvider, parent.notifyProvider, parent.resourceProvider,
                parent.resultHandler, parent.gateProvider, parent.contextProvider, 2);
        // chatRateHandler is the only handler built on the parent's rateProvider.
        chatRateHandler = new ScopedProvider(parent.rateProvider, 7);
        int mapCount = MapFactory.count;
        // Handlers keyed by content type
        AbstractMapFactory.Builder handlerBuilder = new MapProviderFactory.Builder(22);
        handlerBuilder.put("atom/me.id", meIdHandler);
        handlerBuilder.put("atom/me.url.path", meUrlPathHandler);
        handlerBuilder.put("status/me.url.path", statusUrlPathHandler);
        handlerBuilder.put("atom/me.history", meHistoryHandler);
        handlerBuilder.put("atom/user", userHandler);
        handlerBuilder.put("atom/user.name", userNameHandler);
        handlerBuilder.put("atom/user.title", userTitleHandler);
        handlerBuilder.put("atom/user.photo", userPhotoHandler);
        handlerBuilder.put("atom/user.typing", userTypingHandler);
        handlerBuilder.put("atom/message.id", messageIdHandler);
        handlerBuilder.put("atom/message.ack", messageAckHandler);
        handlerBuilder.put("text/plain", textPlainHandler);
        handlerBuilder.put("image/*", imageAnyHandler);
        handlerBuilder.put("image/jpeg", imageJpegHandler);
        handlerBuilder.put("image/png", imagePngHandler);
        handlerBuilder.put("image/gif", imageGifHandler);
        handlerBuilder.put("video/*", videoAnyHandler);
        handlerBuilder.put("video/mp4", videoMp4Handler);
        handlerBuilder.put("audio/mpeg", audioMpegHandler);
        handlerBuilder.put("application/*", applicationAnyHandler);
        handlerBuilder.put("application/zip", applicationZipHandler);
        handlerBuilder.put("atom/chat.rate", chatRateHandler);
        // As a Dagger MapFactory, handlerMap produces a Map of values: each get() calls get() on
        // all 22 handler providers.
        handlerMap = new MapFactory(handlerBuilder.map);
        // archiveScope is cached, while settingsScope on the next line is not. Both are built on
        // contextModule and feed only contentRouter.
        Provider archiveScope = DoubleCheck.provider(new ScopedProvider(contextModule, parent.archiveProvider, 20));
        ScopedProvider settingsScope = new ScopedProvider(contextModule, parent.settingsProvider, 21);
        contentRouter = DoubleCheck.provider(new ReplyFactory(contextModule, handlerMap, archiveScope,
                parent.settingsProvider, settingsScope));
        // Both providers come from the same layoutAdapter, with trailing ints 1 and 0, and each is
        // cached. All seven state factories below take these two as their first arguments.
        adapterProvider = DoubleCheck.provider(new ServiceAdapter(layoutAdapter, 1));
        layoutProvider = DoubleCheck.provider(new ServiceAdapter(layoutAdapter, 0));
        // stateHandler is a local shared by contentKindFactory and chatStateFactory, so both wrap
        // the same StateHandlerFactory instance.
        StateHandlerFactory stateHandler = new StateHandlerFactory(parent.executorProvider, parent.contextProvider,
                parent.messageProvider, layoutProvider, parent.parserProvider, parent.rateProvider,
                parent.configProvider, 1);
        contentKindFactory = new Navigator(adapterProvider, layoutProvider, stateHandler);
        chatStateFactory = new ReplyFactory(adapterProvider, layoutProvider, parent.jsonFactory, stateHandler);
        blockedStateFactory = new StateHandlerFactory(adapterProvider, layoutProvider, parent.jsonFactory,
                parent.gateProvider, parent.pagerLauncher, parent.eventEncoder, parent.httpInterceptor, 0);
        readyStateFactory = new HandlerFactory(adapterProvider, layoutProvider, parent.settingsProvider,
                parent.jsonFactory, parent.gateProvider, 1);
        // Dagger's SetFactory.empty() yields an empty set. This cached provider is shared by
        // disconnectedStateFactory and activeStateFactory, which otherwise differ only by trailing
        // int 0 versus 1.
        Provider emptyProvider = DoubleCheck.provider(SetFactory.empty());
        disconnectedStateFactory = new StateFactory(adapterProvider, layoutProvider, emptyProvider,
                parent.jsonFactory, 0);
        closingStateFactory = new ServiceProvider(adapterProvider, layoutProvider, parent.authProvider, 2);
        activeStateFactory = new StateFactory(adapterProvider, layoutProvider, emptyProvider,
                parent.jsonFactory, 1);
        // State factories keyed by state class
        AbstractMapFactory.Builder stateBuilder = new MapProviderFactory.Builder(7);
        // The builder's capacity of 7 matches the seven state classes registered.
        stateBuilder.put(ContentKind.class, contentKindFactory);
        stateBuilder.put(ChatState.class, chatStateFactory);
        stateBuilder.put(BlockedState.class, blockedStateFactory);
        stateBuilder.put(ReadyState.class, readyStateFactory);
        stateBuilder.put(DisconnectedState.class, disconnectedStateFactory);
        stateBuilder.put(ClosingState.class, closingStateFactory);
        stateBuilder.put(ActiveState.class, activeStateFactory);
        // A MapProviderFactory yields a map of class to provider, so fetching it does not invoke
        // any state factory, unlike handlerMap.
        MapProviderFactory stateMap = new MapProviderFactory(stateBuilder.map);
        // stateProvider is cached, whereas the parent's resultHandler, built from the same
        // DelegatingProvider class and resourceModule, is not.
        stateProvider = DoubleCheck.provider(new DelegatingProvider(resourceModule, stateMap, 2));
    }
}
