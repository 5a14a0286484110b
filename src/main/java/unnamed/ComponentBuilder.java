/*
 * Abstract builder: options are attached by name together with a one-argument function, and build
 * then returns the assembled result.
 */
package unnamed;

public abstract class ComponentBuilder {

    public abstract Object build();

    public abstract ComponentBuilder withOption(String str, Lambda1 option);
}
