/* Stand-in for the Google Mobile Ads SDK (not served; ad services are not rebuilt): compile-only type. */
package com.google.android.gms.ads.reward.mediation;

public interface MediationRewardedVideoAdAdapter {
}
