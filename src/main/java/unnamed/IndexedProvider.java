/*
 * Provider that resolves its value by passing its id and holder to the component graph's provide
 * on each get.
 */
package unnamed;

public final class IndexedProvider implements ValueProvider {
    public final ComponentGraph component;
    public final ComponentHolder holder;
    public final int id;
    public final int kind;

    public IndexedProvider(ComponentGraph component, ComponentHolder holder, int id, int kind) {
        this.component = component;
        this.holder = holder;
        this.id = id;
        this.kind = kind;
    }

    // Kind 2 (the only one) builds anew on every call; LazyProviders caches.
    @Override
    public final Object get() {
        return component.provide(id, holder);
    }
}
