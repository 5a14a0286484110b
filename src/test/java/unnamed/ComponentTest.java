/*
 * JUnit checks of two lazily wired holders. One is a slot that refuses get until a provider is
 * bound, and refuses a second binding. The other is a service graph whose entries are built only
 * on first access, by a factory callback that receives the holder itself so one service can pull
 * another.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ComponentTest {
    @Test
    public void delegateProviderIsBoundOnce() {
        PlatformPluginHelper slot = new PlatformPluginHelper(8, false);
        assertThrows(IllegalStateException.class, slot::get);
        PlatformPluginHelper.setDelegate(slot, () -> "service");
        assertEquals("service", slot.get());
        // Binding a second provider to the same slot throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> PlatformPluginHelper.setDelegate(slot, () -> "other"));
    }

    @Test
    public void graphBuildsEachServiceOnceFromTheCallersGraph() {
        int[] builds = new int[18];
        // The factory counts builds per id in builds, indexed by the id it is called with, so the
        // final array shows which services were built and how often.
        ComponentHolder holder = new ComponentHolder((id, h) -> {
            builds[id]++;
            // Id 3 reads lazyServiceK from the same holder, so building E also builds K (id 6); id
            // 1 returns null to show that a null result is also built only once.
            return id == 3 ? "E uses " + h.lazyServiceK.get() : id == 1 ? null : "service " + id;
        }, new ComponentOwner() { });
        assertEquals(0, java.util.Arrays.stream(builds).sum());
        assertEquals("E uses service 6", holder.delegatedServiceE.get());
        assertSame(holder.lazyServiceK.get(), holder.lazyServiceK.get());
        assertEquals("service 8", holder.delegatedServiceG.get());
        assertEquals("service 0", holder.lazyServiceS.get());
        assertNull(holder.lazyServiceC.get());
        holder.delegatedServiceE.get();
        holder.lazyServiceC.get();
        // Ids 0, 1, 3, 6 and 8 were each built exactly once despite the repeated gets, including
        // the null from id 1; no other id was built.
        assertArrayEquals(new int[] {1, 1, 0, 1, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0}, builds);
    }
}
