/*
 * Lifecycle stages of a resource, in declaration order PENDING, CREATING, CREATED.
 */
package unnamed;

public enum ResourceState {
    PENDING,
    CREATING,
    CREATED
}
