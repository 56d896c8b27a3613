/*
 * Supplies a SearchFragment with its crash reporting interactor after the fragment has been
 * constructed. The injector holds a provider, and injectMembers pulls one
 * ICrashReportingInteractor from it on every call and writes it through the static setter. Running
 * injection again on the same fragment overwrites the field with whatever the provider returns at
 * that time.
 */
package com.tormerio.connect.connect.fragments.search;

import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
    private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

    /**
     * The provider is stored without being called, so no interactor is requested until
     * injectMembers runs.
     */
    public SearchFragment_MembersInjector(Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
        this.crashReportingInteractorProvider = crashReportingInteractorProvider;
    }

    public static MembersInjector<SearchFragment> create(Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
        return new SearchFragment_MembersInjector(crashReportingInteractorProvider);
    }

    @Override
    public void injectMembers(SearchFragment instance) {
        injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
    }

    public static void injectCrashReportingInteractor(SearchFragment instance, ICrashReportingInteractor crashReportingInteractor) {
        instance.crashReportingInteractor = crashReportingInteractor;
    }
}
