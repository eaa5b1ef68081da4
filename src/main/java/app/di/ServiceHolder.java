/*
 * Holds references to components, services, a crypto provider and a config in public, non-final
 * fields that have no initializers, so every field stays null until some caller assigns it.
 */
package app.di;

import app.chat.AppConfig;

import chatstate.Navigator;

import dagger.internal.Provider;

import refs.ComponentRef;
import refs.ServiceRef;

public final class ServiceHolder {

    public ComponentRef chatComponent;
    public ServiceRef sessionStore;
    public ServiceRef settings;
    public ServiceRef eventBus;
    public ServiceRef authToken;
    public ServiceRef pageCache;
    public Navigator navigator;
    public ServiceRef networkClient;
    public ServiceRef logger;
    public ComponentRef messageComponent;
    public ComponentRef mainComponent;
    public ServiceRef mediaStore;
    public ComponentRef tokenStore;
    public ServiceRef clock;
    public Provider crypto;
    public AppConfig config;
}
