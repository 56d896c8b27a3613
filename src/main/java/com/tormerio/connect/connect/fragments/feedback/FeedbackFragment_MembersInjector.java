/*
 * Fills a FeedbackFragment's two fields. The crash-reporting interactor it inherits from the
 * fragment base class is set through FragmentBase_MembersInjector's static helper, so the base
 * injector alone controls that field. The feedback provider is set by this class's own helper.
 * Each injectMembers call takes one value from each of the two providers held since construction.
 */
package com.tormerio.connect.connect.fragments.feedback;

import com.tormerio.connect.connect.fragments.FragmentBase_MembersInjector;
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;
import com.tormerio.connect.connect.providers.FeedbackProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  private final Provider<FeedbackProvider> feedbackProvider;

  public FeedbackFragment_MembersInjector(Provider<ICrashReportingInteractor> crashReportingInteractorProvider,
      Provider<FeedbackProvider> feedbackProvider) {
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
    this.feedbackProvider = feedbackProvider;
  }

  public static MembersInjector<FeedbackFragment> create(Provider<ICrashReportingInteractor> crashReportingInteractorProvider,
      Provider<FeedbackProvider> feedbackProvider) {
    return new FeedbackFragment_MembersInjector(crashReportingInteractorProvider, feedbackProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // The inherited field is set first and the subclass field second.
    FragmentBase_MembersInjector.injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
    injectFeedbackProvider(instance, feedbackProvider.get());
  }

  /**
   * Public and static, so the feedback provider can be assigned to an existing fragment without
   * going through providers.
   */
  public static void injectFeedbackProvider(FeedbackFragment instance, FeedbackProvider feedbackProvider) {
    instance.feedbackProvider = feedbackProvider;
  }
}
