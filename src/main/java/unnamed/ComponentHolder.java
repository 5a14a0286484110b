/*
 * Holds one component's services, each supplied by an IndexedProvider over the shared
 * ComponentGraph and wrapped by LazyProviders.memoize. Three services go through
 * PlatformPluginHelper placeholders that exist before their providers and are handed them later
 * through setDelegate. The order in which the constructor assigns fields and binds delegates
 * therefore decides what is already in place when each provider is wired.
 */
package unnamed;

public final class ComponentHolder {
    public final ComponentOwner owner;
    public final ValueProvider lazyServiceB;
    public final ValueProvider lazyServiceC;
    public final ValueProvider lazyServiceD;
    /**
     * All three are created with the same arguments (8, false) and have no provider attached until
     * setDelegate runs further down the constructor.
     */
    public final PlatformPluginHelper delegatedServiceE;
    public final PlatformPluginHelper delegatedServiceF;
    public final PlatformPluginHelper delegatedServiceG;
    public final ValueProvider lazyServiceH;
    public final ValueProvider lazyServiceI;
    public final ValueProvider lazyServiceJ;
    public final ValueProvider lazyServiceK;
    public final ValueProvider lazyServiceL;
    public final ValueProvider lazyServiceM;
    public final ValueProvider lazyServiceN;
    public final ValueProvider lazyServiceO;
    public final ValueProvider lazyServiceP;
    public final ValueProvider lazyServiceQ;
    public final ValueProvider lazyServiceR;
    public final ValueProvider lazyServiceS;

    /**
     * Each IndexedProvider number selects the binding it builds; the last argument is 2
     * throughout.
     */
    public ComponentHolder(ComponentGraph component, ComponentOwner owner) {
        // Each IndexedProvider below receives this while construction is still under way, and
        // fields assigned further down are still null until their own line runs.
        this.owner = owner;
        // Field letters do not follow provider numbers: B uses 2, C uses 1 and S uses 0. Across
        // all eighteen providers each number from 0 to 17 appears exactly once.
        this.lazyServiceB = LazyProviders.memoize(new IndexedProvider(component, this, 2, 2));
        this.lazyServiceC = LazyProviders.memoize(new IndexedProvider(component, this, 1, 2));
        this.lazyServiceD = LazyProviders.memoize(new IndexedProvider(component, this, 4, 2));
        this.delegatedServiceE = new PlatformPluginHelper(8, false);
        this.delegatedServiceF = new PlatformPluginHelper(8, false);
        this.delegatedServiceG = new PlatformPluginHelper(8, false);
        this.lazyServiceH = LazyProviders.memoize(new IndexedProvider(component, this, 9, 2));
        // Delegates are bound after creation so that providers can depend on each other.
        PlatformPluginHelper.setDelegate(this.delegatedServiceG, LazyProviders.memoize(new IndexedProvider(component, this, 8, 2)));
        PlatformPluginHelper.setDelegate(this.delegatedServiceF, LazyProviders.memoize(new IndexedProvider(component, this, 7, 2)));
        this.lazyServiceI = LazyProviders.memoize(new IndexedProvider(component, this, 10, 2));
        this.lazyServiceJ = LazyProviders.memoize(new IndexedProvider(component, this, 11, 2));
        this.lazyServiceK = LazyProviders.memoize(new IndexedProvider(component, this, 6, 2));
        this.lazyServiceL = LazyProviders.memoize(new IndexedProvider(component, this, 5, 2));
        // delegatedServiceE is bound last of the three, after K and L that it may depend on.
        PlatformPluginHelper.setDelegate(this.delegatedServiceE, LazyProviders.memoize(new IndexedProvider(component, this, 3, 2)));
        this.lazyServiceM = LazyProviders.memoize(new IndexedProvider(component, this, 13, 2));
        this.lazyServiceN = LazyProviders.memoize(new IndexedProvider(component, this, 14, 2));
        this.lazyServiceO = LazyProviders.memoize(new IndexedProvider(component, this, 12, 2));
        this.lazyServiceP = LazyProviders.memoize(new IndexedProvider(component, this, 15, 2));
        this.lazyServiceQ = LazyProviders.memoize(new IndexedProvider(component, this, 17, 2));
        this.lazyServiceR = LazyProviders.memoize(new IndexedProvider(component, this, 16, 2));
        this.lazyServiceS = LazyProviders.memoize(new IndexedProvider(component, this, 0, 2));
    }
}
