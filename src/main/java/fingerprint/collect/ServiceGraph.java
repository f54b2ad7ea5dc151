/*
 * Wires providers built from a ServiceContainer. Two providers come from the same ProviderFactory,
 * each passed through sf.b_2.b and ud.b_2.a, and a ServiceFactory combines them. The result goes
 * into a one-entry map keyed by Object.class, and that map, wrapped in ud.d_2, feeds a second
 * ProviderFactory that is stored as lazyProvider.
 */
package fingerprint.collect;

import java.util.LinkedHashMap;

public final class ServiceGraph {
    public final ud.f_2 firstProvider;
    public final ud.f_2 secondProvider;
    public final ud.f_2 lazyProvider;

    public ServiceGraph(ServiceContainer serviceContainer) {
        ProviderFactory providerFactory = ProviderFactory.of(serviceContainer);
        firstProvider = ud.b_2.a(sf.b_2.b(providerFactory));
        secondProvider = ud.b_2.a(sf.b_2.b(providerFactory));
        ud.f_2 serviceFactory = ud.b_2.a(sf.b_2.b(new ServiceFactory(firstProvider, secondProvider, 0)));
        int unused = ud.d_2.b;
        LinkedHashMap map = s4.d_2.d(1);
        map.put(Object.class, sf.b_2.b(serviceFactory));
        ud.d_2 mapBuilder = new ud.d_2(map);
        ud.f_2 providerFactory2 = ud.b_2.a(sf.b_2.b(new ProviderFactory(mapBuilder, 0)));
        lazyProvider = providerFactory2;
    }
}
