/*
 * Produces LastFolderMySavedHelper objects with their CredentialsService already set. Each get
 * call constructs a new helper, asks the stored provider for a CredentialsService, and stores it
 * via LastFolderMySavedHelper_MembersInjector's static setter.
 */
package com.tormerio.connect.connect.helpers;

import com.tormerio.connect.connect.global.CredentialsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastFolderMySavedHelper_Factory implements Factory<LastFolderMySavedHelper> {
    private final Provider<CredentialsService> credentialsServiceProvider;

    public LastFolderMySavedHelper_Factory(Provider<CredentialsService> credentialsServiceProvider) {
        this.credentialsServiceProvider = credentialsServiceProvider;
    }

    @Override
    public LastFolderMySavedHelper get() {
        LastFolderMySavedHelper instance = newInstance();
        // If the provider here is a CredentialsService_Factory, this call also builds a fresh
        // CredentialsService on every get rather than sharing one.
        LastFolderMySavedHelper_MembersInjector.injectCredentialsService(instance, credentialsServiceProvider.get());
        return instance;
    }

    public static LastFolderMySavedHelper_Factory create(Provider<CredentialsService> credentialsServiceProvider) {
        return new LastFolderMySavedHelper_Factory(credentialsServiceProvider);
    }

    public static LastFolderMySavedHelper newInstance() {
        return new LastFolderMySavedHelper();
    }
}
