/*
 * Sets crashReportingInteractor on a CustomerCarePopup that has already been created. The Provider
 * given to create or the constructor is stored, and it is only asked for a value when
 * injectMembers runs.
 */
package com.tormerio.connect.connect.fragments;

import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerCarePopup_MembersInjector implements MembersInjector<CustomerCarePopup> {
  private final Provider<ICrashReportingInteractor> crashReportingInteractorProvider;

  public CustomerCarePopup_MembersInjector(Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    this.crashReportingInteractorProvider = crashReportingInteractorProvider;
  }

  public static MembersInjector<CustomerCarePopup> create(Provider<ICrashReportingInteractor> crashReportingInteractorProvider) {
    return new CustomerCarePopup_MembersInjector(crashReportingInteractorProvider);
  }

  @Override
  public void injectMembers(CustomerCarePopup instance) {
    // A fresh get() on each call, so a second injection may replace the interactor with a
    // different object if the Provider is unscoped.
    injectCrashReportingInteractor(instance, crashReportingInteractorProvider.get());
  }

  public static void injectCrashReportingInteractor(CustomerCarePopup instance, ICrashReportingInteractor crashReportingInteractor) {
    // Public and static, so the field can be set directly without building an injector.
    instance.crashReportingInteractor = crashReportingInteractor;
  }
}
