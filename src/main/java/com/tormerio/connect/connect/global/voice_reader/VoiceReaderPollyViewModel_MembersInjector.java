/*
 * Gives a VoiceReaderPollyViewModel its crash reporting interactor after construction, following
 * Dagger's MembersInjector contract. The provider is captured by the constructor or create. It is
 * only queried inside injectMembers, once per call, and the result is passed to the static setter.
 */
package com.tormerio.connect.connect.global.voice_reader;

import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceReaderPollyViewModel_MembersInjector implements MembersInjector<VoiceReaderPollyViewModel> {
    private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

    public VoiceReaderPollyViewModel_MembersInjector(
            Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
        this.crashReportingInteractorProvider = crashReportingInteractorProvider;
    }

    public static MembersInjector<VoiceReaderPollyViewModel> create(
            Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
        return new VoiceReaderPollyViewModel_MembersInjector(crashReportingInteractorProvider);
    }

    @Override
    public void injectMembers(VoiceReaderPollyViewModel instance) {
        injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
    }

    public static void injectCrashReportingInteractor(VoiceReaderPollyViewModel instance,
            ICrashReportingInteractor crashReportingInteractor) {
        // Direct field assignment, so the view model's field must stay visible from this package,
        // and a null argument is stored as it is.
        instance.crashReportingInteractor = crashReportingInteractor;
    }
}
