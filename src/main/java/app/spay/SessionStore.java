/*
 * Holds session-wide objects: a CacheStore, a BooleanFlowSource and the current Session. All three
 * are mutable and null until assigned. It also holds a mutable map of feature flags. The
 * constructor seeds that map with 26 FeatureFlag keys, each mapped to null. containsKey is
 * therefore true for each of them from the start, while get returns null until a value is put.
 * mutableMapOf keeps the keys in insertion order.
 */
package app.spay;

import java.util.Map;

import kotlin.TuplesKt;

public final class SessionStore {
   public CacheStore cacheStore;
   public BooleanFlowSource flowSource;
   public final Map flags;
   public Session session;

   public SessionStore() {
      this.flags = kotlin.collections.MapsKt.mutableMapOf(TuplesKt.to(FeatureFlag.REFRESH_TOKEN, null), TuplesKt.to(FeatureFlag.BNPL, null), TuplesKt.to(FeatureFlag.COMPOUND_WALLET, null), TuplesKt.to(FeatureFlag.CARD_BALANCE, null), TuplesKt.to(FeatureFlag.CARD_HELPER_BNPL, null), TuplesKt.to(FeatureFlag.CARD_HELPER_SBP, null), TuplesKt.to(FeatureFlag.CARD_HELPER_CREDIT, null), TuplesKt.to(FeatureFlag.CARD_HELPER_DEBIT, null), TuplesKt.to(FeatureFlag.RETRIES, null), TuplesKt.to(FeatureFlag.S_BONUSES, null), TuplesKt.to(FeatureFlag.S_BONUSES_PAYMENT, null), TuplesKt.to(FeatureFlag.CARD_LIST_SORT, null), TuplesKt.to(FeatureFlag.USE_CACHED_CARDS_LIST, null), TuplesKt.to(FeatureFlag.SSL, null), TuplesKt.to(FeatureFlag.DYNATRACE_METRICS, null), TuplesKt.to(FeatureFlag.CLICKSTREAM_METRICS, null), TuplesKt.to(FeatureFlag.LOCAL_SESSION_ID, null), TuplesKt.to(FeatureFlag.SEAMLESS_AUTHORIZATION, null), TuplesKt.to(FeatureFlag.PAY_BINDING, null), TuplesKt.to(FeatureFlag.PAY_BINDING_V2, null), TuplesKt.to(FeatureFlag.S_BONUSES_PAYMENT_V2, null), TuplesKt.to(FeatureFlag.S_BONUSES_PAYMENT_V2_FIX, null), TuplesKt.to(FeatureFlag.PHONE_NUMBER_AUTH, null), TuplesKt.to(FeatureFlag.APP_AUTH, null), TuplesKt.to(FeatureFlag.PHONE_NUMBER_AUTH_SSL, null), TuplesKt.to(FeatureFlag.SWIPE_TO_DISMISS_ENABLED, null));
   }
}
