/*
 * Builds FirebaseInAppMessaging objects for a javax.inject dependency graph. The five providers
 * are stored at construction and are not called until get runs. Each get call then takes a value
 * from every provider, in the order app, impressions, analytics, scheduler, campaigns, and hands
 * them to newInstance, which calls the constructor directly. Nothing is cached, so whether
 * repeated get calls share dependencies depends only on the providers supplied.
 */
package inappmessaging.impl;

import internal.AnalyticsLogger;
import internal.AppContext;
import internal.CampaignSource;
import internal.ImpressionsStore;
import internal.MessageScheduler;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import javax.inject.Provider;
import javax.inject.Provider;

public final class FirebaseInAppMessagingFactory implements Provider<FirebaseInAppMessaging> {
  public final Provider<AppContext> appProvider;

  public final Provider<ImpressionsStore> impressionsProvider;

  public final Provider<AnalyticsLogger> analyticsProvider;

  public final Provider<MessageScheduler> schedulerProvider;

  public final Provider<CampaignSource> campaignsProvider;

  public FirebaseInAppMessagingFactory(
      Provider<AppContext> appProvider,
      Provider<ImpressionsStore> impressionsProvider,
      Provider<AnalyticsLogger> analyticsProvider,
      Provider<MessageScheduler> schedulerProvider,
      Provider<CampaignSource> campaignsProvider) {
    this.appProvider = appProvider;
    this.impressionsProvider = impressionsProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulerProvider = schedulerProvider;
    this.campaignsProvider = campaignsProvider;
  }

  /**
   * Static equivalent of the constructor; it stores the providers without calling any of them.
   */
  public static FirebaseInAppMessagingFactory create(
      Provider<AppContext> appProvider,
      Provider<ImpressionsStore> impressionsProvider,
      Provider<AnalyticsLogger> analyticsProvider,
      Provider<MessageScheduler> schedulerProvider,
      Provider<CampaignSource> campaignsProvider) {
    return new FirebaseInAppMessagingFactory(
        appProvider, impressionsProvider, analyticsProvider, schedulerProvider, campaignsProvider);
  }

  /**
   * Builds from already resolved dependencies, skipping the providers; arguments pass straight to
   * the constructor in the same order.
   */
  public static FirebaseInAppMessaging newInstance(
      AppContext app,
      ImpressionsStore impressions,
      AnalyticsLogger analytics,
      MessageScheduler scheduler,
      CampaignSource campaigns) {
    return new FirebaseInAppMessaging(app, impressions, analytics, scheduler, campaigns);
  }

  @Override
  public FirebaseInAppMessaging get() {
    // Each call builds a new object from fresh provider values, so this is not a singleton.
    return newInstance(
        appProvider.get(),
        impressionsProvider.get(),
        analyticsProvider.get(),
        schedulerProvider.get(),
        campaignsProvider.get());
  }
}
