package inappmessaging.impl;

import internal.AnalyticsLogger;
import internal.AppContext;
import internal.CampaignSource;
import internal.ImpressionsStore;
import internal.MessageScheduler;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import di.Provider;
import provider.ProviderHolder;

/**
 * Every get() builds a fresh FirebaseInAppMessaging; nothing is cached between calls.
 */
public final class FirebaseInAppMessagingFactory implements Provider<FirebaseInAppMessaging> {
  public final ProviderHolder<AppContext> appProvider;

  public final ProviderHolder<ImpressionsStore> impressionsProvider;

  public final ProviderHolder<AnalyticsLogger> analyticsProvider;

  public final ProviderHolder<MessageScheduler> schedulerProvider;

  public final ProviderHolder<CampaignSource> campaignsProvider;

  public FirebaseInAppMessagingFactory(
      ProviderHolder<AppContext> appProvider,
      ProviderHolder<ImpressionsStore> impressionsProvider,
      ProviderHolder<AnalyticsLogger> analyticsProvider,
      ProviderHolder<MessageScheduler> schedulerProvider,
      ProviderHolder<CampaignSource> campaignsProvider) {
    this.appProvider = appProvider;
    this.impressionsProvider = impressionsProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulerProvider = schedulerProvider;
    this.campaignsProvider = campaignsProvider;
  }

  /**
   * Only stores the holders; none is resolved until get() runs.
   */
  public static FirebaseInAppMessagingFactory create(
      ProviderHolder<AppContext> appProvider,
      ProviderHolder<ImpressionsStore> impressionsProvider,
      ProviderHolder<AnalyticsLogger> analyticsProvider,
      ProviderHolder<MessageScheduler> schedulerProvider,
      ProviderHolder<CampaignSource> campaignsProvider) {
    return new FirebaseInAppMessagingFactory(
        appProvider, impressionsProvider, analyticsProvider, schedulerProvider, campaignsProvider);
  }

  /**
   * Takes already-resolved dependencies and skips the holders; argument order mirrors the
   * constructor.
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
    // Java evaluates arguments left to right, so holders resolve as app, impressions, analytics,
    // scheduler, then campaigns.
    return newInstance(
        appProvider.get(),
        impressionsProvider.get(),
        analyticsProvider.get(),
        schedulerProvider.get(),
        campaignsProvider.get());
  }
}
