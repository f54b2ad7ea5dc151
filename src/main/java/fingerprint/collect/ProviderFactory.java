/*
 * Builds dependency-injection values on demand: each instance pairs a source object with an index.
 * get() casts the source to the type that index expects and builds the value from it. Indexes 0 to
 * 5 create a new result on each call, while any other index, such as the 6 used by of(), returns
 * the stored object unchanged.
 */
package fingerprint.collect;

import android.content.SharedPreferences;

import java.util.Map;

import app.spay.ConfigApi;
import app.spay.MapWrapper;
import app.spay.ModuleProvider;
import app.spay.SpayJsonMapper;
import app.spay.SwitchingProvider;
import app.util.ComposeUiUtils;
import inject.MapProvider;
import inject.MapSource;
import inject.ValueProvider;

import retrofit2.Retrofit;

public final class ProviderFactory implements ValueProvider {
   public final int providerIndex;
   public final Object provider;

   public ProviderFactory(Object provider, int index) {
      this.providerIndex = index;
      this.provider = provider;
   }

   /**
    * Rejects null and wraps a ready instance, so get() hands back that same object.
    */
   public static ProviderFactory of(Object instance) {
      ComposeUiUtils.checkNotNull(instance, "instance cannot be null");
      return new ProviderFactory(instance, 6);
   }

   @Override
   public Object get() {
      // A mismatched index and source type fails with ClassCastException at get(), not at
      // construction.
      switch (this.providerIndex) {
         case 0:
            Map map = (Map)((MapProvider)this.provider).get();
            return new FetchTokenState(map);
         case 1:
            MapperConfig config = (MapperConfig)((SwitchingProvider)this.provider).get();
            com.fasterxml.jackson.databind.q_2 mapperOptions = new com.fasterxml.jackson.databind.q_2(8);
            return new SpayJsonMapper(config, mapperOptions);
         case 2:
            Map values = (Map)((MapSource)this.provider).values;
            return new MapWrapper(values);
         case 3:
            Retrofit retrofit = (Retrofit)((ModuleProvider)this.provider).get();
            Object api = retrofit.create(ConfigApi.class);
            // getClass throws NullPointerException if create returned null.
            api.getClass();
            return (ConfigApi)api;
         case 4:
            // This case ignores the stored source.
            return new CcpaAgreementState(5);
         case 5:
            SharedPreferences preferences = (SharedPreferences)((ru.evtatia.sdk.kassa.payments.di.module.a_2)this.provider).get();
            return new ru.evtatia.sdk.kassa.payments.secure.f_2(preferences);
         default:
            return this.provider;
      }
   }
}
