/*
 * Fills the crashReportingInteractor field of a CredentialsService that was constructed elsewhere.
 * injectMembers asks the stored provider for one value per call and hands it to the static setter.
 * CredentialsService_Factory calls that same static setter right after constructing an instance,
 * so changing how the field is assigned here changes both paths.
 */
package com.tormerio.connect.connect.global;

import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CredentialsService_MembersInjector implements MembersInjector<CredentialsService> {
    private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

    public CredentialsService_MembersInjector(Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
        this.crashReportingInteractorProvider = crashReportingInteractorProvider;
    }

    public static MembersInjector<CredentialsService> create(Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
        return new CredentialsService_MembersInjector(crashReportingInteractorProvider);
    }

    @Override
    public void injectMembers(CredentialsService instance) {
        injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
    }

    public static void injectCrashReportingInteractor(CredentialsService instance, ICrashReportingInteractor crashReportingInteractor) {
        instance.crashReportingInteractor = crashReportingInteractor;
    }
}
