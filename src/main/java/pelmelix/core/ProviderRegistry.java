/*
 * Static name-to-ProviderEntry table, filled once at class initialisation with four named data
 * providers. The SpProvider entry captures the application context at that moment. getProvider
 * returns null for a null or unknown name.
 */
package pelmelix.core;

import java.util.HashMap;

import pelmelix.common.PELMELIXContext;

public final class ProviderRegistry {
    private static final HashMap<String, ProviderEntry> providers;

    public static ProviderEntry getProvider(String str) {
        return str != null ? providers.get(str) : null;
    }

    static {
        HashMap<String, ProviderEntry> hashMap = new HashMap(5);
        providers = hashMap;
        hashMap.put("ConfigProvider", new ProviderEntry(0, new ConfigDataProvider()));
        providers.put("MeriExtProvider", new ProviderEntry(0, new MeriExtDataProvider()));
        providers.put("QQSecureProvider", new ProviderEntry(1, new QQSecureDataProvider()));
        providers.put("SpProvider", new ProviderEntry(0, new SpDataProvider(PELMELIXContext.getApplicaionContext())));
    }
}
